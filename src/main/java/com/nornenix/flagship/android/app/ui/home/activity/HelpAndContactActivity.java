package com.nornenix.flagship.android.app.ui.home.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.appcompat.base.BottomNavBaseActivity;
import app.cookiebanner.callbacks.SwitchRunnable;
import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.model.KlarnaFaqContentModel;
import com.nornenix.flagship.android.app.model.KlarnaFaqModel;
import com.nornenix.flagship.android.app.utils.AppUtils;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.android.cui.util.PermissionNotificationUtils;
import com.calberel.android.cui.widget.CollapsableBoldView;
import com.calberel.android.framework.font.FontTextView;
import app.common2.AppHelper;
import holding.HoldingPageLookup;
import faq.FaqChildAdapter;

import java.util.ArrayList;

/**
 * Help screen shown inside the bottom-nav frame. It builds the FAQ sections, fills the collapsible
 * help answers, and handles the call-us and email-us taps.
 */
public class HelpAndContactActivity extends BottomNavBaseActivity implements View.OnClickListener {

    public Timer btTimer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Timer handed over by the launching screen. It is null when the intent has no "BTT_TIMER"
        // extra, and it is the value later passed to TimerUtils in onStart and onResume.
        btTimer = getIntent().getParcelableExtra("BTT_TIMER");
        LinearLayout frameContainer = findViewById(com.calberel.android.application.offers.R.id.bottomnav_frameContainer);
        // The layout is added to the frame before the finishing check, so the frame is populated
        // even when the method returns early below.
        frameContainer.addView(getLayoutInflater().inflate(R.layout.activity_help_contact, null));
        selectNavItem(4);

        // Leaving here skips all view binding and list building; nothing below runs for a
        // finishing activity.
        if (DeviceUtils.isActivityFinishing(this)) {
            return;
        }

        CollapsableBoldView collapsableGeneralView;
        TextView tvCallUs = findViewById(R.id.textCantLoginDescCallUs);
        TextView cantLoginDesc = findViewById(R.id.textCantLoginDesc);
        // The IS_ROI_BUILD flag picks the contact number and info text shown here. onClick reads
        // the same flag from the same R class, so the shown number and the dialled number always
        // match.
        if (getResources().getBoolean(com.nornenix.flagship.android.app.ui.shop.R.bool.IS_ROI_BUILD)) {
            tvCallUs.setText("Call " + getString(R.string.gigya_account_login_issue_customer_care_contact_number_roi_new));
            cantLoginDesc.setText(getString(R.string.gigya_account_login_issue_customer_care_info_roi));
        } else {
            tvCallUs.setText("Call " + getString(R.string.gigya_account_login_issue_customer_care_contact_number_uk_new));
            cantLoginDesc.setText(getString(R.string.gigya_account_login_issue_customer_care_info_uk));
        }
        // One KlarnaFaqModel per section: a title plus its content list. Sections appear in the
        // order they are added to this list.
        ArrayList<KlarnaFaqModel> klarnaFaqModelList = new ArrayList<>();

        String titleAboutKlarna = getString(R.string.str_about_klarna_Title1);
        // Content entries come in pairs: a question with a null answer, then an answer with a null
        // question. Keep each question directly before its answer when adding or removing items.
        ArrayList<KlarnaFaqContentModel> aboutKlarnaContentModel = new ArrayList<>();
        String qAboutKlarnaItem2 = getString(R.string.str_faq_klarna_who_is_klarna_Q1);
        aboutKlarnaContentModel.add(new KlarnaFaqContentModel(qAboutKlarnaItem2, null));
        String aAboutKlarnaItem2 = getString(R.string.str_faq_klarna_who_is_klarna_A1);
        aboutKlarnaContentModel.add(new KlarnaFaqContentModel(null, aAboutKlarnaItem2));
        klarnaFaqModelList.add(new KlarnaFaqModel(titleAboutKlarna, aboutKlarnaContentModel));


        String titlePayInStore1 = getString(R.string.str_faq_klarna_Title2);
        ArrayList<KlarnaFaqContentModel> payIn3FaqContentModel1 = new ArrayList<>();
        String qPayInStoreItem1 = getString(R.string.str_faq_klarna_payment_Q1);
        payIn3FaqContentModel1.add(new KlarnaFaqContentModel(qPayInStoreItem1, null));
        String aPayInStoreItem1 = getString(R.string.str_faq_klarna_payment_A1);
        payIn3FaqContentModel1.add(new KlarnaFaqContentModel(null, aPayInStoreItem1));
        String qPayInStoreItem2 = getString(R.string.str_faq_klarna_payment_Q2);
        payIn3FaqContentModel1.add(new KlarnaFaqContentModel(qPayInStoreItem2, null));
        String aPayInStoreItem2 = getString(R.string.str_faq_klarna_payment_A2);
        payIn3FaqContentModel1.add(new KlarnaFaqContentModel(null, aPayInStoreItem2));
        String qPayInStoreItem3 = getString(R.string.str_faq_klarna_payment_Q3);
        payIn3FaqContentModel1.add(new KlarnaFaqContentModel(qPayInStoreItem3, null));
        String aPayInStoreItem3 = getString(R.string.str_faq_klarna_payment_A3);
        payIn3FaqContentModel1.add(new KlarnaFaqContentModel(null, aPayInStoreItem3));
        String qPayInStoreItem4 = getString(R.string.str_faq_klarna_payment_Q4);
        payIn3FaqContentModel1.add(new KlarnaFaqContentModel(qPayInStoreItem4, null));
        String aPayInStoreItem4 = getString(R.string.str_faq_klarna_payment_A4);
        payIn3FaqContentModel1.add(new KlarnaFaqContentModel(null, aPayInStoreItem4));
        klarnaFaqModelList.add(new KlarnaFaqModel(titlePayInStore1, payIn3FaqContentModel1));


        // This section adds items 1 to 6 and then 8, giving 14 content entries.
        String titlePayInStore2 = getString(R.string.str_faq_klarna_Title3);
        ArrayList<KlarnaFaqContentModel> paymentForShoppingFaqContentModel2 = new ArrayList<>();
        String qPaymentForShoppingItem1 = getString(R.string.str_faq_klarna_Returns_Q1);
        paymentForShoppingFaqContentModel2.add(new KlarnaFaqContentModel(qPaymentForShoppingItem1, null));
        String aPaymentForShoppingItem1 = getString(R.string.str_faq_klarna_Returns_A1);
        paymentForShoppingFaqContentModel2.add(new KlarnaFaqContentModel(null, aPaymentForShoppingItem1));
        String qPaymentForShoppingItem2 = getString(R.string.str_faq_klarna_Returns_Q2);
        paymentForShoppingFaqContentModel2.add(new KlarnaFaqContentModel(qPaymentForShoppingItem2, null));
        String aPaymentForShoppingItem2 = getString(R.string.str_faq_klarna_Returns_A2);
        paymentForShoppingFaqContentModel2.add(new KlarnaFaqContentModel(null, aPaymentForShoppingItem2));
        String qPaymentForShoppingItem3 = getString(R.string.str_faq_klarna_Returns_Q3);
        paymentForShoppingFaqContentModel2.add(new KlarnaFaqContentModel(qPaymentForShoppingItem3, null));
        String aPaymentForShoppingItem3 = getString(R.string.str_faq_klarna_Returns_A3);
        paymentForShoppingFaqContentModel2.add(new KlarnaFaqContentModel(null, aPaymentForShoppingItem3));
        String qPaymentForShoppingItem4 = getString(R.string.str_faq_klarna_Returns_Q4);
        paymentForShoppingFaqContentModel2.add(new KlarnaFaqContentModel(qPaymentForShoppingItem4, null));
        String aPaymentForShoppingItem4 = getString(R.string.str_faq_klarna_Returns_A4);
        paymentForShoppingFaqContentModel2.add(new KlarnaFaqContentModel(null, aPaymentForShoppingItem4));
        String qPaymentForShoppingItem5 = getString(R.string.str_faq_klarna_Returns_Q5);
        paymentForShoppingFaqContentModel2.add(new KlarnaFaqContentModel(qPaymentForShoppingItem5, null));
        String aPaymentForShoppingItem5 = getString(R.string.str_faq_klarna_Returns_A5);
        paymentForShoppingFaqContentModel2.add(new KlarnaFaqContentModel(null, aPaymentForShoppingItem5));
        String qPaymentForShoppingItem6 = getString(R.string.str_faq_klarna_Returns_Q6);
        paymentForShoppingFaqContentModel2.add(new KlarnaFaqContentModel(qPaymentForShoppingItem6, null));
        String aPaymentForShoppingItem6 = getString(R.string.str_faq_klarna_Returns_A6);
        paymentForShoppingFaqContentModel2.add(new KlarnaFaqContentModel(null, aPaymentForShoppingItem6));
        String qPaymentForShoppingItem8 = getString(R.string.str_faq_klarna_Returns_Q8);
        paymentForShoppingFaqContentModel2.add(new KlarnaFaqContentModel(qPaymentForShoppingItem8, null));
        String aPaymentForShoppingItem8 = getString(R.string.str_faq_klarna_Returns_A8);
        paymentForShoppingFaqContentModel2.add(new KlarnaFaqContentModel(null, aPaymentForShoppingItem8));
        klarnaFaqModelList.add(new KlarnaFaqModel(titlePayInStore2, paymentForShoppingFaqContentModel2));


        String titlePayForInStore = getString(R.string.str_faq_klarna_Title4);
        ArrayList<KlarnaFaqContentModel> contactKlarnaFaqContentModel = new ArrayList<>();
        String qContactKlarnaItem1 = getString(R.string.str_faq_klarna_Pay_in_3_Q1);
        contactKlarnaFaqContentModel.add(new KlarnaFaqContentModel(qContactKlarnaItem1, null));
        String aContactKlarnaItem1 = getString(R.string.str_faq_klarna_Pay_in_3_A1);
        contactKlarnaFaqContentModel.add(new KlarnaFaqContentModel(null, aContactKlarnaItem1));
        String qContactKlarnaItem2 = getString(R.string.str_faq_klarna_Pay_in_3_Q2);
        contactKlarnaFaqContentModel.add(new KlarnaFaqContentModel(qContactKlarnaItem2, null));
        String aContactKlarnaItem2 = getString(R.string.str_faq_klarna_Pay_in_3_A2);
        contactKlarnaFaqContentModel.add(new KlarnaFaqContentModel(null, aContactKlarnaItem2));
        String qContactKlarnaItem3 = getString(R.string.str_faq_klarna_Pay_in_3_Q3);
        contactKlarnaFaqContentModel.add(new KlarnaFaqContentModel(qContactKlarnaItem3, null));
        String aContactKlarnaItem3 = getString(R.string.str_faq_klarna_Pay_in_3_A3);
        contactKlarnaFaqContentModel.add(new KlarnaFaqContentModel(null, aContactKlarnaItem3));
        String qContactKlarnaItem4 = getString(R.string.str_faq_klarna_Pay_in_3_Q4);
        contactKlarnaFaqContentModel.add(new KlarnaFaqContentModel(qContactKlarnaItem4, null));
        String aContactKlarnaItem4 = getString(R.string.str_faq_klarna_Pay_in_3_A4);
        contactKlarnaFaqContentModel.add(new KlarnaFaqContentModel(null, aContactKlarnaItem4));
        String qContactKlarnaItem5 = getString(R.string.str_faq_klarna_Pay_in_3_Q5);
        contactKlarnaFaqContentModel.add(new KlarnaFaqContentModel(qContactKlarnaItem5, null));
        String aContactKlarnaItem5 = getString(R.string.str_faq_klarna_Pay_in_3_A5);
        contactKlarnaFaqContentModel.add(new KlarnaFaqContentModel(null, aContactKlarnaItem5));
        String qContactKlarnaItem6 = getString(R.string.str_faq_klarna_Pay_in_3_Q6);
        contactKlarnaFaqContentModel.add(new KlarnaFaqContentModel(qContactKlarnaItem6, null));
        String aContactKlarnaItem6 = getString(R.string.str_faq_klarna_Pay_in_3_A6);
        contactKlarnaFaqContentModel.add(new KlarnaFaqContentModel(null, aContactKlarnaItem6));
        String qContactKlarnaItem7 = getString(R.string.str_faq_klarna_Pay_in_3_Q7);
        contactKlarnaFaqContentModel.add(new KlarnaFaqContentModel(qContactKlarnaItem7, null));
        String aContactKlarnaItem7 = getString(R.string.str_faq_klarna_Pay_in_3_A7);
        contactKlarnaFaqContentModel.add(new KlarnaFaqContentModel(null, aContactKlarnaItem7));
        String qContactKlarnaItem8 = getString(R.string.str_faq_klarna_Pay_in_3_Q8);
        contactKlarnaFaqContentModel.add(new KlarnaFaqContentModel(qContactKlarnaItem8, null));
        String aContactKlarnaItem8 = getString(R.string.str_faq_klarna_Pay_in_3_A8);
        contactKlarnaFaqContentModel.add(new KlarnaFaqContentModel(null, aContactKlarnaItem8));
        String qContactKlarnaItem9 = getString(R.string.str_faq_klarna_Pay_in_3_Q9);
        contactKlarnaFaqContentModel.add(new KlarnaFaqContentModel(qContactKlarnaItem9, null));
        String aContactKlarnaItem9 = getString(R.string.str_faq_klarna_Pay_in_3_A9);
        contactKlarnaFaqContentModel.add(new KlarnaFaqContentModel(null, aContactKlarnaItem9));

        // At this point there are always four sections, holding 2, 8, 14 and 18 content entries.
        klarnaFaqModelList.add(new KlarnaFaqModel(titlePayForInStore, contactKlarnaFaqContentModel));

        // The pay-in-30 section is only shown outside ROI builds
        if (!getResources().getBoolean(R.bool.IS_ROI_BUILD)) {

            String titlePayForInStore1 = getString(R.string.str_faq_klarna_Title5);
            ArrayList<KlarnaFaqContentModel> contactKlarnaFaqContentModel1 = new ArrayList<>();

            String qContactKlarna1Item1 = getString(R.string.str_faq_klarna_Pay_in_30_Q1);
            contactKlarnaFaqContentModel1.add(new KlarnaFaqContentModel(qContactKlarna1Item1, null));
            String aContactKlarna1Item1 = getString(R.string.str_faq_klarna_Pay_in_30_A1);
            contactKlarnaFaqContentModel1.add(new KlarnaFaqContentModel(null, aContactKlarna1Item1));
            String qContactKlarna1Item2 = getString(R.string.str_faq_klarna_Pay_in_30_Q2);
            contactKlarnaFaqContentModel1.add(new KlarnaFaqContentModel(qContactKlarna1Item2, null));
            String aContactKlarna1Item2 = getString(R.string.str_faq_klarna_Pay_in_30_A2);
            contactKlarnaFaqContentModel1.add(new KlarnaFaqContentModel(null, aContactKlarna1Item2));
            String qContactKlarna1Item3 = getString(R.string.str_faq_klarna_Pay_in_30_Q3);
            contactKlarnaFaqContentModel1.add(new KlarnaFaqContentModel(qContactKlarna1Item3, null));
            String aContactKlarna1Item3 = getString(R.string.str_faq_klarna_Pay_in_30_A3);
            contactKlarnaFaqContentModel1.add(new KlarnaFaqContentModel(null, aContactKlarna1Item3));
            String qContactKlarna1Item4 = getString(R.string.str_faq_klarna_Pay_in_30_Q4);
            contactKlarnaFaqContentModel1.add(new KlarnaFaqContentModel(qContactKlarna1Item4, null));
            String aContactKlarna1Item4 = getString(R.string.str_faq_klarna_Pay_in_30_A4);
            contactKlarnaFaqContentModel1.add(new KlarnaFaqContentModel(null, aContactKlarna1Item4));
            String qContactKlarna1Item5 = getString(R.string.str_faq_klarna_Pay_in_30_Q5);
            contactKlarnaFaqContentModel1.add(new KlarnaFaqContentModel(qContactKlarna1Item5, null));
            String aContactKlarna1Item5 = getString(R.string.str_faq_klarna_Pay_in_30_A5);
            contactKlarnaFaqContentModel1.add(new KlarnaFaqContentModel(null, aContactKlarna1Item5));
            String qContactKlarna1Item6 = getString(R.string.str_faq_klarna_Pay_in_30_Q6);
            contactKlarnaFaqContentModel1.add(new KlarnaFaqContentModel(qContactKlarna1Item6, null));
            String aContactKlarna1Item6 = getString(R.string.str_faq_klarna_Pay_in_30_A6);
            contactKlarnaFaqContentModel1.add(new KlarnaFaqContentModel(null, aContactKlarna1Item6));
            String qContactKlarna1Item7 = getString(R.string.str_faq_klarna_Pay_in_30_Q7);
            contactKlarnaFaqContentModel1.add(new KlarnaFaqContentModel(qContactKlarna1Item7, null));
            String aContactKlarna1Item7 = getString(R.string.str_faq_klarna_Pay_in_30_A7);
            contactKlarnaFaqContentModel1.add(new KlarnaFaqContentModel(null, aContactKlarna1Item7));
            String qContactKlarna1Item8 = getString(R.string.str_faq_klarna_Pay_in_30_Q8);
            contactKlarnaFaqContentModel1.add(new KlarnaFaqContentModel(qContactKlarna1Item8, null));
            String aContactKlarna1Item8 = getString(R.string.str_faq_klarna_Pay_in_30_A8);
            contactKlarnaFaqContentModel1.add(new KlarnaFaqContentModel(null, aContactKlarna1Item8));
            String qContactKlarna1Item9 = getString(R.string.str_faq_klarna_Pay_in_30_Q9);
            contactKlarnaFaqContentModel1.add(new KlarnaFaqContentModel(qContactKlarna1Item9, null));
            String aContactKlarna1Item9 = getString(R.string.str_faq_klarna_Pay_in_30_A9);
            contactKlarnaFaqContentModel1.add(new KlarnaFaqContentModel(null, aContactKlarna1Item9));
            klarnaFaqModelList.add(new KlarnaFaqModel(titlePayForInStore1, contactKlarnaFaqContentModel1));

        }

        // Items and context are set as fields before setAdapter, so the adapter already has both
        // when the list first binds.
        FaqChildAdapter faqChildAdapter = new FaqChildAdapter();
        faqChildAdapter.items = klarnaFaqModelList;
        faqChildAdapter.helpActivity = this;
        RecyclerView rvCollapseKlarnaFaqOptions = findViewById(R.id.rv_collapse_klarna_faq_options);
        rvCollapseKlarnaFaqOptions.setAdapter(faqChildAdapter);
        // LinearLayoutManager defaults to a vertical list, so the sections stack top to bottom.
        rvCollapseKlarnaFaqOptions.setLayoutManager(new LinearLayoutManager(this));

        FontTextView callUsButton = findViewById(R.id.btnCallus);
        callUsButton.setOnClickListener(this);
        // Runs populateAnswerText for every id in collapseViewIds. Only collapse_my_offer_view
        // produces any work.
        for (int viewCollapseId : collapseViewIds) {
            populateAnswerText(viewCollapseId);
        }
        TextView emailUsBtn = findViewById(R.id.request_email_us_btn);
        emailUsBtn.setOnClickListener(this);

        for (int viewCollapseId : collapseViewIds) {
            populateAnswerText(viewCollapseId);
        }
        collapsableGeneralView = findViewById(R.id.collapse_buy_again_view);
        // Buy-again help is not in collapseViewIds. Its visibility depends only on the Rebuy
        // isRebuyEnabled config and is applied on every onCreate that gets past the finishing check.
        if ("true".equalsIgnoreCase(app.config2.ShopUtils.lookupString("Rebuy", "isRebuyEnabled"))) {
            collapsableGeneralView.setVisibility(View.VISIBLE);
        } else {
            collapsableGeneralView.setVisibility(View.GONE);
        }
    }

    /**
     * Ids of the collapsible help sections passed to populateAnswerText. Each must exist in
     * activity_help_contact, because populateAnswerText looks it up with findViewById.
     */
    public final int[] collapseViewIds = {
            R.id.collapse_my_offer_view,
            R.id.collapse_vitamin_reminder_view,
            R.id.collapse_store_locator_view,
            R.id.collapse_appoinment_view,
            R.id.collapse_my_card_view, R.id.collapse_inbox_view,
            R.id.collapse_general_view,
            R.id.collapse_belritra_view,
            R.id.collapse_account_login_view
    };


    /**
     * Fills answer text that needs HTML formatting. Html.fromHtml turns markup in the string
     * resources into styled spans, which plain setText would show as literal tags. Ids other than
     * collapse_my_offer_view are looked up but left unchanged.
     */
    public final void populateAnswerText(int viewId) {
        CollapsableBoldView collapseView = findViewById(viewId);

        if (viewId == R.id.collapse_my_offer_view) {
            TextView offer1SelectionView = collapseView.findViewById(R.id.help_offer_id_first_part_two);
            TextView offer2SelectionView = collapseView.findViewById(R.id.help_offer_id_second_part_two);
            Spanned offer1Selection = Html.fromHtml(getString(R.string.help_offer_answer_first_part_two));
            offer1SelectionView.setText(offer1Selection);
            Spanned offer2Selection = Html.fromHtml(getString(R.string.help_offer_answer_second_part_two));
            offer2SelectionView.setText(offer2Selection);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The same page key "HelpContact" is written to both b_2 and m0. Change them together.
        d_2 passiveForm = FeedbackController.buildPassiveForm(this);
        passiveForm.b_2 = "HelpContact";
        passiveForm.p().onScreenChanged("HelpContact");
        // onStart always runs before onResume, so the timer is marked interactive before it is
        // ended here.
        app.navigation2.AppUtils.endTimer(btTimer);
    }

    @Override
    public final void onStart() {
        super.onStart();
        app.navigation2.AppUtils.markTimerInteractive(btTimer);
    }

    @Override
    public void onClick(View v) {
        // Only the email button and the call-us button register this listener; any other view id
        // falls through with no effect.
        if (v.getId() == R.id.request_email_us_btn) {
            String[] addressList = {"customercare_team@retailer.example"};
            AppUtils.sendEmail(addressList, null, this);
        } else if (v.getId() == R.id.btnCallus) {
            // Two separate tracking calls are made for the same call-us tap, each with its own
            // parameter format.
            TrackingUtils.trackWithParams(HelpAndContactActivity.this, "nativepagenameA1B@C~action",
                    "app_HelpAndContactA1B@C~bootsapp_calluscta");

            StoreUtils.trackAction(HelpAndContactActivity.this,
                    StoreUtils.buildParams("nativepagename", "app_HelpAndContact", "userstate", "guest"),
                    "bootsapp_calluscta");
            // This timer is started and marked interactive at once; nothing in this class ends it.
            Timer callUsTimer = app.navigation2.AppUtils.startTimer("Ntv Call Us");
            app.navigation2.AppUtils.markTimerInteractive(callUsTimer);
            Handler handler = new Handler(Looper.getMainLooper());
            SwitchRunnable switchRunnable = new SwitchRunnable(HelpAndContactActivity.this, 21);
            // The runnable is posted to the main looper with a 100 ms delay. It therefore runs
            // after this click handler returns, which is after dialPhone below has been called.
            handler.postDelayed(switchRunnable, 100);
            String tag = getString(R.string.help_contact_phone_icon_tracker);
            PermissionNotificationUtils.addTag(tag);
            // Must use the same flag as onCreate so the dialled number matches the number shown on
            // screen.
            if (getResources().getBoolean(com.nornenix.flagship.android.app.ui.shop.R.bool.IS_ROI_BUILD)) {
                AppHelper.dialPhone(this, getString(R.string.gigya_account_login_issue_customer_care_contact_number_roi_new));
            } else {
                AppHelper.dialPhone(this, getString(R.string.gigya_account_login_issue_customer_care_contact_number_uk_new));
            }
        }
    }

}
