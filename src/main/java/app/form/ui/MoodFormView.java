/*
 * A form field view for mood choices that sets accessibility labels by type and icon backgrounds
 * from theme images and a mood amount.
 */
package app.form.ui;

import app.form.field.FieldView;

import com.lorrovia.sdk.ubform.sdk.form.model.MoodAmount;
import com.lorrovia.sdk.ubform.sdk.form.model.ThemeImages;

public interface MoodFormView extends FieldView {

    void setAccessibilityLabels(int type);

    void setMoodIconBackgroundResources(ThemeImages themeImages, MoodAmount moodAmount);
}
