// Stand-in for the feedback SDK's form field view (com.lorrovia.sdk.ubform, not served by any registry under this name): the
// view of one field of a form page. The SDK's field kinds are not rebuilt.
package com.lorrovia.sdk.ubform.sdk.field.view.common;

import android.content.Context;
import android.widget.LinearLayout;

public class FieldView extends LinearLayout {
    public FieldView(Context context) {
        super(context);
    }
}
