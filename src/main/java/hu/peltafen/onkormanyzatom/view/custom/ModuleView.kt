/*
 * A card tile that shows one MenuModule's image and name, or a gradient with a selection prompt
 * when it has no module. Touches tilt and shrink the card when bending is on. A long press enters
 * select mode, which vibrates, wiggles the card, shows the select icon and puts an overlay over
 * the activity's content. Clicks go to onModuleClickListener, and the method called depends on
 * three pieces of state: inInitSelectMode, isInSelectMode and module.
 */
package hu.peltafen.onkormanyzatom.view.custom

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.squareup.picasso.Picasso
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.util.isBarthasShitWreck
import hu.peltafen.onkormanyzatom.util.getGlobalVisibleRect
import hu.peltafen.onkormanyzatom.util.remove
import hu.peltafen.onkormanyzatom.util.rotate
import hu.peltafen.onkormanyzatom.util.scale
import hu.peltafen.onkormanyzatom.util.vibrateDevice

/**
 * Modul megjelenítő view
 */
open class ModuleView : CardView, View.OnTouchListener, View.OnClickListener,
    View.OnLongClickListener {
    /**
     * The stored flag is ANDed with isSelectionEnabled on read, so it reads false whenever
     * selection is disabled, even if it was set to true.
     */
    var isInSelectMode: Boolean = false
        get() = field && isSelectionEnabled
    /**
     * Stays true until a module is assigned for the first time; until then every click is reported
     * as onSelectModuleClick.
     */
    protected var inInitSelectMode: Boolean = true
    var isSelectionEnabled: Boolean = true
        set(value) {
            field = value
            // Disabling hides the select icon and text, but enabling again does not show them.
            if (!field) {
                selectModuleIcon.isVisible = false
                selectModuleText.isVisible = false
            }
        }

    // bending only works while premium is enabled
    protected var isBendingEnabled: Boolean = false
        set(value) {
            // A null premium result counts as not enabled, because only an exact true passes.
            field = value && DashboardPreferences.getIsPremiumEnabled(context) == true
        }

    /**
     * The full-screen overlay added during select mode; null when not selecting.
     */
    protected open var overlayTouchView: View? = null

    open var module: MenuModule? = null
        set(value) {
            // Checked by identity, so assigning the same instance again neither redraws nor resets
            // the select state.
            if (field === value) return

            field = value
            // A null module puts the view into select mode, but only if selection is enabled when
            // the flag is read.
            isInSelectMode = value == null
            inInitSelectMode = false
            drawModule()
        }

    var onModuleClickListener: ModuleOnClickListener? = null

    /**
     * Listeners set from outside are ignored; outside code receives clicks through
     * onModuleClickListener.
     */
    @Deprecated("use addListener")
    override fun setOnClickListener(l: View.OnClickListener?) {
        // use addListener
    }

    @Deprecated("use addListener")
    override fun setOnLongClickListener(l: View.OnLongClickListener?) {
        // use addListener
    }

    override fun setOnTouchListener(l: View.OnTouchListener?) {
        // the view handles its own touches, see initViews
    }

    constructor(context: Context) : super(context) {
        // The setter checks premium again, so the value stored here follows the preference.
        isBendingEnabled = DashboardPreferences.getIsPremiumEnabled(this.context) == true

        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        isBendingEnabled = DashboardPreferences.getIsPremiumEnabled(this.context) == true

        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        isBendingEnabled = DashboardPreferences.getIsPremiumEnabled(this.context) == true

        initViews()
    }

    /**
     * Read from resources on every access and used as the corner radius.
     */
    protected val dp8: Int
        get() = resources.getDimensionPixelSize(R.dimen.module_item_space)

    /**
     * The child views are lazy and open, so a subclass can supply its own; they are first created
     * during initViews.
     */
    protected open val disabledOverlay: View by lazy { createDisabledOverlay(this) }

    protected open val imageView: ImageView by lazy { createImageView(this) }

    protected open val moduleName: TextView by lazy { createModuleName(this) }

    protected open val selectModuleIcon: ImageView by lazy { createSelectModuleIcon(this) }

    protected open val selectModuleText: TextView by lazy { createSelectModuleText(this) }

    fun clearSelection() {
        if (!isInSelectMode) return

        reverseSelectAnimation()
    }

    protected open fun getPrimaryColor(): Int {
        return ContextCompat.getColor(context, R.color.colorPrimary)
    }

    protected open fun getPrimaryDarkColor(): Int {
        return ContextCompat.getColor(context, R.color.colorPrimaryDark)
    }

    protected open fun getEmptyGradient(): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.TR_BL, intArrayOf(
                getPrimaryColor(),
                getPrimaryDarkColor()
            )
        ).apply {
            cornerRadius = 0F
        }
    }

    open fun initViews() {
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
        preventCornerOverlap = true
        if (DashboardPreferences.getIsPremiumEnabled(context) == true) {
            cardElevation =
                resources.getDimensionPixelSize(R.dimen.module_item_elevation).toFloat()
        }
        radius = dp8.toFloat()

        // The order of addView sets the drawing order, so disabledOverlay is added last and covers
        // the other children.
        addView(imageView)
        addView(selectModuleText)
        addView(selectModuleIcon)
        addView(moduleName)
        addView(disabledOverlay)

        // super is used because this class's own setters ignore their arguments.
        super.setOnTouchListener(this)
        super.setOnClickListener(this)
        super.setOnLongClickListener(this)
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // The method always returns false, so click and long-click detection still get every
        // event.
        if (event == null || !isBendingEnabled) return false

        when (event.action) {
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL ->
                this.animate()
                    .rotationX(0F)
                    .scaleX(1F)
                    .rotationY(0F)
                    .scaleY(1F)
                    .setDuration(200L)
                    .start()
            else -> {
                val viewRect = getGlobalVisibleRect(this)
                // Each offset is scaled so a touch at the visible edge gives 5. Example: for a
                // rect from 0 to 200 with centre 100, rawX 150 gives (150-100)*5/(200-100) = 2.5.
                val rotateXPercent = (event.rawX - viewRect.exactCenterX()) * 5F /
                        (viewRect.right - viewRect.exactCenterX())
                val rotateYPercent = (event.rawY - viewRect.exactCenterY()) * 5F /
                        (viewRect.bottom - viewRect.exactCenterY())

                scale(this, .95F, .95F)
                // When isBarthasShitWreck() is true the card only shrinks and does not rotate.
                if (!isBarthasShitWreck()) {
                    rotate(this, -rotateYPercent, rotateXPercent)
                }
            }
        }

        return false
    }

    /**
     * The checks run in a fixed order. An unfilled initial tile asks to be selected first, then a
     * tap during select mode ends it, and only after that is a filled module reported.
     */
    override fun onClick(v: View?) {
        when {
            inInitSelectMode -> onModuleClickListener?.onSelectModuleClick(this)
            isInSelectMode -> reverseSelectAnimation()
            module != null -> {
                module?.also {
                    onModuleClickListener?.onModuleClick(this, it)
                } ?: onModuleClickListener?.onSelectModuleClick(this)
            }
            else -> onModuleClickListener?.onSelectModuleClick(this)
        }
    }

    override fun onLongClick(v: View?): Boolean {
        // A long press is handled only on a filled tile that is not already selecting; returning
        // true consumes it.
        return if (isSelectionEnabled && !isInSelectMode && module != null) {
            doSelectAnimation()
            true
        } else {
            false
        }
    }

    /**
     * super is not called here. The disabled state is shown by the overlay and by half alpha.
     */
    override fun setEnabled(enabled: Boolean) {
        disabledOverlay.isVisible = !enabled
        alpha = if (enabled) 1F else .5F
    }

    protected open fun drawModule() {
        // With a module, Picasso loads its image and the name is shown. Without one, the gradient,
        // an empty hidden name and the select prompt are shown.
        module?.also { module ->
            Picasso.get()
                .load(module.image)
                .into(imageView)

            moduleName.setText(module.text)

            moduleName.isVisible = true
            selectModuleText.isVisible = false
        } ?: run {
            imageView.setImageDrawable(getEmptyGradient())
            moduleName.text = ""

            moduleName.isVisible = false
            selectModuleText.isVisible = true
        }
    }

    /**
     * This runs from a long press: vibrate, add the overlay, set the flag, then run the icon,
     * image and wiggle animations together for 300 ms.
     */
    protected fun doSelectAnimation() {
        vibrateDevice(context)
        createOverlayView()
        isInSelectMode = true
        selectModuleIcon.isVisible = true
        selectModuleIcon.animate()
            .alpha(1F)
            .scaleX(1F)
            .scaleY(1F)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(300L)
            .start()

        imageView.animate()
            .alpha(.7F)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(300L)
            .start()

        // The card swings between -2 and 2 degrees of rotation three times within 300 ms and ends
        // at 0.
        ValueAnimator.ofFloat(0F, -2F, 0F, 2F, 0F, -2F, 0F)
            .apply {
                duration = 300L
                addUpdateListener { rotation = animatedValue as Float }
            }
            .start()
    }

    protected fun reverseSelectAnimation() {
        // The overlay is removed first, so the activity content is touchable again once select
        // mode ends.
        overlayTouchView?.also { it.remove() }
        overlayTouchView = null
        isInSelectMode = false

        imageView.animate()
            .alpha(1F)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(300L)
            .start()

        // The icon shrinks from 1 to 0.7 while its alpha fades to 0; halfway through, the scale is
        // 0.85 and the alpha 0.5. The icon is hidden at the end, and doSelectAnimation scales it
        // back to 1 the next time.
        ValueAnimator.ofFloat(1F, .7F)
            .apply {
                duration = 300L
                addUpdateListener {
                    selectModuleIcon.scaleX = animatedValue as Float
                    selectModuleIcon.scaleY = animatedValue as Float
                    selectModuleIcon.alpha = 1F - animatedFraction
                }
                doOnEnd {
                    selectModuleIcon.isVisible = false
                }
            }
            .start()
    }

    protected fun createOverlayView() {
        // An overlay is added only when the context is an Activity with a content view. Any
        // earlier overlay is removed first, so at most one overlay from this view is attached at a
        // time.
        context?.also {
            (it as? Activity)?.window?.decorView?.also { view ->
                (view.findViewById<ViewGroup>(android.R.id.content))?.also { c ->
                    overlayTouchView?.also { v -> v.remove() }

                    overlayTouchView = ModuleViewOverlayTouchView(
                        it,
                        this
                    ).also { v ->
                        c.addView(
                            v,
                            FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * onSelectModuleClick has an empty default body, so an implementer only has to provide
     * onModuleClick.
     */
    interface ModuleOnClickListener {
        fun onModuleClick(view: ModuleView, module: MenuModule)
        fun onSelectModuleClick(view: ModuleView) {}
    }
}
