/*
 * Shows an adventure's points either as a list or on a map, with a sliding thumb switching between
 * the two inside a ViewSwitcher. The list is filled from the adventure's points when the view is
 * created. The map is set up asynchronously in onMapReady: camera, marker clusters, a dashed line
 * through the points and GPX tracks. Tapping a list item or a marker's info window opens
 * PointDetailActivity; a solved result marks that point completed and refreshes both the list and
 * the clusters. viewType and the thumb position must stay in step, since each switch method does
 * nothing if viewType already matches.
 */
package hu.peltafen.onkormanyzatom.view.adventure.adventure_detail

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.clustering.ClusterManager
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.MunicipalityDBHelper
import hu.peltafen.onkormanyzatom.data.model.adventure.DummyAdventure
import hu.peltafen.onkormanyzatom.data.model.adventure.ListPoint
import hu.peltafen.onkormanyzatom.databinding.FragmentAdventurePointsBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.dp16
import hu.peltafen.onkormanyzatom.util.setAsOnlyItemDecoration
import hu.peltafen.onkormanyzatom.util.systemBottom
import hu.peltafen.onkormanyzatom.view.adventure.point_detail.PointContract
import hu.peltafen.onkormanyzatom.view.adventure.point_detail.PointDetailActivity
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.base.MapViewProvider
import hu.peltafen.onkormanyzatom.view.custom.MapInfoWindowAdapter
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import io.ticofab.androidgpxparser.parser.GPXParser
import io.ticofab.androidgpxparser.parser.domain.Gpx

class AdventurePointsFragment : BaseFragment<FragmentAdventurePointsBinding>(),
    MapViewProvider, OnItemClickListener<ListPoint>, OnMapReadyCallback {

    /**
     * Created in setupCluster, so onClusterChanged must not run before the map is ready.
     */
    private lateinit var clusterManager: ClusterManager<ListPoint>

    private lateinit var map: GoogleMap
    /**
     * 0 means the list is shown and 1 means the map is shown; it starts at 0, matching the
     * ViewSwitcher's first child.
     */
    private var viewType = 0
    private val thumbDrawable by lazy {
        // Cross-fades from the list icon to the map-outline icon; startTransition moves toward the
        // second layer and reverseTransition moves back.
        TransitionDrawable(
            arrayOf(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_list),
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_map_outline)
            )
        )
    }

    private val pointsAdapter by lazy { AdventurePointsAdapter(this) }
    private val viewModel: AdventureViewModel by activityViewModels()

    /**
     * Registered as a property initializer, so registration happens at construction, before the
     * fragment starts.
     */
    private val pointResult = registerForActivityResult(PointContract()) { solved ->
        if (solved && currentPoint != -1L) {
            // Only the point whose id was stored by onItemClick is marked; if no point has that
            // id, nothing changes but the list and clusters are still refreshed.
            viewModel.points.firstOrNull { it.id == currentPoint }?.completed = true
            pointsAdapter.notifyDataSetChanged()
            // Rebuilds the clusters so the renderer sees the new completed flag.
            onClusterChanged()
        }
        // Reset on every result, solved or not, so a later result cannot affect a stale point.
        currentPoint = -1L
    }
    /**
     * -1 means no point detail is currently open.
     */
    private var currentPoint = -1L

    override fun getMapView(): MapView = binding.map

    override fun getLayoutResId(): Int =
        R.layout.fragment_adventure_points

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        // Waits for layout because the container's height is needed to size the list's trailing
        // space.
        binding.switchContainer.doOnLayout { view ->
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.bottomMargin = insets.systemBottom + dp16
                view.layoutParams = params
            }
            // The last item gets space equal to the switch's height, the system inset and two dp16
            // margins, so it can scroll clear of the floating switch. For example, with a 48 px
            // container, a 24 px inset and dp16 at 16 px, the margin is 40 and the last space is
            // 104.
            binding.recyclerView.setAsOnlyItemDecoration(
                SpaceItemDecoration(lastSpace = view.height + insets.systemBottom + dp16 * 2)
            )
        }
        binding.recyclerView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = insets.systemBottom
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.adapter = pointsAdapter
        setupViews()
        setupAdapter()
    }

    private fun setupViews() {
        binding.map.getMapAsync(this)

        binding.viewSwitcher.apply {
            inAnimation = AnimationUtils.loadAnimation(this@AdventurePointsFragment.context, R.anim.fade_in)
            outAnimation = AnimationUtils.loadAnimation(this@AdventurePointsFragment.context, R.anim.fade_out)
        }

        binding.thumb.setImageDrawable(thumbDrawable)

        binding.switchList.setOnClickListener {
            switchToPoints()
        }
        binding.switchMap.setOnClickListener {
            switchToMap()
        }
    }

    private fun setupAdapter() {
        pointsAdapter.submitList(viewModel.adventure.points)
    }

    private fun switchToPoints() {
        // Guard so repeated taps do not restart the animation or step the ViewSwitcher past its
        // first child.
        if (viewType == 0) return
        viewType = 0
        binding.thumb.clearAnimation()
        (parentActivity as? AdventureDetailActivity)?.showImage()

        binding.recyclerView.scrollToPosition(0)
        binding.viewSwitcher.showPrevious()
        // Slides the thumb from its current x back to the container's left edge over 300 ms, in
        // step with the icon's reverse transition.
        ValueAnimator.ofFloat(binding.thumb.x, 0f).apply {
            duration = 300
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    thumbDrawable.reverseTransition(300)
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }

            })
            addUpdateListener {
                binding.thumb.x = it.animatedValue as Float
            }
            start()
        }

    }

    private fun switchToMap() {
        if (viewType == 1) return
        viewType = 1
        binding.thumb.clearAnimation()
        (parentActivity as? AdventureDetailActivity)?.showImage(false)
        binding.viewSwitcher.showNext()

        // The target is the right edge minus the thumb's width, so the thumb ends flush with the
        // container's right side.
        ValueAnimator.ofFloat(
            binding.thumb.x, binding.switchContainer.width.toFloat() - binding.thumb.width
        ).apply {
            duration = 300
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    thumbDrawable.startTransition(300)
                }


                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }

            })
            addUpdateListener {
                binding.thumb.x = it.animatedValue as Float
            }
            start()
        }
    }

    override fun onMapReady(map: GoogleMap?) {
        if (map == null) return
        this.map = map
        // A style that fails to load is ignored, and the map keeps its default look.
        runCatching {
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style))
        }
        MunicipalityDBHelper.mapSettings?.let { settings ->
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(settings.center, settings.zoomLevel))
        }
        val latLngBuilder = LatLngBounds.builder()
        viewModel.points.forEach { latLngBuilder.include(it.latLng) }
        // Overrides the saved camera position with the centre of all points at zoom 14. Building
        // the bounds needs at least one point.
        map.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                latLngBuilder.build().center, 14f
            )
        )
        // These steps need the map field set just above.
        setupCluster()
        drawPath()
        drawGpx()
    }

    private fun drawGpx() {
        val parser = GPXParser()
        // Parse errors are logged and no track is drawn; the path and markers are unaffected.
        runCatching {
            parser.parse(DummyAdventure.sampleGpx(requireContext()))
        }.onSuccess {
            onGpxParsed(it)
        }.onFailure {
            Log.e("Gpx parsing", "Error parsing gpx", it)
        }
    }

    private fun onGpxParsed(gpx: Gpx) {
        // Each track becomes one polyline; the points of all its segments are joined in order into
        // that line.
        gpx.tracks.forEach { track ->
            map.addPolyline(PolylineOptions().apply {
                color(ContextCompat.getColor(requireContext(), R.color.adventure_points_poly_color))
                width(15f)
                track.trackSegments.forEach { segment -> segment.trackPoints.forEach { add(LatLng(it.latitude, it.longitude)) } }
            })
        }
    }

    private fun drawPath() {
        val pathOptions = PolylineOptions().apply {
            color(ContextCompat.getColor(requireContext(), R.color.adventure_points_poly_color))
            width(15f)
            // Dashes of 60 px with 30 px gaps set this path apart from the solid GPX tracks, which
            // use the same colour and width.
            pattern(listOf(Dash(60f), Gap(30f)))
        }
        // The line joins points in list order, not by distance.
        viewModel.points.forEach {
            pathOptions.add(it.latLng)
        }
        map.addPolyline(pathOptions)
    }

    private fun setupCluster() {
        clusterManager = ClusterManager(requireContext(), map)
        clusterManager.renderer = PointRenderer(requireContext(), map, clusterManager)
        clusterManager.setOnClusterItemInfoWindowClickListener(::onItemClick)
        clusterManager.markerCollection.setInfoWindowAdapter(
            MapInfoWindowAdapter(
                requireContext(), R.drawable.ic_adventure_point_arrow
            )
        )
        // Returning false leaves the click unconsumed, so the library's default cluster-click
        // handling still runs.
        clusterManager.setOnClusterClickListener {
            false
        }
        clusterManager.setOnClusterItemInfoWindowClickListener { item ->
            onItemClick(item)
        }
        // Lets the ClusterManager re-cluster whenever the camera stops, for example after a zoom.
        map.setOnCameraIdleListener(clusterManager)
        onClusterChanged()
    }

    private fun onClusterChanged() {
        // Clearing first keeps points from being added twice when this runs again after a result.
        clusterManager.clearItems()
        clusterManager.addItems(viewModel.points)
        clusterManager.cluster()
    }

    override fun onItemClick(item: ListPoint) {
        // Stored so the result callback knows which point to mark as completed.
        currentPoint = item.id
        pointResult.launch(
            Intent(
                requireContext(), PointDetailActivity::class.java
            ).putExtra(
                "adventure", viewModel.adventure.id
            ).putExtra("adventure_point", item.id)
        )
    }

    override fun onLowMemory() {
        // MapView needs its host to forward this lifecycle call.
        binding.map.onLowMemory()
        super.onLowMemory()
    }

    companion object {
        fun newInstance() = AdventurePointsFragment()

        /**
         * Tag string that callers can use to identify this fragment.
         */
        const val TAG = "PointsFragment"
    }
}
