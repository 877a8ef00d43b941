/*
 * Shows one report, fetched by the id in the intent. The view model's problem LiveData feeds the
 * data-bound layout, the status log adapter, the join count and the join panel. A MapView is
 * driven by hand through the activity lifecycle, and showPlace adds one marker once both the map
 * and the report are present, whichever arrives last. A successful join sets RESULT_OK, which the
 * near-problems list uses to finish its own flow.
 */
package hu.peltafen.onkormanyzatom.view.problem_detail

import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.ActivityProblemDetailBinding
import hu.peltafen.onkormanyzatom.util.getDp16
import hu.peltafen.onkormanyzatom.util.getSystemTop
import hu.peltafen.onkormanyzatom.view.base.BaseActivity

/**
 * A report: its photo, texts, status history and place; a resident who did not send it can join
 * it, which gives RESULT_OK.
 */
class ProblemDetailActivity : BaseActivity<ActivityProblemDetailBinding>(), OnMapReadyCallback {

    companion object {
        /**
         * Intent extra key for the report id, a Long.
         */
        const val PROBLEM_ID = "problem_id"
    }

    /**
     * A missing extra gives 0, which is fetched as is.
     */
    private val problemId by lazy { intent.getLongExtra(PROBLEM_ID, 0L) }

    private val viewModel: ProblemDetailViewModel by viewModels()

    private val adapter = StatusLogAdapter()

    /**
     * Null until onMapReady.
     */
    private var map: GoogleMap? = null
    /**
     * Stays null until showPlace places the marker; once set, it keeps showPlace from adding a
     * second one.
     */
    private var marker: Marker? = null

    override fun getLayoutResId() = R.layout.activity_problem_detail

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        // Moves the back button below the status bar with a further 16dp gap.
        binding.back.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = insets.getSystemTop() + getDp16() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.adapter = adapter
        binding.back.setOnClickListener { finish() }
        binding.connect.setOnClickListener { connect() }
        setupMap(savedInstanceState)
        // After a configuration change the view model already holds the report, so it is not
        // fetched again.
        if (viewModel.problem.value == null) viewModel.fetchProblem(problemId)
        viewModel.problem.observe(this) { info ->
            info.result?.let { problem ->
                binding.problem = problem
                adapter.submitLog(problem.statusLog.orEmpty())
                binding.connectedCount.text = problem.connectedCount.toString()
                // The join panel stays visible only while the user has not joined.
                binding.connectContainer.isVisible = !problem.connected
                // Places the marker now if the map was ready before the report arrived.
                showPlace()
            }
            info.error?.let { resolveNetworkError(it) }
        }
    }

    private fun setupMap(savedInstanceState: Bundle?) {
        // MapView needs its own onCreate with the saved state. The observer below forwards the
        // other lifecycle events, and the overrides at the end of the class forward state saving
        // and low memory.
        binding.map.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            with(binding.map) {
                when (event) {
                    Lifecycle.Event.ON_START -> onStart()
                    Lifecycle.Event.ON_RESUME -> onResume()
                    Lifecycle.Event.ON_PAUSE -> onPause()
                    Lifecycle.Event.ON_STOP -> onStop()
                    Lifecycle.Event.ON_DESTROY -> onDestroy()
                    else -> Unit
                }
            }
        })
        binding.map.getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap?) {
        // May be null, and then showPlace returns without a marker.
        this.map = map
        showPlace()
    }

    /**
     * Marks the report's place once both the map and the report are there.
     */
    private fun showPlace() {
        val map = map ?: return
        val problem = viewModel.problem.value?.result ?: return
        // Later report updates, such as the re-fetch after joining, neither move nor duplicate the
        // marker.
        if (marker != null) return
        val place = LatLng(problem.latitude, problem.longitude)
        val icon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_marker))
        marker = map.addMarker(MarkerOptions().position(place).title(problem.title).icon(icon))
        // Centres the camera on the report at zoom 16.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(place, 16f))
    }

    private fun connect() {
        binding.connect.isLoading = true
        // The view model calls this listener on the UI thread, so it may touch views. Success only
        // sets the result and does not finish, so the user stays on the updated report.
        viewModel.connect(problemId) { result ->
            binding.connect.isLoading = false
            result.onSuccess { setResult(Activity.RESULT_OK) }.onFailure { resolveNetworkError(it) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the MapView's own state across recreation; binding.map.onCreate in setupMap reads
        // it back.
        binding.map.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.map.onLowMemory()
    }
}
