/*
 * A form field view with one step that sets up its screenshot.
 */
package app.form.ui;

import app.form.field.FieldView;

public interface ScreenshotView extends FieldView {

    void setupScreenshot();
}
