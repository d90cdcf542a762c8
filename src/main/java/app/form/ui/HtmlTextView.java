/*
 * A form field view that shows text either as HTML, using an image getter, or as a paragraph.
 */
package app.form.ui;

import android.text.Html;

import app.form.field.FieldView;

public interface HtmlTextView extends FieldView {
    void setHtmlText(String text, Html.ImageGetter imageGetter);

    void setParagraphText(String text);
}
