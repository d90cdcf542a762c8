/*
 * Watches text in four screens' fields, choosing behavior by mode and casting the stored activity
 * to the matching type. Mode 0 drives live prescription name search: it updates the clear icon and
 * search action, cancels earlier requests and enqueues a new search for each change that is long
 * enough. Mode 1 marks the instruction note as changed while the keyboard is active on it. Mode 2
 * normalises the interval days and toggles the bottom button, and any other mode feeds the weekly
 * field into the specific-day selection.
 */
package com.calberel.android.application.ui.impl;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import android.app.Activity;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.request.QuasaTraBaseRequest;
import com.calberel.android.application.utils.ReminderDayBits;
import com.calberel.android.framework.component.cache.beans.CachePolicy;
import com.calberel.android.framework.component.network.NetworkManager2;
import com.calberel.android.framework.component.network.beans.HttpVerb;
import com.calberel.android.framework.component.network.beans.ServiceRequest;
import com.calberel.mobile.android.pillreminderui.R;

import app.common2.AppHelper;
import app.config.ConfigFlags;
import app.handlers.ResponseHandler;
import quasatra.QuasaTraBase;
import app.events2.ReminderUtils;
import requests.ServiceRequestBuilder;

public final class ReminderFieldTextWatcher implements TextWatcher {
	private final int mode;
	/**
	 * Package-visible; the delayed task created in onTextChanged receives this watcher.
	 */
	final Activity target;

	public ReminderFieldTextWatcher(Activity paramBaseAppActivity, int paramInt) {
		mode = paramInt;
		target = paramBaseAppActivity;
	}

	private void notifyEditableChanged(Editable paramEditable) {
	}

	private void notifyBeforeChange(int paramInt1, int paramInt2, int paramInt3,
	                                CharSequence paramCharSequence) {
	}

	private void notifyOnChange(int paramInt1, int paramInt2, int paramInt3,
	                            CharSequence paramCharSequence) {
	}

	private void notifyAfterChange(int paramInt1, int paramInt2, int paramInt3,
	                               CharSequence paramCharSequence) {
	}

	private void notifyTextEdited(int paramInt1, int paramInt2, int paramInt3,
	                              CharSequence paramCharSequence) {
	}

	@Override
	public final void afterTextChanged(Editable paramEditable) {
		switch (mode) {
			case 0:
				// Blank or whitespace-only text hides the clear icon, hides the search action and
				// clears results; non-blank text is handled in onTextChanged.
				if (paramEditable.toString().trim().length() == 0) {
					int minSearchCount = PrescriptionSearchByNameActivity.MINIMUM_SEARCH_COUNT;
					{
						PrescriptionSearchByNameActivity localPrescriptionSearchByNameActivity = (PrescriptionSearchByNameActivity) target;
						localPrescriptionSearchByNameActivity.setClearIconVisible(false);
						PrescriptionSearchByNameActivity.handleSearchAction(localPrescriptionSearchByNameActivity, View.GONE, "");
						PrescriptionSearchByNameActivity.clearSearchResults(localPrescriptionSearchByNameActivity);
						return;
					}
				}
				break;
			case 1:
				break;
			case 2:
				if ((ConfigFlags.hasContent) && (!TextUtils.isEmpty(paramEditable.toString()))) {
					// Round-trips the text through an int so that leading zeros are dropped, for
					// example "007" becomes "7".
					int j = Integer.parseInt(paramEditable.toString());
					ReminderIntervalActivity localReminderIntervalActivity = (ReminderIntervalActivity) target;
					// Guard against re-entering this watcher through setText
					if (!localReminderIntervalActivity.pending) {
						localReminderIntervalActivity.pending = true;
						EditText localEditText = localReminderIntervalActivity.daysEditText;
						localEditText.setText("" + j);
						// Moves the cursor to the end, because setText resets the selection.
						localReminderIntervalActivity.daysEditText.setSelection(localReminderIntervalActivity.daysEditText.getText().length());
						localReminderIntervalActivity.pending = false;
					}
				}
				break;
			default:
				ReminderSpecificSelectionActivity localReminderSpecificSelectionActivity = (ReminderSpecificSelectionActivity) target;
				// A lone "0" week count is cleared; setText("") fires this watcher again, but
				// empty text does not equal "0", so the nested call stops there.
				if (localReminderSpecificSelectionActivity.weekEditText.getText().toString().equals("0")) {
					localReminderSpecificSelectionActivity.weekEditText.setText("");
				}
				break;
		}
	}

	@Override
	public final void beforeTextChanged(
			CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
		int mode = this.mode;
	}

	@Override
	public final void onTextChanged(
			CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
		switch (mode) {
			case 0:
				int minSearchCount = PrescriptionSearchByNameActivity.MINIMUM_SEARCH_COUNT;
				{
					PrescriptionSearchByNameActivity localPrescriptionSearchByNameActivity = (PrescriptionSearchByNameActivity) target;
					localPrescriptionSearchByNameActivity.setClearIconVisible(true);
					localPrescriptionSearchByNameActivity.setResultsLoading(false);
					String str = paramCharSequence.toString();
					// Blank text cancels requests and clears results in the else branch below;
					// text of at least MINIMUM_SEARCH_COUNT trimmed characters starts a search;
					// shorter text only updates the search action.
					if (str.trim().length() > 0)
						if (str.trim().length() >= PrescriptionSearchByNameActivity.MINIMUM_SEARCH_COUNT) {
							if (AppHelper.isNetworkConnected(localPrescriptionSearchByNameActivity)) {
								// The search action row shows the text only when the untrimmed
								// text is longer than 4 characters, for example "aspi" (4) hides
								// it and "aspir" (5) shows it; the network search runs for both
								// when they meet the minimum.
								if (str.length() > 4)
									PrescriptionSearchByNameActivity.handleSearchAction(localPrescriptionSearchByNameActivity, View.VISIBLE, str);
								else {
									PrescriptionSearchByNameActivity.handleSearchAction(localPrescriptionSearchByNameActivity, View.GONE, "");
								}
								// Drops requests already queued for this activity before the new
								// search is enqueued.
								NetworkManager2.cancelAllRequests(localPrescriptionSearchByNameActivity);
								String query = str.trim();
								SearchResultHandler localSearchListener = localPrescriptionSearchByNameActivity.resultHandler;
								String cookieUrl = QuasaTraBase.quasaTraUrl;
								// Cookies are persisted once per stored flag: the preference is
								// set to true before persisting, so later keystrokes skip this
								// step until something resets it, while migrateCookies runs on
								// every search.
								if (!PreferenceStore.getBoolean(localPrescriptionSearchByNameActivity,
										"IS_PHARMACY_PERSIST_COOKIE_IN_PROGRESS", Boolean.FALSE)) {
									PreferenceStore.putBoolean(localPrescriptionSearchByNameActivity,
											"IS_PHARMACY_PERSIST_COOKIE_IN_PROGRESS", true);
									AppHelper.persistCookies(localPrescriptionSearchByNameActivity, QuasaTraBase.quasaTraUrl);
								}
								AppHelper.migrateCookies();
								QuasaTraBaseRequest localRequest = QuasaTraBase.baseRequest;
								// A GET to the search URI for the trimmed query, carrying the base
								// request's headers, with caching set to NEVER.
								ServiceRequestBuilder localBuilder = new ServiceRequestBuilder(localRequest.getSearchURI(query));
								localBuilder.verb = HttpVerb.GET;
								localBuilder.cachePolicy = CachePolicy.NEVER;
								localBuilder.customHeaderMap = localRequest.getHeaderMap();
								ServiceRequest localServiceRequest = localBuilder.build();
								try {
									// The handler is built from resultHandler, the value 18, the
									// activity and the query; if enqueueing throws, the service
									// error dialog is shown and "Error" is reported to the result
									// handler.
									NetworkManager2.enqueueRequest(localPrescriptionSearchByNameActivity, localServiceRequest,
											new ResponseHandler(localSearchListener, 18, localPrescriptionSearchByNameActivity, query));
								} catch (Exception localException) {
									app.utils.AppUtils.showServiceErrorDialog(localPrescriptionSearchByNameActivity, null);
									localSearchListener.onSearchStatus("Error");
								}
								if (ConfigFlags.hasContent) {
									localPrescriptionSearchByNameActivity.findViewById(R.id.pharmacy_search_by_name_divider).setVisibility(View.GONE);
								}
								localPrescriptionSearchByNameActivity.searchAdapter.refreshResults();
								// Five seconds after each search, a
								// PrescriptionSearchByNameActivity$4$1 task runs with this watcher
								// and the untrimmed text.
								new Handler().postDelayed(new PrescriptionSearchByNameActivity$4$1(this, str), 5000L);
							} else {
								// Offline with a long enough query: the search action shows the
								// text, but no request is sent.
								PrescriptionSearchByNameActivity.handleSearchAction(localPrescriptionSearchByNameActivity, View.VISIBLE, str);
							}
						} else if (!AppHelper.isNetworkConnected(localPrescriptionSearchByNameActivity)) {
							localPrescriptionSearchByNameActivity.setResultsLoading(false);
							PrescriptionSearchByNameActivity.handleSearchAction(localPrescriptionSearchByNameActivity, View.VISIBLE, str.trim());
						} else {
							localPrescriptionSearchByNameActivity.setResultsLoading(false);
							PrescriptionSearchByNameActivity.handleSearchAction(localPrescriptionSearchByNameActivity, View.GONE, "");
						}
					else {
						// Blank text: cancels outstanding requests and clears results.
						NetworkManager2.cancelAllRequests(localPrescriptionSearchByNameActivity);
						PrescriptionSearchByNameActivity.clearSearchResults(localPrescriptionSearchByNameActivity);
					}
				}
				break;
			case 1:
				ReminderInstructionSetterActivity localReminderInstructionSetterActivity = (ReminderInstructionSetterActivity) target;
				View localView = localReminderInstructionSetterActivity.noteInput;
				int i = ReminderUtils.NO_FLAGS;
				// Counts as a user edit only while the soft keyboard is active on noteInput, so
				// text set by code while the keyboard is elsewhere does not set changed.
				if (((InputMethodManager) localView.getContext().getSystemService(
						"input_method")).isActive(localView)) {
					localReminderInstructionSetterActivity.changed = true;
				}
				break;
			case 2:
				int interval = ReminderIntervalActivity.ZERO;
				ReminderIntervalActivity localReminderIntervalActivity = (ReminderIntervalActivity) target;
				// The bottom button is enabled exactly when the days field has text, whatever
				// ConfigFlags.hasContent holds.
				if (TextUtils.isEmpty(localReminderIntervalActivity.daysEditText.getText())) {
					localReminderIntervalActivity.bottomButton.setEnabled(false);
				} else {
					boolean b = ConfigFlags.hasContent;
					localReminderIntervalActivity.bottomButton.setEnabled(true);
				}
				break;
			default:
				ReminderSpecificSelectionActivity localReminderSpecificSelectionActivity = (ReminderSpecificSelectionActivity) target;
				// Blank week text still calls updateWeekSelection but leaves dateTextView
				// unchanged; otherwise the label is first refreshed from ReminderDayBits for the
				// new text.
				if (TextUtils.isEmpty(localReminderSpecificSelectionActivity.weekEditText.getText().toString().trim())) {
					localReminderSpecificSelectionActivity.updateWeekSelection(paramCharSequence.toString());
				} else {
					localReminderSpecificSelectionActivity.dateTextView.setText(ReminderDayBits.sharedInstance.describe(localReminderSpecificSelectionActivity, paramCharSequence.toString()));
					localReminderSpecificSelectionActivity.updateWeekSelection(paramCharSequence.toString());
				}
				// Any change marks the screen as changed and re-evaluates the next button.
				localReminderSpecificSelectionActivity.hasChanges = true;
				localReminderSpecificSelectionActivity.updateNextButtonState();
				break;
		}
	}
}
