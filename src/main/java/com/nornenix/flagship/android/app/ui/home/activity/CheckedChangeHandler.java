/*
 * Routes a CompoundButton's checked change to one of many unrelated targets, with the mode fixed
 * at construction choosing both the action and the type the target is cast to; a mismatched pair
 * fails with ClassCastException at the first toggle. Mode 0 stores a preference, 1 updates a shop
 * in-stock filter, 2 a checkout toggle, 3 and 4 OneTrust TV consent screens, 8 Material chips and
 * 9 inbox message selection, while 5, 7 and any mode outside 0 to 9 hand off to widget or payment
 * code.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.inbox.model.InboxMessagesModel;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.adapter.InStockFilterViewHolder;
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopFilterFragment2;
import com.nornenix.flagship.android.app.ui.shop.model.FilterElements;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutLandingActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.zentero.mobile.connect.checkout.dialog.fragment.bankaccount.DirectDebitSepaPaymentDetailsFragment;
import com.zentero.mobile.connect.checkout.dialog.fragment.card.CardPaymentDetailsFragment;
import com.zentero.mobile.connect.checkout.uicomponent.bankaccount.sepa.DirectDebitSepaUiComponentInteraction;
import com.calberel.android.application.model.PreferenceStore;
import app.events2.ReminderUtils;
import registry.AppRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONObject;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
  public final int mode;
  public final Object target;

  /**
   * Takes the target then the mode, the reverse of the order in DialogButtonClickListener's first
   * constructor.
   */
  public CheckedChangeHandler(Object obj, int i) {
    this.mode = i;
    this.target = obj;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    Object target = this.target;
    switch (this.mode) {
      case 0:
        int i = NewMoreMenuActivity.DEFAULT_VALUE;
        NewMoreMenuActivity activity = (NewMoreMenuActivity) target;
        // getClass() makes a null target fail with NullPointerException before the write.
        activity.getClass();
        // Same key that ToggleCheckedListener mode 0 writes.
        PreferenceStore.putBooleanPreference(activity, "IS_PLP_VARIANT_ONE", isChecked);
        return;
      case 1:
        InStockFilterViewHolder view = (InStockFilterViewHolder) target;
        FilterElements element = view.filter;

        if (isChecked) {
          // The element keeps the state as the text true or false.
          element.setText("true");
        } else {
          element.setText("false");
        }

        ShopFilterFragment2 fragment = view.adapter.fragment;
        // A new one-item list is built on each toggle around the same element object.
        ArrayList<FilterElements> elements = new ArrayList<>(Collections.singletonList(element));

        // The hide-out-of-stock label is the map key: checking puts this entry and unchecking
        // removes it.
        if (isChecked) {
          fragment.selectedFilters.put(fragment.getString(R.string.hide_out_of_stock_items), elements);
        } else {
          fragment.selectedFilters.remove(fragment.getString(R.string.hide_out_of_stock_items));
        }

        // Both run after the map change so they see the new selection.
        fragment.updateClearButtonVisibility();
        fragment.appliedFilters = fragment.buildFilterRequest();
        return;
      case 2:
        CheckoutLandingActivity checkoutActivity = (CheckoutLandingActivity) target;
        // Both flags follow the toggle before refreshPaymentSection runs.
        checkoutActivity.deliveryRequired = isChecked;
        checkoutActivity.giftSelected = isChecked;
        checkoutActivity.refreshPaymentSection();
        HashMap<String, String> hashMap = new HashMap<>();
        // Example: checking tracks toggle_billing_address_same_as_shipping with
        // billing_address_same_as_shipping set to Y, and unchecking sends it with N.
        if (isChecked) {
          hashMap.put("billing_address_same_as_shipping", "Y");
        } else {
          hashMap.put("billing_address_same_as_shipping", "N");
        }
        // getClass() only checks analyticsHelper for null; the tracking itself goes through the
        // static CheckoutAnalyticsUtils call.
        checkoutActivity.analyticsHelper.getClass();
        CheckoutAnalyticsUtils.trackPageOrEvent(checkoutActivity, null, "toggle_billing_address_same_as_shipping", hashMap);
        return;
      case 3:
        com.onetrust.otpublishers.headless.UI.TVUI.fragments.b vendorFragment = (com.onetrust.otpublishers.headless.UI.TVUI.fragments.b) target;
        // optString does not throw when id is absent, and the value is trimmed before both uses.
        String vendorId = vendorFragment.M.optString("id").trim();
        vendorFragment.L.updateVendorConsent("google", vendorId, isChecked);
        // An event built with 15, carrying the vendor id in a and 1 or 0 in c, goes out only when
        // R_2 is set; if Q is null a log line is written instead.
        if (vendorFragment.R_2) {
          com.onetrust.otpublishers.headless.Internal.Event.b vendorEvent = new com.onetrust.otpublishers.headless.Internal.Event.b(15);
          vendorEvent.a = vendorId;
          vendorEvent.c = isChecked ? 1 : 0;
          com.onetrust.otpublishers.headless.Internal.Event.a_2 vendorListener = vendorFragment.Q;
          if (vendorListener != null) {
            vendorListener.a(vendorEvent);
          } else {
            OTLogger.c("OneTrust", 6, "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
          }
        }
        vendorFragment.N.getClass();
        return;
      case 4:
        com.onetrust.otpublishers.headless.UI.TVUI.fragments.d_2 purposeFragment = (com.onetrust.otpublishers.headless.UI.TVUI.fragments.d_2) target;
        // Unlike case 3, the event built here with 11 is sent on every toggle.
        String groupId = purposeFragment.X.optString("CustomGroupId");
        purposeFragment.N.updatePurposeLegitInterest(groupId, isChecked);
        com.onetrust.otpublishers.headless.Internal.Event.b purposeEvent = new com.onetrust.otpublishers.headless.Internal.Event.b(11);
        purposeEvent.a = groupId;
        purposeEvent.c = isChecked ? 1 : 0;
        com.onetrust.otpublishers.headless.Internal.Event.a_2 purposeListener = purposeFragment.Z;
        if (purposeListener != null) {
          purposeListener.a(purposeEvent);
        } else {
          OTLogger.c("OneTrust", 6, "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
        }
        // Subgroups get the same state only when X has SubGroups, j() accepts its Parent and y0 is
        // true; y0 is set at the end of every call, so if it starts false the first toggle skips
        // them.
        if (purposeFragment.X.has("SubGroups") && com.onetrust.otpublishers.headless.Internal.a_2.j(purposeFragment.X.optString("Parent")) && purposeFragment.y0) {
          OTPublishersHeadlessSDK sdk = purposeFragment.N;
          JSONObject group = purposeFragment.X;
          try {
            // Any exception stops the loop and is only logged, leaving the subgroups before it
            // updated.
            for (int i2 = 0; i2 < group.getJSONArray("SubGroups").length(); i2++) {
              sdk.updatePurposeLegitInterest(group.getJSONArray("SubGroups").getJSONObject(i2).optString("CustomGroupId"), isChecked);
            }
          } catch (Exception e) {
            com.google.android.exoplayer2.audio.a_2.n(6, "error while updating subgroup LI status on TV, err : ", "OneTrust", e);
          }
        }
        // The adapter refresh runs whether or not subgroups were touched.
        RecyclerView.Adapter adapter = purposeFragment.b0;
        if (adapter != null) {
          adapter.notifyDataSetChanged();
        }
        purposeFragment.y0 = true;
        return;
      case 5:
        CardPaymentDetailsFragment.q0((CardPaymentDetailsFragment) target, button, isChecked);
        return;
      case 6:
        // PayPal checkout runs this toggle listener itself; nothing in the app creates this kind.
        throw new UnsupportedOperationException("PayPal checkout's own step");
      case 7:
        ((com.urbanairship.android.layout.util.o_2) (com.urbanairship.android.layout.widget.d_2) target).b(button, isChecked);
        return;
      case 8: {
        Chip chip = (Chip) target;
        // Material's own chip listener, which the chip sets on itself: a checked chip becomes its
        // group's checked chip, through the group's public check call.
        if (isChecked && chip.getParent() instanceof ChipGroup) {
          ((ChipGroup) chip.getParent()).check(chip.getId());
        }
        return;
      }
      case 9:
        InboxMessagesModel inboxMessagesModel = (InboxMessagesModel) target;
        if (isChecked) {
          // 80005 is sent on check and 80006 on uncheck, each with the message id, before the
          // model's flag changes.
          ReminderUtils.sendEvent(80005, inboxMessagesModel.getMessageId());
        } else {
          ReminderUtils.sendEvent(80006, inboxMessagesModel.getMessageId());
        }
        inboxMessagesModel.setChecked(isChecked);
        return;
      default:
        // Any mode other than 0 to 9 ends here, including negative ones.
        DirectDebitSepaPaymentDetailsFragment.q0((DirectDebitSepaUiComponentInteraction) target, button, isChecked);
        return;
    }
  }
}
