// Stand-in for the feedback SDK (com.lorrovia.sdk.ubform, not served by any registry under this name): the entry point that
// holds the app's settings and reports form events through LiveData. No form is fetched from a server or shown by the SDK itself.
package com.lorrovia.sdk.ubform;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lorrovia.sdk.ubform.sdk.form.FormType;
import com.lorrovia.sdk.ubform.utils.a_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's single instance (a). It holds the app id, masking rules, custom variables and the
 * fragment manager that forms are shown with, and publishes form events: a campaign about to
 * show, a closed form, and the entries of a sent form. With no feedback server here, no campaign
 * is ever triggered and no form content is loaded.
 */
public final class Lorrovia {
    public static final Lorrovia a = new Lorrovia();

    private static final String FORM_TAG = "FeedbackDialogFragment";

    private final MutableLiveData<FormType> beforeShowCampaign = new MutableLiveData<>();
    private final MutableLiveData<a_2> closingData = new MutableLiveData<>();
    private final MutableLiveData<String> entriesData = new MutableLiveData<>();
    private final List<String> sentEvents = new ArrayList<>();
    private final Map<Object, Object> customVariables = new HashMap<>();
    private List<String> maskPatterns = new ArrayList<>();
    private char maskCharacter;
    private String appId;
    private Object options;
    private FragmentManager fragmentManager;
    private String requestedFormId;
    private Bitmap requestedScreenshot;
    private c_2 formHost;

    private Lorrovia() {
    }

    public void initialize(Context context, String appId, Object options, k callback) {
        this.appId = appId;
        this.options = options;
        if (callback != null) {
            callback.c();
        }
    }

    public void setDataMasking(List<String> patterns, char mask) {
        maskPatterns = new ArrayList<>(patterns);
        maskCharacter = mask;
    }

    /** Draws the view into a bitmap of its size (at least 1 x 1). */
    public Bitmap takeScreenshot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public void setCustomVariables(Map<?, ?> variables) {
        customVariables.clear();
        if (variables != null) {
            customVariables.putAll(variables);
        }
    }

    /** Holds the request; the form itself would come from the feedback server, which is not here. */
    public void loadFeedbackForm(String formId, Bitmap screenshot, Object options, c_2 host) {
        requestedFormId = formId;
        requestedScreenshot = screenshot;
        formHost = host;
    }

    public void updateFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** Closes the form shown through the held fragment manager, if one is shown. */
    public void dismiss(Activity activity) {
        if (fragmentManager == null) {
            return;
        }
        Fragment form = fragmentManager.findFragmentByTag(FORM_TAG);
        if (form instanceof DialogFragment) {
            ((DialogFragment) form).dismissAllowingStateLoss();
        }
    }

    /** Records the event; campaigns that an event triggers are decided by the feedback server. */
    public void sendEvent(Context context, String eventName) {
        sentEvents.add(eventName);
    }

    public void resetCampaignData(Context context) {
        resetCampaignData(context, null);
    }

    public void resetCampaignData(Context context, k callback) {
        sentEvents.clear();
        requestedFormId = null;
        requestedScreenshot = null;
        formHost = null;
        if (callback != null) {
            callback.c();
        }
    }

    public LiveData<FormType> getBeforeShowCampaign() {
        return beforeShowCampaign;
    }

    public LiveData<a_2> getClosingData() {
        return closingData;
    }

    public LiveData<String> getEntriesData() {
        return entriesData;
    }
}
