/*
 * Shows an asynchronous payment page in an embedded WebView and feeds the page's return URI back
 * into the payment flow. On view creation the fragment recovers its Transaction from saved state
 * or arguments, gets a view model that owns the WebView, moves that WebView into its own container
 * and loads the transaction's redirect URL. Bundles arriving on the view model's live data are
 * checked for a result URI, which goes to processReturnUri. Keeping the WebView in the view model
 * lets the page outlive recreation of the fragment's view.
 */
package com.zentero.mobile.connect.checkout.dialog;

import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.zentero.mobile.connect.databinding.TamaraFragmentBinding;
import com.zentero.mobile.connect.exception.PaymentError;
import com.zentero.mobile.connect.payment.PaymentParams;
import com.zentero.mobile.connect.provider.AsyncPaymentWebViewClient;
import com.zentero.mobile.connect.provider.Transaction;
import com.zentero.mobile.connect.provider.TransactionType;

import java.util.Optional;

public class TamaraPaymentInfoFragment extends PaymentInfoFragment {

    /**
     * Restored in onViewCreated and saved in onSaveInstanceState under the same key string, so the
     * two keys must stay identical.
     */
    private Transaction transaction;
    /**
     * Set in onCreateView and read only through requireBinding.
     */
    private TamaraFragmentBinding binding;
    private TamaraPaymentInfoViewModel viewModel;

    private void setupWebView() {

        TamaraPaymentInfoViewModel.Factory factory =
                new TamaraPaymentInfoViewModel.Factory(requireContext());

        // Scoped to this fragment, so after a configuration change the same view model and WebView
        // come back instead of being rebuilt.
        viewModel = new ViewModelProvider(this, factory).get(TamaraPaymentInfoViewModel.class);

        // Observing with the view lifecycle owner stops delivery once the view is destroyed; null
        // bundles and bundles without a result URI are ignored.
        viewModel.getLiveData().observe(getViewLifecycleOwner(), data -> {

            if (data != null) {

                String uri = data.getString(
                        AsyncPaymentWebViewClient.EXTRA_RESULT_URI
                );

                if (uri != null) {
                    processReturnUri(Uri.parse(uri));
                }
            }
        });
        requireBinding().paymentInfoHeader.connectCheckoutInsertPaymentDataHeader.setVisibility(View.GONE);

        // Move the WebView into the layout container
        WebView webView = viewModel.getLiveData().getWebView();
        // A view can have only one parent, so a WebView still attached to an earlier view's
        // container must be detached before addView, which would otherwise throw.
        ViewGroup parent = (ViewGroup) webView.getParent();
        if(parent != null) parent.removeView(webView);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        requireBinding().webContainer.addView(webView);
        webView.setBackgroundColor(Color.WHITE);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        progressBar.setVisibility(View.GONE);

    }

    private void onBackClicked(View view) {
        // Posts an empty bundle under the BaseFragment class name as the result key; the listener
        // on that key decides what going back means.
        getParentFragmentManager().setFragmentResult(BaseFragment.class.getName(), new Bundle());
    }

    private TamaraFragmentBinding requireBinding() {
        // Throws IllegalStateException when called before onCreateView has inflated the binding.
        return Optional.ofNullable(binding)
                .orElseThrow(TamaraPaymentInfoFragment::newBindingNullException);
    }

    private static IllegalStateException newBindingNullException() {
        return new IllegalStateException("Binding is null");
    }

    public void loadUrl(final @NonNull String url) {
        // Does nothing until setupWebView has created the view model.
        Optional.ofNullable(viewModel)
                .ifPresent(model -> loadUrlWithModel(url, model));
    }

    private static void loadUrlWithModel(String url, TamaraPaymentInfoViewModel model) {
        model.loadUrl(url);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = TamaraFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public PaymentParams getPaymentParams() {
        return null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("com.zentero.mobile.connect.checkout.dialog.EXTRA_TRANSACTION", transaction);
    }

    public void processTransaction(@Nullable Bundle savedInstanceState) {
        // Acts only when restoring: the restored transaction is switched to SYNC before being
        // restarted, and a missing one is reported as an internal provider error.
        if (savedInstanceState != null) {
            if (transaction != null) {
                transaction.setTransactionType(TransactionType.SYNC);
                startTransaction(transaction);
            } else {
                PaymentError paymentError = PaymentError.getPaymentProviderInternalError("Transaction is null.");
                handleError(null, paymentError);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Restore state from saved instance
        if (savedInstanceState != null) {
            transaction = savedInstanceState.getParcelable("com.zentero.mobile.connect.checkout.dialog.EXTRA_TRANSACTION");
        } else if(getArguments() != null){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                transaction = (Transaction) androidx.core.text.util.IntentExtras.getCheckoutTransaction(getArguments());
            } else {
                //noinspection deprecation
                transaction = getArguments().getParcelable("com.zentero.mobile.connect.checkout.dialog.EXTRA_TRANSACTION");
            }
        }
        // Must run before loadUrl below, since loadUrl is a no-op while viewModel is still null.
        setupWebView();
        setupHeader();
        if (transaction != null) {
            // An empty or missing redirect URL leaves the WebView blank; the live data also
            // ignores the call when a page is already loaded.
            if (!TextUtils.isEmpty(transaction.getRedirectUrl())) {
                loadUrl(transaction.getRedirectUrl());
            }
        }
    }

    private void setupHeader() {
        // When hideBackButton is set, no listener is attached and tapping back does nothing.
        if(!hideBackButton){
            requireBinding().header.backButton.setOnClickListener(this::onBackClicked);
        }
    }
}
