/*
 * Checks the binding extensions on plain views built from the application context, with no layout
 * or activity. Elevation follows a stored preference that is read again on each call. The
 * decoration and page-callback setters keep one registration each. The text, drawable, visibility,
 * alpha and icon setters are checked by reading the result back from the view itself.
 */
package hu.peltafen.onkormanyzatom.util

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.edit
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.CityCardCategory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class BindingAdapterTest {
    /**
     * One application context serves every view here, and its "dashboard" preferences persist
     * within a test, so a flag written at one step is seen by the calls after it.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun cardsFloatOnlyInThePremiumLook() {
        val view = View(context)
        // No "premium" flag is stored yet, so the requested elevation of 8 is expected to become
        // 0.
        view.setElevationDependingBinding(8F)
        assertEquals(0F, view.elevation)
        context.getSharedPreferences("dashboard", Context.MODE_PRIVATE).edit { putBoolean("premium", true) }
        view.setElevationDependingBinding(8F)
        assertEquals(8F, view.elevation)
        // Turning the flag off must undo the elevation, so the preference is read on each call
        // rather than remembered from an earlier one.
        context.getSharedPreferences("dashboard", Context.MODE_PRIVATE).edit { putBoolean("premium", false) }
        view.setElevationDependingBinding(8F)
        assertEquals(0F, view.elevation)
    }

    @Test
    fun aNewDecorationOrPageCallbackReplacesTheOldOne() {
        val list = RecyclerView(context)
        val first = object : RecyclerView.ItemDecoration() {}
        val second = object : RecyclerView.ItemDecoration() {}
        list.setItemDecorationBinding(first)
        // Binding a second decoration must remove the first: the count stays 1 and the one left is
        // the second.
        list.setItemDecorationBinding(second)
        assertEquals(1, list.itemDecorationCount)
        assertSame(second, list.getItemDecorationAt(0))
        // A null decoration removes the current one and adds nothing.
        list.setItemDecorationBinding(null)
        assertEquals(0, list.itemDecorationCount)

        val pager = ViewPager2(context)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
            override fun getItemCount() = 3
        }
        val pages = mutableListOf<String>()
        fun callback(name: String) = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) { pages += "$name$position" }
        }
        pager.registerOnPageChangeCallbackBinding(callback("a"))
        // Only the callback registered last may hear the change, so "a" must be unregistered here;
        // with smooth scrolling off, a single onPageSelected for position 2 arrives.
        pager.registerOnPageChangeCallbackBinding(callback("b"))
        pager.setCurrentItem(2, false)
        assertEquals(listOf("b2"), pages)
    }

    @Test
    fun textsAndVisibility() {
        val text = TextView(context)
        // A null date clears the text to empty rather than keeping whatever was shown.
        text.setDateText(null)
        assertEquals("", text.text.toString())
        // Calendar months count from zero, so month 2 is expected to appear as 03 in the year.
        // month. day. form.
        text.setDateText(GregorianCalendar(2024, 2, 5).time)
        assertEquals("2024. 03. 05.", text.text.toString())

        // The drawable goes into the end slot only, so start, top and bottom stay null.
        text.setDrawableEndBinding(null, null, R.drawable.ic_back, null)
        val drawables = text.compoundDrawablesRelative
        assertEquals(listOf(true, true, false, true), drawables.map { it == null })

        // A null flag counts as hidden and gives GONE, not INVISIBLE.
        text.setVisibleBinding(null)
        assertEquals(View.GONE, text.visibility)
        text.setVisibleBinding(true)
        assertEquals(View.VISIBLE, text.visibility)
        // With false, the alpha is expected to be set at once, with no looper time allowed for an
        // animation.
        text.animateAlphaTo(.4F, false)
        assertEquals(.4F, text.alpha)
    }

    @Test
    fun iconsOfCityCardTypesAndWeather() {
        val image = ImageView(context)
        image.loadCityCardTypeImage(CityCardCategory.TYPE_FAVORITE.id)
        assertEquals(R.drawable.ic_favorite, shadowOf(image.drawable).createdFromResId)
        // An id with no known category falls back to the general city card icon.
        image.loadCityCardTypeImage(12)
        assertEquals(R.drawable.ic_city_card, shadowOf(image.drawable).createdFromResId)
        // A null weather source leaves the image with no drawable.
        image.setWeatherSourceBinding(null)
        assertNull(image.drawable)
    }
}
