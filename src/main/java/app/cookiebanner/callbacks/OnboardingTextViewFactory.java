/*
 * Builds each view a ViewSwitcher asks for as a text view from the onboarding activity's
 * createStyledTextView, called with 16 and 0, the register text color and the string resource
 * named font_robotoRegular.
 */
package app.cookiebanner.callbacks;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.onboarding.activity.OnBoardingActivity;

public final class OnboardingTextViewFactory implements ViewSwitcher.ViewFactory {
    public final OnBoardingActivity activity;

    public OnboardingTextViewFactory(OnBoardingActivity onBoardingActivity) {
        this.activity = onBoardingActivity;
    }

    @Override // android.widget.ViewSwitcher.ViewFactory
    public View makeView() {
        OnBoardingActivity onBoardingActivity = this.activity;
        return onBoardingActivity.createStyledTextView(16, 0, ContextCompat.getColor(onBoardingActivity, R.color.register_text_color), onBoardingActivity.getString(R.string.font_robotoRegular));
    }
}
