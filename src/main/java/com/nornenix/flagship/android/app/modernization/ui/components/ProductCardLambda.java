/*
 * Restarts either coloredOfferText or CustomAlertDialog, which both take seven values besides the
 * composer and the mask, so one class serves both. The constructor used fixes the mode, and two
 * fields change type with it. value and extra hold a ProductModel and a FontWeight in mode 0, and
 * a MutableState and a Function0 in mode 1; invoke casts them back to match.
 */
package com.nornenix.flagship.android.app.modernization.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.font.FontWeight;

import com.nornenix.flagship.android.app.productgpt.components.CustomAlertDialogCompose;
import com.calberel.android.modernization.data.model.ProductModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restartable Compose lambda: re-invokes coloredOfferText (mode 0) or CustomAlertDialog (mode 1)
public final class ProductCardLambda implements Function2 {

    public final int mode;
    public final Object value;
    public final String label;
    public final String detail;
    public final String hint;
    public final String tag;
    public final Function0 onClick;
    public final Object extra;
    public final int changedBits;

    /**
     * Sets mode 1. onClick and extra become the last two callbacks CustomAlertDialog receives,
     * after the four strings.
     */
    public ProductCardLambda(MutableState mutableState, String label, String detail, String hint, String tag, Function0 onClick, Function0 extra, int changedBits) {
        this.mode = 1;
        this.value = mutableState;
        this.label = label;
        this.detail = detail;
        this.hint = hint;
        this.tag = tag;
        this.onClick = onClick;
        this.extra = extra;
        this.changedBits = changedBits;
    }

    /**
     * Sets mode 0. onClick is passed third, between label and detail, to match coloredOfferText's
     * order rather than the field order.
     */
    public ProductCardLambda(ProductModel productModel, String label, Function0 onClick, String detail, String hint, String tag, FontWeight fontWeight, int changedBits) {
        this.mode = 0;
        this.value = productModel;
        this.label = label;
        this.onClick = onClick;
        this.detail = detail;
        this.hint = hint;
        this.tag = tag;
        this.extra = fontWeight;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) composerArg;
        // Any mode other than 0 takes the dialog branch, though the constructors can only store 0
        // or 1.
        switch (mode) {
            case 0: {
                ((Integer) changedArg).getClass();
                ComposableUtilsKt.coloredOfferText((ProductModel) this.value, this.label, this.onClick, this.detail, this.hint, this.tag, (FontWeight) this.extra, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return unit;
            }
            default: {
                ((Integer) changedArg).getClass();
                CustomAlertDialogCompose.CustomAlertDialog((MutableState) this.value, this.label, this.detail, this.hint, this.tag, this.onClick, (Function0) this.extra, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return unit;
            }
        }
    }
}
