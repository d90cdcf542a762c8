/*
 * Renders a list of healthcare link rows and routes their clicks. populateLinks fills
 * linksContainer from content cached under the model's term, up to a configured count, or, when
 * nothing is cached and IS_ROI_BUILD is false, from two built-in items for appointment booking and
 * vitamin reminders. Each row gets a LinkClickListener that tags the row with its item and calls
 * onOtherLinkClick, which takes an appointment, vitamin-reminder or general path. The view must be
 * created before populateLinks runs, since it writes into linksContainer, and populateLinks sets
 * the trackingSource that later clicks pass on.
 */
package app.healthcare;

import app.cookiebanner.callbacks.DialogActionClickListener;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.basket.ComposeHelpers;
import app.config2.ShopUtils;
import app.context.CookieHelper;
import app.databinding5.LinearStateBinding;
import app.session3.SessionCookieHelper;
import app.util2.AppUtils;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.home.model.appcontentmodel.AEMElementRoot;
import com.nornenix.flagship.android.app.ui.shop.fragment.DialogDismissClickListener;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.framework.font.FontTextView;

import dimension.DimensionUtils;

import search.SearchTerm;

import ui.home.aem.AemLinkFragment;
import ui.home.aem.AppointmentFragment;

import java.util.ArrayList;

public class OtherLinksFragment extends AppointmentFragment {
    /**
     * Assigned in onViewCreated; populateLinks clears it and appends rows to it.
     */
    public LinearLayout linksContainer;
    public LinearStateBinding binding;
    /**
     * Null until populateLinks reaches its end; onOtherLinkClick hands it to handleLinkClick.
     */
    public String trackingSource;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearStateBinding inflate = DataBindingUtil.inflate(inflater, R.layout.fragment_healthcare_otherlinks, container, false);
        this.binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.linksContainer = view.findViewById(R.id.other_links_container);
    }

    @Override
    public final void onViewBound(ViewDataBinding binding) {
        this.binding = (LinearStateBinding) binding;
    }

    /**
     * The tag must be the AEMElementRoot that LinkClickListener stored, or the cast fails. Rows
     * exist only for items with non-empty text, so text.value is set here. Text equal to
     * Appointment Booking, ignoring case, goes to bookAppointment behind handleCtaClick with the
     * SHOP_APPMNT key and an internal link type.
     */
    public final void onOtherLinkClick(View clickedView) {
        AEMElementRoot element = (AEMElementRoot) clickedView.getTag();
        if (element.elements.text.value.equalsIgnoreCase("Appointment Booking")) {
            if (handleCtaClick("SHOP_APPMNT", clickedView, "internal")) {
                AppUtils.trackHealthcareMenu(getActivity(), element.elements.text.value);
                bookAppointment(clickedView.getContext());
            }
        } else {
            // The internal default is used only for the vitamin-reminder test. For example a null
            // linkType counts as internal, so it is not native, and the general branch then
            // returns at its null check without acting.
            String linkType = "internal";
            if (element.elements.linkType != null && element.elements.linkType.value != null && !TextUtils.isEmpty(element.elements.linkType.value)) {
                linkType = element.elements.linkType.value;
            }
            String linkUrl;
            // A vitamin-reminder link needs type native and a non-empty URL from
            // AemLinkFragment.getLinkUrl ending with the deepLinkVitaminReminder string;
            // getLinkUrl is only called when the type is native.
            boolean isVitaminRem = "native".equals(linkType) && (linkUrl = AemLinkFragment.getLinkUrl(element)) != null && !TextUtils.isEmpty(linkUrl) && linkUrl.endsWith(getString(R.string.deepLinkVitaminReminder));
            if (isVitaminRem) {
                // Stored before the permission check, so the flag is set even when the permission
                // dialog appears instead of navigation.
                PreferenceStore.putBoolean(CookieHelper.application, "HOME_PAGE_CTA_NAVIGATION", true);
                // Only tracking depends on this network check; the alarm check and navigation
                // below run either way.
                if (this.isNetworkAvailable(null)) {
                    AppUtils.trackHealthcareMenu(getActivity(), element.elements.text.value);
                }
                AlarmManager alarmManagerService = ContextCompat.getSystemService(getContext(), AlarmManager.class);
                // Exact alarms need the user's permission on Android 12 and later
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManagerService.canScheduleExactAlarms()) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireContext());
                    // The dialog cannot be cancelled, so the user must pick: allow goes to a
                    // DialogActionClickListener given this fragment, the other button to a
                    // DialogDismissClickListener; handleLinkClick is not called on this path.
                    alertDialogBuilder.setMessage(getResources().getString(R.string.alarm_permission_message)).setCancelable(false).setPositiveButton(getResources().getString(R.string.allow), new DialogActionClickListener(this, 12)).setNegativeButton(getResources().getString(R.string.dont_allow), new DialogDismissClickListener(28));
                    alertDialogBuilder.create().show();
                } else {
                    this.handleLinkClick(element, clickedView.getContext(), false, this.trackingSource);
                }
            } else {
                // General links need a non-null link type value; without one the click is ignored.
                if (element.elements == null || element.elements.linkType == null || element.elements.linkType.value == null) {
                    return;
                }
                // The raw link type, not the internal default, goes to handleCtaClick; tracking
                // and handleLinkClick run only when it returns true.
                if (handleCtaClick("SHOP", clickedView, element.elements.linkType.value)) {
                    AppUtils.trackHealthcareMenu(getActivity(), element.elements.text.value);
                    this.handleLinkClick(element, clickedView.getContext(), false, this.trackingSource);
                }
            }
        }
    }

    /**
     * If no binding is held, bindViewBinding is tried once and the method returns if that still
     * leaves none. Rows are rebuilt only when shouldShowDefaultView is true; otherwise existing
     * rows stay and only the margin, binding variable and trackingSource are updated.
     */
    public final void populateLinks(SearchTerm model) {
        int linksToShow;
        int i;
        if (this.binding == null) {
            bindViewBinding();
        }
        if (this.binding == null) {
            return;
        }
        boolean shouldShowDefaultView = this.contentViewModel.shouldShowDefaultView(model, this.contentViewModel);
        ViewGroup.MarginLayoutParams layoutParams = getRootLayoutParams();
        if (layoutParams != null) {
            layoutParams.setMargins(0, (int) DimensionUtils.applyDimension(this.rootView, 32.0F, 1), 0, 0);
        }
        // Passes the default-view flag to the layout through binding variable 24.
        this.binding.setVariable(24, Boolean.valueOf(shouldShowDefaultView));
        final String contentType = model.term;
        if (shouldShowDefaultView) {
            // Cleared first so a repeated call replaces the rows instead of adding duplicates.
            this.linksContainer.removeAllViews();
            AEMElementRoot contentElements = contentViewModel.getCachedRoot(contentType);
            if (contentElements != null) {
                // OtherLinksCount caps the rows: with a value of 4 and 6 cached items, 4 rows are
                // built; with 4 and 2 items, 2. A value that is not an integer makes parseInt
                // throw NumberFormatException.
                final int maxLinks = Integer.parseInt(ShopUtils.lookupString("HomeRedesign", "OtherLinksCount"));
                linksToShow = Math.min(maxLinks, contentElements.elements.getItems().size());
                for (i = 0; i < linksToShow; i++) {
                    AEMElementRoot item = contentElements.elements.getItems().get(i);
                    // Skipped items still use up their index, so later ids keep the gap and fewer
                    // than linksToShow rows may appear.
                    if (item.elements == null || item.elements.text == null || TextUtils.isEmpty(item.elements.text.value) || getContext() == null) {
                        continue;
                    }
                    final RelativeLayout linkLayout = new RelativeLayout(getContext());
                    // Row ids are 1000 plus the index and icon ids 100 plus the index, so index 2
                    // gives 1002 and 102; the label's START_OF rule names the icon's id, so the
                    // icon gets its id first.
                    linkLayout.setId(1000 + i);
                    final float v = 56.0F;
                    // 56 dp converted to pixels for the screen density and truncated: at density
                    // 2.0 the row is 112 px tall.
                    int heightInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
                    final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightInPx);
                    linkLayout.setLayoutParams(params);
                    linkLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.healthcare_other_links_bg));
                    // clickType 0 marks rows from cached content.
                    linkLayout.setOnClickListener(new LinkClickListener(this, item, 0));
                    final AppCompatImageView endIcon = new AppCompatImageView(getContext());
                    endIcon.setId(100 + i);
                    endIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icons_24_px_chevron_right));
                    final RelativeLayout.LayoutParams endIconParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The rules align to the parent's right edge and centre vertically.
                    endIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                    endIconParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                    int iconMarginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0F, getResources().getDisplayMetrics());
                    endIconParams.setMargins(iconMarginPx, 0, iconMarginPx, 0);
                    endIcon.setLayoutParams(endIconParams);
                    linkLayout.addView(endIcon);
                    final FontTextView labelTextView = new FontTextView(getContext());
                    final RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    labelParams.addRule(RelativeLayout.START_OF, endIcon.getId());
                    labelParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
                    labelParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                    int labelMarginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0F, getResources().getDisplayMetrics());
                    labelParams.setMargins(labelMarginPx, 0, 0, 0);
                    labelTextView.setLayoutParams(labelParams);
                    labelTextView.setText(item.elements.text.value);
                    labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
                    labelTextView.setTextColor(Color.parseColor("#333333"));
                    linkLayout.addView(labelTextView);
                    linksContainer.addView(linkLayout);
                }
            } else {
                // With nothing cached and IS_ROI_BUILD true, no rows are added and the container
                // stays empty.
                if (!contentViewModel.getApplication().getResources().getBoolean(R.bool.IS_ROI_BUILD)) {
                    ArrayList defaultItems = new ArrayList();
                    String linkTypeByPharmacy = getString(R.string.default_link_type_external);
                    String textExt = getString(R.string.default_appointment_booking);
                    // Its text comes from default_appointment_booking; onOtherLinkClick sends it
                    // to bookAppointment only if that text equals Appointment Booking, ignoring
                    // case.
                    AEMElementRoot appointmentItem = new AEMElementRoot();
                    appointmentItem.elements.linkType = HealthCareOnlineFragment.createValue(linkTypeByPharmacy);
                    appointmentItem.elements.text = HealthCareOnlineFragment.createValue(textExt);
                    appointmentItem.elements.link = HealthCareOnlineFragment.createValue(" ");
                    defaultItems.add(appointmentItem);
                    linkTypeByPharmacy = getString(R.string.default_link_type_native);
                    textExt = getString(R.string.default_vitamin_reminders);
                    // combine runs on the configured reminder path, then on the homepage base plus
                    // that result; as a native item this reaches the vitamin-reminder branch only
                    // if getLinkUrl yields a URL ending in the deepLinkVitaminReminder string.
                    String vitaminReminderPath = SessionCookieHelper.combine(ShopUtils.lookupString("AppHome", "HEALTHCARE_OTHER_LINKS_VITAMIN_REMINDER"));
                    String vitaminReminderLink = SessionCookieHelper.combine(new String[]{ShopUtils.lookupString("HomeRedesign", "AppContentHomepageBase"), vitaminReminderPath});
                    AEMElementRoot vitaminItem = new AEMElementRoot();
                    vitaminItem.elements.linkType = HealthCareOnlineFragment.createValue(linkTypeByPharmacy);
                    vitaminItem.elements.text = HealthCareOnlineFragment.createValue(textExt);
                    vitaminItem.elements.link = HealthCareOnlineFragment.createValue(vitaminReminderLink);
                    defaultItems.add(vitaminItem);
                    // Same row construction as the cached branch, but every default item is
                    // considered and rows use clickType 1.
                    for (i = 0; i < defaultItems.size(); i++) {
                        AEMElementRoot item = (AEMElementRoot) defaultItems.get(i);
                        if (item.elements == null || item.elements.text == null || TextUtils.isEmpty(item.elements.text.value) || getContext() == null) {
                            continue;
                        }
                        final RelativeLayout linkLayout = new RelativeLayout(getContext());
                        linkLayout.setId(1000 + i);
                        final float v = 56.0F;
                        int heightInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
                        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightInPx);
                        linkLayout.setLayoutParams(params);
                        linkLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.healthcare_other_links_bg));
                        linkLayout.setOnClickListener(new LinkClickListener(this, item, 1));
                        final AppCompatImageView endIcon = new AppCompatImageView(getContext());
                        endIcon.setId(100 + i);
                        endIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icons_24_px_chevron_right));
                        final RelativeLayout.LayoutParams endIconParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        endIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                        endIconParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                        int iconMarginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0F, getResources().getDisplayMetrics());
                        endIconParams.setMargins(iconMarginPx, 0, iconMarginPx, 0);
                        endIcon.setLayoutParams(endIconParams);
                        linkLayout.addView(endIcon);
                        final FontTextView labelTextView = new FontTextView(getContext());
                        final RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        labelParams.addRule(RelativeLayout.START_OF, endIcon.getId());
                        labelParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
                        labelParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                        int labelMarginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0F, getResources().getDisplayMetrics());
                        labelParams.setMargins(labelMarginPx, 0, 0, 0);
                        labelTextView.setLayoutParams(labelParams);
                        labelTextView.setText(item.elements.text.value);
                        labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
                        labelTextView.setTextColor(Color.parseColor("#333333"));
                        linkLayout.addView(labelTextView);
                        linksContainer.addView(linkLayout);
                    }

                    // The separator follows the default rows only; its height of 5 is raw pixels,
                    // not dp, so it looks thinner on denser screens.
                    final View separator = new View(getContext());
                    final int separatorHeight = 5;
                    final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, separatorHeight);
                    separator.setLayoutParams(params);
                    separator.setBackgroundColor(getContext().getColor(R.color.brands_gray_color));
                    linksContainer.addView(separator);
                }
            }

        }
        // Reached on every call that passed the binding check, whether or not rows were rebuilt,
        // so later clicks carry the model's term through concatStrings as their tracking source.
        this.trackingSource = ComposeHelpers.concatStrings("", contentType);
    }

}
