/*
 * Drives three view effects from one Animation.AnimationListener, choosing the branch by
 * animationType. The runtime class of targetView must match the type: a FragmentActivity for 0, a
 * BadgeIcon for 1 and a MyOfferBadgeIcon for 2; any other type treats it as a plain View. Type 0
 * works on shared static state in TelreZaUtils. At start it blurs the image and schedules
 * animationRunnable, and at end it restores the stored drawable. Types other than 0, 1 and 2 set
 * ShopUtils.ready to true at start and false at end. onAnimationRepeat does nothing for any type.
 */
package com.calberel.android.application.offers.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.FragmentActivity;

import app.common2.AppHelper;
import app.config2.ShopUtils;

import com.nornenix.flagship.android.app.widget.MyOfferBadgeIcon;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.cui.widget.BadgeIcon;

/**
 * Animation listener shared by several views: type 0 blurs the card image,
 * types 1 and 2 zoom out a badge, any other type hides the target view.
 */
public final class BadgeAnimationListener implements Animation.AnimationListener {
    /**
     * Picks the branch in onAnimationStart and onAnimationEnd; a value that does not match
     * targetView's class causes a ClassCastException at the cast.
     */
    public final int animationType;
    /**
     * Typed as KeyEvent.Callback because both Activity and View implement it, so one field can
     * hold either the activity (type 0) or a view.
     */
    public final KeyEvent.Callback targetView;

    public BadgeAnimationListener(KeyEvent.Callback targetView, int animationType) {
        this.animationType = animationType;
        this.targetView = targetView;
    }

    private final void onBlurAnimationRepeat(Animation animation){
    }

    private final void onBadgeIconAnimationRepeat(Animation animation){
    }

    private final void onMyOfferBadgeAnimationRepeat(Animation animation){
    }

    private final void onHideAnimationRepeat(Animation animation){
    }

    private final void onBadgeIconAnimationStart(Animation animation){
    }

    private final void onMyOfferBadgeAnimationStart(Animation animation){
    }

    /**
     * Types 0, 1 and 2 return from their cases; only other types fall through to hiding the view.
     */
    public final void onAnimationEnd(Animation animation) {
        KeyEvent.Callback targetView = this.targetView;
        switch (animationType) {
            case 0: {
                // Relies on the TelreZaUtils static fields being set. It replaces the
                // blurred bitmap with the stored drawable.
                TelreZaUtils.view.setVisibility(View.VISIBLE);
                // Type 0 needs targetView to be a FragmentActivity, which supplies the resources
                // for the white background colour.
                TelreZaUtils.layout.setBackgroundColor(((FragmentActivity) targetView).getResources().getColor(com.calberel.android.application.offers.R.color.white));
                TelreZaUtils.imageView.setImageDrawable(TelreZaUtils.drawable);
                String str = AppHelper.defaultText;

                return;
            }
            case 1: {

                BadgeIcon icon = (BadgeIcon) targetView;
                // For type 1, ending this animation starts badge_zoom_out on the icon's inner
                // badgeView, not on the icon itself.
                icon.badgeView.startAnimation(AnimationUtils.loadAnimation(icon.getContext(), com.calberel.mobile.android.cui.R.anim.badge_zoom_out));
                return;
            }
            case 2: {

                int type = MyOfferBadgeIcon.DEFAULT_VALUE;
                View v2 = (MyOfferBadgeIcon) targetView;
                // For type 2, badge_zoom_out runs on the whole MyOfferBadgeIcon view.
                v2.startAnimation(AnimationUtils.loadAnimation(v2.getContext(), com.calberel.mobile.android.cui.R.anim.badge_zoom_out));
                return;
            }
        }
        ((View) targetView).setVisibility(View.GONE);
        ShopUtils.ready = false;
    }

    public final void onAnimationRepeat(Animation animation) {
        switch (animationType) {
            default: {

            }
        }
    }

    public final void onAnimationStart(Animation animation) {
        switch (animationType) {
            case 0: {
                // The image view's drawable must be a BitmapDrawable; any other drawable throws a
                // ClassCastException here.
                Bitmap bitmap = ((BitmapDrawable) TelreZaUtils.imageView.getDrawable()).getBitmap();

                // If copying fails, the error is logged and the original bitmap is blurred
                // instead, so the blur still happens.
                try {
                    Bitmap bitmap2 = TelreZaUtils.copyBitmap(bitmap);
                    bitmap = bitmap2;
                } catch (Exception e1) {
                    String str = AppHelper.defaultText;
                    StoreUtils.logErrorMessage(e1, "ImageBlurUtils");
                }
                // Output has the same size as the source, in ARGB_8888, which matches the
                // four-byte U8_4 element the blur script is created with.
                Bitmap blurredBitmap =
                        Bitmap.createBitmap(
                                bitmap.getWidth(),
                                bitmap.getHeight(),
                                Bitmap.Config.ARGB_8888);
                // A RenderScript context is created for each start and destroyed once the result
                // has been copied out.
                RenderScript mRenderScript = RenderScript.create((FragmentActivity) targetView);
                Allocation input =
                        Allocation.createFromBitmap(mRenderScript, bitmap);
                Allocation output =
                        Allocation.createFromBitmap(mRenderScript, blurredBitmap);
                ScriptIntrinsicBlur script =
                        ScriptIntrinsicBlur.create(mRenderScript, Element.U8_4(mRenderScript));
                script.setInput(input);
                // 25 is the largest radius ScriptIntrinsicBlur accepts (0 < radius <= 25), so this
                // is the strongest blur it can give.
                script.setRadius(25);
                script.forEach(output);
                // The copy must happen before destroy below, because the allocations are no longer
                // usable after their context is destroyed.
                output.copyTo(blurredBitmap);
                mRenderScript.destroy();
                TelreZaUtils.imageView.setImageBitmap(blurredBitmap);
                // The Handler binds to the looper of the calling thread; animation callbacks run
                // on the UI thread, so the runnable runs there too.
                android.os.Handler handler = new android.os.Handler();
                // animationRunnable runs 1700 ms after the animation starts, while the blurred
                // bitmap is showing.
                handler.postDelayed(TelreZaUtils.animationRunnable, 1700);
                return;
            }
            case 1:
            case 2: {
                return;
            }

        }
        // Only types other than 0, 1 and 2 mark ShopUtils as ready here.
        ShopUtils.ready = true;
    }
}
