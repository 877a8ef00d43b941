/*
 * Shares the activity-scoped SmartMapViewModel with the filter and cluster screens. onCreate
 * fetches the cards. A new card list or a new category calls showCityCards, which filters by
 * category and favourites and feeds both the list and the cluster manager. The map arrives later
 * through getMapAsync. onMapReady styles it, places the camera, builds the cluster manager, then
 * shows the cards a first time. The covered count from the view model hides the list while
 * anything lies on top. The toolbar's extra icon opens the filter.
 */
package hu.peltafen.onkormanyzatom.view.smart_map

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isInvisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.MunicipalityDBHelper
import hu.peltafen.onkormanyzatom.data.model.CityCard
import hu.peltafen.onkormanyzatom.data.preferences.Preferences
import hu.peltafen.onkormanyzatom.databinding.FragmentSmartMapBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.systemBottom
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.base.MapViewProvider
import hu.peltafen.onkormanyzatom.view.base.ToolbarExtraProvider
import hu.peltafen.onkormanyzatom.view.city_card_detail.CityCardDetailActivity
import hu.peltafen.onkormanyzatom.view.custom.MapInfoWindowAdapter
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.smart_map_cluster.SmartMapClusterFragment
import hu.peltafen.onkormanyzatom.view.smart_map_filter.SmartMapFilterFragment

/**
 * The city cards of the selected category as clustered markers and as a list. The filter and a
 * cluster's list are added over it, so the map keeps its camera; while they lie over it, its list
 * is hidden.
 */
class SmartMapFragment : BaseFragment<FragmentSmartMapBinding>(), MapViewProvider,
    OnMapReadyCallback, ToolbarExtraProvider, OnItemClickListener<CityCard> {

    companion object {
        const val TAG = "SmartMapFragment"

        fun newInstance() = SmartMapFragment()
    }

    /**
     * Scoped to the activity, so the filter and cluster screens, which change category and
     * covered, reach the same instance.
     */
    private val viewModel: SmartMapViewModel by activityViewModels()

    private val adapter by lazy { CityCardAdapter(this) }

    /**
     * Null until onMapReady; until then showCityCards fills only the list.
     */
    private var clusterManager: ClusterManager<CityCard>? = null

    /**
     * Each opening first asks for a category, once the cards, and so their categories, are there.
     */
    private var filterDue = false

    override fun getLayoutResId() = R.layout.fragment_smart_map

    override fun getMapView(): MapView = binding.map

    override fun getExtraIcon(): Drawable? = ContextCompat.getDrawable(requireContext(), R.drawable.ic_smart_map_filter)

    /**
     * null marks a filter opened from the toolbar, as against the forced first one, which passes
     * true.
     */
    override fun onExtraClick() = openFilter(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // True only on a fresh creation, so a restored fragment does not force the filter again.
        filterDue = savedInstanceState == null
        // Runs on every creation, restored ones included.
        viewModel.fetchCityCards()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setAdapter(adapter)
        binding.setItemDecoration(SpaceItemDecoration())
        binding.map.getMapAsync(this)

        viewModel.cityCards.observe(viewLifecycleOwner) { info ->
            info.error?.let { resolveNetworkError(it) }
            showCityCards()
            // An error leaves filterDue set, so the filter waits for a delivery without one.
            if (filterDue && info.error == null) {
                filterDue = false
                openFilter(true)
            }
        }
        viewModel.category.observe(viewLifecycleOwner) { showCityCards() }
        // Example: the filter opens (1), then a cluster list opens over it (2); closing the
        // cluster leaves 1 and the list stays hidden, and closing the filter brings 0 and shows
        // the list again.
        viewModel.covered.observe(viewLifecycleOwner) { covered ->
            binding.list.isInvisible = covered > 0
            // Nothing resumes this screen when the last one over it goes: it takes the toolbar back.
            if (covered == 0 && isResumed) parentActivity.onNewFragmentOnTop(this)
        }
    }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        // The bottom padding keeps the map and list clear of the system bar.
        binding.root.updatePadding(bottom = insets.systemBottom)
    }

    private fun openFilter(firstStart: Boolean?) =
        addFragment(SmartMapFilterFragment.newInstance(firstStart), SmartMapFilterFragment.TAG)

    override fun onMapReady(map: GoogleMap?) {
        // A null map or a second call changes nothing, so the cluster manager and its listeners
        // are set up once.
        if (map == null || clusterManager != null) return
        // If the style fails to load, the map keeps its default look instead of crashing.
        runCatching {
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style))
        }
        // Without municipality map settings, the camera stays where the map starts.
        MunicipalityDBHelper.mapSettings?.let { settings ->
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(settings.center, settings.zoomLevel))
        }
        clusterManager = ClusterManager<CityCard>(requireContext(), map).apply {
            renderer = CityCardRenderer(map, this)
            markerCollection.setInfoWindowAdapter(MapInfoWindowAdapter(requireContext()))
            // Tapping a single card's info window opens its detail, like a list tap.
            setOnClusterItemInfoWindowClickListener(::onItemClick)
            setOnClusterClickListener { cluster ->
                addFragment(SmartMapClusterFragment.newIntance(cluster.items), SmartMapClusterFragment.TAG)
                // Returning true marks the click as handled, so the map does not also apply its
                // own marker click behaviour.
                true
            }
            // The cluster manager listens for the camera stopping, so zooming regroups the
            // markers.
            map.setOnCameraIdleListener(this)
        }
        // The cards may have come before the map, so they are placed on it now.
        showCityCards()
    }

    private fun showCityCards() {
        // The favourites are read again on each call, so a change to them shows on the next
        // update.
        val cards = viewModel.visibleCityCards(Preferences.getFavoriteCityCards(requireContext()))
        adapter.submitList(cards)
        clusterManager?.apply {
            // Clearing before adding drops markers of cards no longer shown.
            clearItems()
            addItems(cards)
            cluster()
        }
    }

    override fun onItemClick(item: CityCard) {
        startActivity(
            Intent(requireContext(), CityCardDetailActivity::class.java)
                .putExtra(CityCardDetailActivity.CITY_CARD, item)
        )
    }

    /**
     * Two or more cards close together show as one marker with their count.
     */
    private inner class CityCardRenderer(map: GoogleMap, manager: ClusterManager<CityCard>) :
        DefaultClusterRenderer<CityCard>(requireContext(), map, manager) {

        /**
         * Made once per renderer and shared by every single marker; the !! throws if the drawable
         * can't be loaded.
         */
        private val marker = ContextCompat.getDrawable(requireContext(), R.drawable.ic_marker)!!.toBitmap()

        override fun shouldRenderAsCluster(cluster: Cluster<CityCard>) = cluster.size > 1

        override fun onBeforeClusterItemRendered(item: CityCard, markerOptions: MarkerOptions) {
            super.onBeforeClusterItemRendered(item, markerOptions)
            // Runs after the default setup, so this icon replaces the default marker.
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(marker))
        }
    }
}
