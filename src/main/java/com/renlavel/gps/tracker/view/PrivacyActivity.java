/*
 * Shows a fixed privacy-policy URL in the layout's WebView under a toolbar titled from the
 * drawer_Privacy_policy string. onCreate inflates the binding, sets up the toolbar, enables
 * JavaScript with a transparent, software-rendered WebView, and then loads the page through
 * PrivacyWebViewClient. That client routes the first URL and every followed link through
 * LocalHostInterceptor.redirect. This screen creates no progress overlay.
 */
package com.renlavel.gps.tracker.view;

import android.graphics.Color;
import android.view.View;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;

import app.base.BaseActivity2;
import app.network.LocalHostInterceptor;
import app.databinding.PrivacyBinding;

import com.rytmap.gps.R;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyActivity extends BaseActivity2 {

    public PrivacyBinding binding;

    /**
     * Throws if read before onCreate sets the binding; throwUninitializedPropertyAccessException
     * always throws, so the final return is never reached.
     */
    public final PrivacyBinding getBinding() {
        PrivacyBinding privacyBinding = binding;
        if (privacyBinding != null) {
            return privacyBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(PrivacyBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBinding(PrivacyBinding.inflate(getLayoutInflater()));
        setContentView(getBinding().getRoot());

        setupToolbar();

        WebSettings settings = getBinding().webView.getSettings();

        getBinding().webView.setBackgroundColor(Color.TRANSPARENT);
        getBinding().webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        settings.setJavaScriptEnabled(true);

        // The URL is rewritten by LocalHostInterceptor.redirect inside loadPrivacyPolicy before it
        // is loaded.
        loadPrivacyPolicy("http://portal.example/gps/privacyPolicy");
    }

    private void setupToolbar() {
        setSupportActionBar(getBinding().toolbarBinding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.drawer_Privacy_policy));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getBinding().toolbarBinding.toolbar.setNavigationIcon(R.drawable.back_action);
        getBinding().toolbarBinding.toolbar.setNavigationOnClickListener(v -> PrivacyActivity.this.finish());
    }

    private void loadPrivacyPolicy(String url) {
        // The client is installed before loadUrl so that the first load and every later link
        // already go through it.
        getBinding().webView.setWebViewClient(new PrivacyWebViewClient());
        getBinding().webView.loadUrl(LocalHostInterceptor.redirect(url));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        super.onOptionsItemSelected(item);
        if (item.getItemId() == android.R.id.home) {
            // The home item goes through onBackPressed, while the toolbar navigation click calls
            // finish directly; every item is reported as handled.
            onBackPressed();
        }
        return true;
    }
}
