/*
 * RecyclerView adapter that shows each entry of menuTitles as one clickable text row. Each bound
 * row gets an AccountListClickListener, which calls openSection here when no mapped page is found.
 * openSection either starts the native web screen or, when offline, shows a retry dialog whose
 * RetryDialogListener calls openSection again with the same arguments. activity and menuTitles
 * must be set before the list is shown, because item count and binding read menuTitles directly.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common2.AppHelper;
import app.cookiebanner.callbacks.DismissDialogClickListener;
import com.calberel.android.cui.model.CustomDialog;
import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.home.activity.MyAccountActivity;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.navigation.LaunchIntentManager;

import java.util.List;

public final class AccountListAdapter extends RecyclerView.Adapter {
    public MyAccountActivity activity;
    public List menuTitles;
    public final void openSection(Context context, String cookieDomain, String omnitureName, boolean cartVisible) {
        // Written before the network check, so the flag is set even when the screen cannot open,
        // and set again on each retry.
        PreferenceStore.putBoolean(context, "coming_back_to_appoinment", true);
        if (!AppHelper.isNetworkConnected(context)) {
            // The dialog needs the activity, so context must be a MyAccountActivity here or the
            // cast throws ClassCastException.
            MyAccountActivity myAccountActivity = (MyAccountActivity) context;
            String message = context.getString(R.string.common_ui_alert_InternetConnection);
            String retryText = context.getString(R.string.alert_button_try_again);
            RetryDialogListener retryListener = new RetryDialogListener(this, context, cookieDomain, omnitureName, cartVisible);
            String closeText = context.getString(R.string.alert_button_close);
            CustomDialog.showAlert(myAccountActivity, "", message, retryText, retryListener, closeText, new DismissDialogClickListener(2));
        } else {
            Intent intent = new Intent();
            intent.putExtra("HEADER_TEXT", "");
            intent.putExtra("COOKIE_DOMAIN", cookieDomain);
            intent.putExtra("IS_CART_ICON_VISIBLE", cartVisible);
            intent.putExtra("IS_FAVOURITE_VISIBLE", false);
            intent.putExtra("IS_HOME_ICON_VISIBLE", true);
            // The search bar shows only for the fifth menu title, matched case-insensitively;
            // menuTitles needs at least five entries for this lookup.
            if (omnitureName.equalsIgnoreCase((String) menuTitles.get(4))) {
                intent.putExtra("SHOW_SEARCH_BAR", true);
            }
            context.startActivity(LaunchIntentManager.commonNativeWebIntent(context, intent));
        }
    }
    public final int getItemCount() {
        return menuTitles.size();
    }
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int p) {
        AccountViewHolder viewHolder2 = (AccountViewHolder) viewHolder;
        viewHolder2.accountTypeView.setText((CharSequence) menuTitles.get(p));
        // A new listener is made on each bind and holds the holder, so a click reads the row's
        // current text rather than a fixed position.
        AccountListClickListener listener =  new AccountListClickListener(this, viewHolder2);
        viewHolder2.accountTypeView.setOnClickListener(listener);
    }
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.account_list_item, viewGroup, false);
        AccountViewHolder viewHolder =  new AccountViewHolder(view2);
        viewHolder.accountTypeView = (TextView) view2.findViewById(R.id.tv_acc_type);
        return viewHolder;
    }
}
