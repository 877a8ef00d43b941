/*
 * Lets the user pick the report's place by panning a map. The camera starts on the view model's
 * marked coordinates. Each time the camera stops, its centre is written to the shared
 * AddProblemViewModel and reverse-geocoded on the IO path. The result is kept in address and shown
 * under the map, or a no-address text when the lookup fails or finds nothing. The map view is
 * exposed to the base class through MapViewProvider.
 */
package hu.peltafen.onkormanyzatom.view.mark_problem

import android.location.Address
import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.FragmentMarkProblemLocationBinding
import hu.peltafen.onkormanyzatom.util.onIO
import hu.peltafen.onkormanyzatom.view.add_problem.AddProblemActivity
import hu.peltafen.onkormanyzatom.view.add_problem.AddProblemViewModel
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.base.MapViewProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The place of the problem is the map's centre, under the marker; its address shows below the map.
 */
class MarkProblemLocationFragment : BaseFragment<FragmentMarkProblemLocationBinding>(), MapViewProvider,
    OnMapReadyCallback {

    companion object {
        const val TAG = "MarkProblemLocationFragment"

        fun newInstance() = MarkProblemLocationFragment()
    }

    /**
     * The host activity's AddProblemViewModel, obtained from the activity's store and factory, so
     * coordinates set here reach every other user of that instance.
     */
    private val viewModel: AddProblemViewModel by createViewModelLazy(
        AddProblemViewModel::class, ActivityViewModelStoreProvider(this), ActivityViewModelFactoryProvider(this)
    )

    /**
     * The address of the marked place; null while it is looked up or when there is none.
     */
    var address: Address? = null
        private set

    override fun getLayoutResId() = R.layout.fragment_mark_problem_location

    override fun getMapView() = binding.map

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.map.getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap?) {
        if (map == null) return
        // markedCoordinates must already hold a value, or the assertion throws; the camera opens
        // there at zoom 17.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(viewModel.markedCoordinates.value!!, 17f))
        map.setOnCameraIdleListener {
            viewModel.setCurrentCoordinates(map.cameraPosition.target)
            findAddress(map.cameraPosition.target)
        }
    }

    private fun findAddress(place: LatLng) {
        // The map may settle after the step was left.
        val owner = viewLifecycleOwnerLiveData.value ?: return
        // Cleared first, so anyone reading address during the lookup gets null rather than the
        // previous place.
        address = null
        binding.address.text = null
        val geocoder = (requireActivity() as AddProblemActivity).geocoder
        owner.onIO {
            // Asks for at most one result. An exception from the geocoder, a null list or an empty
            // list all give null.
            val found = runCatching { geocoder.getFromLocation(place.latitude, place.longitude, 1)?.firstOrNull() }.getOrNull()
            // Switches back to the main thread before touching views. When lookups overlap,
            // whichever finishes last sets the shown address.
            withContext(Dispatchers.Main) {
                address = found
                binding.address.text = found?.getAddressLine(0) ?: getString(R.string.mark_problem_no_address)
            }
        }
    }
}
