/*
 * Keeps direct references to the views of a form item row and to the FormModel2 it shows; the
 * concrete subclass implements setItem and fills these views from the item's form data. The
 * constructor only stores the views it is given. The 1 passed to ViewDataBinding reserves one
 * observed slot, which the subclass uses for the item.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model2.FormModel2;

import com.calberel.android.framework.font.FontButton;
import com.calberel.android.framework.font.FontTextView;

public abstract class ItemLayoutBinding extends ViewDataBinding {
    public final View baseLayout;
    public final LinearLayout contentLayout;
    public final ImageView imageView;
    public final FontTextView titleText;
    public final FontButton prescriptionButton;
    public final FontButton secondaryButton;
    public final FontButton actionButton;
    public final LinearLayout shopLayout;
    /**
     * Not final, because setItem replaces it; executeBindings reads it and allows it to be null.
     */
    public FormModel2 item;
    public final FontTextView descriptionText;

    public ItemLayoutBinding(DataBindingComponent component, View root, View baseLayout, FontTextView titleText, ImageView imageView,FontButton prescriptionButton,FontButton actionButton,LinearLayout shopLayout,FontTextView descriptionText,FontButton secondaryButton, LinearLayout contentLayout) {
        super((Object) component, root, 1);
        this.baseLayout = baseLayout;
        this.titleText = titleText;
        this.imageView = imageView;
        this.prescriptionButton = prescriptionButton;
        this.actionButton = actionButton;
        this.shopLayout = shopLayout;
        this.descriptionText = descriptionText;
        this.secondaryButton = secondaryButton;
        this.contentLayout = contentLayout;
    }

    public abstract void setItem(FormModel2 formModel2);
}
