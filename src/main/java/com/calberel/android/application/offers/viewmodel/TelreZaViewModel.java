/*
 * Collects a card number, date of birth and postcode from three edit fields into a TelreZaModel,
 * validates them, and on submit logs the card in, then opens a confirmation activity. Submitting
 * shows a progress dialog and sends a login request at once if a device id exists. Otherwise it
 * asks for device registration and waits for a ReminderEvent before sending. Results come back
 * through the onEvent overloads: a successful login saves session data and starts a barcode task,
 * event id 111111 opens the confirmation screen, and failures go to handleErrorMessages. The
 * progress dialog, canWait, mServiceStatus and errorCodeCount are shared by these paths, so
 * addTelreZa must run before any handler that dismisses the dialog.
 */
package com.calberel.android.application.offers.viewmodel;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Bindable;
import androidx.databinding.BindingMethod;
import androidx.databinding.BindingMethods;

import com.nornenix.flagship.android.app.deviceregistration.events.IEvent;
import com.nornenix.flagship.android.app.deviceregistration.model.response.RegisterDeviceIdResponse;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutUtils;
import com.nornenix.flagship.android.baseservice.platform.network.response.ServiceStatus;
import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.model.TelreZaModel;
import com.calberel.android.application.offers.transaction.response.LogInServerResponse;
import com.calberel.android.application.offers.transaction.response.LoginResponse;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.android.cui.util.PermissionNotificationUtils;
import com.calberel.android.cui.widget.RichEditText;
import com.calberel.android.application.offers.widget.BootsRichTextInputLayout;

import app.common2.AppHelper;
import app.context.CookieHelper;
import app.navigation2.AppUtils;
import com.calberel.android.application.offers.utils.OfferUtils;
import ui.camera.CameraClickListener;

import de.greenrobot.event.EventBus;

import com.calberel.android.cui.model.CustomDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import events.ReminderEvent;

/**
 * Maps the layout attribute android:addEditorActionListener onto
 * TextView.setOnEditorActionListener, so a layout can bind the listener returned by
 * setOnEditorActionListener() below.
 */
@BindingMethods({ @BindingMethod(type = TextView.class, attribute = "android:addEditorActionListener", method = "setOnEditorActionListener") })
public final class TelreZaViewModel extends BaseViewModel
{
  // Only chooses which scan tracking event the card-help click sends.
  private boolean isFromISMCard;
  // Set through setCameraClickListener; while it is null, clicks on the card-help view do nothing.
  private CameraClickListener cameraClickListener;
  // These three fields are looked up once in the constructor, so the activity's content view must
  // already contain them. Later calls such as requestFocus and getText would otherwise dereference
  // null.
  private RichEditText cardNoRichEditText;
  private RichEditText dobRichEditText;
  private RichEditText postRichEditText;

  // Opens the date picker each time the view gains focus, with a new DOBDatePicker and
  // cancelListener; dobFocusChangeListener() builds a listener that does the same.
  public View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener()
  {
    public void onFocusChange(View view, boolean hasFocus)
    {
      if (hasFocus) {
        TelreZaUtils.showDatePicker(TelreZaViewModel.getActivity(TelreZaViewModel.this), new TelreZaViewModel.DOBDatePicker(), cancelListener);
        com.calberel.android.cui.util.DeviceUtils.postDelayedRefresh(view);
      }
    }
  };

  // Cancelling the date picker sets the window's soft input mode to hidden.
  DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener()
  {
    public void onCancel(DialogInterface dialog) {
      TelreZaViewModel.getActivity(TelreZaViewModel.this).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
  };

  // Set by addTelreZa while it waits for device registration, and cleared by
  // onEvent(ReminderEvent) on status 2 or 3, so each wait triggers at most one follow-up.
  private boolean canWait;
  // Counts calls to handleErrorMessages. Every ReminderEvent resets it to 0; once it passes 5, a
  // customer-care message replaces the specific messages.
  private int errorCodeCount = 0;
  private AppCompatActivity mActivity;
  // Created only in addTelreZa. The event handlers call dismiss on it without a null check.
  private ProgressDialog progressDialog;
  // Holds the status from the latest ReminderEvent. The starting value 4 makes addTelreZa request
  // registration, just as it does for 3.
  private int mServiceStatus = 4;
  // Starts with three empty strings, so the getters and validators see "" rather than null before
  // any typing.
  private TelreZaModel mAddTelreZaModel = new TelreZaModel("", "", "");
  // Read from the launching intent. Only 12, 14, 15 and 16 select a tracking event; any other
  // value sends none.
  private int whichFlow = 0;

  public void onEvent(ReminderEvent reminderEvent)
  {
    // Every event records its status and resets the error count, even when nothing else happens.
    mServiceStatus = reminderEvent.status;

    errorCodeCount = 0;
    // canWait is true only while addTelreZa is waiting for device registration. Events that
    // arrive at other times just record the status and reset the error count.
    if ((canWait) && (reminderEvent.status == 2)) {
      // Clearing canWait before acting means a repeated status event cannot send a second login.
      canWait = false;
      initLoginService();
    } else if ((canWait) && (reminderEvent.status == 3)) {
      canWait = false;
      // The error dialogs are posted with runOnUiThread so they are shown on the main thread
      // whichever thread delivers the event.
      progressDialog.dismiss();
      // With a registration response, hasServiceStatusCode chooses between the counted add-card
      // error and CheckoutUtils' own handler; without one, the counted error is shown. Because the
      // count was just reset, handleErrorMessages raises it to 1 and shows the generic add-card
      // message, never the customer-care one.
      if (reminderEvent.registerDeviceIdResponse != null) {
        RegisterDeviceIdResponse registerDeviceIdResponse = reminderEvent.registerDeviceIdResponse;
        if (CheckoutUtils.hasServiceStatusCode(registerDeviceIdResponse))
          mActivity.runOnUiThread(new Runnable()
          {
            public void run() {
              TelreZaViewModel.showAddCardErrorDialog(TelreZaViewModel.this);
            }
          });
        else
          mActivity.runOnUiThread(new Runnable()
          {
            public void run() {
              CheckoutUtils.handleServiceError(registerDeviceIdResponse, TelreZaViewModel.getActivity(TelreZaViewModel.this), false);
            }
          });
      }
      else
        mActivity.runOnUiThread(new Runnable()
        {
          public void run() {
            TelreZaViewModel.showAddCardErrorDialog(TelreZaViewModel.this);
          }
        });
    }
  }

  public void onEvent(LogInServerResponse logInServerResponse) {
    // The login counts as failed if the response or its login part is null, isSuccess is false, or
    // the session id is empty; all four checks short-circuit before any getter on a null object.
    if ((logInServerResponse == null) || (logInServerResponse.getLoginResponse() == null) || (!logInServerResponse.isSuccess()) || (TextUtils.isEmpty(logInServerResponse.getLoginResponse().getSessionID())))
    {
      progressDialog.dismiss();
      // Failures are tracked and reported only while the activity is not finishing, so no dialog
      // is shown on a closing window.
      if (!mActivity.isFinishing()) {
        trackOmnitureForFailureScenarios();
        if (CheckoutUtils.hasServiceStatusCode(logInServerResponse))
          handleErrorMessages(logInServerResponse, false);
        else
          CheckoutUtils.handleServiceError(logInServerResponse, mActivity, false);
      }
    }
    else
    {
      // Success path: it records the success event, then saves the session id and customer number.
      // The customer id for notifications is saved only when the number is non-empty.
      trackUrbanAirshipForSuccessScenarios();
      TelreZaUtils.saveSessionId(logInServerResponse.getLoginResponse().getSessionID());
      String customerNumber = logInServerResponse.getLoginResponse().getCustomerNumber();
      TelreZaUtils.saveCustomerNumber(customerNumber);

      if (!TextUtils.isEmpty(customerNumber)) {
        String str = AppHelper.defaultText;
        PermissionNotificationUtils.saveCustomerId(customerNumber);
      }
      else {
        String str = AppHelper.defaultText;
      }

      // getDimension returns pixels as a float and the cast truncates; for example 150.7 becomes
      // 150.
      int imageWidth = (int)mActivity.getResources().getDimension(R.dimen.advantage_barcode_image_width);
      int imageHeight =(int) mActivity.getResources().getDimension(R.dimen.advantage_barcode_image_height);

      // The card number returned by the server wins over the typed one. The chosen value is
      // written back into the model, which goConfirmationScreen later passes on.
      String cardNumber = "";
      if (!TextUtils.isEmpty(logInServerResponse.getLoginResponse().getTelreZa()))
        cardNumber = logInServerResponse.getLoginResponse().getTelreZa();
      else {
        cardNumber = mAddTelreZaModel.getCardNumber();
      }
      mAddTelreZaModel.setCardNumber(cardNumber);
      // The progress dialog stays up on this path; onEvent(IEvent) dismisses it when event id
      // 111111 arrives.
      TelreZaUtils.runBarcodeTask(mActivity, cardNumber, imageWidth, imageHeight);
      // Stores the date-of-birth string exactly as formatted in the model.
      PreferenceStore.saveString(CookieHelper.application, "ADVANTAGE_CARD_DOB", mAddTelreZaModel.getDateOfBirth());
    }
  }

  // Only event id 111111 is acted on: it dismisses the progress dialog and opens the confirmation
  // screen. Other ids are ignored.
  public void onEvent(IEvent iEvent)
  {
    int eventID = iEvent.getEventID();
    if (eventID == 111111) {
      progressDialog.dismiss();
      goToConfirmationScreen();
    }
  }

  // Must be built after the activity's content view is set, because the three fields are found
  // with findViewById here. The flow is read from the activity's launching intent.
  public TelreZaViewModel(AppCompatActivity activity)
  {
    mActivity = activity;
    whichFlow = TelreZaUtils.getTelreZaFlow(activity.getIntent());
    cardNoRichEditText = ((RichEditText)mActivity.findViewById(R.id.editCardNumber));
    dobRichEditText = ((RichEditText)mActivity.findViewById(R.id.editDOB));
    postRichEditText = ((RichEditText)mActivity.findViewById(R.id.editPostCode));
  }

  // These static accessors let the anonymous listeners below reach private members through an
  // explicit instance.
  public static CameraClickListener getCameraClickListener(TelreZaViewModel telreZaViewModel) {
    return telreZaViewModel.cameraClickListener;
  }

  // Shows a progress dialog that is indeterminate and not cancelable. If a device id exists, the
  // login is sent at once. Otherwise mServiceStatus decides: 1 waits; 3 or 4 sends a registration
  // broadcast and waits; any other value dismisses the dialog and stops. Example: on a fresh
  // instance with no device id, status 4 sends the broadcast and sets canWait; a later
  // ReminderEvent with status 2 then calls initLoginService.
  private void addTelreZa()
  {
    progressDialog = ProgressDialog.show(mActivity, "", mActivity.getString(R.string.adding_card), true, false);
    progressDialog.show();
    if (!TextUtils.isEmpty(app.utils.AppUtils.getBootsDeviceId()))
      initLoginService();
    else {
      int i = mServiceStatus;
      if (i == 1) {
        canWait = true;
        return; }
      if ((i == 3) || (i == 4)) {
        // The broadcast carries the stored notification_flag preference, which falls back to the
        // default_notification_status resource.
        app.utils.AppUtils.sendDeviceRegBroadcast(mActivity, PreferenceStore.getBoolean(mActivity, "notification_flag", mActivity.getResources().getBoolean(R.bool.default_notification_status)), false);
        canWait = true;
        return;
      }
      progressDialog.dismiss();
    }
  }

  public static boolean isFromISMCard(TelreZaViewModel telreZaViewModel) {
    return telreZaViewModel.isFromISMCard;
  }

  public static AppCompatActivity getActivity(TelreZaViewModel telreZaViewModel) {
    return telreZaViewModel.mActivity;
  }

  // A null response with flag true always produces the generic add-card error, or the
  // customer-care message once the count passes 5.
  public static void showAddCardErrorDialog(TelreZaViewModel telreZaViewModel) {
    telreZaViewModel.handleErrorMessages(null, true);
  }

  public static boolean validateOnKeyDown(TelreZaViewModel telreZaViewModel) {
    return telreZaViewModel.keyDownValidation();
  }

  public static void showConfirmationScreen(TelreZaViewModel telreZaViewModel) {
    telreZaViewModel.showTelreZaConfirmationScreen();
  }

  // The button only closes the dialog; the user stays on the form.
  private DialogInterface.OnClickListener getConfirmationPositiveListener() {
    return new DialogInterface.OnClickListener()
    {
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    };
  }

  // Builds an explicit intent from the component name held in a string resource. It carries the
  // flow, the filled model, a timer and any deep-link extras. Request code 3 is what the
  // activity's onActivityResult will receive.
  private void goToConfirmationScreen()
  {
    Intent confirmationIntent = new Intent();
    confirmationIntent.putExtra("GET_FLOW_FOR_ADVANTAGE_CARD", TelreZaUtils.getTelreZaFlow(mActivity.getIntent()));
    confirmationIntent.putExtra("ADVANTAGE_CARD_KEY", mAddTelreZaModel);
    confirmationIntent.setComponent(new ComponentName(mActivity, mActivity.getString(R.string.component_name_card_confirmation_activity)));
    confirmationIntent.putExtra("BTT_TIMER", AppUtils.startTimer("Ntv Card Confirmation"));
    app.util2.AppUtils.copyDeepLinkExtras(mActivity, confirmationIntent);
    mActivity.startActivityForResult(confirmationIntent, 3);
  }

  private void handleErrorMessages(LogInServerResponse logInServerResponse, boolean flag)
  {
    // The count rises before any check, so a call that shows nothing still counts. Example: the
    // sixth call since the last reset gives 6, which is above 5, and shows the customer-care
    // message whatever flag and response are.
    errorCodeCount += 1;
    if (errorCodeCount > 5) {
      CustomDialog.showAlert(mActivity, null, mActivity.getString(R.string.call_to_customer_care_for_account_issue), mActivity.getString(R.string.alert_button_ok), getConfirmationPositiveListener(), null, null);
    }
    else if (flag) {
      CustomDialog.showAlert(mActivity, null, mActivity.getString(R.string.error_message_add_advantage_card), mActivity.getString(R.string.alert_button_ok), getConfirmationPositiveListener(), null, null);
    }
    else if (logInServerResponse != null)
    {
      AppCompatActivity localBaseActivity = mActivity;
      DialogInterface.OnClickListener onClickListener = getConfirmationPositiveListener();
      ServiceStatus serviceStatus = logInServerResponse.getServiceStatus();
      LoginResponse loginResponse = logInServerResponse.getLoginResponse();

      // The checks run in order and the first match wins. A success status with no error code but
      // a returned card number gets the temporary-card message. A failed status with an empty
      // error code is caught before the specific error codes are compared.
      if ((serviceStatus != null) && (TelreZaUtils.matchesStringResource(localBaseActivity, R.string.success, serviceStatus.getStatusCode())) && (TextUtils.isEmpty(serviceStatus.getErrorCode())) && (loginResponse != null) && (!TextUtils.isEmpty(loginResponse.getTelreZa()))) {
        CustomDialog.showAlert(localBaseActivity, null, mActivity.getString(R.string.add_card_temporary_card_error_message), mActivity.getString(R.string.alert_ok), onClickListener, null, null);
      }
      else if ((serviceStatus != null) && (TelreZaUtils.matchesStringResource(localBaseActivity, R.string.failed, serviceStatus.getStatusCode())) && (TextUtils.isEmpty(serviceStatus.getErrorCode()))) {
        CustomDialog.showAlert(localBaseActivity, null, mActivity.getString(R.string.add_card_parameter_validation_error_message), mActivity.getString(R.string.alert_ok), onClickListener, null, null);
      }
      else if ((serviceStatus != null) && (TelreZaUtils.matchesStringResource(localBaseActivity, R.string.failed, serviceStatus.getStatusCode())) && (localBaseActivity.getString(R.string.add_card_error_code_1021).equalsIgnoreCase(serviceStatus.getErrorCode()))) {
        CustomDialog.showAlert(localBaseActivity, null, mActivity.getString(R.string.add_card_error_message_1021), mActivity.getString(R.string.alert_ok), onClickListener, null, null);
      }
      else if ((serviceStatus != null) && (TelreZaUtils.matchesStringResource(localBaseActivity, R.string.failed, serviceStatus.getStatusCode())) && (localBaseActivity.getString(R.string.add_card_error_code_1086).equalsIgnoreCase(serviceStatus.getErrorCode()))) {
        CustomDialog.showAlert(localBaseActivity, null, mActivity.getString(R.string.add_card_error_message_1086), mActivity.getString(R.string.alert_ok), onClickListener, null, null);
      }
      else if ((serviceStatus != null) && (TelreZaUtils.matchesStringResource(localBaseActivity, R.string.failed, serviceStatus.getStatusCode())) && (localBaseActivity.getString(R.string.add_card_error_code_1083).equalsIgnoreCase(serviceStatus.getErrorCode()))) {
        CustomDialog.showAlert(localBaseActivity, null, mActivity.getString(R.string.add_card_error_message_1083), mActivity.getString(R.string.alert_ok), onClickListener, null, null);
      }
      else if ((serviceStatus != null) && (TelreZaUtils.matchesStringResource(localBaseActivity, R.string.failed, serviceStatus.getStatusCode())) && (localBaseActivity.getString(R.string.add_card_error_code_1082).equalsIgnoreCase(serviceStatus.getErrorCode()))) {
        CustomDialog.showAlert(localBaseActivity, null, mActivity.getString(R.string.add_card_error_message_1082), mActivity.getString(R.string.alert_ok), onClickListener, null, null);
      }
      else if ((serviceStatus != null) && (TelreZaUtils.matchesStringResource(localBaseActivity, R.string.failed, serviceStatus.getStatusCode())) && (localBaseActivity.getString(R.string.add_card_error_code_1085).equalsIgnoreCase(serviceStatus.getErrorCode()))) {
        CustomDialog.showAlert(localBaseActivity, null, mActivity.getString(R.string.add_card_error_message_1085), mActivity.getString(R.string.alert_ok), onClickListener, null, null);
      }
      else if ((serviceStatus != null) && (TelreZaUtils.matchesStringResource(localBaseActivity, R.string.failed, serviceStatus.getStatusCode())) && (localBaseActivity.getString(R.string.add_card_error_code_1020).equalsIgnoreCase(serviceStatus.getErrorCode()))) {
        CustomDialog.showAlert(localBaseActivity, null, mActivity.getString(R.string.add_card_error_message_1020), mActivity.getString(R.string.alert_ok), onClickListener, null, null);
      }
      else if ((serviceStatus != null) && (TelreZaUtils.matchesStringResource(localBaseActivity, R.string.failed, serviceStatus.getStatusCode())) && (localBaseActivity.getString(R.string.add_card_error_code_1061).equalsIgnoreCase(serviceStatus.getErrorCode()))) {
        // For this code the current activity is finished and the activity named by the literal
        // class name is started instead; no dialog is shown.
        localBaseActivity.finish();
        Intent intent = new Intent(new Intent());
        intent.setComponent(new ComponentName(localBaseActivity, "com.calberel.android.application.offers.activity.UnregisteredTelreZaActivity"));
        localBaseActivity.startActivity(intent);
      }
      else {
        // Every other case lands here with the 1021 message, including a null service status and
        // unmatched status or error codes.
        CustomDialog.showAlert(localBaseActivity, null, mActivity.getString(R.string.add_card_error_message_1021), mActivity.getString(R.string.alert_ok), onClickListener, null, null);
      }
    }
  }

  // Sends the card number, date of birth, country code and device id from the model. Responses of
  // type LogInServerResponse are handled by the onEvent overload above.
  private void initLoginService()
  {
    app.utils.AppUtils.submitLoginRequest(OfferUtils.buildWorkFlow(4, false), mAddTelreZaModel.getCardNumber(), mAddTelreZaModel.getDateOfBirth(), TelreZaUtils.getCountryCode(), app.utils.AppUtils.getBootsDeviceId(), "default", "");
  }

  private boolean isValidCardNo()
  {
    // A valid card number is non-empty with a length between the two integer resources, both
    // bounds included; isEmpty also covers null before length is read.
    if ((TextUtils.isEmpty(getCardNumber())) || (getCardNumber().length() < mActivity.getResources().getInteger(R.integer.card_no_min_length)) || (getCardNumber().length() > mActivity.getResources().getInteger(R.integer.card_no_max_length)))
    {
      return false;
    }
    return true;
  }

  private boolean isValidDOB() {
    // Only the length is checked, against the length of the date_format pattern string. If the
    // pattern has 10 characters, any 10-character text passes.
    if ((TextUtils.isEmpty(getDateOfBirth())) || (getDateOfBirth().length() != mActivity.getString(R.string.date_format).length()))
    {
      return false;
    }
    return true;
  }

  private boolean isValidPostalCode() {
    // Always returns true, so the postcode never blocks submission.
    return true;
  }

  // Focuses the first invalid field, card number before date of birth; the card field also gets a
  // delayed layout pass. When both are valid, it submits and returns true. Otherwise it returns
  // false.
  private boolean keyDownValidation()
  {
    RichEditText mFocusView = null;
    if (!isValidCardNo()) {
      mFocusView = cardNoRichEditText;
    }

    if ((!isValidDOB()) && (mFocusView == null)) {
      mFocusView = dobRichEditText;
    }

    if (mFocusView != null) {
      mFocusView.requestFocus();
      if (mFocusView == cardNoRichEditText)
        DeviceUtils.postDelayedLayout(cardNoRichEditText);
    }
    else if (isValidationSuccess()) {
      showTelreZaConfirmationScreen();
      return true;
    }

    return false;
  }

  private void showTelreZaConfirmationScreen()
  {
    // When offline, the alert's retry button re-enters this method, so each retry checks the
    // network again; close only dismisses the alert.
    if (!AppHelper.isNetworkConnected(mActivity)) {
      CustomDialog.showAlert(mActivity, "", mActivity.getString(R.string.myaccount_internet_err_msg), mActivity.getString(R.string.alert_button_try_again), new DialogInterface.OnClickListener()
      {
        public void onClick(DialogInterface dialog, int which) {
          TelreZaViewModel.showConfirmationScreen(TelreZaViewModel.this);
        }
      }
      , mActivity.getString(R.string.alert_button_close), new DialogInterface.OnClickListener()
      {
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
        }
      }
      );
    }
    else
    {
      String eventName;
      // Each known flow sends its own tracking event before the card is added; other flows go
      // straight to addTelreZa.
      switch (whichFlow) {
      case 14:
        eventName = mActivity.getString(R.string.omnitureMyCardAddAdvantageNextSelection);
        mActivity.getApplication();
        TrackingUtils.trackEvent(eventName, null, null, null);
        break;
      case 15:
        eventName = mActivity.getString(R.string.omnitureOffersAddAdvantageNextSelection);
        mActivity.getApplication();
        TrackingUtils.trackEvent(eventName, null, null, null);
        break;
      case 16:
        eventName = mActivity.getString(R.string.omnitureNextAddAdvantage);
        mActivity.getApplication();
        TrackingUtils.trackEvent(eventName, null, null, null);
        break;
      case 12:
        eventName = mActivity.getString(R.string.omniture_adv_card_NextSelection_onboarding);
        mActivity.getApplication();
        TrackingUtils.trackEvent(eventName, null, null, null);
        break;
      default:
        break;
      }

      addTelreZa();
    }
  }

  private void trackOmnitureForFailureScenarios() {
    String eventName;
    String defaultText;
    // Picks the failure tracking event by flow the same way as the submit tracking; other flows
    // record nothing.
    switch (whichFlow) {
    case 14:
      eventName = mActivity.getString(R.string.omniture_adv_card_failure);
      mActivity.getApplication();
      defaultText = AppHelper.defaultText;
      TrackingUtils.trackEvent(eventName, null, null, null);
      break;
    case 15:
      eventName = mActivity.getString(R.string.omnitureAdvantageMyTelreZaError);
      mActivity.getApplication();
      defaultText = AppHelper.defaultText;
      TrackingUtils.trackEvent(eventName, null, null, null);
      break;
    case 16:
      eventName = mActivity.getString(R.string.omnitureErrorAddAdvantage);
      mActivity.getApplication();
      defaultText = AppHelper.defaultText;
      TrackingUtils.trackEvent(eventName, null, null, null);
      break;
    case 12:
      eventName = mActivity.getString(R.string.omniture_adv_card_failure_onboarding);
      mActivity.getApplication();
      defaultText = AppHelper.defaultText;
      TrackingUtils.trackEvent(eventName, null, null, null);
      break;
    default:
      break;
    }
  }

  private void trackUrbanAirshipForSuccessScenarios() {
    // Records a notification-service event only on a successful login.
    PermissionNotificationUtils.recordEvent(mActivity.getString(R.string.urbanairship_added_advantage_card));
  }

  // Calling this also focuses the card field and schedules a layout pass, so whatever obtains the
  // watcher moves focus as well. Each edit copies the whole text into the model through
  // setCardNumber, which also refreshes the enabled state.
  public TextWatcher cardTextWatcher() {
    cardNoRichEditText.requestFocus();
    DeviceUtils.postDelayedLayout(cardNoRichEditText);
    return new TextWatcher()
    {
      public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
      }
      public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
      }
      public void afterTextChanged(Editable editable) {
        TelreZaViewModel.this.setCardNumber(editable.toString());
      }
    };
  }

  public View.OnFocusChangeListener dobFocusChangeListener() {
    return new View.OnFocusChangeListener()
    {
      public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
          TelreZaUtils.showDatePicker(TelreZaViewModel.getActivity(TelreZaViewModel.this), new TelreZaViewModel.DOBDatePicker(), cancelListener);
          com.calberel.android.cui.util.DeviceUtils.postDelayedRefresh(view);
        }
      }
    };
  }

  // Each edit copies the text into the model through setDateOfBirth, so typed and picked dates
  // follow the same path.
  public TextWatcher dobTextWatcher() {
    return new TextWatcher()
    {
      public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
      }
      public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
      }
      public void afterTextChanged(Editable editable) {
        TelreZaViewModel.this.setDateOfBirth(editable.toString());
      }
    };
  }

  // These getters read the model directly, so they return exactly what the last setter or watcher
  // stored.
  @Bindable
  public String getCardNumber() {
    return mAddTelreZaModel.getCardNumber();
  }

  @Bindable
  public String getDateOfBirth() {
    return mAddTelreZaModel.getDateOfBirth();
  }

  @Bindable
  public String getPostCode() {
    return mAddTelreZaModel.getPostCode();
  }

  // Replays the last sticky ReminderEvent, so a registration status posted before this object
  // existed is still seen. The replay resets errorCodeCount and, if canWait is set, can send the
  // login.
  public void getSticky()
  {
    ReminderEvent stickyEvent = EventBus.getDefault().getStickyEvent(ReminderEvent.class);
    if (stickyEvent != null)
      onEvent(stickyEvent);
  }

  public void handleCardNumberFromClipboard(EditText editText)
  {
    // setFilters replaces any filters already on the field with this single one.
    editText.setFilters(new InputFilter[] { new InputFilter()
      {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
        {
          // Strip spaces and cap the field at 19 characters
          String input = source.toString().replace(" ", "");
          // i is the room left after the replaced range is removed. Example: dest holds 15
          // characters with nothing selected and "5678 9012" is pasted; spaces are stripped to
          // "56789012", i = 19 - 15 = 4, and "5678" is inserted. With 19 characters already
          // present, i is 0 and nothing is inserted.
          int i = 19 - (dest.length() - (dend - dstart));
          return i <= 0 ? "" : i < input.length() ? input.substring(0, i) : input;
        }
      }
    });
  }

  // Recomputed from the current validation whenever setEnabled raises its change notification.
  @Bindable
  public boolean isEnabled()
  {
    return isValidationSuccess();
  }

  public boolean isValidationSuccess()
  {
    return (isValidCardNo()) && (isValidDOB()) && (isValidPostalCode());
  }

  @Override
  public void onClean()
  {
    // Clearing the text fires any attached text watchers, which also empty the model and refresh
    // the enabled state.
    cardNoRichEditText.getText().clear();
    dobRichEditText.getText().clear();
    postRichEditText.getText().clear();
    cardNoRichEditText.requestFocus();
    ((BootsRichTextInputLayout)dobRichEditText.getParent().getParent()).resetEditText();
    ((BootsRichTextInputLayout)postRichEditText.getParent().getParent()).resetEditText();
  }

  // Dispatches by view id. A DOB click opens the picker only when the field already has focus,
  // because the focus listener handles the tap that gives it focus. The footer button submits. The
  // card-help view sends a scan tracking event and calls the camera listener, but only if one is
  // set.
  public View.OnClickListener onClick()
  {
    return new View.OnClickListener()
    {
      public void onClick(View view)
      {
        if (view.getId() == R.id.editDOB) {
          if (view.hasFocus()) {
            TelreZaUtils.showDatePicker(TelreZaViewModel.getActivity(TelreZaViewModel.this), new TelreZaViewModel.DOBDatePicker(), cancelListener);
            com.calberel.android.cui.util.DeviceUtils.postDelayedRefresh(view);
          }
        }
        else if (view.getId() == R.id.footer_button) {
          TelreZaViewModel.showConfirmationScreen(TelreZaViewModel.this);
        }
        else if (view.getId() == R.id.card_number_help) {
          if (TelreZaViewModel.getCameraClickListener(TelreZaViewModel.this) != null)
          {
            if (TelreZaViewModel.isFromISMCard(TelreZaViewModel.this)) {
              String str1 = TelreZaViewModel.getActivity(TelreZaViewModel.this).getString(R.string.omnitureMyOffersScanFromISM);
              TelreZaViewModel.getActivity(TelreZaViewModel.this).getApplication();
              String str2 = AppHelper.defaultText;
              TrackingUtils.trackEvent(str1, null, null, null);
            }
            else {
              String str1 = TelreZaViewModel.getActivity(TelreZaViewModel.this).getString(R.string.omnitureMyOffersScanFromHome);
              TelreZaViewModel.getActivity(TelreZaViewModel.this).getApplication();
              String str2 = AppHelper.defaultText;
              TrackingUtils.trackEvent(str1, null, null, null);
            }

            TelreZaViewModel.getCameraClickListener(TelreZaViewModel.this).onCameraIconClick(view);
          }
        }
      }
    };
  }

  public TextWatcher postalCodeTextWatcher()
  {
    return new TextWatcher()
    {
      public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
      }
      public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
      }
      public void afterTextChanged(Editable editable) {
        TelreZaViewModel.this.setPostCode(editable.toString());
      }
    };
  }

  public void setCameraClickListener(CameraClickListener listener)
  {
    cameraClickListener = listener;
  }

  // Stores the value, notifies binding property id 5, then notifies the enabled property through
  // setEnabled so the enabled state is read again.
  public void setCardNumber(String cno)
  {
    mAddTelreZaModel.setCardNumber(cno);
    notifyPropertyChanged(5);
    setEnabled();
  }

  // Same as setCardNumber, but notifies property id 9 before the enabled refresh.
  public void setDateOfBirth(String dob)
  {
    mAddTelreZaModel.setDateOfBirth(dob);
    notifyPropertyChanged(9);
    setEnabled();
  }

  // Only raises the change for property id 11; the new value is read from isEnabled.
  public void setEnabled()
  {
    notifyPropertyChanged(11);
  }

  // Kept in the model, so it travels in the confirmation intent with the card data.
  public void setIsFromHamburgerMenu(boolean isFromHamburgerMenu) {
    mAddTelreZaModel.setFromHamburgerMenu(isFromHamburgerMenu);
  }

  public void setIsFromISMCard(boolean isFromISMCard)
  {
    this.isFromISMCard = isFromISMCard;
  }

  public TextView.OnEditorActionListener setOnEditorActionListener()
  {
    return new TextView.OnEditorActionListener()
    {
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
      {
        // Done runs keyDownValidation, which may submit the form. Any other action returns true,
        // which marks it as handled, so the default handling for that action does not run.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          return TelreZaViewModel.validateOnKeyDown(TelreZaViewModel.this);
        }
        return true;
      }
    };
  }

  // Stores the postcode and notifies property id 28. The enabled refresh cannot change from this
  // field, because isValidPostalCode is always true.
  public void setPostCode(String postCode)
  {
    mAddTelreZaModel.setPostCode(postCode);
    notifyPropertyChanged(28);
    setEnabled();
  }

  // Handles the picked date: only while the picker's view is shown, it formats the date, stores it
  // through setDateOfBirth, and runs keyDownValidation, which may submit the form. Calendar and
  // DatePicker both count months from 0, so the month passes through unchanged; with a pattern
  // such as dd/MM/yyyy, 1990, 0, 5 becomes 05/01/1990. Locale.US keeps the digits ASCII whatever
  // the device locale is.
  public class DOBDatePicker
    implements DatePickerDialog.OnDateSetListener
  {
    public DOBDatePicker()
    {
    }

    public void onDateSet(DatePicker view, int year, int month, int day)
    {
      if (view.isShown())
      {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat s = new SimpleDateFormat(TelreZaViewModel.getActivity(TelreZaViewModel.this).getString(R.string.date_format), Locale.US);
        c.set(year, month, day);
        TelreZaViewModel.this.setDateOfBirth(s.format(c.getTime()));
        TelreZaViewModel.validateOnKeyDown(TelreZaViewModel.this);
      }
    }
  }
}
