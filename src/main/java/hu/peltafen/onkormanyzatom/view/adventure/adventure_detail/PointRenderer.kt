/*
 * Draws the map markers for ListPoint items on top of the Maps utility clustering renderer. A
 * group of two or more points becomes one round cluster icon, and a single point becomes its own
 * marker. Single markers get the point's name as their title and a marker icon chosen by its
 * completed flag. Cluster icons show a count label on a background that depends on whether every
 * point in the group is completed. The ClusterManager passed in decides when these hooks run.
 */
package hu.peltafen.onkormanyzatom.view.adventure.adventure_detail

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.adventure.ListPoint

class PointRenderer(private val context: Context, map: GoogleMap, manager: ClusterManager<ListPoint>) :
    DefaultClusterRenderer<ListPoint>(context, map, manager) {

    val point: Drawable = ContextCompat.getDrawable(context, R.drawable.ic_marker)!!
    val inactivePoint: Drawable = ContextCompat.getDrawable(context, R.drawable.ic_marker_inactive)!!

    override fun shouldRenderAsCluster(cluster: Cluster<ListPoint>): Boolean {
        // A single item is drawn as its own marker. Two or more items are drawn as a cluster
        // whenever the clustering algorithm groups them.
        return cluster.size > 1
    }

    override fun onBeforeClusterItemRendered(mapObject: ListPoint, markerOptions: MarkerOptions) {
        markerOptions.title(mapObject.name)

        // Marker icons take a BitmapDescriptor, so the vector drawable is turned into a bitmap
        // first. If the drawable can't be loaded, the chain stops and the default icon stays.
        ContextCompat.getDrawable(
            context,
            if (mapObject.completed) R.drawable.ic_marker else R.drawable.ic_marker_inactive
        )?.toBitmap()?.let {
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(it))
        }
    }

    override fun onBeforeClusterRendered(cluster: Cluster<ListPoint>, markerOptions: MarkerOptions) {
        // The super call sets its own default icon. The icon set at the end of this method
        // replaces it.
        super.onBeforeClusterRendered(cluster, markerOptions)

        // Counts above 10 are capped: 7 items show "7", 10 show "10", and 11 show "10+".
        val text = if (cluster.size > 10) "10+" else cluster.size.toString()

        // A single incomplete point gives the whole cluster the inactive background.
        val completed = cluster.items.all { it.completed }
        val background = ContextCompat.getDrawable(
            context,
            if (completed) R.drawable.gradient_main_reverse_circle else R.drawable.gradient_inactive_circle
        )

        val iconGenerator = IconGenerator(context).apply {
            setBackground(background)
            setTextAppearance(R.style.MapClusterItemTextAppearance)
        }

        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon(text)))
    }
}
