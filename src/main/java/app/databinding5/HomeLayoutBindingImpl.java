/*
 * Implements the home binding. Setting the view model, or a whole-object change it reports, marks
 * a dirty bit; the framework's rebind then calls executeBindings, which puts one shared
 * OfferClickListener on both the offer container and the ad card container. dirtyFlags is shared
 * between the setters and executeBindings, and it is read or written only inside
 * synchronized(this). Bit 1 means the view model changed and bit 2 means a full invalidation. The
 * static table gives each listed layout id its own index, from 4 to 39.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import app.offers.nav.OfferClickListener;
import app.offers.nav.OfferNavigator;

import com.nornenix.flagship.android.R;
import com.calberel.android.framework.font.FontTextView;

public final class HomeLayoutBindingImpl extends HomeLayoutBinding{
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    // The ids below are read as R$id.name, the compiled name of R.id: a static access through this typed name.
    private static final R.id R$id = null;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;

        sparseIntArray.put(R$id.nested_scroll_view_home, 4);
        sparseIntArray.put(R$id.ism_container, 5);
        sparseIntArray.put(R$id.offer_container, 6);
        sparseIntArray.put(R$id.home_top_divider, 7);
        sparseIntArray.put(R$id.layout_not_instore_mode, 8);
        sparseIntArray.put(R$id.apphome_container, 9);
        sparseIntArray.put(R$id.progressBarAdcard, 10);
        sparseIntArray.put(R$id.homepage_nocard_container, 11);
        sparseIntArray.put(R$id.img_adcard_close, 12);
        sparseIntArray.put(R$id.reward_point_Text, 13);
        sparseIntArray.put(R$id.add_my_card_btn, 14);
        sparseIntArray.put(R$id.join_now_btn, 15);
        sparseIntArray.put(R$id.homepage_aft_adv, 16);
        sparseIntArray.put(R$id.homepage_adavntagecard_name, 17);
        sparseIntArray.put(R$id.card_points_text, 18);
        sparseIntArray.put(R$id.card_points, 19);
        sparseIntArray.put(R$id.reference_line, 20);
        sparseIntArray.put(R$id.card_value_text, 21);
        sparseIntArray.put(R$id.card_value, 22);
        sparseIntArray.put(R$id.text_last_updated, 23);

        sparseIntArray.put(R$id.text_service_failure, 24);
        sparseIntArray.put(R$id.homepage_adv_off_layout, 25);
        sparseIntArray.put(R$id.frame, 26);
        sparseIntArray.put(R$id.myoffericon, 27);
        sparseIntArray.put(R$id.badge, 28);
        sparseIntArray.put(R$id.img_container, 29);
        sparseIntArray.put(R$id.lifestyle_image, 30);
        sparseIntArray.put(R$id.progressBar, 31);
        sparseIntArray.put(R$id.homepage_search_shop, 32);
        sparseIntArray.put(R$id.view_ic_search, 33);
        sparseIntArray.put(R$id.shop_by_department, 34);
        sparseIntArray.put(R$id.img_show_by_department, 35);
        sparseIntArray.put(R$id.homepage_features_list, 36);
        sparseIntArray.put(R$id.divider, 37);
        sparseIntArray.put(R$id.apphome_no_network_layout, 38);
        sparseIntArray.put(R$id.tv_internet_close, 39);


    }


    @Override
    public void setViewModel(OfferNavigator offerNavigator) {
        // Registering slot 0 before storing the field moves change observation from the previous
        // view model to this one; passing null drops the observation.
        updateRegistration(0, offerNavigator);
        this.viewModel = offerNavigator;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 16 is the same variable id that setVariable accepts, so observers of this binding see
        // the change; requestRebind then schedules executeBindings.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        OfferClickListener offerClickListener;
        // The flags are read and cleared under the same lock the setters use, so a bit set after
        // this point triggers a later pass instead of being erased.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OfferNavigator offerNavigator = this.viewModel;
        long viewModelChanged = flags & 3;
        // A listener is built only when bit 1 or 2 is set and a view model exists. For example,
        // after invalidateAll (flags 2) with no view model, both containers get a null listener,
        // which removes any earlier click handler.
        if (viewModelChanged == 0 || offerNavigator == null) {
            offerClickListener = null;
        } else {
            offerClickListener = new OfferClickListener(offerNavigator);
        }
        // When neither bit is set, the containers keep their current listeners.
        if (viewModelChanged != 0) {
            this.offerContainer.setOnClickListener(offerClickListener);
            this.adCardContainer.setOnClickListener(offerClickListener);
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
            // This assigns rather than ORs; bit 2 alone is enough because executeBindings treats
            // bits 1 and 2 the same.
            this.dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is observed; returning false tells the framework that
        // nothing needs rebinding.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((OfferNavigator) object, fieldId);
    }

    private boolean onChangeViewModel(OfferNavigator offerNavigator, int fieldId) {
        // Field id 0 stands for a change to the whole object; other property ids are ignored
        // because no view here depends on them.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (16 != variableId) {
            return false;
        }
        setViewModel((OfferNavigator) variable);
        return true;
    }

    public HomeLayoutBindingImpl(DataBindingComponent dataBindingComponent, View root, RelativeLayout relativeLayout,View ismContainer, LinearLayout offerContainer , LinearLayout adCardContainer,LinearLayout layoutNotInstoreMode,View homeTopDivider, FontTextView rewardPointText, FontTextView cardPointsText) {
        super(dataBindingComponent, root, relativeLayout, ismContainer, offerContainer, adCardContainer,layoutNotInstoreMode,homeTopDivider,rewardPointText,cardPointsText);
    }
}
