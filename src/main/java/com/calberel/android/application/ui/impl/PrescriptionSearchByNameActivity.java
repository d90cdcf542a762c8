/*
 * Drives a search screen made of a text field, a result list backed by SearchResultsAdapter, a
 * clear icon and a scan icon. onCreate binds the views and listeners and gives the adapter the
 * same list object it stores in searchResults. clearSearchResults later replaces both with one new
 * empty list. setResultsLoading swaps between the list and the loading layout, and
 * handleSearchAction adds or removes a manual entry in the adapter. The scan icon calls
 * AppUtils.launchRxScan at once, or after the permission request with code 2 is answered. onStart
 * and onResume style the toolbar for the design chosen by ConfigFlags.hasContent.
 */
package com.calberel.android.application.ui.impl;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.veltatia.custom.widget.ATCOIconsOutlineTextView;
import com.veltatia.custom.widget.MaterialIconsTextView;
import com.veltatia.mobile.walgreen.ActivityContext;
import com.veltatia.mobile.walgreen.AppHelpers;
import com.calberel.android.application.manager.WagNPAGridLayoutManager;
import com.calberel.android.application.ui.adapter.SearchResultsAdapter;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.android.cui.util.PermissionNotificationUtils;
import com.calberel.android.cui.widget.WagEditText;
import com.calberel.mobile.android.pillreminderui.R;

import app.common2.AppHelper;
import app.config2.ShopUtils;
import app.config.ConfigFlags;
import app.shared.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class PrescriptionSearchByNameActivity extends ActivityContext implements View.OnClickListener {

    /** The screen's idle state, as ReminderSuccessFeedbackActivity names its own. */
    public static final int DEFAULT_STATE = 0;
    public static final int MINIMUM_SEARCH_COUNT;
    public RecyclerView recyclerView;
    /**
     * Holds the same list object as the adapter's results field; onCreate and clearSearchResults
     * always assign the two together.
     */
    public List searchResults;
    public SearchResultsAdapter searchAdapter;
    public WagEditText searchEditText;
    public RelativeLayout loadingLayout;
    public MaterialIconsTextView closeIcon;
    public ATCOIconsOutlineTextView scanIcon;
    public SearchLoadListener keyboardHideListener;
    public boolean searchStarted = false;
    /**
     * Installed as the adapter's callback in onCreate; keyboardHideListener is a separate
     * SearchLoadListener built there.
     */
    public final SearchLoadListener adapterCallback = new SearchLoadListener(this);
    public final SearchResultHandler resultHandler = new SearchResultHandler(this);

    static {
        // Read once when the class loads. Integer.parseInt throws NumberFormatException on a
        // missing or non-numeric value, which then surfaces as ExceptionInInitializerError on
        // first use of the class.
        MINIMUM_SEARCH_COUNT = Integer.parseInt(ShopUtils.lookupString("QuasaTra", "Pill_reminder_type_ahead_search_minimum_count"));
    }

    public PrescriptionSearchByNameActivity() {
        super(1);
    }

    /**
     * Creates a new empty list instead of clearing the old one, and points both the activity and
     * the adapter at it so they keep sharing one instance. notifyDataSetChanged then redraws the
     * now empty list. The divider is made visible only in the new design.
     */
    public static void clearSearchResults(PrescriptionSearchByNameActivity activity) {
        ArrayList results = new ArrayList();
        activity.searchResults = results;
        SearchResultsAdapter adapter = activity.searchAdapter;
        adapter.results = results;
        adapter.notifyDataSetChanged();
        if (ConfigFlags.hasContent) {
            activity.findViewById(R.id.pharmacy_search_by_name_divider).setVisibility(View.VISIBLE);
        }

    }

    // 0 adds the query as a manual entry, 8 removes it
    public static void handleSearchAction(PrescriptionSearchByNameActivity activity, int requestCode, String query) {
        // Any code other than 0 or 8 does nothing.
        if (requestCode == 0) {
            activity.searchAdapter.addManualItem(query);
        } else if (requestCode == 8) {
            activity.searchAdapter.removeManualItem();
        }

    }

    public final String getSearchText() {
        // Returns the field's text with leading and trailing whitespace removed. For example "
        // abc " becomes "abc", and a field of only spaces gives the empty string.
        return TextUtils.isEmpty(this.searchEditText.getText().toString().trim()) ? "" : this.searchEditText.getText().toString().trim();
    }

    public final void setClearIconVisible(boolean visible) {
        this.closeIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
        boolean isNewDesign = ConfigFlags.hasContent;
    }

    public final void setResultsLoading(boolean loading) {
        // The list and the loading layout always get opposite visibilities. Passing true sets the
        // list to GONE, which is the state PrescriptionSearchByNameActivity$4$1 tests for before
        // adding its query.
        this.recyclerView.setVisibility(loading ? View.GONE : View.VISIBLE);
        this.loadingLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; clicks on any other view are ignored.
        int msearch = view.getId();
        if (msearch == R.id.et_addreminder_search) {
            this.searchEditText.setCursorVisible(true);
        } else if (msearch == R.id.addreminder_close_icon) {
            // The clear icon hides itself along with the text it clears.
            this.searchEditText.setText("");
            this.setClearIconVisible(false);
            DeviceUtils.postDelayedLayout(this.searchEditText);
        } else if (msearch == R.id.addreminder_scan_icon) {
            // Request code 2 is used for this check, for the request and for the match in
            // onRequestPermissionsResult. When nothing is missing, the scan starts at once.
            String[] missingPermissions = PermissionNotificationUtils.getMissingPermissions(2, this);
            if (missingPermissions.length == 0) {
                AppUtils.launchRxScan(this);
            } else {
                ActivityCompat.requestPermissions(this, missingPermissions, 2);
            }
        }

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When the activity is already finishing, the whole setup is skipped and the view and
        // adapter fields stay null.
        if (!DeviceUtils.isActivityFinishing(this)) {
            this.setContentView(R.layout.activity_addreminder_search);
            this.recyclerView = (RecyclerView) this.findViewById(R.id.addreminder_search_recyclerview);
            this.searchEditText = (WagEditText) this.findViewById(R.id.et_addreminder_search);
            this.closeIcon = (MaterialIconsTextView) this.findViewById(R.id.addreminder_close_icon);
            this.scanIcon = (ATCOIconsOutlineTextView) this.findViewById(R.id.addreminder_scan_icon);
            this.loadingLayout = (RelativeLayout) this.findViewById(R.id.search_progress_loading);
            this.recyclerView.setLayoutManager(new WagNPAGridLayoutManager(this, 1));
            // The same list object goes to searchResults and to the adapter, so both see the same
            // results.
            ArrayList results = new ArrayList();
            this.searchResults = results;
            this.searchAdapter = new SearchResultsAdapter(this, results);
            this.recyclerView.setAdapter(this.searchAdapter);
            this.closeIcon.setOnClickListener(this);
            this.scanIcon.setOnClickListener(this);
            this.searchEditText.setOnClickListener(this);
            this.searchAdapter.callback = this.adapterCallback;
            // Initial state: clear icon hidden, result list visible and loading layout hidden.
            this.setClearIconVisible(false);
            this.setResultsLoading(false);
            toolbar.setNavigationOnClickListener(new SearchBackClickListener(this));
            toolbar.setNavigationContentDescription(this.getString(R.string.accessibility_back_navigation));
            // SearchTouchListener is attached to the toolbar, the text field and the list, told
            // apart by its second argument 0, 1 or 2.
            toolbar.setOnTouchListener(new SearchTouchListener(this, 0));
            Typeface typeface = AppHelpers.loadRobotoRegularTypeface(this);
            this.searchEditText.setTypeface(typeface);
            this.keyboardHideListener = new SearchLoadListener(this);
            this.searchEditText.setKeyBoardHideListener(this.keyboardHideListener);
            this.searchEditText.addTextChangedListener(new ReminderFieldTextWatcher(this, 0));
            this.searchEditText.setOnEditorActionListener(new ReminderEditorActionListener(this, 0));
            this.searchEditText.setOnTouchListener(new SearchTouchListener(this, 1));
            this.recyclerView.setOnTouchListener(new SearchTouchListener(this, 2));
            this.scanIcon.setContentDescription("Add Reminder by Scanning Barcode");
            if (assistantView != null) {
                assistantView.updatePageVisibility("QuasaTraPage");
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permissions are checked again instead of reading grantResults, so the scan starts only
        // when getMissingPermissions(2, this) comes back empty. Any other request code is ignored.
        if (requestCode == 2 && PermissionNotificationUtils.getMissingPermissions(2, this).length == 0) {
            AppUtils.launchRxScan(this);
        }

    }

    @Override
    public final void onResume() {
        FeedbackController.showPassiveForm(this);
        com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2 pageState = FeedbackController.buildPassiveForm(this);
        // The page state is tagged with the same page name that is reported to onScreenChanged.
        pageState.b_2 = "QuasaTraPage";
        pageState.p().onScreenChanged("QuasaTraPage");
        // Only an empty field gets focus and the keyboard. The keyboard call is posted on the
        // field 50 ms after the focus request.
        if (this.getSearchText().length() == 0) {
            this.searchEditText.requestFocus();
            this.searchEditText.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    AppHelper.showKeyboard(PrescriptionSearchByNameActivity.this, searchEditText);
                }
            }, 50L);
        }

        super.onResume();
        // Same toolbar setup as onStart. Both branches zero the elevation and Z translation, and
        // only the old design hides the toolbar divider.
        if (ConfigFlags.hasContent) {
            this.styleHeader(R.string.add_remainder);
            toolbar.setElevation(0.0F);
            toolbar.setTranslationZ(0.0F);
        } else {
            this.applyToolbarStyle(R.style.WagTheme_ActionBar_TitleTextStyle, android.R.color.white, R.drawable.ic_blue_arrow);
            toolbar.setElevation(0.0F);
            toolbar.setTranslationZ(0.0F);
            this.hideToolbarDivider();
        }

    }

    @Override
    public final void onStart() {
        // onStart runs before onResume, so each time the screen starts, the same toolbar styling
        // is applied twice.
        super.onStart();
        if (ConfigFlags.hasContent) {
            this.styleHeader(R.string.add_remainder);
            toolbar.setElevation(0.0F);
            toolbar.setTranslationZ(0.0F);
        } else {
            this.applyToolbarStyle(R.style.WagTheme_ActionBar_TitleTextStyle, android.R.color.white, R.drawable.ic_blue_arrow);
            toolbar.setElevation(0.0F);
            toolbar.setTranslationZ(0.0F);
            this.hideToolbarDivider();
        }

    }
}
