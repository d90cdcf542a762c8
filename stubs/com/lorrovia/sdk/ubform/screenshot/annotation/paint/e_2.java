// Stand-in for the feedback SDK (com.lorrovia.sdk.ubform, not served by any registry under this name): the paint plugin of
// its screenshot annotation screen, which draws over the screenshot on a UbDraftView. The SDK's annotation screen is not
// rebuilt.
package com.lorrovia.sdk.ubform.screenshot.annotation.paint;

import android.content.Context;
import android.view.View;

import com.lorrovia.sdk.ubform.screenshot.annotation.UbAnnotationFlowCommand;
import com.lorrovia.sdk.ubform.screenshot.annotation.d_2;
import com.lorrovia.sdk.ubform.screenshot.annotation.view.UbDraftView;

import kotlin.Unit;

public class e_2 implements d_2 {
    /** What the annotation view does when this plugin is chosen: nothing yet, the user draws first. */
    public final UbAnnotationFlowCommand a = UbAnnotationFlowCommand.NOTHING;

    /** Whether the plugin's surface holds a drawing, so that undo has something to take back. */
    public boolean b;

    /** The surface that the plugin draws on; each change of whether it holds a drawing is kept in b. */
    public View a(Context context) {
        return new UbDraftView(context, (view, drawn) -> {
            b = drawn;
            return Unit.INSTANCE;
        });
    }
}
