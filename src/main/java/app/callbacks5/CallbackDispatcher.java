package app.callbacks5;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.callbacks3.JsonCallback;
import app.common2.AppHelper;
import app.database.DatabaseHelper;
import callback.ResponseCallback;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.model.CustomDialog;
import com.calberel.android.cui.model.WalgreenProgressDialog;
import com.calberel.android.framework.component.persistence.exception.DatabaseException;
import com.google.android.exoplayer2.RunnableTask;
import com.nornenix.flagship.android.app.model.LoginJWT;
import com.nornenix.flagship.android.app.ui.home.activity.GamificationLandingActivity;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.AdobeTargetRedesign;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.DolbyVisionCodec;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutResponseListener;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelpFaqController;

import org.json.JSONObject;

import java.sql.SQLException;
import java.util.List;

/**
 * One holder for several roles, chosen by kind; target is what the role works on:
 * <ul>
 * <li>1: the ORM database holder (target is the DatabaseHelper, see OrmDatabaseHelper.createHolder);</li>
 * <li>5: the game landing screen's JWT request (target is the GamificationLandingActivity);</li>
 * <li>6: the home redesign's primary content request (target is the AdobeTargetRedesign);</li>
 * <li>7: the help and FAQ article request (target is the CheckoutHelpFaqController);</li>
 * <li>17: the shared progress dialog (target is the dialog on show);</li>
 * <li>18: the home fragment's PDP configuration request (target is the fragment);</li>
 * <li>other kinds hold the owner they are built with (the store locator, the basket summary, ...).</li>
 * </ul>
 */
public final class CallbackDispatcher implements JsonCallback, ResponseCallback, com.onetrust.otpublishers.headless.Public.OTCallback,
        callbacks.JwtCallback {

    public static CallbackDispatcher instance;

    public final int kind;
    public Object target;

    /** For the roles that start without an owner: the database holder (1) and the progress dialog (17). */
    public CallbackDispatcher(int kind, boolean unused) {
        this.kind = kind;
    }

    public CallbackDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** The shared progress dialog holder, created on first use. */
    public static CallbackDispatcher getInstance() {
        if (instance == null) {
            instance = new CallbackDispatcher(17, false);
        }
        return instance;
    }

    public static void showAlertDialog(Context context, String title, String message, String buttonText,
                                       DialogInterface.OnClickListener listener) {
        CustomDialog.showAlert(context, title, message, buttonText, listener, null, null);
    }

    // ---- progress dialog (kind 17) ----

    /** Shows an indeterminate, non-cancelable dialog over the activity unless one is already showing. */
    public final void showLoadingDialog(Activity activity) {
        Dialog dialog = (Dialog) target;
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        dialog = new WalgreenProgressDialog(activity, null, null, true, false);
        target = dialog;
        dialog.show();
    }

    public final void showProgressDialog(Activity activity) {
        showLoadingDialog(activity);
    }

    public final void dismissDialog() {
        Dialog dialog = (Dialog) target;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        target = null;
    }

    /** Dismisses only while the activity is still alive, as a dialog of a finished window can't be dismissed. */
    public final void dismissProgressDialog(Activity activity) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            dismissDialog();
        }
    }

    /** The home screen reloads its content: the progress dialog covers the reload. */
    public final void refresh(Activity activity) {
        showLoadingDialog(activity);
    }

    // ---- database holder (kind 1) ----

    private DatabaseHelper helper() {
        return (DatabaseHelper) target;
    }

    public final <T> List<T> queryAll(Class<T> entity) throws DatabaseException {
        try {
            return helper().getOrCreateDao(entity).queryForAll();
        } catch (SQLException e) {
            throw new DatabaseException(e);
        }
    }

    public final <T> int createEntity(Class<T> entity, T row) throws DatabaseException {
        try {
            return helper().getOrCreateDao(entity).create(row);
        } catch (SQLException e) {
            throw new DatabaseException(e);
        }
    }

    public final void executeRawQuery(Class<?> entity, String sql) throws DatabaseException {
        try {
            helper().getOrCreateDao(entity).executeRawNoArgs(sql);
        } catch (SQLException e) {
            throw new DatabaseException(e);
        }
    }

    public final int clearTable(Class<?> entity) throws DatabaseException {
        try {
            return helper().getOrCreateDao(entity).deleteBuilder().delete();
        } catch (SQLException e) {
            throw new DatabaseException(e);
        }
    }

    // ---- JSON responses (kinds 6 and 18) ----

    @Override
    public void onResponse(JSONObject response) {
        if (kind == 6) {
            AdobeTargetRedesign fragment = (AdobeTargetRedesign) target;
            fragment.responded = true;
            fragment.state.primary = new DolbyVisionCodec(response.toString());
            AppHelper.postEvent(fragment.state);
        } else {
            FragmentActivity activity = ((Fragment) target).getActivity();
            if (activity != null) {
                activity.runOnUiThread(new RunnableTask(29, this, response));
            }
        }
    }

    @Override
    public void onCancel() {
        if (kind == 6) {
            ((AdobeTargetRedesign) target).resetPrimary();
        }
    }

    // ---- article request (kind 7) ----

    @Override
    public void onSuccess(Object response) {
        if (kind == 5) {
            // The user's JWT has come: its id token is the game request's auth token.
            GamificationLandingActivity activity = (GamificationLandingActivity) target;
            activity.handleDeeplink(((LoginJWT) response).getIdToken());
            return;
        }
        // The article is recorded; the screen only stops waiting.
        CheckoutHelpFaqController helper = (CheckoutHelpFaqController) target;
        helper.getActivity().hideLoadingDialog();
    }

    @Override
    public void onSuccess(String response) {
        onSuccess((Object) response);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        if (kind == 5) {
            // Without a JWT the game can't be asked for: progress ends and the generic message shows.
            GamificationLandingActivity activity = (GamificationLandingActivity) target;
            activity.isErrorShown = true;
            activity.gamificationHelper.dismissDialog();
            activity.showMessage(activity.getString(com.nornenix.flagship.android.R.string.something_went_game_available));
            return;
        }
        CheckoutHelpFaqController helper = (CheckoutHelpFaqController) target;
        CheckoutResponseListener callback = helper.getFaqCallback();
        // Code 113: the session token has expired; it is dropped and the article sent again.
        if (errorCode == 113 && helper.getPendingArticle() != null && callback != null) {
            PreferenceStore.putString(helper.getActivity(), "SYNTHETIX_API_TOKEN", null);
            helper.sendArticleFaq(helper.getPendingArticle(), callback);
        } else if (callback != null) {
            callback.onTechnicalError();
        }
    }

    // ---- consent SDK start of BootsUriSchemeHandler (kind 4): routing waits on its own timeout ----

    @Override
    public void onSuccess(com.onetrust.otpublishers.headless.Public.Response.OTResponse response) {
        app.consent.ConsentHelper.consentGiven = true;
    }

    @Override
    public void onFailure(com.onetrust.otpublishers.headless.Public.Response.OTResponse response) {
        app.consent.ConsentHelper.consentGiven = false;
        app.common2.AppHelper.reportRuntimeError("OneTrustSDKInitialise", "initOneTrustSDK",
                "ONE_TRUST_INITIALISE_FAILURE: ", response.getResponseMessage());
    }
}
