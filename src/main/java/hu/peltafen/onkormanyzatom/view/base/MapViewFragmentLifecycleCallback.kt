/*
 * Forwards each lifecycle event of a fragment that implements MapViewProvider to its MapView; for
 * any other fragment the cast gives null and nothing happens. It only receives events once
 * registered with a FragmentManager, and the MapView is created with the fragment's view rather
 * than with the fragment.
 */
package hu.peltafen.onkormanyzatom.view.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Hands the lifecycle of every MapViewProvider fragment on to its MapView.
 */
object MapViewFragmentLifecycleCallback : FragmentManager.FragmentLifecycleCallbacks() {

    private fun Fragment.mapView() = (this as? MapViewProvider)?.getMapView()

    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        f.mapView()?.onCreate(savedInstanceState)
    }

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        f.mapView()?.onStart()
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        f.mapView()?.onResume()
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        f.mapView()?.onPause()
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        f.mapView()?.onStop()
    }

    override fun onFragmentSaveInstanceState(fm: FragmentManager, f: Fragment, outState: Bundle) {
        f.mapView()?.onSaveInstanceState(outState)
    }

    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
        // Tied to the view's destruction, matching onCreate at view creation, so the MapView does
        // not outlive the view it lives in.
        f.mapView()?.onDestroy()
    }
}
