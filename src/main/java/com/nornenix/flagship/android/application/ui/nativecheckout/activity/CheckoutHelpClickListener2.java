/*
 * Handles taps on checkout help links by first dismissing any loading indicator and then fetching
 * help content by type. Type 0 asks for the questions of the "Terms and Conditions" category. Any
 * other type requests one FAQ article whose label depends on the IS_ROI_BUILD boolean resource.
 * Both requests report to a CheckoutResponseListener on the same activity.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.view.View;

import com.nornenix.flagship.android.application.nativebasket.model.HelpAndFAQs.ArticleFAQ;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelpFaqController;

import app.context.CookieHelper;

public final class CheckoutHelpClickListener2 implements View.OnClickListener{
    /**
     * Selects the action: 0 for category questions, any other value for the single article.
     */
    public final int type;
    public final CheckoutHelpFaqController helper;
    public final CheckoutLandingActivity activity;
    public CheckoutHelpClickListener2(CheckoutLandingActivity checkoutLandingActivity1, CheckoutHelpFaqController  checkoutHelpFaqController, int type){
        this.type=type;
        activity= checkoutLandingActivity1;
        helper = checkoutHelpFaqController;
    }
    @Override
    public void onClick(View v)
    {
        Boolean mobileNo= CheckoutLandingActivity.isCheckoutInProgress;
        activity.dismissLoading(activity);
        if(type==0) {
            // Results go to CheckoutResponseListener with 10 for questions and 11 for the article.
            helper.fetchCategoryQuestions("Terms and Conditions", new CheckoutResponseListener(activity, 10));
        }else {

            ArticleFAQ faq = new ArticleFAQ();
            // The label is chosen per build from a boolean resource, so the same listener serves
            // both build variants.
            if (CookieHelper.application.getResources().getBoolean(R.bool.IS_ROI_BUILD))
                faq.setLabel("qed00977");
            else
                faq.setLabel("ob9");
            helper.sendArticleFaq(faq, new CheckoutResponseListener(activity,11));

        }
    }
}
