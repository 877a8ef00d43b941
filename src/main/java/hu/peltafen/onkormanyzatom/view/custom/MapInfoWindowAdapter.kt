/*
 * A Google Maps info window adapter that shows the marker's title and an icon in one custom view.
 * The same view is handed back for every marker, with only its text rewritten each time. The icon
 * can be changed at any time through the icon property.
 */
package hu.peltafen.onkormanyzatom.view.custom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import hu.peltafen.onkormanyzatom.R

/**
 * Egyedi info window adapter
 */
class MapInfoWindowAdapter(
    private val infoView: View,
    @IdRes private val textResId: Int = R.id.text,
    @IdRes private val iconResId: Int = R.id.icon,
    @DrawableRes icon: Int = R.drawable.ic_info
) :
    GoogleMap.InfoWindowAdapter {

    /**
     * The layout is inflated with no parent, and the default text and icon IDs are used.
     */
    constructor(context: Context, @DrawableRes icon: Int = R.drawable.ic_info) : this(
        LayoutInflater.from(context).inflate(R.layout.layout_map_info_window, null, false),
        R.id.text,
        R.id.icon,
        icon
    )

    /**
     * Both views are looked up again on each access instead of being cached.
     */
    private val textView: TextView
        get() = infoView.findViewById(textResId)

    private val iconView: ImageView
        get() = infoView.findViewById(iconResId)

    override fun getInfoContents(marker: Marker?): View? {
        // Maps uses getInfoContents only when getInfoWindow returns null, so this is never reached
        // here.
        return null
    }

    override fun getInfoWindow(marker: Marker?): View {
        // title néha üres lehet szóval defaultoljuk
        textView.text = marker?.title ?: ""
        // The single shared view is returned, so two open windows would show the same content.
        return infoView
    }

    // dinamikusan beállítjuk az iconját
    @DrawableRes
    var icon: Int = icon
        set(value) {
            field = value

            // The image is applied as soon as the value is set.
            iconView.setImageResource(field)
        }

    init {
        // The constructor's icon is shown from the start.
        this.icon = icon
    }
}
