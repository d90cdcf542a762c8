/*
 * Contract for a feedback form view: it receives its presenter and theme, sets an inset buffer and
 * configures a progress bar.
 */
package app.lorrovia.form;

import com.lorrovia.sdk.ubform.sdk.form.model.UbInternalTheme;

import app.lorrovia.presenter.FeedbackFormPresenter;

public interface UbFormView {

    void setFormPresenter(FeedbackFormPresenter presenter);

    void setTheme(UbInternalTheme theme);

    void setInsetBufferView();

    void setupProgressBar(int maxValue, int progressValue, int progressSize);
}
