/*
 * Unit tests for three custom views, each built directly without the rest of the app.
 * RectangularModuleView enters select mode on a long press and adds a touch overlay as the last
 * child of the activity's content view. A touch outside the module ends select mode and removes
 * the overlay. PlaceholderImageView is driven through its image-loading callbacks to check when
 * the placeholder may replace the loaded bitmap. ProgressButton is checked for being disabled
 * while loading.
 */
package hu.peltafen.onkormanyzatom.view.custom

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.picasso.Picasso
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CustomViewsTest {

    @Test
    fun aLongPressSelectsTheModuleUntilATouchOutsideIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The theme is set before the module view is created, so the view is inflated with the
        // app's attributes.
        activity.setTheme(R.style.AppTheme)
        val module = RectangularModuleView(activity)
        // A fixed 200 by 100 size places (50, 50) inside the module and (500, 500) outside it.
        activity.setContentView(FrameLayout(activity).apply { addView(module, FrameLayout.LayoutParams(200, 100)) })
        module.setMenuItemBinding(MenuModule.EVENTS)
        // Runs the layout passes posted by adding the view, so the module has its size before it
        // is touched.
        ShadowLooper.idleMainLooper()

        assertTrue(module.performLongClick())
        assertTrue(module.isInSelectMode)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The overlay is expected as the last child of the content view.
        val overlay = content.getChildAt(content.childCount - 1)
        assertTrue(overlay is ModuleViewOverlayTouchView)

        fun touch(x: Float, y: Float) = overlay.dispatchTouchEvent(
            MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0)
        )
        // A touch inside the module is not consumed by the overlay and leaves select mode on.
        assertFalse(touch(50F, 50F))
        assertTrue(module.isInSelectMode)
        // A touch outside is consumed, ends select mode and detaches the overlay.
        assertTrue(touch(500F, 500F))
        assertFalse(module.isInSelectMode)
        assertEquals(null, overlay.parent)
    }

    @Test
    fun theLoadedImageStaysWhenThePlaceholderChanges() {
        val view = PlaceholderImageView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        val red = ColorDrawable(0xFFFF0000.toInt())
        view.setPlaceholderDrawable(red)
        assertSame(red, view.drawable)

        view.onBitmapLoaded(bitmap, Picasso.LoadedFrom.NETWORK)
        // Once a bitmap has loaded, a new placeholder does not replace it.
        view.setPlaceholderDrawable(ColorDrawable(0))
        assertSame(bitmap, (view.drawable as BitmapDrawable).bitmap)

        view.onBitmapFailed(null, null)
        // A failed load shows the current placeholder.
        assertSame(view.placeholder, view.drawable)
        view.setPlaceholderDrawable(null)
        // A null placeholder falls back to the placeholder_image resource.
        assertEquals(R.drawable.placeholder_image, shadowOf(view.drawable).createdFromResId)
    }

    @Test
    fun aLoadingButtonTakesNoClicks() {
        val button = ProgressButton(RuntimeEnvironment.getApplication())
        button.setLoadingBinding(true)
        assertFalse(button.isEnabled)
        // A null loading value counts as not loading and enables the button again.
        button.setLoadingBinding(null)
        assertTrue(button.isEnabled)
        assertFalse(button.isLoading)
    }
}
