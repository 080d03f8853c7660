/*
 * Shows a fixed licence-check web page inside a WebView, with JavaScript enabled. Every URL goes
 * through LocalHostInterceptor.redirect, both the first one and every link the page follows, and
 * is loaded in the same view. A ProgressOverlay is shown when a page starts loading and hidden
 * when it finishes or reports an error. The toolbar's back icon and the home menu item both close
 * the screen.
 */
package com.renlavel.gps.tracker.view;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.util.ProgressOverlay;

import app.base.BaseActivity2;
import app.network.LocalHostInterceptor;

import app.databinding.PrivacyBinding;

public final class LicenseActivity extends BaseActivity2 {

    public ProgressOverlay loadingAnimation2;
    public PrivacyBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= PrivacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Set the toolbar as the app bar
        setupToolbar();

        // The overlay must be set before setupWebView, because the client callbacks call
        // getLoadingAnimation() without checking for null.
        setLoadingAnimation(new ProgressOverlay(this));
        String licenceUrl;

        WebSettings webSetting = binding.webView.getSettings();
        licenceUrl = "https://parivahan.gov.in/rcdlstatus/?pur_cd=101";
        binding.webView.setBackgroundColor(Color.TRANSPARENT);
        // Software rendering is used together with the transparent background set on the line
        // above.
        binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webSetting.setJavaScriptEnabled(true);
        setupWebView(licenceUrl);
    }

    private void setupToolbar() {
        // Set the toolbar from the binding object
        setSupportActionBar(binding.toolbarBinding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.drawer_check_license));
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        binding.toolbarBinding.toolbar.setNavigationIcon(R.drawable.back_action);
        binding.toolbarBinding.toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
    }


    @Override
    public ProgressOverlay getLoadingAnimation() {
        return loadingAnimation2;
    }

    @Override
    public void setLoadingAnimation(ProgressOverlay progressOverlay) {
        this.loadingAnimation2 = progressOverlay;
    }

    public final PrivacyBinding getBinding() {
        return binding;
    }

    public final void setBinding(PrivacyBinding binding) {
        this.binding = binding;
    }

    private void setupWebView(String licenceUrl){
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the link itself; the redirected
                // URL is loaded in this same view instead.
                view.loadUrl(LocalHostInterceptor.redirect(url));
                return true;
            }

            @Override
            public void  onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Hides the overlay on an error as well, so that a failed load does not leave it
                // on screen.
                getLoadingAnimation().hide();
                super.onReceivedError(view, request, error);
            }

            @Override
            public void  onLoadResource(WebView webView, String url) {
            }

            @Override
            public void  onPageFinished(WebView webpage, String url) {
                getLoadingAnimation().hide();
                super.onPageFinished(webpage, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Every new page start, including redirected links, shows the overlay again, and
                // onPageFinished or onReceivedError hides it.
                getLoadingAnimation().show();
                super.onLoadResource(view, url);
                super.onPageStarted(view, url, favicon);
            }
        });
        // The first load also goes through redirect, the same as later links.
        binding.webView.loadUrl(LocalHostInterceptor.redirect(licenceUrl));
    }

    @Override
    public boolean  onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                break;
            }
        }
        // Always returns true, so every menu item counts as handled here, although only home does
        // anything.
        return true;
    }
}
