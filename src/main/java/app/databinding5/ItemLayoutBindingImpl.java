/*
 * Fills a form item row from a FormModel2. Each observed property of the item sets its own dirty
 * bit, and executeBindings rewrites only the views tied to a set bit. The bits are 1 for a new or
 * wholly changed item, 2 for the image, 4 for the title, 8 for shop/content visibility, 16 for the
 * secondary text, 32 for prescription visibility and 64 for invalidateAll. Each view's mask joins
 * its own bit with 1 and 64, so replacing the item or invalidating refreshes every view. The form
 * type string decides which button and layouts are visible and which description is shown.
 */
package app.databinding5;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.basket3.FormInfo;
import app.model2.FormModel2;

import com.nornenix.flagship.android.R;
import com.calberel.android.framework.font.FontButton;
import com.calberel.android.framework.font.FontTextView;

public final class ItemLayoutBindingImpl extends ItemLayoutBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;

        sparseIntArray.put(R.id.base_layout, 9);
        sparseIntArray.put(R.id.imageLayout, 10);
        sparseIntArray.put(R.id.contentLayout, 11);

    }


    @Override
    public void setItem(FormModel2 formModel2) {
        // Slot 0 observation moves to the new item before the field is replaced; 6 is the same
        // variable id that setVariable accepts.
        updateRegistration(0, formModel2);
        this.item = formModel2;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        Drawable drawable;
        int prescriptionVisibility;
        int shopVisibility;
        int contentVisibility;
        String actionText;
        String formType;
        String title;
        String secondaryText;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FormModel2 formModel2 = this.item;
        // 127 covers all seven dirty bits; when none is set, the defaults below are never written,
        // because every write is gated by a nonzero mask.
        if ((flags & 127) != 0) {
            // A value is read only when its mask is hit and an item exists; a value left null
            // because its mask missed is never written, since the same mask guards the write.
            if ((flags & 67) == 0 || formModel2 == null) {
                drawable = null;
            } else {
                drawable = (Drawable) formModel2.form.image;
            }
            if ((flags & 97) != 0) {
                // A null item counts as not a prescription, so the button is hidden (8 is GONE, 0
                // is VISIBLE).
                boolean isPrescription = formModel2 != null && "Prescription".equals((String) formModel2.form.formType);
                // 128, 256 and the bits set for the shop branch lie above every mask tested later,
                // so recording the branch taken does not change which views are written.
                flags |= isPrescription ? 256 : 128;
                if (isPrescription) {
                    prescriptionVisibility = 0;
                } else {
                    prescriptionVisibility = 8;
                }
            } else {
                prescriptionVisibility = 0;
            }
            if ((flags & 73) != 0) {
                // Three form type strings count as the shop group. For example, a type of "Shop"
                // shows contentLayout and hides shopLayout, while any other type, or a null item,
                // does the opposite.
                boolean isShopType = formModel2 != null && ("Shop".equals((String) formModel2.form.formType) || "Appointment".equals((String) formModel2.form.formType) || "BootsWebMD".equals((String) formModel2.form.formType));
                flags |= isShopType ? 5120 : 2560;
                if (isShopType) {
                    contentVisibility = 0;
                    shopVisibility = 8;
                } else {
                    contentVisibility = 8;
                    shopVisibility = 0;
                }
            } else {
                contentVisibility = 0;
                shopVisibility = 0;
            }
            // The form type is read here alongside the action text because the description below
            // depends on it.
            if ((flags & 65) == 0 || formModel2 == null) {
                actionText = null;
                formType = null;
            } else {
                FormInfo formInfo = formModel2.form;
                actionText = (String) formInfo.buttonText;
                formType = (String) formInfo.formType;
            }
            if ((flags & 69) == 0 || formModel2 == null) {
                title = null;
            } else {
                title = (String) formModel2.form.title;
            }
            if ((flags & 81) == 0 || formModel2 == null) {
                secondaryText = null;
            } else {
                // This reads form.buttonText, the same field used for the action button, so both
                // buttons show the same text.
                secondaryText = (String) formModel2.form.buttonText;
            }
        } else {
            actionText = null;
            formType = null;
            title = null;
            secondaryText = null;
            drawable = null;
            prescriptionVisibility = 0;
            shopVisibility = 0;
            contentVisibility = 0;
        }
        // Example: a change to property 10 sets bit 4, which matches 69, so only the title is
        // rewritten.
        if ((flags & 69) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((flags & 67) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView, drawable);
        }
        if ((flags & 97) != 0) {
            this.prescriptionButton.setVisibility(prescriptionVisibility);
        }
        if ((flags & 65) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, actionText);
            FontTextView fontTextView = this.descriptionText;
            String string = fontTextView.getResources().getString(R.string.do_it_later_text);
            // Prescription forms show the no-prescription string; every other type, null included,
            // shows the do-it-later string. Both strings are parsed as HTML before they are
            // displayed.
            fontTextView.setText(Html.fromHtml("Prescription".equals(formType) ? fontTextView.getResources().getString(R.string.no_prescription_text) : string));
        }
        if ((flags & 73) != 0) {
            this.shopLayout.setVisibility(shopVisibility);
            this.contentLayout.setVisibility(contentVisibility);
        }
        if ((flags & 81) != 0) {
            TextViewBindingAdapter.setText(this.secondaryButton, secondaryText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is part of every mask, so the next executeBindings rewrites all views.
            this.dirtyFlags = 64;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItem((FormModel2) object, fieldId);
    }

    private boolean onChangeItem(FormModel2 formModel2, int fieldId) {
        // Each recognised property id maps to one dirty bit; unknown ids return false, so no
        // rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 10) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 32) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 4) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId != 29) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (6 != variableId) {
            return false;
        }
        setItem((FormModel2) variable);
        return true;
    }


    public ItemLayoutBindingImpl(DataBindingComponent dataBindingComponent, View root, View baseLayout, FontTextView titleText, ImageView imageView,FontButton prescriptionButton,FontButton actionButton,LinearLayout shopLayout,FontTextView descriptionText,FontButton secondaryButton, LinearLayout contentLayout) {
        super(dataBindingComponent, root, baseLayout, titleText,imageView,prescriptionButton,actionButton,shopLayout,descriptionText,secondaryButton,contentLayout);
    }
}
