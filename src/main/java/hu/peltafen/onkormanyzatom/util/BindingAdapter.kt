package hu.peltafen.onkormanyzatom.util

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.squareup.picasso.Picasso
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.CityCardCategory
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Cards float only in the premium look; otherwise they lie flat.
 */
@BindingAdapter("bind:elevationDepending")
fun View.setElevationDependingBinding(elevation: Float) {
    ViewCompat.setElevation(this, if (DashboardPreferences.getIsPremiumEnabled(context) == true) elevation else 0F)
}

/**
 * The same adapter is not set again, which would drop the list's state.
 */
@BindingAdapter("bind:adapter")
fun RecyclerView.setAdapterBinding(adapter: RecyclerView.Adapter<*>?) {
    if (this.adapter !== adapter) this.adapter = adapter
}

@BindingAdapter("bind:adapter")
fun ViewPager2.setAdapterBinding(adapter: RecyclerView.Adapter<*>?) {
    if (this.adapter !== adapter) this.adapter = adapter
}

@BindingAdapter("bind:itemDecoration")
fun RecyclerView.setItemDecorationBinding(decoration: RecyclerView.ItemDecoration?) {
    clearItemDecorations()
    decoration?.let { addItemDecoration(it) }
}

@BindingAdapter("bind:isRefreshing")
fun SwipeRefreshLayout.setIsRefreshingBinding(refreshing: Boolean) {
    isRefreshing = refreshing
}

/**
 * The icon is the address of the weather's picture; none clears it.
 */
@BindingAdapter("bind:weatherSource")
fun ImageView.setWeatherSourceBinding(icon: String?) {
    if (icon.isNullOrEmpty()) setImageDrawable(null) else Picasso.get().load(icon).into(this)
}

@BindingAdapter("bind:html")
fun WebView.loadHtmlBinding(html: String?) {
    loadDataWithBaseURL(null, html ?: "", "text/html", "utf-8", null)
}

@BindingAdapter("bind:dateText")
fun TextView.setDateText(date: Date?) {
    text = date?.let { SimpleDateFormat(context.getString(R.string.date_format), Locale("hu")).format(it) } ?: ""
}

@BindingAdapter("bind:drawableStart", "bind:drawableTop", "bind:drawableEnd", "bind:drawableBottom", requireAll = false)
fun TextView.setDrawableEndBinding(start: Int?, top: Int?, end: Int?, bottom: Int?) {
    updateCompoundDrawables(start, top, end, bottom)
}

@BindingAdapter("bind:visible")
fun View.setVisibleBinding(visible: Boolean?) {
    isVisible = visible == true
}

/**
 * Fades to [alpha]; with [animate] false the alpha is set at once.
 */
@BindingAdapter("bind:alphaTo", "bind:animate", requireAll = false)
fun View.animateAlphaTo(alpha: Float, animate: Boolean?) {
    animate().cancel()
    if (animate == false) this.alpha = alpha else animate().alpha(alpha).setDuration(300L).start()
}

/**
 * The callback set before is taken off, so one pager never reports to two of them.
 */
@BindingAdapter("bind:onPageChange")
fun ViewPager2.registerOnPageChangeCallbackBinding(callback: ViewPager2.OnPageChangeCallback?) {
    (getTag(R.id.page_change_callback) as? ViewPager2.OnPageChangeCallback)?.let { unregisterOnPageChangeCallback(it) }
    setTag(R.id.page_change_callback, callback)
    callback?.let { registerOnPageChangeCallback(it) }
}

/**
 * Favourites show a heart, every other category the city card.
 */
@BindingAdapter("bind:cityCardType")
fun ImageView.loadCityCardTypeImage(categoryId: Long) {
    setImageResource(if (categoryId == CityCardCategory.TYPE_FAVORITE.id) R.drawable.ic_favorite else R.drawable.ic_city_card)
}
