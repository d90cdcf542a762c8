/*
 * Builds the terms and conditions screen inside the bottom-navigation base layout as six
 * collapsible sections, each filled with one description. The string array's entries, followed by
 * one appended string, are paired by index with six view ids. Texts that contain a link have their
 * format placeholder filled with a URL from shop configuration and are rendered with clickable
 * links. The vitamin reminder section instead reads HTML from a bundled asset file. onResume
 * reports the screen name and refreshes the basket badge.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.cui.util.HtmlLinkUtils;
import com.calberel.android.cui.widget.CollapsableBoldView;
import android.appcompat.base.BottomNavBaseActivity;
import app.chatbot.ShopConfig;
import app.config2.ShopUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TermsAndConditionsActivity extends BottomNavBaseActivity {

    @Override
    public final void onCreate(final Bundle savedInstance) {
        super.onCreate(savedInstance);
        final LinearLayout frameContainer = findViewById(com.calberel.android.application.offers.R.id.bottomnav_frameContainer);
        frameContainer.addView(getLayoutInflater().inflate(R.layout.terms_and_conditions, null));
        selectNavItem(4);

        final String[] terms_and_conditons_items = getResources().getStringArray(R.array.terms_and_conditions_items_desc);
        // The loop reads indices 0 to 5, so this list needs at least six entries; the appended
        // text lands on the last id only if the array holds exactly five.
        List<String> terms_and_conditions_items_list = new ArrayList<>(Arrays.asList(terms_and_conditons_items));
        terms_and_conditions_items_list.add(getString(R.string.tc_klarna_description));
        // Order must match the array entries, with the appended text last.
        final int[] resId = { R.id.privacy_tracking, R.id.advantage_card, R.id.offers,R.id.vitamin_reminder, R.id.notices,  R.id.klarna};

        for (int i = 0; i < 6; i++) {

            int id = resId[i];
            String value = terms_and_conditions_items_list.get(i);
            // Every section gets the same collapsible layout, and its description view is looked
            // up inside that layout.
            final CollapsableBoldView possibleOrderCancellationView = (CollapsableBoldView) findViewById(id);
            possibleOrderCancellationView.setCollapsableView(com.nornenix.flagship.android.R.layout.collapse_items);
            TextView description = (TextView) possibleOrderCancellationView.findViewById(R.id.description_text);

            if (id != R.id.vitamin_reminder) {
                // Plain text is set first; texts that contain a link are then passed to the HTML
                // link rendering below.
                description.setText(value);
                if(value.contains("a href")){
                    // String.format fills the text's placeholder with the URL configured for that
                    // section; a linked text whose id matches no branch is rendered as it is.
                    if(id == R.id.notices){
                        value =  String.format(value, ShopUtils.lookupString("AppNotices", "App_Notices"));
                    }else if(id == R.id.privacy_tracking) {
                        value = String.format(value, ShopUtils.lookupString("PrivacyPolicy", "Privacy_Policy"));
                    }else if(id == R.id.advantage_card){
                        value = String.format(value, ShopUtils.lookupString("TermsAndConditions", "Terms_Conditions"));
                    }else if(id == R.id.offers){
                        value = String.format(value, ShopUtils.lookupString("Account", "AccountURL"));
                    }else if(id == R.id.klarna){
                        // This section is passed to setHtmlWithLinks twice, first with false as
                        // the last argument and then with true by the shared call below, and it is
                        // never formatted.
                        HtmlLinkUtils.setHtmlWithLinks(this, value, description, Color.parseColor("#0067b2"), getString(R.string.title_terms_and_condtions), false);
                    }
                    HtmlLinkUtils.setHtmlWithLinks(this, value, description, Color.parseColor("#0067b2"), getString(R.string.title_terms_and_condtions), true);
                }
            } else {
                // The asset is read line by line, with a newline after each line. If opening or
                // reading fails, the section shows no_data and the link rendering below is
                // skipped. If only close fails, no_data is shown, but readFailed stays false, so
                // the finally block then replaces it with the HTML text.
                StringBuilder text = new StringBuilder();
                BufferedReader reader = null;
                boolean readFailed = false;
                try {
                    reader = new BufferedReader(
                            new InputStreamReader(getAssets().open("terms_conditions_vitamin_reminder.txt")));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        text.append(line);
                        text.append('\n');
                    }
                } catch (Exception e) {
                    readFailed = true;
                    description.setText(getResources().getString(R.string.no_data));
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (Exception e) {
                            description.setText(getResources().getString(R.string.no_data));
                        }
                    }
                    if (!readFailed) {
                        description.setText(Html.fromHtml(text.toString()));
                    }
                }
                if (readFailed) {
                    continue;
                }

                // Replaces a format placeholder in the asset text, if there is one, with an empty
                // string before the text is rendered with links.
                String htmlMessage = String.format(text.toString(), "");
                HtmlLinkUtils.setHtmlWithLinks(this, htmlMessage, description, Color.parseColor("#0067b2"), getString(R.string.title_terms_and_condtions), true);
            }
        }
        // The assistant view, when present, is pointed at this page only if the assistant is
        // enabled and TermsConditions is not an excluded page.
        if (aiAssistantView != null) {
            // 🔹 Update text for Terms & Conditions page
            if(ShopConfig.isVirtualAssistantEnabled() && !ShopConfig.isShopPageExcluded("TermsConditions")) {
                aiAssistantView.updatePageVisibility("T&Cs");
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The TermsConditions name is set on the form data and also passed to onScreenChanged.
        com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2 pageData = FeedbackController.buildPassiveForm(this);
        pageData.b_2 = "TermsConditions";
        pageData.p().onScreenChanged("TermsConditions");

        // Runs on every resume, so a basket count that changed while this screen was hidden is
        // shown.
        TelreZaUtils.updateCartBadge(TermsAndConditionsActivity.this, bottomNavigationView);
    }
}
