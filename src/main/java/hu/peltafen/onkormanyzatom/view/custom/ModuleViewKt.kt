/*
 * Factory functions build the child views of ModuleView (a dimming overlay, the image, the name
 * label and the select-mode icon and text), alongside a full-screen touch catcher for select mode
 * and the data-binding adapter for a module. The factories only create and style views; their
 * FrameLayout.LayoutParams assume a FrameLayout parent. JvmName fixes the facade class, so Java
 * callers reach them as ModuleViewKt.createImageView and so on.
 */
@file:JvmName("ModuleViewKt")

package hu.peltafen.onkormanyzatom.view.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.util.getGlobalVisibleRect

/**
 * Read from resources on each call; label calls it four times, once per side.
 */
private fun ModuleView.space() = resources.getDimensionPixelSize(R.dimen.module_item_space)

private fun ModuleView.label() = TextView(context).apply {
    setTextColor(Color.WHITE)
    setPadding(space(), space(), space(), space())
}

fun createDisabledOverlay(view: ModuleView): View = View(view.context).apply {
    layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
    setBackgroundColor(ContextCompat.getColor(context, R.color.module_disabled_overlay))
    // Starts hidden, so a new tile is not dimmed until its visibility is turned on.
    isVisible = false
}

fun createImageView(view: ModuleView): ImageView = ImageView(view.context).apply {
    layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
    scaleType = ImageView.ScaleType.CENTER_CROP
}

fun createModuleName(view: ModuleView): TextView = view.label().apply {
    layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.BOTTOM)
}

/**
 * The icon of select mode: hidden until a long press, and a click on it asks for another module.
 */
fun createSelectModuleIcon(view: ModuleView): ImageView = ImageView(view.context).apply {
    layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER)
    setImageResource(R.drawable.ic_select_module)
    isVisible = false
    // Hidden, fully transparent and at 70% size: making it visible alone still shows nothing until
    // alpha is raised as well.
    alpha = 0F
    scaleX = .7F
    scaleY = .7F
    // With no listener set the click is ignored.
    setOnClickListener { view.onModuleClickListener?.onSelectModuleClick(view) }
}

fun createSelectModuleText(view: ModuleView): TextView = view.label().apply {
    layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.CENTER)
    gravity = Gravity.CENTER
    setText(R.string.module_select)
}

/**
 * Covers the screen while a module is in select mode: a touch outside the module ends the mode
 * and goes no further, a touch on the module passes through.
 */
@SuppressLint("ViewConstructor", "ClickableViewAccessibility")
class ModuleViewOverlayTouchView(context: Context, private val moduleView: ModuleView) : View(context) {
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // rawX and rawY are screen coordinates, matched against the module's global visible rect;
        // returning false lets the touch go on to the views below, including the module.
        if (moduleView.getGlobalVisibleRect().contains(event.rawX.toInt(), event.rawY.toInt())) return false
        // Any touch outside, whether a down, move or up, ends select mode; returning true also
        // keeps the rest of that gesture with this view.
        moduleView.clearSelection()
        return true
    }
}

@BindingAdapter("bind:menuItem")
fun ModuleView.setMenuItemBinding(module: MenuModule?) {
    this.module = module
}
