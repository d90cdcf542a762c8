/*
 * Builds views for a ViewSwitcher according to an int mode. Mode 0 returns a styled text view from
 * OnBoardingActivity, made with 22 and 1, the register text color and a font string. Any other
 * mode returns a full-size ImageView in the OldHomeFragment's context. The target must match the
 * type its mode casts to, or makeView throws ClassCastException.
 */
package app.cookiebanner.callbacks;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;

import app.home2.OldHomeFragment;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.onboarding.activity.OnBoardingActivity;

public final class SwitcherViewFactory implements ViewSwitcher.ViewFactory {
    public final int mode;
    public final Object target;

    public SwitcherViewFactory(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final View makeView() {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                int OnBoardingActivityDEFAULT_PAGE_INDEX = OnBoardingActivity.DEFAULT_PAGE_INDEX;
                return ((OnBoardingActivity) obj).createStyledTextView(22, 1, ContextCompat.getColor((OnBoardingActivity) obj, R.color.register_text_color), ((OnBoardingActivity) obj).getString(R.string.font_boots_sharp_regular));
            default:
                ((OldHomeFragment) this.target).getClass();
                // The image view is created with the fragment's context, so the fragment must be
                // attached.
                ImageView imageView = new ImageView(((OldHomeFragment) this.target).getContext());
                // FIT_XY stretches the image to fill the view and ignores its aspect ratio.
                imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                return imageView;
        }
    }
}
