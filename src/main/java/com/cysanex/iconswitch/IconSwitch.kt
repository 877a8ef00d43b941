/*
 * Draws a two-state switch: a track drawable, one icon at each end of the track, and a thumb
 * drawable that slides between them, with a fading copy of the nearer icon laid over the thumb. A
 * single float, currentOffset, runs from 0 (start side, unchecked) to 1 (end side, checked) and
 * sets both where onDraw places the thumb and how opaque that overlay is. Touch moves set
 * currentOffset straight from the finger, and lifting the finger animates it to the side under the
 * finger and calls setChecked, which also notifies the listener. Drawables and tints come from
 * styled attributes in initValues, their bounds are set in onSizeChanged, and a drawable replaced
 * later takes over the bounds of the one it replaces.
 */
package com.cysanex.iconswitch

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.Checkable
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import kotlin.math.abs

class IconSwitch : View, Checkable {
    /**
     * Setting an icon moves the old icon's bounds onto the new one, so a swap after layout needs
     * no new size pass, then tints it with thumbTint and redraws.
     */
    var startDrawable: Drawable? = null
        set(startDrawable) {
            val bounds = field?.copyBounds()
            field = startDrawable

            if (bounds != null && startDrawable != null) {
                startDrawable.bounds = bounds
            }
            field?.let { it.setTint(thumbTint) }
            invalidate()
        }
    /**
     * Same bounds hand-over and tinting as startDrawable, for the icon on the end side.
     */
    var endDrawable: Drawable? = null
        set(endDrawable) {
            val bounds = field?.copyBounds()
            field = endDrawable

            if (bounds != null && endDrawable != null) {
                endDrawable.bounds = bounds
            }
            field?.let { it.setTint(thumbTint) }
            invalidate()
        }
    /**
     * Tints both icons when set; setting null only stores it and leaves the current tints on the
     * icons.
     */
    var trackTint : Int? = null
        set(value) {
            field = value
            value?.let {
                startDrawable?.setTint(it)
                endDrawable?.setTint(it)
                invalidate()
            }
        }


    private var thumbBase: Drawable? = null

    private var trackBase: Drawable? = null



    /**
     * Holds the down event while a press is in progress; MOVE drags the thumb only while it is
     * non-null, and UP and CANCEL clear it.
     */
    private var downStarted: MotionEvent? = null

    /**
     * 0 with the thumb in the middle and 1 at either end, e.g. offset 0.25 gives |0.25 - 0.5| * 2
     * = 0.5; used as the overlay icon's opacity.
     */
    private val offsetToEnd get() = abs(currentOffset - 0.5f) * 2

    /**
     * Thumb position from 0 (start side) to 1 (end side); drawing, touch and the animator all read
     * and write it.
     */
    private var currentOffset = 0f

    private var checked = false

    @Deprecated("")
    private var thumbDrawable : Drawable? = null

    private var onCheckedChangeListener: OnCheckedChangedListener? = null

    var trackPadding = 0


    /**
     * Only redraws: the overlay picks the tint up in onDraw, while icons already set keep whatever
     * tint they have.
     */
    public var thumbTint: Int? = null
        set(value) {
            field = value
            invalidate()
        }
    @Deprecated("")
    private val thumbBounds= Rect()

    val outlinePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f
        color = Color.WHITE
    }

    /**
     * Throws if read before assignment.
     */
    var thumb: Drawable
        get() = thumbBase ?: throw UninitializedPropertyAccessException("lateinit property thumb has not been initialized")
        set(d) {
            // Carries the old thumb's bounds over so a thumb replaced after layout keeps its size
            // and place.
            val bounds = if(thumbBase!=null) {
                thumb.copyBounds()
            } else null;
            thumbBase = d
            if(bounds!=null) {
                d.bounds = bounds
            }
            invalidateDrawable(thumb)
        }
    var track: Drawable
        get() = trackBase ?: throw UninitializedPropertyAccessException("lateinit property track has not been initialized")
        set(d) {
            val bounds = trackBase?.copyBounds()
            trackBase = d
            if (bounds != null) {
                d.bounds = bounds
            }
            invalidateDrawable(track)
            // The outline follows the track: a DrawableOutlineProvider is given the new drawable,
            // any other provider is simply asked again.
            val prov = outlineProvider
            if (prov is DrawableOutlineProvider) {
                prov.invalidateOutline(this, track)
            } else {
                invalidateOutline()
            }
        }

    /**
     * Each constructor hands whatever attributes and styles it has to initValues; the missing ones
     * default to null and 0.
     */
    constructor(context: Context) : super(context) {
        initValues(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initValues(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initValues(context, attrs, defStyle)
    }

    @TargetApi(21)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int, defStyleRes: Int) : super(context, attrs, defStyle, defStyleRes) {
        initValues(context, attrs, defStyle, defStyleRes)
    }

    private fun initValues(context: Context, attrs: AttributeSet?, defStyle: Int = 0, defStyleRes: Int = 0) {
        // With null attrs, as from the one-argument constructor, values come only from the styles;
        // the array is recycled at the end of this method.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.IconSwitch, defStyle, defStyleRes)
        checked = a.getBoolean(R.styleable.IconSwitch_is_checked, false)
        if(checked) {
            //start with the thumb at the end position
            currentOffset = 1f;
        }
        // The !! throws if neither the attribute nor the default resource gives a drawable.
        val track = if(a.hasValue(R.styleable.IconSwitch_is_track)) {
            a.getDrawable(R.styleable.IconSwitch_is_track)!!
        } else {
            ContextCompat.getDrawable(context, R.drawable.default_track)!!
        }
        this.trackBase = track
        trackPadding = a.getDimensionPixelSize(R.styleable.IconSwitch_is_trackPadding, resources.getDimensionPixelSize(R.dimen.default_track_padding))

        var thumb = if(a.hasValue(R.styleable.IconSwitch_is_thumb)) {
            a.getDrawable(R.styleable.IconSwitch_is_thumb)!!
        } else {
            ContextCompat.getDrawable(context, R.drawable.default_thumb)!!
        }
        this.thumbBase = thumb
        thumbDrawable = if(checked) {
            startDrawable?.deepCopy()
        } else {
            endDrawable?.deepCopy()
        }
        thumbTint?.let {
            thumbDrawable?.setTint(it)
        }

        // thumbTint is read before the icons so their setters tint them with it; trackTint comes
        // after and overrides that tint on the icons.
        if(a.hasValue(R.styleable.IconSwitch_is_thumbTint)) {
            thumbTint = a.getColor(R.styleable.IconSwitch_is_thumbTint, ContextCompat.getColor(context, R.color.default_thumb_color))
        }
        if(a.hasValue(R.styleable.IconSwitch_is_drawableStart)) {
            startDrawable = a.getDrawable(R.styleable.IconSwitch_is_drawableStart)
        }
        if(a.hasValue(R.styleable.IconSwitch_is_drawableEnd)) {
            endDrawable = a.getDrawable(R.styleable.IconSwitch_is_drawableEnd)
        }

        if(a.hasValue(R.styleable.IconSwitch_is_trackTint)) {
            trackTint = a.getColor(R.styleable.IconSwitch_is_trackTint, ContextCompat.getColor(context, R.color.default_track_color))
        }

        // With both tints given, the resting icons end up in trackTint and only the overlay drawn
        // in onDraw uses thumbTint.
        trackTint?.let {
            startDrawable?.setTint(it)
            endDrawable?.setTint(it)
        }
        // Built from the track as it stands now; the track setter refreshes this provider when the
        // track is replaced.
        outlineProvider = DrawableOutlineProvider(this.track)
        a.recycle()
    }

    /**
     * The default onMeasure falls back on these dimension resources when the parent leaves the
     * size open.
     */
    override fun getSuggestedMinimumHeight() = resources.getDimensionPixelSize(R.dimen.default_height)

    override fun getSuggestedMinimumWidth() = resources.getDimensionPixelSize(R.dimen.default_width)

    /**
     * Drawable bounds are computed only here, on each size change.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Log.d("IconSwitch","w:$w, h:$h")
        setTouchablesBounds()
        setDrawableBounds()
    }

    /**
     * The thumb covers the half that matches checked, e.g. width 200 and checked gives 100..200;
     * onDraw keeps only its size and moves it along x. The track fills the view inset by
     * trackPadding on every side.
     */
    private fun setTouchablesBounds() {
        thumb.setBounds(if (checked) width / 2 else 0, 0, if (checked) width else width / 2, height)
        track.setBounds(trackPadding, trackPadding, width - trackPadding,height - trackPadding)
    }

    /**
     * Square icons of side height/2, centred at a quarter and three quarters of the width and
     * vertically: width 200, height 100 gives 25..75 and 125..175 across, 25..75 down.
     */
    private fun setDrawableBounds() {
        val d = height / 2
        startDrawable?.setBounds(width / 4 - d/2, height /4, width / 4 + d/2, height / 4 + d)
        endDrawable?.setBounds(width /4 *3 - d/2, height /4, width / 4 *3 + d/2, height/4 + d)

    }

    /**
     * Later draws cover earlier ones: track, then both icons, then the thumb, then the overlay
     * icon on the thumb.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let {
            track.draw(it)


            startDrawable?.draw(it)
            endDrawable?.draw(it)

            // The left edge travels from 0 to width minus the thumb's width. With width 200, a thumb
            // of 100 and offset 0.5 it is 50.
            val offset = ((width - thumb.bounds.width()) * currentOffset).toInt()

            // A copy, so the thumb's stored bounds stay at their laid-out position and only this
            // draw uses the shifted ones.
            var tmp = thumb.copyBounds()
            tmp.offsetTo(offset,0)
            thumb.drawWithBounds(tmp,it)


            // The end icon from offset 0.5 on, the start icon below it.
            val drawableOverlay: Drawable?= if (currentOffset >= 0.5f) endDrawable?.deepCopy(resources) else startDrawable?.deepCopy(resources)
            drawableOverlay?.let { overlay ->
                overlay.setTint(thumbTint)
                // Fades out towards the middle: offset 0.5 gives alpha 0, offsets 0 and 1 give
                // 255.
                overlay.alpha = (offsetToEnd * 255).toInt()

                tmp = thumb.copyBounds()
                tmp.centerPercent(0.5f)
                overlay.drawWithBounds(tmp, it)
            }
        }
    }

    /**
     * Returning true for this view's own drawables lets their invalidation and scheduling calls
     * reach it.
     */
    override fun verifyDrawable(who: Drawable): Boolean {
        return if (who === startDrawable || who === endDrawable || who === thumbDrawable || who == track || who == thumb) {
            true
        } else super.verifyDrawable(who)
    }

    // ===================  Checkable
    override fun setChecked(checked: Boolean) {
        // The thumb moves to the side of the new state; a running animation moves it on from there.
        this.checked = checked
        currentOffset = if (checked) 1f else 0f
        invalidate()
        // The listener fires on every call, even when the state does not change, and always with
        // fromUser false.
        invokeListener(false)
    }

    override fun isChecked() = checked

    override fun toggle() {
        setChecked(!checked)
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangedListener?) {
        onCheckedChangeListener = listener
    }

    // ========================== Touch
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                downStarted = event
                return true
            }
            MotionEvent.ACTION_UP -> {
                // The new state is the half the finger is lifted over, however far it was dragged,
                // e.g. width 200: x 100 checks, x 99.5 unchecks.
                animateThumbToState(event.x >= width / 2f)
                downStarted = null
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                // A parent took the drag: the thumb goes back to the side of the current state.
                downStarted = null
                currentOffset = if (checked) 1f else 0f
                invalidate()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if(downStarted!=null) {
                    val max = width
                    val next = event.x
                    // The finger's x as a fraction of the width, clamped to 0..1; x 50 on a view
                    // 200 wide gives 0.25.
                    currentOffset = when {
                        next <= 0 -> 0f
                        next >= max -> 1f
                        else -> next / max
                    }
                    invalidate()
                    return true
                }
                // A move with no recorded down is left to View.
                return super.onTouchEvent(event)
            }
        }
        return super.onTouchEvent(event)
    }

    private fun animateThumbToState(nextState: Boolean) {
        // Starts from where the thumb is now, so a released drag continues without a jump.
        val va = ValueAnimator.ofFloat(currentOffset, if (nextState) 1f else 0f)
        va.addListener(object : Animator.AnimatorListener {
            // As the animation begins, setChecked sets currentOffset to the end value and fires
            // the listener; update calls then keep overwriting currentOffset with the animated
            // value until it reaches that end.
            override fun onAnimationStart(animator: Animator) {
                setChecked(nextState)
            }
            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {}

            override fun onAnimationRepeat(animator: Animator) {}
        })
        // Shorter the closer the thumb already is to the end it goes to. From 0.5 it takes 150 ms,
        // from 0.9 to 1 it takes 30 ms, and across from one end to the other 300 ms.
        va.duration = (300 * abs((if (nextState) 1f else 0f) - currentOffset)).toLong()
        va.addUpdateListener { valueAnimator ->
            currentOffset = valueAnimator.animatedValue as Float
            invalidate()
        }
        va.start()
    }

    /**
     * Picks the end icon at offset 0.5 or more when one is set, otherwise the start icon, and
     * places it inside the track bounds inset by half the track's width on every side.
     */
    private fun setThumbToOffset() {
        val end = endDrawable
        if (currentOffset >= 0.5f && end != null) {
            thumbDrawable = end.deepCopy()
        } else {
            startDrawable?.let { thumbDrawable = it.deepCopy() }
        }
        thumbDrawable?.let {
            val track = track.bounds
            it.bounds.set(track.left + track.width() / 2, track.top + track.width() / 2,
                track.right - track.width() / 2, track.bottom - track.width() / 2)
            // Same fade as the overlay in onDraw: opaque at either end, clear in the middle.
            it.alpha = (offsetToEnd * 255).toInt()
        }
        invalidate()
    }

    /**
     * Extends the framework listener, so an implementation must also provide
     * onCheckedChanged(CompoundButton, Boolean); this view calls only the three-argument form.
     */
    interface OnCheckedChangedListener : CompoundButton.OnCheckedChangeListener {
        fun onCheckedChanged(view: IconSwitch, isChecked: Boolean, fromUser: Boolean)
    }

    /**
     * Does nothing when no listener is set.
     */
    private fun invokeListener(fromUser: Boolean) {
        onCheckedChangeListener?.onCheckedChanged(this, checked, fromUser)
    }
}
