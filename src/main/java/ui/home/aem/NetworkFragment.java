package ui.home.aem;

import android.text.TextUtils;
import android.view.View;

import com.calberel.mobile.android.cui.R;
import com.nornenix.flagship.android.app.modernization.ui.components.model.DialogClickHandler;
import com.nornenix.flagship.android.app.ui.home.activity.ActionClickListener;
import com.nornenix.flagship.android.app.ui.home.viewmodel.redesign.ContentContainerViewModel;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.framework.ui.BaseFragment;

import app.context.CookieHelper;
import common.AppHelper;
import connectivity.ConnectionState;
import com.calberel.android.cui.model.CustomDialog;
import session.SessionManager;
import app.viewmodel.GarteRenViewModel;

public class NetworkFragment extends BaseFragment {

    public ContentContainerViewModel containerViewModel;

    public SessionManager createDialogController() {
        // Each check builds a fresh controller, shared by both dialog buttons.
        return new SessionManager(5);
    }

    public final boolean isNetworkAvailable(View view) {
        SessionManager controller = createDialogController();
        boolean isConnected = AppHelper.isNetworkConnected(CookieHelper.application);
        // A connection state event is posted on every call, connected or not.
        if (isConnected){
            AppHelper.postEvent(new ConnectionState(true));
        }
        else {
            AppHelper.postEvent(new ConnectionState(false));
        }

        if (!isConnected) {
            // The dialog is shown only with a view and a live activity, but false is returned
            // either way.
            if (view != null && getActivity() != null && isActivityAlive()) {
                CustomDialog.showAlert(getActivity(), "", CookieHelper.application.getString(R.string.myaccount_internet_err_msg), CookieHelper.application.getString(R.string.alert_button_try_again), new DialogClickHandler(12, controller, view), CookieHelper.application.getString(R.string.alert_button_close), new ActionClickListener(this, 3, controller, view));
            }
            return false;
        }
        return true;
    }

    public final boolean handleCtaClick(String link, View view, String linkType) {
        if (!isNetworkAvailable(view)) {
            return false;
        }
        // The CTA navigation flag is set for every button except add-my-card, and only when a
        // container view model exists.
        if (containerViewModel != null && view.getId() != com.nornenix.flagship.android.R.id.add_my_card_btn) {
            PreferenceStore.putBoolean(CookieHelper.application, "HOME_PAGE_CTA_NAVIGATION", true);
        }
        Integer tag = (Integer) view.getTag(com.nornenix.flagship.android.R.id.holding_page_title_name);
        // True means the caller should go on. False when offline, or when a holding page was shown
        // for an internal link.
        return containerViewModel == null || !TextUtils.equals("internal", linkType) || !GarteRenViewModel.showGarteRen(link, tag, true);
    }
}
