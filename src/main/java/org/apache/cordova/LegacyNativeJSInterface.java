/*
 * Groups three sets of WebView JavaScript callbacks into inner classes, each handed out fresh by a
 * getter on the outer object. Apart from exec, the callbacks that take arguments copy them under
 * fixed keys into a JSONObject and place that object alone in a JSONArray. Any JSONException goes
 * only to StoreUtils.logErrorMessage with TAG, so it never reaches the calling script. The third
 * class also accepts exec calls that route an action name to its other methods, and the outer
 * class holds only string constants shared by the inner classes.
 */
package org.apache.cordova;

import android.webkit.JavascriptInterface;

import com.veltatia.mobile.walgreen.StoreUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LegacyNativeJSInterface {

	/**
	 * JSON keys for the error code and message: onLoyaltyError uses both and the two
	 * onConsoleMessage methods use MESSAGE, while onCheckoutError spells the same keys as
	 * literals, so renaming a key means changing those literals too.
	 */
	private static final String ERROR_CODE = "errorCode";
	private static final String MESSAGE = "message";
	/**
	 * Hidden inside the second and third inner classes by their own NAME constants, so an
	 * unqualified NAME there means their value, not this one.
	 */
	public static final String NAME = "quickprint";
	/**
	 * Log tag passed by every catch block in all three inner classes.
	 */
	private static final String TAG = "LegacyNativeJSInterface";

	/**Action name for the session-expired callback.*/
	private static final String ON_SESSION_EXPIRED = "onSessionExpired";
	private static final String JAVA_SCRIPT_CALL_FOR = "JavaScript call for : ";
	private static final String SHOW_HTML = ".showHTML(";

	public class QuickPrintJSInterface {
		@JavascriptInterface
		public void checkCancelButtonState(String cancelState) {
			try {
				JSONArray params = new JSONArray();
				// put with a null value removes the key instead of throwing:
				// checkCancelButtonState("true") yields [{"cancelState":"true"}], while null
				// leaves [{}].
				JSONObject object = new JSONObject();
				object.put("cancelState", cancelState);
				params.put(object);
			} catch (JSONException e) {
				StoreUtils.logErrorMessage(e, TAG);
			}
		}

		@JavascriptInterface
		public void checkBackButtonState(String backEnable) {
			try {
				JSONArray params = new JSONArray();
				JSONObject object = new JSONObject();
				object.put("backButtonState", backEnable);
				params.put(object);
			} catch (JSONException e) {
				StoreUtils.logErrorMessage(e, TAG);
			}
		}

		@JavascriptInterface
		public void showHTML(String html) {
			try {
				JSONArray params = new JSONArray();
				JSONObject object = new JSONObject();
				object.put("html", html);
				params.put(object);
			} catch (JSONException e) {
				StoreUtils.logErrorMessage(e, TAG);
			}
		}

		@JavascriptInterface
		public void onCheckoutComplete() {
		}

		@JavascriptInterface
		public void onCheckoutCancel() {
		}

		@JavascriptInterface
		public void onCheckoutError(int errorCode, String message) {
			try {
				JSONArray params = new JSONArray();
				JSONObject object = new  JSONObject();
				object.put("errorCode", errorCode);
				object.put("message", message);
				params.put(object);
			} catch (JSONException e) {
				StoreUtils.logErrorMessage(e, TAG);
			}
		}

		@JavascriptInterface
		public void onCancel() {
		}

		@JavascriptInterface
		public void onSessionExpired() {
		}
	}
	
	public class RewardsJSInterface {
		/**
		 * A compile-time constant, which is why a static field is allowed in this non-static inner
		 * class.
		 */
		public static final String NAME = "loyaltyhtml";

		@JavascriptInterface
		public void checkState(String btnHomeState, String btnCancelState, String btnSubmitState, String mnAddTransactionState, String mnInfoState){
			try {
				JSONArray params = new JSONArray();
				JSONObject object = new JSONObject();
				object.put("btnHomeState", btnHomeState);
				object.put("btnCancelState", btnCancelState);
				object.put("btnSubmitState", btnSubmitState);
				object.put("mnAddTransactionState", mnAddTransactionState);
				object.put("mnInfoState", mnInfoState);
				params.put(object);
			} catch (JSONException e) {
				StoreUtils.logErrorMessage(e, TAG);
			}
		}

		@JavascriptInterface
		public void onLoyaltyError(int errorCode, String message) {
			try {
				JSONArray params = new JSONArray();
				JSONObject object = new  JSONObject();
				object.put(ERROR_CODE, errorCode);
				object.put(MESSAGE, message);
				params.put(object);
			} catch (JSONException e) {
				StoreUtils.logErrorMessage(e, TAG);
			}
		}

		@JavascriptInterface
		public void onSessionExpired() {
		}

		@JavascriptInterface
		public void showHTML(String html) {
			try {
				JSONArray params = new JSONArray();
				JSONObject object = new JSONObject();
			    object.put("html", html);
				params.put(object);
			} catch (JSONException e) {
				StoreUtils.logErrorMessage(e, TAG);
			}
		}

		@JavascriptInterface
		public void checkButtonState(String doneBtnState, String cancelBtnState, String editBtnState) {
			try {
				JSONArray params = new JSONArray();
				JSONObject object = new JSONObject();
			    object.put("doneBtnState", doneBtnState);
			    object.put("cancelBtnState", cancelBtnState);
			    object.put("editBtnState", editBtnState);
				params.put(object);
			} catch (JSONException e) {
				StoreUtils.logErrorMessage(e, TAG);
			}
		}

		@JavascriptInterface
		public void pageLoadCompleted(String pageState) {
			try {
				JSONArray params = new JSONArray();
				JSONObject object = new JSONObject();
			    
			    object.put("pageState", pageState);
				
			    params.put(object);
			} catch (JSONException e) {
				StoreUtils.logErrorMessage(e, TAG);
			}
		}

		@JavascriptInterface
		public void closeLoader(){}

		@JavascriptInterface
		public void pushShopListItems(String listItems) {
			try {
				JSONArray params = new JSONArray();
				JSONObject object = new JSONObject();
			    
			    object.put("listItems", listItems);
				
			    params.put(object);
			} catch (JSONException e) {
				StoreUtils.logErrorMessage(e, TAG);
			}
		}

		@JavascriptInterface
		public void onConsoleMessage(String message, int lineNumber, String sourceID) {
			try {
				JSONArray params = new JSONArray();
				JSONObject object = new JSONObject();
				object.put(MESSAGE, message);
				object.put("lineNumber", lineNumber);
				object.put("sourceID", sourceID);
				params.put(object);
			} catch (JSONException e) {
				StoreUtils.logErrorMessage(e, TAG);
			}
		}

		@JavascriptInterface
		public void  getHeaderInfo(){}
	}

	/**
	 * Besides its direct callbacks, this class lets script name an action through exec and have it
	 * routed to one of them.
	 */
	public class WalkWithCalberelJSInterface {
		public static final String NAME = "mmaphtml";

		/**Action names dispatched by exec.*/
		private static final String ON_GO_HOME = "onGoHome";
		private static final String ON_ONETIME_OVERLAY ="onOnetimeOverlay";
		private static final String ON_CLEAR_HISTORY ="onClearHistory";
		
		@JavascriptInterface
		public void onSessionExpired() {
		}
		@JavascriptInterface
		public void exec(String service, String action, JSONArray args) {
			// ON_SESSION_EXPIRED is the outer class's private constant, visible here as in any
			// nested class.
			if(ON_SESSION_EXPIRED.equals(action)) {
				onSessionExpired();
			} else if (ON_GO_HOME.equals(action)) {
				onGoHome();
			} else if(ON_ONETIME_OVERLAY.equals(action)) {
				// Always forwards false, so routing through exec yields {"overlay":false} and
				// cannot produce true.
				OnetimeOverlayCompleted(false);
			} else if(ON_CLEAR_HISTORY.equals(action)) {
				onClearHistory();
			}
		}

		@JavascriptInterface
		public void pageLoadCompleted(String pageState) {
			try {
				JSONArray params = new JSONArray();
				JSONObject object = new JSONObject();
			    
			    object.put("pageState", pageState);
				
			    params.put(object);
			} catch (JSONException e) {
				StoreUtils.logErrorMessage(e, TAG);
			}
		}

		@JavascriptInterface
		public void onGoHome() {
		}

		@JavascriptInterface
		public void OnetimeOverlayCompleted(boolean isSetConfirmation) {
			try {
				JSONArray params = new JSONArray();
				JSONObject object = new JSONObject();
			    
			    object.put("overlay", isSetConfirmation);
				
			    params.put(object);
			} catch (JSONException e) {
				StoreUtils.logErrorMessage(e, TAG);
			}
		}

		@JavascriptInterface
		public void onClearHistory() {
		}

		@JavascriptInterface
		public void onConsoleMessage(String message, int lineNumber, String sourceID) {
			try {
				JSONArray params = new JSONArray();
				JSONObject object = new JSONObject();
				object.put(MESSAGE, message);
				object.put("lineNumber", lineNumber);
				object.put("sourceID", sourceID);
				params.put(object);
			} catch (JSONException e) {
				StoreUtils.logErrorMessage(e, TAG);
			}
		}

		@JavascriptInterface
		public void closeLoader(){}
	}

	/**
	 * Returns a new QuickPrint JavaScript interface.
	 */
	public QuickPrintJSInterface getQuickPrintJSInterface() {
		// Each call creates a new instance holding nothing but the implicit reference to this
		// outer object; the other two getters work the same way.
		return new QuickPrintJSInterface();
	}
	/**
	 * Returns a new Rewards JavaScript interface.
	 */

	public RewardsJSInterface getRewardsJSInterface() {
		return new RewardsJSInterface();
	}
	/**
	 * Returns a new Walk With Calberel JavaScript interface.
	 */

	public WalkWithCalberelJSInterface getWalkWithCalberelJSInterface() {
		return new WalkWithCalberelJSInterface();
	}
}
