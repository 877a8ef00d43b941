package hu.peltafen.onkormanyzatom.view.splash

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.FragmentSplashBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.base.SplashContainer
import hu.peltafen.onkormanyzatom.view.dashboard.DashboardViewModel

/**
 * Shown over the first screen until the municipality's settings are in; then it puts the dashboard
 * beneath itself and goes.
 */
class SplashFragment : BaseFragment<FragmentSplashBinding>() {

    companion object {
        const val TAG = "SplashFragment"

        fun newInstance() = SplashFragment()
    }

    private val viewModel: DashboardViewModel by activityViewModels()

    override fun getLayoutResId() = R.layout.fragment_splash

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.municipalityLoaded.observe(viewLifecycleOwner) { loaded ->
            if (loaded) {
                // The splash is done for good: later loads of the dashboard's data pass it by.
                parentFragmentManager.commit { remove(this@SplashFragment) }
                (activity as? SplashContainer)?.run {
                    addUnderlyingFragment()
                    removeSplashContainer()
                }
            }
        }
    }
}
