// Stand-in for the feedback SDK's form field presenter (com.lorrovia.sdk.ubform, not served by any registry under this name):
// the presenter of a text field, which keeps the text typed into it (f). The SDK's field logic is not rebuilt.
package com.lorrovia.sdk.ubform.sdk.field.presenter.common;

public class a_2 {
    private String text = "";

    /** The field's text changed to the given text. */
    public void f(String text) {
        this.text = text;
    }
}
