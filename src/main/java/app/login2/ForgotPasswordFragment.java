/*
 * Screen where the user enters an email to reset a password. onCreateView binds the email field
 * and error text and wires the submit button to ForgotPasswordClickListener, which validates the
 * input and then calls requestPasswordReset. The feedback tracker built during view creation is
 * told about the "Login" screen on each resume.
 */
package app.login2;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calberel.android.cui.model.CustomDialog;
import app.common2.AppHelper;
import app.cookiebanner.callbacks.DialogActionClickListener;
import app.login.listeners.ForgotPasswordCallback;
import app.login3.LoginUtils;
import app.orderhistory.DismissDialogListener;

import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.nornenix.flagship.android.login.R;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.calberel.android.framework.ui.BaseFragment;

public final class ForgotPasswordFragment
        extends BaseFragment {

    public EditText emailField;
    public TextView errorText;
    public ProgressDialog progressDialog;
    public FeedbackController tracker;
    public ForgotPasswordCallback resetCallback;

    public ForgotPasswordFragment() {
    }

    public static void requestPasswordReset(ForgotPasswordFragment fragment) {
        // Without a network the request is not sent; instead an alert offers a try-again action
        // through DialogActionClickListener and a close action through DismissDialogListener.
        if (!AppHelper.isNetworkConnected(fragment.getContext())) {
            CustomDialog.showAlert(
                    fragment.getActivity(),
                    "",
                    fragment.getString(R.string.common_ui_alert_InternetConnection),
                    fragment.getString(R.string.alert_button_try_again),
                    new DialogActionClickListener(fragment, 18),
                    fragment.getString(R.string.alert_button_close),
                    new DismissDialogListener(22)
            );
        } else {
            // INVISIBLE rather than GONE hides any old error but keeps its space, so the layout
            // does not shift.
            fragment.errorText.setVisibility(View.INVISIBLE);
            // The progress dialog cannot be cancelled by the user, and it is kept in a field so it
            // stays reachable after this method returns.
            fragment.progressDialog = ProgressDialog.show(
                    fragment.getContext(),
                    fragment.getString(R.string.progress_loading),
                    fragment.getString(R.string.please_wait),
                    false,
                    false
            );
            String emailString = fragment.emailField.getText().toString();
            ForgotPasswordCallback callback = fragment.resetCallback;
            // The address is sent exactly as typed, without trimming, and resetCallback is passed
            // along with it.
            LoginUtils.gigyaInstance.forgotPassword(emailString, callback);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = View.inflate(getContext(), R.layout.forget_password_input_layout, null);
        emailField = view.findViewById(R.id.email_id);
        errorText = view.findViewById(R.id.error_message);
        TextView submitBtn = view.findViewById(R.id.submit_forgetpassword);
        submitBtn.setOnClickListener(new ForgotPasswordClickListener(this));
        d_2 dataStore = FeedbackController.buildPassiveForm(this.getActivity());
        dataStore.b_2 = "Login";
        dataStore.d = view;
        dataStore.g = this.getChildFragmentManager();
        this.tracker = dataStore.p();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        FeedbackController ft = this.tracker;
        // tracker is null until onCreateView has run, so this check avoids reporting before the
        // view exists.
        if (ft != null) {
            ft.onScreenChanged("Login");
        }
    }

}
