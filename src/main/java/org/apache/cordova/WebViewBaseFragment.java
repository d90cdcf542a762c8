package org.apache.cordova;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;

/**
 * The base of the app's web screens: a fragment that hosts an Android WebView. It keeps the
 * screen's display properties (spinner, error dialog, loading text, load timeout), shows a loading
 * spinner while a page loads, gives up on a load that does not finish within the timeout, and
 * takes the page events that the web view's client reports through onMessage and onReceivedError.
 */
public class WebViewBaseFragment extends Fragment {
    public static final String PROP_ATTR_SHOW_SPINNER = "showSpinner";
    public static final String PROP_ATTR_SHOW_DIALOG = "showDialog";
    public static final String PROP_ATTR_LOADING_DIALOG = "loadingDialog";
    public static final String PROP_ATTR_LOAD_URL_TIMEOUT = "loadUrlTimeoutValue";

    // WebViewClient.ERROR_TIMEOUT
    private static final int ERROR_TIMEOUT = -8;

    /**
     * Told when the user closes the loading spinner; the hosting activity implements it.
     */
    public interface onSpinnerClosedListener {
        void onSpinnerClosed();
    }

    public final Bundle properties = new Bundle();
    public WebView appView;
    public ProgressDialog spinnerDialog;
    // While set, a finished page leaves the spinner showing.
    public boolean keepSpinner;
    public View.OnKeyListener cordovaWebViewKeyListener;
    public DialogInterface.OnKeyListener spinnerKeyListener;

    private final Handler timeoutHandler = new Handler(Looper.getMainLooper());
    private Runnable pendingTimeout;

    public String getStringProperty(String name, String defaultValue) {
        return properties.containsKey(name) ? properties.getString(name) : defaultValue;
    }

    public boolean getBooleanProperty(String name, boolean defaultValue) {
        return properties.getBoolean(name, defaultValue);
    }

    public int getIntegerProperty(String name, int defaultValue) {
        return properties.getInt(name, defaultValue);
    }

    public void setStringProperty(String name, String value) {
        properties.putString(name, value);
    }

    public void setBooleanProperty(String name, boolean value) {
        properties.putBoolean(name, value);
    }

    public void setIntegerProperty(String name, int value) {
        properties.putInt(name, value);
    }

    /**
     * Brings what shows in line with the properties: a spinner that is no longer wanted closes.
     */
    public void applyProperties() {
        if (!getBooleanProperty(PROP_ATTR_SHOW_SPINNER, true)) {
            spinnerStop();
        }
    }

    /**
     * Takes the web view that this fragment drives: its keys go to the key listener that the
     * activity set, and it runs the pages' scripts and storage.
     */
    public void setAndroidWebView(WebView webView) {
        appView = webView;
        if (webView != null) {
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            if (cordovaWebViewKeyListener != null) {
                webView.setOnKeyListener(cordovaWebViewKeyListener);
            }
        }
    }

    public void setCordovaWebViewKeyListener(View.OnKeyListener listener) {
        cordovaWebViewKeyListener = listener;
        if (appView != null) {
            appView.setOnKeyListener(listener);
        }
    }

    public void setSpinnerKeyListener(DialogInterface.OnKeyListener listener) {
        spinnerKeyListener = listener;
        if (spinnerDialog != null) {
            spinnerDialog.setOnKeyListener(listener);
        }
    }

    public void loadUrl(String url) {
        loadUrl(url, null, null, "");
    }

    public void loadUrl(String url, Map<?, ?> headers, String cookieDomain, String cookies) {
        loadUrl(url, headers, cookieDomain, cookies, false);
    }

    /**
     * Loads url into the web view with the given request headers. Unless cookiesSet says that the
     * caller has set them already, the ';'-separated cookies are first set on cookieDomain.
     */
    @SuppressWarnings("unchecked")
    public void loadUrl(String url, Map<?, ?> headers, String cookieDomain, String cookies, boolean cookiesSet) {
        if (!cookiesSet && cookieDomain != null && cookies != null && !cookies.isEmpty()) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            for (String cookie : cookies.split(";")) {
                if (!cookie.trim().isEmpty()) {
                    cookieManager.setCookie(cookieDomain, cookie.trim());
                }
            }
            cookieManager.flush();
        }
        if (appView != null && url != null) {
            if (headers != null) {
                appView.loadUrl(url, (Map<String, String>) headers);
            } else {
                appView.loadUrl(url);
            }
        }
    }

    public void loadSpinner() {
        if (getBooleanProperty(PROP_ATTR_SHOW_SPINNER, true)) {
            spinnerStart("", getStringProperty(PROP_ATTR_LOADING_DIALOG, "Loading..."));
        }
    }

    /**
     * Shows the loading spinner, or changes its texts when it shows already. Cancelling it tells
     * the activity when that listens for it.
     */
    public void spinnerStart(String title, String message) {
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (spinnerDialog != null && spinnerDialog.isShowing()) {
            spinnerDialog.setTitle(title);
            spinnerDialog.setMessage(message);
            return;
        }
        spinnerDialog = new ProgressDialog(activity);
        spinnerDialog.setTitle(title);
        spinnerDialog.setMessage(message);
        spinnerDialog.setIndeterminate(true);
        spinnerDialog.setCancelable(true);
        spinnerDialog.setOnKeyListener(spinnerKeyListener);
        spinnerDialog.setOnCancelListener(dialog -> {
            spinnerDialog = null;
            if (getActivity() instanceof onSpinnerClosedListener) {
                ((onSpinnerClosedListener) getActivity()).onSpinnerClosed();
            }
        });
        spinnerDialog.show();
    }

    public void spinnerStop() {
        if (spinnerDialog != null) {
            if (spinnerDialog.isShowing()) {
                spinnerDialog.dismiss();
            }
            spinnerDialog = null;
        }
    }

    /**
     * Goes one page back in the web view's history; false when there is none.
     */
    public boolean backHistory() {
        if (appView != null && appView.canGoBack()) {
            appView.goBack();
            return true;
        }
        return false;
    }

    public void clearCache() {
        if (appView != null) {
            appView.clearCache(true);
        }
    }

    public void clearHistory() {
        if (appView != null) {
            appView.clearHistory();
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return getActivity() != null && getActivity().onKeyDown(keyCode, event);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return getActivity() != null && getActivity().onKeyUp(keyCode, event);
    }

    /**
     * Takes the page events that the web view's client reports ("onPageStarted",
     * "onPageFinished", with the url as data). A page start shows the spinner and starts the load
     * timeout; a finish stops the timeout and, unless keepSpinner is set, the spinner.
     */
    public Object onMessage(String id, Object data) {
        if ("onPageStarted".equals(id)) {
            loadSpinner();
            startLoadTimeout(data != null ? data.toString() : null);
        } else if ("onPageFinished".equals(id)) {
            cancelLoadTimeout();
            if (!keepSpinner) {
                spinnerStop();
            }
        }
        return null;
    }

    /**
     * A page that failed to load: the load timeout stops and the spinner closes.
     */
    public void onReceivedError(int errorCode, String description, String failedUrl) {
        cancelLoadTimeout();
        spinnerStop();
    }

    private void startLoadTimeout(String url) {
        cancelLoadTimeout();
        int timeout = getIntegerProperty(PROP_ATTR_LOAD_URL_TIMEOUT, 20000);
        pendingTimeout = () -> {
            pendingTimeout = null;
            if (appView != null) {
                appView.stopLoading();
            }
            onReceivedError(ERROR_TIMEOUT, "net::ERR_TIMED_OUT", url != null ? url : "");
        };
        timeoutHandler.postDelayed(pendingTimeout, timeout);
    }

    private void cancelLoadTimeout() {
        if (pendingTimeout != null) {
            timeoutHandler.removeCallbacks(pendingTimeout);
            pendingTimeout = null;
        }
    }

    @Override
    public void onDestroy() {
        cancelLoadTimeout();
        spinnerStop();
        super.onDestroy();
    }
}
