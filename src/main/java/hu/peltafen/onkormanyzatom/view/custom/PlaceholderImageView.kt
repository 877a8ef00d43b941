package hu.peltafen.onkormanyzatom.view.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import hu.peltafen.onkormanyzatom.R

/**
 * Image view that Picasso loads as a [Target]: it shows [placeholder] until the bitmap comes, and
 * again when the load fails or the view is reset.
 */
class PlaceholderImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs), Target {

    var placeholder: Drawable? = ContextCompat.getDrawable(context, R.drawable.placeholder_image)
        set(value) {
            // A shown placeholder is swapped at once; a loaded image stays.
            if (drawable === field) setImageDrawable(value)
            field = value
        }

    init {
        setImageDrawable(placeholder)
    }

    fun reset() {
        Picasso.get().cancelRequest(this as Target)
        setImageDrawable(placeholder)
    }

    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) = setImageBitmap(bitmap)

    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) = setImageDrawable(placeholder)

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) = setImageDrawable(placeholder)
}

/**
 * Loads [url] into the view; no url leaves the placeholder.
 */
@androidx.databinding.BindingAdapter("bind:url")
fun PlaceholderImageView.load(url: String?) {
    if (url.isNullOrEmpty()) reset() else Picasso.get().load(url).into(this as Target)
}

/**
 * No drawable keeps the default placeholder.
 */
@androidx.databinding.BindingAdapter("bind:placeholder")
fun PlaceholderImageView.setPlaceholderDrawable(drawable: Drawable?) {
    placeholder = drawable ?: ContextCompat.getDrawable(context, R.drawable.placeholder_image)
}
