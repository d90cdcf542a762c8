/*
 * Draws a horizontal range selector with a min and a max thumb over a track, and maps touches to
 * thumb positions. Positions are kept as normalized fractions in [0, 1], with normalizedMin never
 * above normalizedMax. Selected values are derived from them by scaling into the absolute range,
 * rounding to two decimals and snapping to the step. onDraw recomputes the horizontal padding from
 * the end labels, internal padding and thumb half width, and normalizedToPixel and
 * pixelToNormalized use that same padding, so touch mapping follows the most recent draw. Touch
 * handling reports the selected values to the registered listener after casting it to
 * ShopFragmentCallback.
 */
package com.nornenix.flagship.android.app.ui.shop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import androidx.annotation.ColorRes;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopFragmentCallback;
import com.nornenix.flagship.android.app.ui.shop.utils.BitmapUtil;
import com.nornenix.flagship.android.app.ui.shop.utils.PixelUtil;

import java.math.BigDecimal;

/**
 * T is the boxed number type of the range. The casts to T are unchecked, and numberType is taken
 * from the runtime class of the minimum value.
 */
public class CustomRangeSeekBar<T extends Number>
        extends ImageView
{

    public static final Integer DEFAULT_MIN_VALUE = 0;
    public static final Integer DEFAULT_MAX_VALUE = 100;
    public static final Integer DEFAULT_STEP = 1;

    public static final int DEFAULT_ACTIVE_COLOR = Color.argb(0xFF, 0x33, 0xB5, 0xE5);

    /**
     * Scale from a selected value to the number shown above a thumb; only toStepOffset reads it,
     * together with minVal.
     */
    public double unitPerPercent = 2.0;
    /**
     * Base added by toStepOffset to every value label.
     */
    public int minVal = 0;
    public int labelTextSize; // in pixels
    public int labelOffset; // in pixels
    public boolean valuesAboveThumbs;
    public int textAboveThumbsColor;
    public boolean singleThumb;
    public boolean showLabels;
    /**
     * Gap between the end labels and the thumb travel; onDraw adds it into padding on each draw.
     */
    public float internalPadding; // in pixels
    public int activeColor;
    public int defaultColor;
    public boolean thumbShadow;
    public int thumbShadowXOffset;
    public int thumbShadowYOffset;
    public int thumbShadowBlur;
    public Path thumbShadowPath;

    // instance variables
    public Number absoluteMinValue, absoluteMaxValue;
    /**
     * Runtime type of absoluteMinValue. It decides the boxed type returned by the selected-value
     * getters and by snapToStep.
     */
    public NumberType numberType;
    public Number stepValue;
    /**
     * Double forms of the range and step, refreshed by updateNumberRange. Every coordinate and
     * value calculation reads these instead of the boxed fields.
     */
    public double absoluteMinDouble, absoluteMaxDouble, stepDouble;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // Use antialiasing
    public final Paint shadowPaint = new Paint();
    /**
     * Thumb grabbed by the current gesture, or null when the touch missed both thumbs. ACTION_UP
     * clears it, but ACTION_CANCEL does not.
     */
    public Thumb pressedThumb = null;
    public boolean notifyWhileDragging = false;
    public RangeSeekBarChangeListener rangeChangeListener;

    public float lastTouchX;
    /**
     * Id of the pointer whose x position moves the thumb. It is reassigned when another pointer
     * goes down or the active one lifts.
     */
    public int activePointerId = 255;
    public int touchSlop;
    /**
     * True while a thumb follows the finger. It is set on ACTION_DOWN when a thumb was hit and
     * cleared on ACTION_UP and ACTION_CANCEL.
     */
    public boolean dragging;

    public Bitmap thumbBitmap; // 滑动块图片
    public Bitmap thumbPressedBitmap; // 滑动块按下的图片
    public Bitmap thumbDisabledBitmap;

    public float thumbHalfWidth;
    public float thumbHalfHeight;
    /**
     * Horizontal inset of the thumb travel on each side, in pixels. It stays zero until the first
     * onDraw sets it from the label width, internalPadding and thumbHalfWidth.
     */
    public float padding;
    /**
     * Top of the thumb bitmaps; it leaves room for the value text when valuesAboveThumbs is set.
     */
    public int contentTop;
    /**
     * Shared by the track outline and the active range in onDraw. Its left and right are rewritten
     * on every draw; only top and bottom come from init.
     */
    public RectF trackRect;
    /**
     * Thumb positions as fractions of the travel. Only setNormalizedMinValue,
     * setNormalizedMaxValue and state restore assign them.
     */
    public double normalizedMin = 0d;
    public double normalizedMax = 1d;
    /**
     * Reused on each shadow draw, so the template path is copied and moved without allocating a
     * Path per frame.
     */
    public final Path scratchPath = new Path();
    public final Matrix matrix = new Matrix();
    public boolean draggable = true;

    public enum Thumb
    {
        MIN, MAX
    }

    public CustomRangeSeekBar(final Context context)
    {
        super(context);
        init(context, null);
    }

    public CustomRangeSeekBar(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomRangeSeekBar(final Context context, final AttributeSet attrs, final int defStyle)
    {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public final void init(final Context context, final AttributeSet attrs)
    {
        int DEFAULT_INTERNAL_PADDING = 8;
        int DEFAULT_BITMAP_ID = R.drawable.seekbar_thumb;
        int DEFAULT_TEXT_ABOVE_THUMBS_COLOR = Color.WHITE;
        int DEFAULT_THUMB_SHADOW_XOFFSET = 0;
        int DEFAULT_THUMB_SHADOW_YOFFSET = 2;
        int DEFAULT_THUMB_SHADOW_BLUR = 2;
        int DEFAULT_BAR_HEIGHT = 10;
        int DEFAULT_THUMB_SHADOW_COLOR = Color.argb(0x4B, 0x00, 0x00, 0x00);
        int thumbShadowColor = DEFAULT_THUMB_SHADOW_COLOR;
        float barHeight;

        // Without attributes the defaults are converted from dp. singleThumb, showLabels and
        // thumbShadow keep their false field defaults here, unlike the attribute path, where
        // showLabels falls back to true.
        if (attrs == null)
        {
            absoluteMinValue = DEFAULT_MIN_VALUE;
            absoluteMaxValue = DEFAULT_MAX_VALUE;
            stepValue = DEFAULT_STEP;
            updateNumberRange();
            internalPadding = PixelUtil.dpToPx(context, DEFAULT_INTERNAL_PADDING);
            barHeight = PixelUtil.dpToPx(context, DEFAULT_BAR_HEIGHT);
            activeColor = DEFAULT_ACTIVE_COLOR;
            defaultColor = Color.WHITE;
            valuesAboveThumbs = true;
            textAboveThumbsColor = DEFAULT_TEXT_ABOVE_THUMBS_COLOR;
            thumbShadowXOffset = PixelUtil.dpToPx(context, DEFAULT_THUMB_SHADOW_XOFFSET);
            thumbShadowYOffset = PixelUtil.dpToPx(context, DEFAULT_THUMB_SHADOW_YOFFSET);
            thumbShadowBlur = PixelUtil.dpToPx(context, DEFAULT_THUMB_SHADOW_BLUR);
        }
        else
        {
            // Must be recycled, hence the finally block, even when reading an attribute throws.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomRangeSeekBar, 0, 0);
            try
            {
                // get values from attributes
                Number absoluteMinValuePrim = readNumberAttribute(a, R.styleable.CustomRangeSeekBar_absoluteMinValue, DEFAULT_MIN_VALUE);
                Number absoluteMaxValuePrim = readNumberAttribute(a, R.styleable.CustomRangeSeekBar_absoluteMaxValue, DEFAULT_MAX_VALUE);
                Number stepValuePrim = readNumberAttribute(a, R.styleable.CustomRangeSeekBar_step, DEFAULT_STEP);
                // readNumberAttribute returns an Integer or a Float, so when inflated from XML, T
                // is effectively one of those, and the minimum's class sets numberType.
                setRangeValues((T) absoluteMinValuePrim, (T) absoluteMaxValuePrim, (T) stepValuePrim);

                valuesAboveThumbs = a.getBoolean(R.styleable.CustomRangeSeekBar_valuesAboveThumbs, true);
                textAboveThumbsColor = a.getColor(R.styleable.CustomRangeSeekBar_textAboveThumbsColor, DEFAULT_TEXT_ABOVE_THUMBS_COLOR);
                singleThumb = a.getBoolean(R.styleable.CustomRangeSeekBar_singleThumb, false);
                showLabels = a.getBoolean(R.styleable.CustomRangeSeekBar_showLabels, true);
                // getDimensionPixelSize takes its fallback in pixels, so the fallbacks 8 and 10
                // act as pixels here, while the no-attribute branch converts them from dp.
                internalPadding = a.getDimensionPixelSize(R.styleable.CustomRangeSeekBar_internalPadding, DEFAULT_INTERNAL_PADDING);
                barHeight = a.getDimensionPixelSize(R.styleable.CustomRangeSeekBar_barHeight, DEFAULT_BAR_HEIGHT);
                activeColor = a.getColor(R.styleable.CustomRangeSeekBar_activeColor, getContext().getColor(R.color.seek_bar_color));
                defaultColor = a.getColor(R.styleable.CustomRangeSeekBar_defaultColor, Color.WHITE);
                boolean alwaysActive = a.getBoolean(R.styleable.CustomRangeSeekBar_alwaysActive, false);
                Drawable thumbNormal = a.getDrawable(R.styleable.CustomRangeSeekBar_thumbNormal);
                if (thumbNormal != null)
                {
                    thumbBitmap = BitmapUtil.drawableToBitmap(thumbNormal);
                }
                Drawable thumbDisabled = a.getDrawable(R.styleable.CustomRangeSeekBar_thumbDisabled);
                if (thumbDisabled != null)
                {
                    thumbDisabledBitmap = BitmapUtil.drawableToBitmap(thumbDisabled);
                }
                Drawable thumbPressed = a.getDrawable(R.styleable.CustomRangeSeekBar_thumbPressed);
                if (thumbPressed != null)
                {
                    thumbPressedBitmap = BitmapUtil.drawableToBitmap(thumbPressed);
                }
                thumbShadow = a.getBoolean(R.styleable.CustomRangeSeekBar_thumbShadow, false);
                thumbShadowColor = a.getColor(R.styleable.CustomRangeSeekBar_thumbShadowColor, DEFAULT_THUMB_SHADOW_COLOR);
                thumbShadowXOffset = a.getDimensionPixelSize(R.styleable.CustomRangeSeekBar_thumbShadowXOffset, PixelUtil.dpToPx(context, DEFAULT_THUMB_SHADOW_XOFFSET));
                thumbShadowYOffset = a.getDimensionPixelSize(R.styleable.CustomRangeSeekBar_thumbShadowYOffset, PixelUtil.dpToPx(context, DEFAULT_THUMB_SHADOW_YOFFSET));
                thumbShadowBlur = a.getDimensionPixelSize(R.styleable.CustomRangeSeekBar_thumbShadowBlur, PixelUtil.dpToPx(context, DEFAULT_THUMB_SHADOW_BLUR));
                a.getBoolean(R.styleable.CustomRangeSeekBar_activateOnDefaultValues, false);
            }
            finally
            {
                a.recycle();
            }
        }
        // A thumb image that was not supplied falls back to the same default drawable.
        // thumbHalfWidth and thumbHalfHeight are always taken from the normal thumb bitmap.
        if (thumbBitmap == null)
        {
            thumbBitmap = BitmapFactory.decodeResource(getResources(), DEFAULT_BITMAP_ID);
        }
        if (thumbPressedBitmap == null)
        {
            thumbPressedBitmap = BitmapFactory.decodeResource(getResources(), DEFAULT_BITMAP_ID);
        }
        if (thumbDisabledBitmap == null)
        {
            thumbDisabledBitmap = BitmapFactory.decodeResource(getResources(), DEFAULT_BITMAP_ID);
        }
        thumbHalfWidth = 0.5f * thumbBitmap.getWidth();
        thumbHalfHeight = 0.5f * thumbBitmap.getHeight();

        updateNumberRange();

        labelTextSize = PixelUtil.dpToPx(context, 14);
        labelOffset = PixelUtil.dpToPx(context, 8);
        int DEFAULT_END_LABEL_WIDTH = 8;

        // With 14 dp text, an 8 dp offset and 8 dp extra, the thumbs start about 30 dp down,
        // matching the 30 dp that onMeasure adds for the values above the thumbs.
        contentTop = (valuesAboveThumbs ? labelTextSize + labelOffset + PixelUtil.dpToPx(context, DEFAULT_END_LABEL_WIDTH) : 0);

        // Centers the bar vertically on the thumb center. Padding is still zero and the view has
        // no width yet during construction, so onDraw sets left and right later.
        trackRect = new RectF(padding, contentTop + thumbHalfHeight - barHeight / 2f, getWidth() - padding, contentTop + thumbHalfHeight + barHeight / 2f);

        // make RangeSeekBar focusable. This solves focus handling issues in
        // case EditText widgets are being used along with the RangeSeekBar
        setFocusable(true);
        setFocusableInTouchMode(true);
        // How far a pointer may move on a grabbed thumb before ACTION_MOVE turns it into a drag
        // when dragging is off.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        if (thumbShadow)
        {
            // BlurMaskFilter needs software rendering, so shadowed thumbs switch this view to a
            // software layer.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            shadowPaint.setColor(thumbShadowColor);
            shadowPaint.setMaskFilter(new BlurMaskFilter(thumbShadowBlur, BlurMaskFilter.Blur.NORMAL));

            thumbShadowPath = new Path();
            // Template circle with a radius of half the thumb height around the origin;
            // drawThumbShadow copies it and translates it to each thumb center.
            thumbShadowPath.addCircle(0, 0, thumbHalfHeight, Path.Direction.CW);
        }
    }

    /**
     * Returns the attribute as a boxed Float when it was written as a float and as an Integer
     * otherwise, e.g. 2.5 gives Float 2.5 and 10 gives Integer 10. An absent attribute gives the
     * Integer default.
     */
    public static Number readNumberAttribute(final TypedArray typedArray, final int attribute, final int defaultValue)
    {
        TypedValue value = typedArray.peekValue(attribute);
        if (value != null)
        {
            if (value.type == TypedValue.TYPE_FLOAT)
            {
                return typedArray.getFloat(attribute, defaultValue);
            }
            else
            {
                return typedArray.getInteger(attribute, defaultValue);
            }
        }
        return defaultValue;
    }

    @SuppressWarnings("unchecked")
    public T getAbsoluteMaxValue() {
        return (T) absoluteMaxValue;
    }

    @SuppressWarnings("unchecked")
    public T getAbsoluteMinValue() {
        return (T) absoluteMinValue;
    }

    public void setTextAboveThumbsColorResource(@ColorRes int resId) {
        setTextAboveThumbsColor(getResources().getColor(resId));
    }

    @SuppressWarnings("unused")
    public void setThumbShadowPath(Path thumbShadowPath) {
        this.thumbShadowPath = thumbShadowPath;
    }

    @SuppressWarnings("SameParameterValue")
    public void setTextAboveThumbsColor(int textAboveThumbsColor) {
        this.textAboveThumbsColor = textAboveThumbsColor;
        invalidate();
    }

    /**
     * Only affects the numbers drawn above the thumbs through toStepOffset. The view is not
     * invalidated, so the change appears on the next draw.
     */
    public void setUnitPerPercent(double unitPerPercent) {
        this.unitPerPercent = unitPerPercent;
    }

    /**
     * Resets the range and number type but keeps the normalized thumb positions, so each thumb
     * keeps its fraction of the new range, e.g. a min thumb at 0.25 of 0..100 shows 50 after the
     * range becomes 0..200.
     */
    public void setRangeValues(T minValue, T maxValue) {
        this.absoluteMinValue = minValue;
        this.absoluteMaxValue = maxValue;
        updateNumberRange();
    }

    /**
     * Sets the step before delegating, so updateNumberRange picks up the new step as well.
     */
    public void setRangeValues(T minValue, T maxValue, T step)
    {
        this.stepValue = step;
        setRangeValues(minValue, maxValue);
    }

    /**
     * Must run after any change to the boxed range or step, and all three must be non-null.
     */
    public final void updateNumberRange()
    {
        absoluteMinDouble = absoluteMinValue.doubleValue();
        absoluteMaxDouble = absoluteMaxValue.doubleValue();
        stepDouble = stepValue.doubleValue();
        numberType = NumberType.fromNumber(absoluteMinValue);
    }

    @SuppressWarnings("unchecked")
    public T getSelectedMinValue()
    {
        // With range 0..100, step 1 and Integer type, normalizedMin 0.237 gives 23.7, which stays
        // 23.7 after rounding, becomes 23 through intValue and then snaps to 23.
        double value = absoluteMinDouble + normalizedMin * (absoluteMaxDouble - absoluteMinDouble);
        // round to two decimals, then to the nearest step
        return (T) snapToStep(numberType.toNumber(Math.round(value * 100) / 100.0));
    }

    /**
     * The value becomes a fraction of the range, e.g. 40 in 0..100 gives 0.4.
     * setNormalizedMinValue then caps it at the current normalizedMax, so when moving both thumbs
     * upward, set the max first.
     */
    public void setSelectedMinValue(T value)
    {
        // in case absoluteMinValue == absoluteMaxValue, avoid division by zero
        // when normalizing.
        if (0 == (absoluteMaxDouble - absoluteMinDouble))
        {
            setNormalizedMinValue(0d);
        }
        else
        {
            setNormalizedMinValue((value.doubleValue() - absoluteMinDouble) / (absoluteMaxDouble - absoluteMinDouble));
        }
    }

    @SuppressWarnings("unchecked")
    public T getSelectedMaxValue()
    {
        // Same derivation as the minimum. With step 5, a raw 23.7 on an Integer range becomes 23
        // and then snaps to 25.
        double value = absoluteMinDouble + normalizedMax * (absoluteMaxDouble - absoluteMinDouble);
        // round to two decimals, then to the nearest step
        return (T) snapToStep(numberType.toNumber(Math.round(value * 100) / 100.0));
    }

    /**
     * setNormalizedMaxValue raises a value below the current min thumb up to normalizedMin. An
     * empty range puts the max thumb at the right end.
     */
    public void setSelectedMaxValue(T value)
    {
        // in case absoluteMinValue == absoluteMaxValue, avoid division by zero
        // when normalizing.
        if (0 == (absoluteMaxDouble - absoluteMinDouble))
        {
            setNormalizedMaxValue(1d);
        }
        else
        {
            setNormalizedMaxValue((value.doubleValue() - absoluteMinDouble) / (absoluteMaxDouble - absoluteMinDouble));
        }
    }

    /**
     * When false, onTouchEvent on an enabled view still consumes touches but moves no thumb and
     * notifies nobody.
     */
    public void setDrag(boolean isDraggable) {
        draggable = isDraggable;
    }

    public void setMinVal(int min) {
        minVal = min;
    }

    /**
     * Registers given listener callback to notify about changed selected
     * values.
     *
     * @param listener The listener to notify about changed selected
     *                 values.
     */
    public void setOnRangeSeekBarChangeListener(RangeSeekBarChangeListener listener)
    {
        // The listener must also implement ShopFragmentCallback, because touch handling casts it
        // to that type before reporting values.
        rangeChangeListener = listener;
    }

    public void setNotifyWhileDragging(boolean flag)
    {
        // When set, every ACTION_MOVE with a grabbed thumb reports the selected values, not only
        // ACTION_UP.
        this.notifyWhileDragging = flag;
    }

    /**
     * Handles thumb selection and movement. Notifies listener callback on
     * certain events.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event)
    {
        // A disabled view returns false, so the event is not consumed.
        if (!isEnabled())
        {
            return false;
        }

        int pointerIndex;
        int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK)
        {

            case MotionEvent.ACTION_DOWN:
                if (draggable)
                {
                    // Remember where the motion event started
                    activePointerId = event.getPointerId(event.getPointerCount() - 1);
                    pointerIndex = event.findPointerIndex(activePointerId);
                    lastTouchX = event.getX(pointerIndex);

                    // A thumb counts as hit when the touch x is within half a thumb width of its
                    // center.
                    final boolean closeToNormalizedMinPixel = Math.abs(lastTouchX - normalizedToPixel(normalizedMin)) <= thumbHalfWidth;
                    final boolean closeToNormalizedMaxPixel = Math.abs(lastTouchX - normalizedToPixel(normalizedMax)) <= thumbHalfWidth;

                    if (closeToNormalizedMinPixel && closeToNormalizedMaxPixel)
                    {
                        // For overlapping thumbs, a touch in the right half grabs the MIN thumb
                        // and one in the left half grabs MAX. The grabbed thumb can then move away
                        // from the edge, since max cannot pass 1 and min cannot pass 0.
                        if (lastTouchX / getWidth() > 0.5f)
                        {
                            pressedThumb = Thumb.MIN;
                        }
                        else
                        {
                            pressedThumb = Thumb.MAX;
                        }
                    }
                    else if (closeToNormalizedMinPixel)
                    {
                        pressedThumb = Thumb.MIN;
                    }
                    else if (closeToNormalizedMaxPixel)
                    {
                        pressedThumb = Thumb.MAX;
                    }
                    else
                    {
                        pressedThumb = null;
                    }

                    if (pressedThumb == null)
                    {
                        // A touch away from both thumbs goes to the base ImageView, and its result
                        // is returned.
                        return super.onTouchEvent(event);
                    }

                    setPressed(true);
                    invalidate();
                    dragging = true;
                    // Moves the grabbed thumb straight to the touch point.
                    trackTouchEvent(event);

                    if (getParent() != null)
                    {
                        // Stops a scrolling parent from taking over the gesture while a thumb is
                        // dragged.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (draggable)
                {
                    if (pressedThumb != null)
                    {
                        // dragging is already true after a hit on ACTION_DOWN. It is false here
                        // only when an earlier ACTION_CANCEL cleared it but left pressedThumb set,
                        // so dragging resumes once the pointer moves more than touchSlop.
                        if (dragging)
                        {
                            trackTouchEvent(event);
                        }
                        else
                        {
                            // Scroll to follow the motion event
                            pointerIndex = event.findPointerIndex(activePointerId);
                            final float x = event.getX(pointerIndex);

                            if (Math.abs(x - lastTouchX) > touchSlop)
                            {
                                setPressed(true);
                                invalidate();
                                dragging = true;
                                trackTouchEvent(event);

                                if (getParent() != null)
                                {
                                    getParent().requestDisallowInterceptTouchEvent(true);
                                }
                            }
                        }

                        // Reports on every move event, even when the thumb did not move.
                        if (notifyWhileDragging && rangeChangeListener != null)
                        {
                            ((ShopFragmentCallback) rangeChangeListener).trackProgress(getSelectedMinValue(), getSelectedMaxValue());
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                if (draggable)
                {
                    if (dragging)
                    {
                        trackTouchEvent(event);
                        dragging = false;
                        setPressed(false);
                    }
                    else
                    {
                        // Touch up when we never crossed the touch slop
                        // threshold should be interpreted as a tap-seek to that
                        // location.
                        dragging = true;
                        // trackTouchEvent does not read dragging, so the thumb still moves to the
                        // up position; dragging is just left false afterwards.
                        trackTouchEvent(event);
                        dragging = false;
                    }
                    // Ends the gesture. The listener below is notified on every up while
                    // draggable, even when no thumb was grabbed.
                    pressedThumb = null;
                    invalidate();
                    if (rangeChangeListener != null)
                    {
                        ((ShopFragmentCallback) rangeChangeListener).trackProgress(getSelectedMinValue(), getSelectedMaxValue());
                    }
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                if (draggable)
                {
                    // The newly added pointer becomes the active pointer and the reference for
                    // lastTouchX.
                    final int index = event.getPointerCount() - 1;
                    lastTouchX = event.getX(index);
                    activePointerId = event.getPointerId(index);
                    invalidate();
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                if (draggable)
                {
                    // Index of the pointer that lifted, taken from the action bits.
                    final int index = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    final int pointerId = event.getPointerId(index);
                    if (pointerId == activePointerId)
                    {
                        // If the active pointer lifts, control passes to the pointer at index 0,
                        // or to index 1 when index 0 lifted; e.g. lifting index 0 of two pointers
                        // hands over to index 1.
                        final int newPointerIndex = index == 0 ? 1 : 0;
                        lastTouchX = event.getX(newPointerIndex);
                        activePointerId = event.getPointerId(newPointerIndex);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (draggable)
                {
                    if (dragging)
                    {
                        // Cancel stops the drag without notifying the listener and leaves the
                        // thumbs where they were last moved.
                        dragging = false;
                        setPressed(false);
                    }
                    invalidate();
                }
                break;
            default:
                break;
        }
        // Every other path reports the event as consumed, including when draggable is false.
        return true;
    }

    @Override
    public final Parcelable onSaveInstanceState()
    {
        // Only the normalized positions are saved; after a restore they are read against whatever
        // range is set at that time.
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUPER", super.onSaveInstanceState());

        bundle.putDouble("MIN", normalizedMin);
        bundle.putDouble("MAX", normalizedMax);
        return bundle;
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Width falls back to 200 px only for an unspecified spec; otherwise the spec size is
        // taken as is.
        int width = 200;
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED)
        {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }

        // Natural height is the thumb bitmap height, plus 30 dp for the value text, plus the
        // shadow's downward offset and blur.
        int height = thumbBitmap.getHeight() + (valuesAboveThumbs ? PixelUtil.dpToPx(getContext(), 30) : 0) + (thumbShadow ? thumbShadowYOffset + thumbShadowBlur : 0);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED)
        {
            // A specified height, exact or at-most, only caps the natural height, e.g. a natural
            // 60 px with a 100 px spec still measures 60 px.
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }

        setMeasuredDimension(width, height);
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcel)
    {
        // Expects the Bundle written by onSaveInstanceState; any other Parcelable fails the cast.
        final Bundle bundle = (Bundle) parcel;
        super.onRestoreInstanceState(bundle.getParcelable("SUPER"));

        normalizedMin = bundle.getDouble("MIN");
        // There is no invalidate here, so the restored positions appear on the next draw.
        normalizedMax = bundle.getDouble("MAX");
    }

    @Override
    public final synchronized void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        textPaint.setTextSize(labelTextSize);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(defaultColor);
        textPaint.setAntiAlias(true);
        float endLabelWidth = 0;
        // The end labels sit at the far left and far right, level with the thumb center. The wider
        // of the two also widens the padding.
        if (showLabels)
        {
            String minLabel = getContext().getString(R.string.min_label);
            String maxLabel = getContext().getString(R.string.max_label);
            endLabelWidth = Math.max(textPaint.measureText(minLabel), textPaint.measureText(maxLabel));
            float y = contentTop + thumbHalfHeight + labelTextSize / 3f;
            canvas.drawText(minLabel, 0, y, textPaint);
            canvas.drawText(maxLabel, getWidth() - endLabelWidth, y, textPaint);
        }

        // End labels 30 px wide, internal padding 8 px and a thumb half width of 20 px give
        // padding 58, so in a 400 px view the track runs from 58 to 342.
        padding = endLabelWidth + internalPadding + thumbHalfWidth;
        trackRect.left = padding;
        trackRect.right = getWidth() - padding;
        //DRAWING THE BACK LINE
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(getContext().getColor(R.color.seek_bar_color));
        textPaint.setStrokeWidth(2f);
        // Outline of the full track in the seek bar color.
        canvas.drawRoundRect(trackRect, 10, 10, textPaint);

        int color = activeColor;

        // The same rectangle now spans between the two thumb centers and is filled with
        // activeColor as the selected range.
        trackRect.left = normalizedToPixel(normalizedMin);
        trackRect.right = normalizedToPixel(normalizedMax);
        textPaint.setColor(color);

        textPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(trackRect,textPaint);
        // draw seek bar thumbs
        if (!singleThumb)
        {
            if (thumbShadow)
            {
                drawThumbShadow(normalizedToPixel(normalizedMin), canvas);
            }
            drawThumb(normalizedToPixel(normalizedMin), Thumb.MIN.equals(pressedThumb), canvas);
        }

        if (thumbShadow)
        {
            drawThumbShadow(normalizedToPixel(normalizedMax), canvas);
        }
        // Drawn last, so the max thumb lies on top when the thumbs overlap.
        drawThumb(normalizedToPixel(normalizedMax), Thumb.MAX.equals(pressedThumb), canvas);

        // draw minimum and maximum values above thumbs
        if (valuesAboveThumbs)
        {
            textPaint.setTextSize(labelTextSize);
            textPaint.setColor(textAboveThumbsColor);

            T minValue = getSelectedMinValue();
            T maxValue = getSelectedMaxValue();

            // The labels show toStepOffset of the selected values, after the currency prefix,
            // rather than the values themselves.
            int toStepOffsetMinValue = toStepOffset(minValue);
            int toSteOffsetMaxValue = toStepOffset(maxValue);
            String minStr = getResources().getString(R.string.currency) + toStepOffsetMinValue;
            String maxStr = getResources().getString(R.string.currency) + toSteOffsetMaxValue;

            // Any minus sign is removed from the max label only.
            if(maxStr.contains("-")) {
                maxStr = maxStr.replace("-", "");
            }

            float minTextWidth = textPaint.measureText(minStr);
            float maxTextWidth = textPaint.measureText(maxStr);

            // Each label is centered over its thumb but kept inside the view: the min label stops
            // at 0 and the max label at the right edge.
            float minTextLeft = Math.max(0, normalizedToPixel(normalizedMin) - minTextWidth * 0.5f);
            float maxTextLeft = Math.min(getWidth() - maxTextWidth, normalizedToPixel(normalizedMax) - maxTextWidth * 0.5f);

            // avoid overlap
            if(!singleThumb){
                // The overlap includes a 3 dp gap between the two labels.
                float overlap = minTextLeft + minTextWidth - maxTextLeft + PixelUtil.dpToPx(getContext(), 3);
                if ( overlap > 0f )
                {
                    // The overlap is split by the free space outside each thumb: the min label
                    // moves left in proportion to normalizedMin and the max label right in
                    // proportion to 1 - normalizedMax. For example, overlap 20 with normalizedMin
                    // 0.3 and normalizedMax 0.5 moves them 7.5 and 12.5.
                    double rightShift = overlap * normalizedMin / (normalizedMin + 1 - normalizedMax);
                    double leftShift = overlap * (1 - normalizedMax) / (normalizedMin + 1 - normalizedMax);
                    minTextLeft = (float) (minTextLeft - rightShift);
                    maxTextLeft = (float) (maxTextLeft + leftShift);
                }
                // Labels share a fixed baseline at labelOffset plus labelTextSize from the top,
                // above contentTop.
                canvas.drawText(minStr, minTextLeft, labelOffset + labelTextSize, textPaint);
            }

            canvas.drawText(maxStr, maxTextLeft, labelOffset + labelTextSize, textPaint);
        }
    }

    /**
     * Maps a selected value to the displayed label number: minVal plus the ceiling of the value
     * times unitPerPercent.
     */
    public final int toStepOffset(Number value)
    {
        // For example, value 10 with unitPerPercent 2.0 and minVal 5 gives 5 + ceil(20) = 25. Float
        // or Double values such as 10.0 are read through their double value.
        int calculateFrmMinVal = (int) Math.ceil((value.doubleValue() * unitPerPercent));
        // Any product that rounds up to 0, e.g. value 0 or -0.4, returns minVal alone.
        if(calculateFrmMinVal == 0){
            return minVal;
        }else{
            return minVal + calculateFrmMinVal;
        }

    }

    public final void drawThumb(float screenCoord, boolean pressed, Canvas canvas)
    {
        // The bitmap is centered horizontally on the thumb position, with its top at contentTop.
        canvas.drawBitmap(pressed ? thumbPressedBitmap : thumbBitmap, screenCoord - thumbHalfWidth, (float) contentTop, textPaint);
    }

    public final void drawThumbShadow(float screenCoord, Canvas canvas)
    {
        // Centers the shadow circle on the thumb center, moved by the configured offsets.
        // thumbShadowPath must be set, which init does when thumbShadow is on.
        float x = screenCoord + thumbShadowXOffset;
        float y = contentTop + thumbHalfHeight + thumbShadowYOffset;

        matrix.setTranslate(x, y);
        scratchPath.set(thumbShadowPath);
        scratchPath.transform(matrix);
        canvas.drawPath(scratchPath, shadowPaint);
    }

    public final Number snapToStep(Number value)
    {
        // Rounds to the nearest multiple of the step, counted from zero rather than from the
        // minimum, then clamps into the absolute range; e.g. step 5 turns 23 into 25 and, in
        // 0..100, turns 103 into 100.
        double steppedValue = Math.round(value.doubleValue() / stepDouble)*stepDouble;
        steppedValue = Math.max(absoluteMinDouble, Math.min(absoluteMaxDouble, steppedValue));
        return numberType.toNumber(steppedValue);
    }

    /**
     * Converts a normalized value into screen space.
     *
     * @param normalizedCoord The normalized value to convert.
     * @return The converted value in screen space.
     */
    public final float normalizedToPixel(double normalizedCoord)
    {
        // With padding 58 in a 400 px view, 0.5 maps to 58 + 0.5 * 284 = 200.
        return (float) (padding + normalizedCoord * (getWidth() - 2 * padding));
    }

    /**
     * Converts the given screen space into a normalized value.
     *
     * @param screenCoord The screen space coordinate.
     * @return The normalized value.
     */
    public final double pixelToNormalized(float screenCoord)
    {
        int width = getWidth();
        if (width <= 2 * padding)
        {
            // prevent division by zero, simply return 0.
            return 0d;
        }
        else
        {
            // With padding 58 in a 400 px view, x 129 maps to (129 - 58) / 284 = 0.25; touches
            // outside the track clamp to 0 or 1.
            double result = (screenCoord - padding) / (width - 2 * padding);
            return Math.min(1d, Math.max(0d, result));
        }
    }

    /**
     * Tracks touch events for the MIN and MAX thumbs and moves the pressed
     * thumb to the touch position.
     *
     * @param event The touch event to track.
     */
    public final void trackTouchEvent(MotionEvent event)
    {
        // Reads the active pointer, which must still be present in the event.
        int pointerIndex = event.findPointerIndex(activePointerId);
        final float x = event.getX(pointerIndex);

        // With singleThumb, a grabbed MIN thumb is ignored, so only the max position changes.
        if (Thumb.MIN.equals(pressedThumb) && !singleThumb)
        {
            setNormalizedMinValue(pixelToNormalized(x));
        }
        else if (Thumb.MAX.equals(pressedThumb))
        {
            setNormalizedMaxValue(pixelToNormalized(x));
        }
    }

    /**
     * Sets normalized min value to value so that 0 <= value <= normalized max
     * value <= 1. The View will get invalidated when calling this method.
     *
     * @param value The new normalized min value to set.
     */
    private void setNormalizedMinValue(double value)
    {
        // Capped at normalizedMax first, so the min thumb stops when it reaches the max thumb.
        normalizedMin = Math.max(0d, Math.min( 1d, Math.min(value, normalizedMax)));
        invalidate();
    }

    /**
     * Sets normalized max value to value so that 0 <= normalized min value <=
     * value <= 1. The View will get invalidated when calling this method.
     *
     * @param value The new normalized max value to set.
     */
    private void setNormalizedMaxValue(double value)
    {
        // Raised to normalizedMin first, so the max thumb stops at the min thumb.
        normalizedMax = Math.max(0d, Math.min( 1d, Math.max(value, normalizedMin)));
        invalidate();
    }

    public enum NumberType
    {
        LONG, DOUBLE, INTEGER, FLOAT, SHORT, BYTE, BIG_DECIMAL;

        /**
         * Checks the boxed classes in a fixed order and rejects any other Number subclass. A null
         * value fails every test and then throws NullPointerException from getClass.
         */
        public static <E extends Number> NumberType fromNumber(E value) throws IllegalArgumentException
        {
            if (value instanceof Long)
            {
                return LONG;
            }
            if (value instanceof Double)
            {
                return DOUBLE;
            }
            if (value instanceof Integer)
            {
                return INTEGER;
            }
            if (value instanceof Float)
            {
                return FLOAT;
            }
            if (value instanceof Short)
            {
                return SHORT;
            }
            if (value instanceof Byte)
            {
                return BYTE;
            }
            if (value instanceof BigDecimal)
            {
                return BIG_DECIMAL;
            }
            throw new IllegalArgumentException("Number class '" + value.getClass().getName() + "' is not supported");
        }

        /**
         * Converts by narrowing, so fractions are dropped, e.g. 23.7 becomes 23 for INTEGER and
         * LONG, and values outside the target range wrap for SHORT and BYTE.
         */
        public Number toNumber(double value)
        {
            switch (this)
            {
                case LONG:
                    return (long) value;
                case DOUBLE:
                    return value;
                case INTEGER:
                    return ((Double) value).intValue();
                case FLOAT:
                    return ((Double) value).floatValue();
                case SHORT:
                    return ((Double) value).shortValue();
                case BYTE:
                    return ((Double) value).byteValue();
                case BIG_DECIMAL:
                    return BigDecimal.valueOf(value);
            }
            // Reached only if a constant is added to the enum without a case in the switch.
            throw new InstantiationError("can't convert " + this + " to a Number object");
        }
    }

}
