/*
 * Builds the app's modal dialogs from an AlertType. The two-argument constructor picks the
 * content: the three progress types show a non-cancellable ProgressDialog at once, while
 * GPS_CONFIRMATION and the message types only create an AlertDialog in alertDialog, which the
 * caller must then show(). The same AlertType is captured by the OK listener built in showAlert,
 * which decides what the click does, so each type's behaviour is split across two switches. Static
 * helpers show one-off dialogs without an Alert instance, and showCustomDialog hands its labels
 * and listeners to CustomDialog.
 */
package com.calberel.android.cui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.calberel.android.cui.model.CustomDialog;
import com.calberel.mobile.android.cui.R;

import app.shared.common.ui.AlertNegativeClickListener;
import app.shared.common.ui.AlertPositiveClickListener;

import java.util.ArrayList;

public class Alert 
{
	/**
	 * Holds the shown dialog for the progress types. Stays null for every type that reaches the
	 * default branch, such as REFILL_PRESCRIPTION_ORDER_RESPONSE and PRESCRIPTION_INVALID_NEW.
	 */
	public AlertDialog alertDialog;
	
	/** An alert whose dialog showAlert makes later, or the caller sets. */
	public Alert() {
	}

	/**
	 * Fills alertDialog according to _type; apart from the progress types, the dialog is created
	 * here but not shown. _context supplies string resources and the dialog window, and in
	 * showAlert it also starts activities.
	 */
	public Alert(final Context _context, final AlertType _type)
	{
		// These placeholders reach the dialog only for PRESCRIPTION_ACKNOWLEDGE, which replaces
		// msg alone; every other showAlert case overwrites all three from string resources.
		String ok = "Button1";
		String msg = "";
		String title = "Test";
		AlertDialog.Builder builder = null;
		
		switch(_type)
		{
			case LOADING_PROGRESS:
				// The progress dialog cannot be cancelled, so its handle is kept in alertDialog
				// for the caller to dismiss it.
				alertDialog = ProgressDialog.show(_context, "", _context.getString(R.string.alert_loading_msg), false, false);
				break;
			case WAIT_PROGRESS:
				// Same non-cancellable progress dialog as LOADING_PROGRESS, differing only in its
				// message resource; the caller dismisses it through alertDialog.
				alertDialog = ProgressDialog.show(_context, "", _context.getString(R.string.common_ui_alert_message_pleasewait), false, false);
				break;
			case CONNECTING_PROGRESS:
				alertDialog = ProgressDialog.show(_context, "", _context.getString(R.string.alert_connect_strg), false, false);
				break;
			case GPS_CONFIRMATION:
				// Built inline instead of through showAlert because it needs a second button; both
				// listeners receive this Alert, the context and the type, and what they do is
				// decided in those listener classes.
				builder = new AlertDialog.Builder(_context);
				builder.setTitle("Test");
				builder.setMessage("TestMsg")
						.setCancelable(false)
						.setPositiveButton("Btn1", new AlertPositiveClickListener(this, _context, _type))
						.setNegativeButton("Btn1", new AlertNegativeClickListener(this, _context, _type));
				// create() does not display the dialog; the caller shows it through alertDialog.
				alertDialog = builder.create();
				break;
			case PRESCRIPTION_INVALID:
				title = _context.getString(R.string.common_ui_alert_InvalidPrescriptionNumber_title);
				msg = _context.getString(R.string.common_ui_alert_InvalidPrescriptionNumber);
				ok = _context.getString(R.string.common_ui_button_OK);
				// showAlert stores its result in alertDialog, and its OK button acts on the same
				// _type passed here.
				showAlert(_context, title, msg, ok, _type);
				break;
			case PRESCRIPTION_ACKNOWLEDGE:
				msg = "TestMsg";
				showAlert(_context, title, msg, ok, _type);
				break;
			case INTERNET_CONNECTION_ERROR:
				title = _context.getString(R.string.common_ui_alert_InternetConnection_title);
			    msg= _context.getString(R.string.common_ui_alert_InternetConnection);
				ok = _context.getString(R.string.common_ui_button_OK);
				showAlert(_context, title, msg, ok, _type);
			    break;
            case GPS_CONNECTION_ERROR:
            	title = _context.getString(R.string.common_ui_alert_GPSConnection_title);
                msg= _context.getString(R.string.common_ui_alert_GPSConnection);
                ok = _context.getString(R.string.common_ui_button_OK);
                showAlert(_context, title, msg, ok, _type);
				break;
			case INTERCOM_PLUS_FAILURE:
				title = _context.getString(R.string.service_unavailable);
				msg   = _context.getString(R.string.common_ui_alert_IntercomPlusFailure);
				ok    = _context.getString(R.string.common_ui_button_OK);
				showAlert(_context, title, msg, ok, _type);
				break;
			case PRESCRIPTION_NUMBER_IS_NULL:
				title = _context.getString(R.string.common_ui_alert_IncompleteRxNumber_title);
			    msg= _context.getString(R.string.common_ui_alert_IncompleteRxNumber);
				ok = _context.getString(R.string.common_ui_button_OK);
				showAlert(_context, title, msg, ok, _type);
				break;
			case STORE_CODE_NOT_VALID:
				// Reuses the invalid-prescription title with a can-not-be-refilled message.
				title = _context.getString(R.string.common_ui_alert_InvalidPrescriptionNumber_title);
				msg = _context.getString(R.string.common_ui_alert_RxCanNotbeRefilled);
				ok = _context.getString(R.string.common_ui_button_OK);
				showAlert(_context, title, msg, ok, _type);
			    break;
			case MAIL_SERVICE_STORE:
				title = _context.getString(R.string.common_ui_alert_IneligiblePrescriptionNumber_title);
			    msg= _context.getString(R.string.common_ui_alert_IneligiblePrescriptionNumber);
				ok = _context.getString(R.string.common_ui_button_OK);
				showAlert(_context, title, msg, ok, _type);
			    break;
			case MEDICARE_PART_B_STORE:
				title = _context.getString(R.string.common_ui_alert_OrderByPhone_title);
				msg   = _context.getString(R.string.common_ui_alert_OrderByPhone);
				ok    = _context.getString(R.string.common_ui_button_OK);
				showAlert(_context, title, msg, ok, _type);
				break;
			case RX_NOT_REFILLABLE:
				// Combines the PRESCRIPTION_INVALID title with the MAIL_SERVICE_STORE message.
				title = _context.getString(R.string.common_ui_alert_InvalidPrescriptionNumber_title);
				msg = _context.getString(R.string.common_ui_alert_IneligiblePrescriptionNumber);
				ok = _context.getString(R.string.common_ui_button_OK);
				showAlert(_context, title, msg, ok, _type);
				break;
			// Shows the same title, message and button as INTERCOM_PLUS_FAILURE; the two differ
			// only in the OK action chosen in showAlert, where the _NEW types just dismiss the
			// dialog.
			case INTERCOM_PLUS_FAILURE_NEW:
				title = _context.getString(R.string.service_unavailable);
				msg   = _context.getString(R.string.common_ui_alert_IntercomPlusFailure);
				ok    = _context.getString(R.string.common_ui_button_OK);
				showAlert(_context, title, msg, ok, _type);
				break;
			// Same strings as PRESCRIPTION_NUMBER_IS_NULL; only the OK action in showAlert
			// differs.
			case PRESCRIPTION_NUMBER_IS_NULL_NEW :
				title = _context.getString(R.string.common_ui_alert_IncompleteRxNumber_title);
			    msg= _context.getString(R.string.common_ui_alert_IncompleteRxNumber);
				ok = _context.getString(R.string.common_ui_button_OK);
				showAlert(_context, title, msg, ok, _type);
				break;
			case STORE_CODE_NOT_VALID_NEW:
				title = _context.getString(R.string.common_ui_alert_StoreCodeNotValid_title);
			    // Unlike STORE_CODE_NOT_VALID, this type uses its own title and the
			    // empty-prescription-number message.
			    msg= _context.getString(R.string.common_ui_alert_EmptyPrescriptionnumber);
				ok = _context.getString(R.string.common_ui_button_OK);
				showAlert(_context, title, msg, ok, _type);
			    break;
			case MAIL_SERVICE_STORE_NEW:
				title = _context.getString(R.string.common_ui_alert_IneligiblePrescriptionNumber_title);
			    // MAIL_SERVICE_STORE_NEW, MEDICARE_PART_B_STORE_NEW and RX_NOT_REFILLABLENEW all
			    // show this one message and differ only in title.
			    msg= _context.getString(R.string.common_ui_alert_MailServiceStoreNew);
				ok = _context.getString(R.string.common_ui_button_OK);
				showAlert(_context, title, msg, ok, _type);
			    break;
			case MEDICARE_PART_B_STORE_NEW:
				title = _context.getString(R.string.common_ui_alert_OrderByPhone_title);
			    msg= _context.getString(R.string.common_ui_alert_MailServiceStoreNew);
				ok = _context.getString(R.string.common_ui_button_OK);
				showAlert(_context, title, msg, ok, _type);
			    break;
			case RX_NOT_REFILLABLENEW:
				title = _context.getString(R.string.common_ui_alert_IneligiblePrescriptionNumber_title);
			    msg= _context.getString(R.string.common_ui_alert_MailServiceStoreNew);
				ok = _context.getString(R.string.common_ui_button_OK);
				showAlert(_context, title, msg, ok, _type);
			    break;
			case INVALID_REFILL_STORE:
				title = _context.getString(R.string.common_ui_alert_InvalidRefillStore_title);
                msg= _context.getString(R.string.common_ui_alert_InvalidRefillStore);
                ok = _context.getString(R.string.common_ui_button_OK);
                showAlert(_context, title, msg, ok, _type);
                break;
			case NO_RESPONSE_FROM_WEB_SERVICES:
				title = _context.getString(R.string.request_timed_out);
				msg = _context.getString(R.string.no_web_response);
				ok = _context.getString(R.string.common_ui_button_OK);
				showAlert(_context, title, msg, ok, _type);
				break;
			default:
				break;
		}
	}
	
	
	/**
	 * Shows at once through builder.show() and keeps no reference; the null listener means OK only
	 * closes the dialog, and since the builder is left cancelable the back key closes it too.
	 */
	public static void showInternetConnectionError(Context ctx) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setTitle(R.string.common_ui_alert_InternetConnection_title);
		builder.setMessage(R.string.common_ui_alert_InternetConnection);
		builder.setPositiveButton(ctx.getString(R.string.common_ui_button_OK), null);
		builder.show();
	}
	
	public static void showInternetConnectionErrorWithListener(Context ctx, DialogInterface.OnClickListener listener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setTitle(R.string.common_ui_alert_InternetConnection_title);
		builder.setMessage(R.string.common_ui_alert_InternetConnection);
		// The listener runs only on OK; closing the dialog with the back key dismisses it without
		// calling the listener.
		builder.setPositiveButton(ctx.getString(R.string.common_ui_button_OK), listener);
		builder.show();
	}
	
	/**
	 * Returns whatever CustomDialog.show() returns, or null without showing anything when activity
	 * is null or already finishing. A null title or message leaves the dialog details at their own
	 * values, and a null button label leaves that button out, so its listener is never used.
	 */
	public static AlertDialog showCustomDialog(Activity activity, String title, String message, String strPositive, DialogInterface.OnClickListener positiveClickListener,
			String strNegative, DialogInterface.OnClickListener negativeClickListener) {
		// Guarding on isFinishing keeps a dialog from being shown on an activity that is being
		// closed.
		if(activity != null && !activity.isFinishing()) {
			CustomDialog.WalgreenDialogDetails dilogDetails = new CustomDialog.WalgreenDialogDetails();
			if(null != title)
				dilogDetails.dialogTitle = title;
			if(null != message)
			dilogDetails.dialogMessage = message;
			// Buttons are added positive first, then negative; with both labels null the list
			// stays empty.
			ArrayList<CustomDialog.WalgreenButton> listButtons = new ArrayList<CustomDialog.WalgreenButton>();
			if(null != strPositive) {
				CustomDialog.WalgreenButton positiveBtn = new CustomDialog.WalgreenButton(strPositive);
				positiveBtn.onClickListener = positiveClickListener;
				listButtons.add(positiveBtn);
			}
			if(null != strNegative) {
				CustomDialog.WalgreenButton negativeBtn = new CustomDialog.WalgreenButton(strNegative, 2);
				negativeBtn.onClickListener = negativeClickListener;
				listButtons.add(negativeBtn);
			}
			dilogDetails.dialogWalgreenButton = listButtons;
			CustomDialog customAlert = new CustomDialog(activity, dilogDetails);
			return customAlert.show();
		}
		return null;
	}
	
	/**
	 * Creates, but does not show, a non-cancellable dialog with one OK button and stores it in
	 * alertDialog, replacing any dialog held before without dismissing it. Because the back key is
	 * disabled, the OK button is the only way to close it.
	 */
	public final void showAlert(final Context _context, String _title, String _msg, String _ok, final AlertType _type)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(_context);
		builder.setTitle(_title);
		builder.setMessage(_msg)
		.setCancelable(false)
		.setPositiveButton(_ok, new DialogInterface.OnClickListener() 
		{
			@Override
			public void onClick(final DialogInterface dialog, int id) 
			{
				// Runs on each OK click and branches on the _type captured when the dialog was
				// built, not on any later state of this Alert.
				switch(_type)
				{
					case PRESCRIPTION_INVALID:
						_context.startActivity(null);
						break;
					case GPS_CONNECTION_ERROR:
						// The extras "Where" = 2 and "from" = "mapviewer" are set here; new
						// Intent(i) copies them, so c carries both.
						final Intent i = new Intent();
						i.putExtra("Where", 2);
						i.putExtra("from", "mapviewer");
						final Intent c = new Intent(i);
						// The target activity is named by a string, so renaming or moving that
						// class breaks this click at run time rather than at compile time.
						c.setClassName(_context, "com.calberel.android.application.storelocator.ui.activity.impl.SearchStoreActivity");
						_context.startActivity(c);
						break;
					// No extra action; the AlertDialog button closes the dialog as usual.
					case GPS_CONFIRMATION:
						break;
					case INTERCOM_PLUS_FAILURE:
						_context.startActivity(null);
						break;
					case PRESCRIPTION_NUMBER_IS_NULL:
						_context.startActivity(null);
						break;
					case STORE_CODE_NOT_VALID:
						_context.startActivity(null);
						break;
					case MAIL_SERVICE_STORE:
						_context.startActivity(null);
						break;
					case MEDICARE_PART_B_STORE:
						_context.startActivity(null);
						break;
					case RX_NOT_REFILLABLE:
						_context.startActivity(null);
						break;
					case INTERCOM_PLUS_FAILURE_NEW:
						dialog.dismiss();
						break;
					case PRESCRIPTION_NUMBER_IS_NULL_NEW:
						dialog.dismiss();
						break;
					case STORE_CODE_NOT_VALID_NEW:
						dialog.dismiss();
						break;
					case MAIL_SERVICE_STORE_NEW:
						dialog.dismiss();
						break;
					case MEDICARE_PART_B_STORE_NEW:
						dialog.dismiss();
						break;
					case RX_NOT_REFILLABLENEW:
						dialog.dismiss();
						break;
					// Reached only when showAlert is called directly with this type, since the
					// constructor's switch builds no dialog for it.
					case PRESCRIPTION_INVALID_NEW:
						dialog.dismiss();
						break;
					// INTERNET_CONNECTION_ERROR, PRESCRIPTION_ACKNOWLEDGE, INVALID_REFILL_STORE
					// and NO_RESPONSE_FROM_WEB_SERVICES land here, so their OK click only closes
					// the dialog.
					default:
					break;
				}//end switch(_type)
			}//end onClick
		});//end setPositiveButton
		alertDialog = builder.create();
	}
	
	

	/**
	 * Each constant selects both the dialog content in the constructor and the OK action in
	 * showAlert; a new constant needs a case in both switches, or the constructor builds nothing
	 * and the click does nothing extra.
	 */
	public enum AlertType {
		LOADING_PROGRESS,
		WAIT_PROGRESS,
		CONNECTING_PROGRESS,
		GPS_CONFIRMATION,
		PRESCRIPTION_INVALID,
		PRESCRIPTION_ACKNOWLEDGE,
		INTERNET_CONNECTION_ERROR,
		GPS_CONNECTION_ERROR,
		REFILL_PRESCRIPTION_ORDER_RESPONSE,
		INTERCOM_PLUS_FAILURE,
		PRESCRIPTION_NUMBER_IS_NULL,
		STORE_CODE_NOT_VALID,
		MAIL_SERVICE_STORE,
		MEDICARE_PART_B_STORE,
		RX_NOT_REFILLABLE,
		INTERCOM_PLUS_FAILURE_NEW,
		PRESCRIPTION_NUMBER_IS_NULL_NEW,
		STORE_CODE_NOT_VALID_NEW,
		MAIL_SERVICE_STORE_NEW,
		MEDICARE_PART_B_STORE_NEW,
		RX_NOT_REFILLABLENEW,
		PRESCRIPTION_INVALID_NEW,
		INVALID_REFILL_STORE,
		NO_RESPONSE_FROM_WEB_SERVICES;
	}
	
}
