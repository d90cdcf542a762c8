/*
 * Immutable bundle of form info, pager state and a button identifier that describes a layout.
 * EMPTY is the shared instance with all three fields null.
 */
package app.layout;

import app.basket3.FormInfo;

public final class LayoutData {

    public static final LayoutData EMPTY = new LayoutData(null, null, null);

    public final PagerData pagerData;
    public final FormInfo formInfo;
    public final String buttonIdentifier;

    /**
     * Parameter order is form, pager, button, while the fields are declared with the pager first,
     * so check call sites against this signature.
     */
    public LayoutData(FormInfo formInfo, PagerData pagerData, String buttonIdentifier) {
        this.formInfo = formInfo;
        this.pagerData = pagerData;
        this.buttonIdentifier = buttonIdentifier;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("LayoutData{formInfo=");
        builder.append(this.formInfo);
        builder.append(", pagerData=");
        builder.append(this.pagerData);
        builder.append(", buttonIdentifier='");
        return androidx.compose.animation.c_2.v(builder, this.buttonIdentifier, "'}");
    }
}
