/*
 * Shows a static offers landing screen. It logs a tracking event, renders an HTML string with
 * optional links, and sets three description texts in which a configured phrase is made bold. Two
 * click listeners receive this activity. A result code of 102 from a launched screen closes it,
 * and each resume sets the page name "MyOffers" on the feedback controller object before calling
 * show().
 */
package com.calberel.android.application.offers.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import android.appcompat.base.OfferCodeActivity;
import app.common2.AppHelper;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.calberel.android.application.offers.R;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.util.HtmlLinkUtils;

public class MyOffersLandingActivity extends OfferCodeActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_offers_landing);
        String omnitureSelection = getString(R.string.omnitureAdvantageHomeSelection);
        getApplication();
        String flavour = AppHelper.buildFlavour;
        TrackingUtils.trackEvent(omnitureSelection, null, null, null);

        TextView noTelreZa = findViewById(R.id.no_advantage_card_text);
        String string = getString(R.string.link_no_advantage_card);

        // The HTML is rendered first. Only when the string holds an anchor does HtmlLinkUtils work
        // on the same view, with a fixed color and this activity as context.
        noTelreZa.setText(Html.fromHtml(string));

        if (string.contains("a href"))
            HtmlLinkUtils.setHtmlWithLinks(this, string, noTelreZa, Color.parseColor("#1979BE"), "", false);

        TextView description1TextView = findViewById(R.id.description_one);
        TextView description2TextView = findViewById(R.id.description_two);
        TextView description3TextView = findViewById(R.id.description_three);
        Button footerButton = findViewById(R.id.footer_button);
        String description1 = getString(R.string.offer_description_one);
        String boldText1 = getString(R.string.offer_description_one_bold);

        // start is the first index of the bold phrase and end adds its length. For example, a
        // phrase of length 3 found at index 5 gives the range 5 to 8. If the phrase is absent,
        // start is -1, which setSpan rejects, so each description string must contain its bold
        // string.
        int start1 = description1.indexOf(boldText1);
        int end1 = (description1.indexOf(boldText1) + boldText1.length());

        applyBoldSpan(description1TextView, description1, start1, end1);

        // Both listeners get this activity, so they can act on it when the link text or the footer
        // button is tapped.
        noTelreZa.setOnClickListener(new ApiResult(this));
        footerButton.setOnClickListener(new ClickListener(this));

        String description2 = getString(R.string.offer_description_two);
        String boldText2 = getString(R.string.offer_description_two_bold);

        int start2 = description2.indexOf(boldText2);
        int end2 = (description2.indexOf(boldText2) + boldText2.length());

        applyBoldSpan(description2TextView, description2, start2, end2);

        String description3 = getString(R.string.offer_description_three);
        String boldText3 = getString(R.string.offer_description_three_bold);

        int start3 = description3.indexOf(boldText3);
        int end3 = (description3.indexOf(boldText3) + boldText3.length());

        applyBoldSpan(description3TextView, description3, start3, end3);
    }

    /**
     * Both spans cover the same start to end range with exclusive edges, so text later inserted at
     * either edge is not styled. The view receives a new SpannableString, which replaces whatever
     * text it showed before.
     */
    public static void applyBoldSpan(TextView editText, String text, int start, int end) {
        SpannableString spannableString = new SpannableString(text);
        TypefaceSpan typefaceSpan = new TypefaceSpan("san-serif");

        spannableString.setSpan(typefaceSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setText(spannableString);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 102 closes this screen, whatever the request code. Every other code
        // leaves it open.
        switch (resultCode) {
            case 102:
                finish();
                break;
        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home button finishes the activity, but the item is still passed to super, and
        // super's return value is returned.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs on every resume, so the page name is set again and show() is called each time
        // the screen returns to the foreground.
        d_2 pageTracker = FeedbackController.getInstance(this);
        pageTracker.b_2 = "MyOffers";
        pageTracker.show();
    }
}
