/*
 * Checks that PointRenderer groups nearby points into one cluster and picks each icon from the
 * points' completed flags. The test gets a GoogleMap from a MapView and hands it to a
 * ClusterManager fitted with the renderer. It then adds two close points and one distant point and
 * clusters them. It reads back the marker ImageViews placed inside the MapView, keyed by title.
 * The completed flags are then flipped on the same ListPoint objects and the points are clustered
 * again, so the second run redraws from the changed state.
 */
package hu.peltafen.onkormanyzatom.view.adventure.adventure_detail

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import androidx.core.view.children
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.maps.android.clustering.ClusterManager
import hu.peltafen.onkormanyzatom.data.model.adventure.ListPoint
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PointRendererTest {
    @Test
    fun nearPointsShareAClusterWhoseIconTellsWhetherAllAreDone() {
        val context = RuntimeEnvironment.getApplication()
        val mapView = MapView(context)
        var ready: GoogleMap? = null
        mapView.getMapAsync(object : OnMapReadyCallback {
            override fun onMapReady(map: GoogleMap?) {
                ready = map
            }
        })
        // getMapAsync delivers the map through the main looper, so idling it runs the callback and
        // fills ready before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val map = ready!!
        val manager = ClusterManager<ListPoint>(context, map)
        manager.renderer = PointRenderer(context, map, manager)
        // The first two points differ by 0.0001 degrees in each coordinate and end up in one
        // cluster; the third is about 0.02 degrees away and stays a single marker titled by its
        // name.
        val points = listOf(
            ListPoint(1, "Kossuth tér", 1, true, 47.4326, 19.1112),
            ListPoint(2, "Vörösmarty tér", 2, false, 47.4327, 19.1113),
            ListPoint(3, "Nagy park", 3, false, 47.4500, 19.1500)
        )
        // Clustering is computed for the camera's zoom, so the camera is placed before any items
        // are added.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(points[0].latLng, 14f))
        manager.addItems(points)
        // Marker title (null for a cluster) to the drawable its icon was drawn from.
        fun icons() = mapView.children.filterIsInstance<ImageView>().associate { marker ->
            marker.contentDescription?.toString() to
                shadowOf((marker.drawable as BitmapDrawable).bitmap).description.substringAfterLast("drawable/")
        }

        // The cluster holds one completed and one unfinished point, so it gets the inactive
        // gradient; the lone unfinished point gets the inactive marker.
        manager.cluster()
        assertEquals(mapOf(null to "gradient_inactive_circle", "Nagy park" to "ic_marker_inactive"), icons())

        // The flags are changed on the objects already held by the manager, and cluster() is
        // called again so the icons are redrawn.
        points.forEach { it.completed = true }
        manager.cluster()
        assertEquals(mapOf(null to "gradient_main_reverse_circle", "Nagy park" to "ic_marker"), icons())
    }
}
