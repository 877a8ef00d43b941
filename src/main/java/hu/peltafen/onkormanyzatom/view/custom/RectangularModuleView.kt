/*
 * Draws a square-bordered module tile on top of ModuleView and switches it between an empty prompt
 * and a filled state. initViews builds an icon centred at half the tile's width and height, lays a
 * full-size border over it and restyles the inherited text and image views. drawModule shows
 * selectModuleText when module is null. Otherwise it shows the module's name, and the icon unless
 * onlyText is set. drawModule reads the lateinit icon, so initViews must have assigned it before
 * any redraw, including one set off by the onlyText setter.
 */
package hu.peltafen.onkormanyzatom.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.util.getIcon
import hu.peltafen.onkormanyzatom.util.updateCompoundDrawables

class RectangularModuleView : ModuleView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Changing this redraws at once, so a binding that updates it later needs no separate refresh.
     */
    var onlyText = false
        set(value) {
            field = value
            drawModule()
        }

    private lateinit var icon: ImageView

    /**
     * The ImageView's 0x0 constraint size, pinned to all four sides of a full-size container with
     * a generated id, lets the 0.5 percents make it half the container in each direction and
     * centred. For a 200x200 tile the icon box is 100x100 at offset 50,50. Inside apply, addView
     * resolves to this view, so the container becomes a child of the tile.
     */
    private fun createIcon(): ImageView {
        val mainContainer = ConstraintLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            id = View.generateViewId()
        }

        return ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            val params = ConstraintLayout.LayoutParams(0, 0)
            params.startToStart = mainContainer.id
            params.topToTop = mainContainer.id
            params.endToEnd = mainContainer.id
            params.bottomToBottom = mainContainer.id
            params.matchConstraintPercentHeight = 0.5F
            params.matchConstraintPercentWidth = 0.5F
            mainContainer.addView(this, params)
            addView(mainContainer)
        }
    }

    private fun createBorder(): View {
        return View(context).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            background = ContextCompat.getDrawable(context, R.drawable.border_primary)
        }
    }

    /**
     * The border is added after the icon container, so it is drawn above it as a full-size frame.
     */
    override fun initViews() {
        super.initViews()
        icon = createIcon()
        addView(createBorder())
        imageView.setImageResource(R.drawable.bg_graphic)
        selectModuleText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
        selectModuleText.updateCompoundDrawables(R.drawable.ic_add_module)
        moduleName.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
        radius = 0F
    }

    override fun drawModule() {
        if (module != null) {
            // The text-only mode clears the image with resource 0 and centres the name with a dp8
            // top margin. The icon mode pins the name to the bottom with no margin so it sits
            // below the icon.
            if (onlyText) {
                icon.visibility = View.GONE
                icon.setImageResource(0)
                val params = moduleName.layoutParams as FrameLayout.LayoutParams
                params.topMargin = dp8
                params.gravity = Gravity.CENTER
                moduleName.layoutParams = params
            } else {
                icon.visibility = View.VISIBLE
                icon.setImageResource(module!!.getIcon())
                val params = moduleName.layoutParams as FrameLayout.LayoutParams
                params.topMargin = 0
                params.gravity = Gravity.BOTTOM
                moduleName.layoutParams = params
            }
            // The name and the prompt are toggled together, so exactly one of them is visible.
            moduleName.setText(module!!.text)
            moduleName.visibility = View.VISIBLE
            selectModuleText.visibility = View.GONE
        } else {
            // The empty state also clears the icon image, so no icon from a previous module stays
            // on screen.
            moduleName.text = ""
            moduleName.visibility = View.GONE
            selectModuleText.visibility = View.VISIBLE
            icon.setImageResource(0)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // Only the overlay's visibility follows the flag here, because this override does not call
        // super.setEnabled.
        disabledOverlay.visibility = if (!enabled) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
