package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Turns the card over: the container turns edge-on showing the front, the front is swapped for the
 * card view, and the container turns back to face the user.
 */
public final class CardAnimator {
    public static final long HALF_TURN_MS = 300L;
    public final ViewGroup container;
    public final View front;
    public final View back;

    public CardAnimator(Context context, ViewGroup container, View front, View back) {
        this.container = container;
        this.front = front;
        this.back = back;
        // A far camera keeps the turning card from stretching over the screen.
        container.setCameraDistance(8000f * context.getResources().getDisplayMetrics().density);
    }

    public void start() {
        ObjectAnimator out = ObjectAnimator.ofFloat(container, View.ROTATION_Y, 0f, 90f);
        out.setDuration(HALF_TURN_MS);
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                front.setVisibility(View.GONE);
                back.setVisibility(View.VISIBLE);
            }
        });
        ObjectAnimator in = ObjectAnimator.ofFloat(container, View.ROTATION_Y, -90f, 0f);
        in.setDuration(HALF_TURN_MS);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(out, in);
        set.start();
    }
}
