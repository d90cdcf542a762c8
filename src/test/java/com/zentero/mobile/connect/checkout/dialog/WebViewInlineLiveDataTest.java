package com.zentero.mobile.connect.checkout.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import org.robolectric.RuntimeEnvironment;

import com.zentero.mobile.connect.provider.AsyncPaymentWebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WebViewInlineLiveDataTest {

    /**
     * A lifecycle the test moves by hand; createUnsafe drops LifecycleRegistry's main-thread
     * check.
     */
    private static final class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    private static WebViewInlineLiveData liveData() {
        TamaraPaymentInfoViewModel model = new TamaraPaymentInfoViewModel.Factory(
                RuntimeEnvironment.getApplication()).create(TamaraPaymentInfoViewModel.class);
        return model.getLiveData();
    }

    @Test
    public void theShopperResultUrlReachesTheObserverAndWebPagesLoadOnTheirOwn() {
        WebViewInlineLiveData data = liveData();
        Owner owner = new Owner();
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        List<Bundle> seen = new ArrayList<>();
        data.observe(owner, seen::add);
        // The owner is already resumed, so observe may deliver a current value at once; clearing
        // leaves only what the url below produces.
        seen.clear();

        WebView webView = data.getWebView();
        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://pay.example/redirect"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "shop://payment/result?id=42"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, seen.size());
        assertEquals("shop://payment/result?id=42", seen.get(0).getString(AsyncPaymentWebViewClient.EXTRA_RESULT_URI));
    }

    @Test
    public void aResultThatArrivesWithoutObserversIsDeliveredWhenOneStarts() {
        WebViewInlineLiveData data = liveData();
        WebView webView = data.getWebView();
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "shop://payment/result");
        shadowOf(Looper.getMainLooper()).idle();
        // No value is set while nobody observes, yet the observer below still gets the url once it
        // starts.
        assertNull(data.getValue());

        Owner owner = new Owner();
        List<Bundle> seen = new ArrayList<>();
        // The owner is still INITIALIZED, so this only registers the observer; delivery waits for
        // STARTED.
        data.observe(owner, seen::add);
        owner.registry.setCurrentState(Lifecycle.State.STARTED);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("shop://payment/result", seen.get(seen.size() - 1).getString(AsyncPaymentWebViewClient.EXTRA_RESULT_URI));
    }

    @Test
    public void aDeliveredResultIsNotDeliveredAgainWhenTheScreenResumes() {
        WebViewInlineLiveData data = liveData();
        Owner owner = new Owner();
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        List<Bundle> seen = new ArrayList<>();
        data.observe(owner, seen::add);
        WebView webView = data.getWebView();
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "shop://payment/result");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, seen.size());

        // Dropping to CREATED and back makes the observer inactive and then active again; the
        // count staying at one shows there is no repeat delivery.
        owner.registry.setCurrentState(Lifecycle.State.CREATED);
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, seen.size());
    }
}
