/*
 * Shows a two-column grid of vaccination advice cards taken from the application's cached content
 * under the key vaccination_services. onCreate keeps only items with non-empty title and link
 * values and hands them to a BaseCarouselAdapter, with a TaggedDispatcher as click handler and
 * spacing from a GridSpacingDecoration. handleAdviceLink turns one item into navigation. It takes
 * the URL from the CTA link, or else from the link, and a header from the title or text. It then
 * branches on the link type to open an in-app web screen, a custom tab or the vitamin reminder
 * tutorial. onResume reports the screen name to the feedback form.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.BootsApp;
import com.nornenix.flagship.android.app.ui.home.model.appcontentmodel.AEMElementRoot;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.calberel.android.cui.chrometab.model.ChromeTabModel;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.android.cui.util.HtmlLinkUtils;
import app.home.BaseCarouselAdapter;
import android.appcompat.base.BottomNavBaseActivity;
import app.dispatch.TaggedDispatcher;
import app.helper.AppHelper;
import app.links.UrlLauncher;
import app.events2.ReminderUtils;
import search.SearchTerm;

import java.util.ArrayList;
import java.util.List;

public class VaccinationServiceViewAllAdviceLandingActivity extends BottomNavBaseActivity {
    /**
     * Stays null when the cache map is null or the lookup returns nothing; the grid is then empty.
     */
    public AEMElementRoot adviceRoot = null;
    public final TaggedDispatcher itemClickListener = new TaggedDispatcher(this, 5);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skips building the layout when the activity is already finishing.
        if(DeviceUtils.isActivityFinishing(this)){
            return;
        }
        // adviceRoot stays null when there is no cache. The list below is then left empty.
        if(((BootsApp) getApplication()).aemElementsByKey!=null){
            adviceRoot = ((BootsApp) getApplication()).aemElementsByKey.get(new SearchTerm("vaccination_services"));
        }
        LinearLayout frameContainer = findViewById(com.calberel.android.application.offers.R.id.bottomnav_frameContainer);
        frameContainer.addView(getLayoutInflater().inflate(R.layout.managing_advice_landing_content, null));

        String headertext = getString((R.string.advice_title));
        // A non-empty title extra in the intent wins; otherwise the advice_title string is used.
        setTitle((getIntent()!=null && !TextUtils.isEmpty(getIntent().getStringExtra("title")) ) ? getIntent().getStringExtra("title"):headertext);

        ArrayList<AEMElementRoot> adviceList = new ArrayList<>();
        if(adviceRoot!=null && adviceRoot.elements!=null && adviceRoot.elements.getItems() !=null){
            List<AEMElementRoot> allAdviceList = adviceRoot.elements.getItems();
            for(int i = 0; i <allAdviceList.size() ; i++){
                // Each item must have non-null elements. An item with a title but an empty link is
                // dropped, and so is one with a link but no title.
                AEMElementRoot.AEMElementChild currentAEMELementChild =  allAdviceList.get(i).elements;
                if( currentAEMELementChild.title != null && currentAEMELementChild.title.value != null && !currentAEMELementChild.title.value.isEmpty()
                        && currentAEMELementChild.link != null && currentAEMELementChild.link.value != null && !currentAEMELementChild.link.value.isEmpty()) {
                    adviceList.add(allAdviceList.get(i));
                }
            }
        }

        BaseCarouselAdapter adapter = new BaseCarouselAdapter(this, adviceList, itemClickListener);
        RecyclerView recyclerView = findViewById(R.id.managing_advice_features_list);
        // Two columns; the decoration takes the margin_24 dimension for start and end and margin_8
        // for top and bottom.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        int largePadding = getResources().getDimensionPixelSize(R.dimen.margin_24);
        int smallPadding = getResources().getDimensionPixelSize(R.dimen.margin_8);
        GridSpacingDecoration spacingDecoration = new GridSpacingDecoration();
        spacingDecoration.start = largePadding;
        spacingDecoration.end = largePadding;
        spacingDecoration.top = smallPadding;
        spacingDecoration.bottom = smallPadding;
        recyclerView.addItemDecoration(spacingDecoration);

        recyclerView.setAdapter(adapter);
        AppHelper.trackAdviceHomeIcon(this);

        //Ask Boots
        if (aiAssistantView != null) {
            // 🔹 Update text for Vaccination page
            aiAssistantView.updatePageVisibility("VaccinationServicesPage");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2 pageData = FeedbackController.buildPassiveForm(this);
        pageData.b_2 = "VaccinationServicesPage";
        pageData.p().onScreenChanged("VaccinationServicesPage");
    }

    public final void handleAdviceLink(AEMElementRoot model, Context context){
        String linkUrl = null;
        // Defaults to internal when the item has no non-empty link type.
        String linkType = "internal";
        AEMElementRoot.AEMElementChild.AEMElementValue type = model.elements.linkType;
        if(type!=null && type.value!=null && !TextUtils.isEmpty(type.value)){
            linkType = model.elements.linkType.value;
        }
        AEMElementRoot.AEMElementChild.AEMElementValue ctaLink = model.elements.ctaLink;
        // ctaLink takes priority over link. For example, if ctaLink is empty and link is set, link
        // is used; if neither is set, a "No url" toast is shown and the method returns.
        if(ctaLink!=null && ctaLink.value!=null && !TextUtils.isEmpty(ctaLink.value)){
            linkUrl = model.elements.ctaLink.value;
        }else{
            AEMElementRoot.AEMElementChild.AEMElementValue links = model.elements.link;
            if(links!=null && links.value!=null && !TextUtils.isEmpty(links.value)){
                linkUrl = model.elements.link.value;
            }
        }

        if(linkUrl==null){
            Toast.makeText(context, "No url", Toast.LENGTH_SHORT).show(); return;
        }
        String headerText = "";
        // inspire-me models take the header from the title, which must then be set; other models
        // use the text when it is present. HTML tags and newlines are stripped, and model.model
        // must be non-null.
        if(model.model.contains("inspire-me"))
            headerText = HtmlLinkUtils.stripHtmlTags(model.elements.title.value).replaceAll("\n", "");
        else if(model.elements.text != null && model.elements.text.value != null)
            headerText = HtmlLinkUtils.stripHtmlTags(model.elements.text.value).replaceAll("\n", "");

        // The string switch compares with equals, so the match is case-sensitive, and a link type
        // other than the three cases does nothing.
        switch (linkType){

            case "internal":
                try{
                    Intent intent = new Intent();
                    if(headerText!=null)
                        intent.putExtra("HEADER_TEXT", headerText);
                    // The URL travels in the COOKIE_DOMAIN extra and the cart, favourite and home
                    // icons are hidden. Any exception while building or starting the intent shows
                    // an error toast instead.
                    intent.putExtra("COOKIE_DOMAIN", linkUrl);
                    intent.putExtra("IS_CART_ICON_VISIBLE",false);
                    intent.putExtra("IS_FAVOURITE_VISIBLE",false);
                    intent.putExtra("IS_HOME_ICON_VISIBLE",false);
                    context.startActivity(LaunchIntentManager.commonNativeWebIntent(VaccinationServiceViewAllAdviceLandingActivity.this, intent));
                } catch (Exception e){
                    Toast.makeText(context, "Error in loading web page", Toast.LENGTH_SHORT).show();
                }
                break;


            case "external":
                // The custom tab always uses the fixed prescription header, description and button
                // texts, whatever advice item was tapped.
                int drawableId = R.drawable.icon_prescription_intermediate;
                String headerTitle = context.getString(R.string.chrome_tab_prescription_title);
                String headerValueString = getString(R.string.chrome_tab_prescription_desc);
                String genericButtonText = getString(R.string.chrome_tab_nhs_repeat_btn_text);
                ChromeTabModel model1 = new ChromeTabModel(headerTitle, headerValueString, genericButtonText, "Prescription", false, drawableId);
                UrlLauncher.openCustomTab(Uri.parse(linkUrl), null,  this, model1);
                break;

            case "native":
                // Only URLs ending with the vitamin reminder deep link string open the tutorial;
                // any other native link shows the generic error toast.
                String vitamineUrl = linkUrl.endsWith(getString(R.string.deepLinkVitaminReminder))?linkUrl:null;
                if(vitamineUrl!=null){
                    ReminderUtils.openQuasaTraTutorial(this, true);
                } else
                    ShopUtils.showFavouriteErrorToast(context, context.getString(com.nornenix.flagship.android.app.ui.shop.R.string.basket_native_fav_generic_error_message), false);
                break;
        }
    }
}
