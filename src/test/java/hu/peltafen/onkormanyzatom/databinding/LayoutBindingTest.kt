/*
 * Robolectric tests of the generated data bindings, inflated under AppTheme into a detached
 * FrameLayout. Every layout the mapper knows must inflate into its Impl class. A few layouts are
 * also checked with real models, directly or through their adapters: events, gallery tiles, the
 * dashboard's weather and settings tile, and quiz answers.
 */
package hu.peltafen.onkormanyzatom.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.DataBinderMapperImpl
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Event
import hu.peltafen.onkormanyzatom.data.model.Image
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.model.Weather
import hu.peltafen.onkormanyzatom.data.model.adventure.Answer
import hu.peltafen.onkormanyzatom.data.model.adventure.Question
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.view.adventure.point_detail.QuizAdapter
import hu.peltafen.onkormanyzatom.view.custom.check_view.CheckView
import hu.peltafen.onkormanyzatom.view.gallery.GalleriesAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {
    /**
     * Wrapping in AppTheme gives the inflated views the theme attributes their layouts use.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)
    private val parent = FrameLayout(context)
    /**
     * A RecyclerView with a layout manager serves as the parent in which the adapters create their
     * holders.
     */
    private val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }

    private fun <T : ViewDataBinding> inflate(layout: Int): T = DataBindingUtil.inflate(inflater, layout, parent, false)

    @Test
    fun everyLayoutOfTheMapperInflatesIntoItsImpl() {
        val mapper = DataBinderMapperImpl()
        // A layout counts as data-bound when the mapper knows the tag layout/<name>_0, the tag
        // data binding gives a layout's root.
        val layouts = R.layout::class.java.fields.filter { mapper.getLayoutId("layout/${it.name}_0") != 0 }
        // Pins the count at 99, so adding or removing a data-bound layout means changing this
        // number.
        assertEquals(99, layouts.size)
        layouts.forEach {
            // The expected class name comes from the file name, e.g. list_item_event becomes
            // ListItemEventBindingImpl.
            val camel = it.name.split('_').joinToString("") { part -> part.replaceFirstChar(Char::uppercase) }
            val binding = inflate<ViewDataBinding>(it.getInt(null))
            assertEquals(it.name, "hu.peltafen.onkormanyzatom.databinding.${camel}BindingImpl", binding.javaClass.name)
        }
    }

    @Test
    fun eventItemShowsItsEvent() {
        val binding = inflate<ListItemEventBinding>(R.layout.list_item_event)
        binding.event = Event(1, "Majális", "Főtér", null, null, null, null, Date())
        // Bindings are otherwise applied on the next frame; without forcing them the text views
        // would not yet show the event.
        binding.executePendingBindings()
        assertEquals("Majális", binding.title.text.toString())
        assertEquals("Főtér", binding.place.text.toString())
    }

    @Test
    fun galleryTileTakesTheImagesColourThroughTheAdapter() {
        val image = Image(7, 100, 100, "u", "t", 0, "#336699")
        val adapter = GalleriesAdapter(object : OnItemClickListener<Image> {
            override fun onItemClick(item: Image) = Unit
        })
        adapter.submitList(listOf(image))
        // A 100 by 100 image is expected to select the 1:1 tile layout as its view type.
        assertEquals(R.layout.list_item_gallery_1_1, adapter.getItemViewType(0))
        val holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        holder.binding.executePendingBindings()
        // The card background is expected to equal the colour parsed from the image's colour
        // string.
        assertEquals(image.parseBgColor, (holder.binding as ListItemGallery11Binding).imageContainer.cardBackgroundColor.defaultColor)
    }

    @Test
    fun dashboardShowsTheWeatherAndTheSettingsTile() {
        val binding = inflate<FragmentDashboardBinding>(R.layout.fragment_dashboard)
        binding.weather = Weather(21, 19, 60, 12, "Napos", null)
        binding.executePendingBindings()
        // Temperature 21 is expected to show as 21°, and the swipe refresh is expected to start
        // out refreshing.
        assertEquals("21°", binding.temperature.text.toString())
        assertEquals("Napos", binding.weatherDescription.text.toString())
        assertEquals(MenuModule.SETTINGS, binding.settings.module)
        assertFalse(binding.settings.isSelectionEnabled)
        assertTrue(binding.swipeRefresh.isRefreshing)
    }

    @Test
    fun aQuizAnswerPassesOnlyWhenTheRightOnesAreTicked() {
        val right = Answer(1, 1, "Igen", true)
        val wrong = Answer(2, 1, "Nem", false)
        val adapter = QuizAdapter()
        adapter.load(listOf(Question(1, "Kérdés?", listOf(right, wrong))))
        val holder = adapter.onCreateViewHolder(list, 0)
        adapter.onBindViewHolder(holder, 0)
        holder.binding.executePendingBindings()
        val rows = holder.binding.radioButtonContainer
        assertEquals(2, rows.childCount)
        // With nothing ticked the question cannot pass.
        assertFalse(adapter.canContinue(0))

        rows.getChildAt(0).performClick()
        assertTrue(right.checked)
        assertTrue(adapter.canContinue(0))
        // Ticking the wrong answer as well makes it fail again, so all right answers and no wrong
        // one must be ticked.
        rows.getChildAt(1).performClick()
        assertFalse(adapter.canContinue(0))

        // Binding again is expected to show the first row unticked.
        adapter.onBindViewHolder(holder, 0)
        assertFalse((holder.binding.radioButtonContainer.getChildAt(0) as CheckView).isChecked)
    }
}
