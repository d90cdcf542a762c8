package com.calberel.android.application.offers.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nornenix.flagship.android.R;

/**
 * The round (or, on the home card, rectangular) "load offer" button: a caption that asks to load
 * the offer, and an icon that spins while the request runs and then shows the loaded tick. The
 * screen that owns it hears when its animations end through OnFabAnimateListener.
 */
public class MyOfferLoadIcon extends FrameLayout {

    /** Told when the button's pop animation starts and ends, and when the spinning stops. */
    public interface OnFabAnimateListener {
        void fabAnimStart();

        void fabAnimEnd();

        void rotateAnimEnd();
    }

    private final TextView iconText;
    private final ImageView icon;
    private ObjectAnimator rotation;
    private OnFabAnimateListener listener;

    public MyOfferLoadIcon(Context context) {
        this(context, null);
    }

    public MyOfferLoadIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyOfferLoadIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        iconText = new TextView(context);
        iconText.setText(R.string.my_offer_load_icon_text);
        iconText.setGravity(Gravity.CENTER);
        addView(iconText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        icon = new ImageView(context);
        icon.setVisibility(View.GONE);
        addView(icon, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setClickable(true);
    }

    public void setOnFabAnimateListner(OnFabAnimateListener listener) {
        this.listener = listener;
    }

    /** The caption's size in sp. */
    public void setIconTextSize(int sizeSp) {
        iconText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    public void setIconTextVisibility(int visibility) {
        iconText.setVisibility(visibility);
    }

    public void setIconVisibility(int visibility) {
        icon.setVisibility(visibility);
    }

    /** Tints the button's shape with the colour resource colorRes. */
    public void setShapeColor(int colorRes) {
        setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), colorRes)));
    }

    /** Spins the icon until stopRotateAnimationBackground is called: the load request is running. */
    public void startLoadIconAnimation() {
        if (rotation != null && rotation.isRunning()) {
            return;
        }
        rotation = ObjectAnimator.ofFloat(icon, View.ROTATION, 0f, 360f);
        rotation.setDuration(800L);
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.start();
    }

    /** The offer screen's form of startLoadIconAnimation: the caption gives way to the spinning icon. */
    public void startOfferLoadIconAnimation() {
        setIconTextVisibility(View.GONE);
        setIconVisibility(View.VISIBLE);
        startLoadIconAnimation();
    }

    /**
     * Stops the spinning and gives the button its resting look: backgroundRes as its shape and
     * iconRes as its icon.
     */
    public void stopRotateAnimationBackground(int backgroundRes, int iconRes) {
        if (rotation != null) {
            rotation.cancel();
            rotation = null;
        }
        icon.setRotation(0f);
        setBackground(ContextCompat.getDrawable(getContext(), backgroundRes));
        icon.setImageResource(iconRes);
        if (listener != null) {
            listener.rotateAnimEnd();
        }
    }

    /**
     * Stops the spinning: the shape keeps colorRes as its solid tint and shows iconRes, the
     * loaded tick.
     */
    public void stopRotateAnimationSolidBackground(int colorRes, int iconRes) {
        stopRotateAnimation(colorRes, iconRes);
        setIconVisibility(View.VISIBLE);
    }

    /** Stops the spinning with colorRes as the shape's tint and iconRes as the icon. */
    public void stopRotateAnimation(int colorRes, int iconRes) {
        if (rotation != null) {
            rotation.cancel();
            rotation = null;
        }
        icon.setRotation(0f);
        setShapeColor(colorRes);
        icon.setImageResource(iconRes);
        if (listener != null) {
            listener.rotateAnimEnd();
        }
    }

    /** Takes the button out of the layout (the offer's action view shows in its place). */
    public void hideVisibility() {
        setVisibility(View.GONE);
    }

    /** Pops the given view (the button once the offer is loaded): it shrinks and grows back. */
    public void animateFab(View view) {
        AnimatorSet pop = new AnimatorSet();
        pop.playSequentially(
                scaleBetween(view, 1f, 0.8f),
                scaleBetween(view, 0.8f, 1f));
        pop.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.fabAnimStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.fabAnimEnd();
                }
            }
        });
        pop.start();
    }

    private static Animator scaleBetween(View view, float from, float to) {
        AnimatorSet scale = new AnimatorSet();
        scale.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, from, to),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, from, to));
        scale.setDuration(150L);
        return scale;
    }
}
