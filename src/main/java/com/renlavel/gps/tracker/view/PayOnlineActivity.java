/*
 * Shows the payment page named by the payment_url string resource in the layout's WebView, under a
 * toolbar whose back arrow and home item both close the activity. onCreate inflates the binding,
 * sets up the toolbar, creates the progress overlay, configures the WebView (transparent
 * background, software layer, JavaScript on) and then loads the page. The WebViewClient installed
 * by loadPaymentPage shows the overlay when a page starts and hides it when the page finishes or
 * an error is reported. Only the first URL goes through LocalHostInterceptor.redirect.
 */
package com.renlavel.gps.tracker.view;

import android.graphics.Color;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.base.BaseActivity2;
import app.network.LocalHostInterceptor;
import app.databinding.PrivacyBinding;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.util.ProgressOverlay;

import kotlin.jvm.internal.Intrinsics;

public final class PayOnlineActivity extends BaseActivity2 {
    /**
     * Stays null until onCreate inflates it; getBinding returns it unchecked, so calls made before
     * onCreate get null.
     */
    public PrivacyBinding binding;

    public ProgressOverlay loadingAnimation;

    @Override
    public ProgressOverlay getLoadingAnimation() {
        return loadingAnimation;
    }

    @Override
    public void setLoadingAnimation(ProgressOverlay overlay) {
        loadingAnimation = overlay;
    }

    public final PrivacyBinding getBinding() {
        return binding;
    }

    public final void setBinding(PrivacyBinding binding) {
        this.binding = binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PrivacyBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());

        setupToolbar();
        // The overlay has to exist before loadPaymentPage, because the client's callbacks call
        // show() and hide() on it and would throw on null.
        setLoadingAnimation(new ProgressOverlay(this));

        WebSettings settings = getBinding().webView.getSettings();

        getBinding().webView.setBackgroundColor(Color.TRANSPARENT);
        getBinding().webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        settings.setJavaScriptEnabled(true);

        loadPaymentPage(getString(R.string.payment_url));
    }

    private void setupToolbar() {
        setSupportActionBar(getBinding().toolbarBinding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Pay Online");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getBinding().toolbarBinding.toolbar.setNavigationIcon(R.drawable.back_action);
        getBinding().toolbarBinding.toolbar.setNavigationOnClickListener(v -> finish());
    }

    private void loadPaymentPage(String url) {
        getBinding().webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(final WebView webView, String url, final Bitmap favicon) {
                getLoadingAnimation().show();
                // This reaches the base WebViewClient's onLoadResource, not the empty override
                // below.
                super.onLoadResource(webView, url);
                super.onPageStarted(webView, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // onReceivedError also fires for failed sub-resources, so one failing image or
                // script can hide the overlay while the main page is still loading.
                getLoadingAnimation().hide();
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onLoadResource(final WebView webView, final String url) {
            }

            @Override
            public void onPageFinished(final WebView webView, final String url) {
                getLoadingAnimation().hide();
                super.onPageFinished(webView, url);
            }
        });
        // There is no shouldOverrideUrlLoading override here, so links clicked on the page load
        // through WebView's default handling without passing through redirect.
        getBinding().webView.loadUrl(LocalHostInterceptor.redirect(url));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");

        // The superclass result is ignored: every item is reported as handled, and only the home
        // item finishes the activity.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return true;
    }
}
