/*
 * Cordova plugin that receives named messages from web content and passes them to the host
 * activity by setting its title on the UI thread. The incoming action is matched
 * case-insensitively, and most branches send a string made of the action name followed by payload
 * values, such as a URL or a status. The setPageTitle, updateCartCount, nativeLoginMessageHandler
 * and implicitLoginMessageHandler branches call success and return true. The other branches return
 * false without calling the callback. The holding and virtual page message is throttled by a
 * timestamp kept in PreferenceStore.
 */
package com.calberel.android.cui.plugin;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.calberel.android.application.common.AppUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.framework.component.config.ConfigReader;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BootsWebviewCordovaPlugin extends CordovaPlugin
{
    private final String setPageTitleAction = "setPageTitle";
    private final String updateCartCountAction = "updateCartCount";
    private String pageTitle;
    private String cartCount;
    private final String TAG = BootsWebviewCordovaPlugin.class.getSimpleName();

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException
    {
    	// Logs the action on entry.
    	AppUtils.log("execute", TAG, "Acme BEGIN -- Incoming Cordova callback native action :"+action);
        boolean result = false;
        // The first argument must be a JSON object; otherwise getJSONObject throws JSONException,
        // which goes back to Cordova.
        JSONObject data = args.getJSONObject(0);
        if (data == null)
            return result;
    	AppUtils.log("execute", TAG, "Acme BEGIN -- Incoming Cordova callback native data:"+data.toString());

            if(action.equalsIgnoreCase("garteRenMessageHandler")) {
				// A stored value of 0 means no time has been recorded yet, so the message always
				// goes through.
				long appValue= PreferenceStore.getLong(getContext(), "HOLDING_VIRTUAL_PAGE_CALLBACK_TIME");
				// Elapsed time in whole seconds. For example, stored 1,000,000 ms and now
				// 1,045,000 ms gives 45, which passes with a delay of 30 but is ignored with a
				// delay of 60.
				long difference = (System.currentTimeMillis() - appValue)/1000;
				// The delay comes from config in seconds; a non-numeric value throws
				// NumberFormatException.
				int timeDelay = Integer.parseInt(ConfigReader.get("Shop","holding_or_virtual_page_time_delay"));
				if(appValue == 0 || difference > timeDelay){
					// The timestamp is refreshed only when the message passes, so repeats within
					// the delay window are dropped.
					PreferenceStore.putLong(getContext(),"HOLDING_VIRTUAL_PAGE_CALLBACK_TIME",System.currentTimeMillis());
					PreferenceStore.putBoolean(getContext(), "IS_HOLDING_OR_VIRTUAL_PAGE",true);
					// The title is the action name directly followed by the URL, e.g. "/shop"
					// gives "garteRenMessageHandler/shop".
					showTitleOnUi(action + data.getString("redirectURL"), null);
				}

			}
			else if(action.equalsIgnoreCase("queueitPageMessageHandler")) {
				// Not throttled and not acknowledged; the title is the action followed by the URL.
				showTitleOnUi(action + data.getString("redirectURL"), null);
			}
		else if (action.equalsIgnoreCase(setPageTitleAction))
        {	
        	// The title is also kept in a field, and a missing key throws JSONException.
        	pageTitle = data.getString("pageTitle");
        	AppUtils.log("execute", TAG, "Incoming Cordova callback native pageTitle:"+pageTitle);
            showTitleOnUi(pageTitle, null);
            callbackContext.success();
            result = true;
        } 
        else if (action.equalsIgnoreCase(updateCartCountAction))
        {
        	cartCount = data.getString("cartCount");
        	AppUtils.log("execute", TAG, "Incoming Cordova callback native cartCount:"+cartCount);
            // An empty title with the count. For a count of "3", showTitleOnUi skips the first
            // branch and sets the title to "!@ (3)".
            showTitleOnUi("", cartCount);
            callbackContext.success();
            result = true;
        } 
        else if (action.equalsIgnoreCase("nativeLoginMessageHandler"))
        {
            String returnUrl = data.getString("returnUrl");
            String loginScreenName = data.getString("loginScreenName");
            AppUtils.log("execute", TAG, "Incoming Cordova callback native cartCount:"+returnUrl);
            // URL and screen name are separated by a comma, e.g. "/a" and "home" give
            // "nativeLoginMessageHandler/a,home".
            showTitleOnUi("nativeLoginMessageHandler"+returnUrl+","+loginScreenName, null);
            callbackContext.success();
            result = true;
        }
        else if (action.equalsIgnoreCase("implicitLoginMessageHandler"))
        {
            // The whole data object is appended in its JSON text form.
            showTitleOnUi("implicitLoginMessageHandler"+data, null);
            callbackContext.success();
            result = true;
        }
        else if (action.equalsIgnoreCase("loginStatusMessageHandler"))
        {
			String status = data.getString("login_status");
			// Only a "success" status, in any case, clears IS_FROM_LOGIN_FLOW; the title is set
			// for every status.
			if("success".equalsIgnoreCase(status)){
            	PreferenceStore.putBoolean(getContext(), "IS_FROM_LOGIN_FLOW", false);
			}
            showTitleOnUi("loginStatusMessageHandler"+status, null);
        }
        else if (action.equalsIgnoreCase("captchaMessageHandler"))
        {
            // The token is appended after the action name in the title.
            String status = data.getString("captchaToken");
            showTitleOnUi("captchaMessageHandler"+status, null);
        }
		else if (action.equalsIgnoreCase("deactivateAccountMessageHandler"))
		{
			// Only a success status is forwarded, and other statuses produce no effect.
			String status = data.getString("status");
			if("success".equalsIgnoreCase(status)){
				showTitleOnUi("deactivateAccountMessageHandler"+status, null);
			}
		}
    	AppUtils.log("execute", TAG, "Acme END --  Cordova callback end");
        return result;
    }

    private Context getContext()
    {
        return cordova.getContext();
    }

    protected final Activity getActivity()
    {
        return cordova.getActivity();
    }

    /**
     * Runs on the UI thread because execute is called off it. An empty or null title is skipped. A
     * non-empty cartCount sets the title again, overriding the first setTitle. When both are empty
     * nothing changes.
     */
    private void showTitleOnUi(final String title, final String cartCount)
    {
        getActivity().runOnUiThread(new Runnable()
                                    {
                                        @Override public final void run()
                                        {
                                            if (!TextUtils.isEmpty(title))
                                            {
                                                getActivity().setTitle(title);
                                            }
                                            if (!TextUtils.isEmpty(cartCount))
                                            {
                                        	    getActivity().setTitle(title+"!@ ("+cartCount+")");
                                            }
                                        }
                                    }
                                   );

    }
}
