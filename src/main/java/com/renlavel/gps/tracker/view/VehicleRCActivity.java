/*
 * Shows a fixed vehicle-registration status search page in the layout's WebView, under a toolbar
 * titled from the drawer_check_vehicle string. onCreate inflates the binding, sets up the toolbar,
 * creates the progress overlay, enables JavaScript on a transparent, software-rendered WebView,
 * and then calls loadVehicleRcPage. That method installs a client that shows the overlay when a
 * page starts and hides it when the page finishes or an error is reported. The toolbar's back
 * arrow and the home menu item both finish the activity.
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
import app.databinding.PrivacyBinding;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.util.ProgressOverlay;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleRCActivity extends BaseActivity2 {
    public PrivacyBinding binding;
    public ProgressOverlay loadingAnimation;

    @Override
    public ProgressOverlay getLoadingAnimation() {
        return this.loadingAnimation;
    }

    @Override
    public void setLoadingAnimation(ProgressOverlay loadingAnimation) {
        // Unlike the plain setter in PayOnlineActivity, this one rejects null.
        Intrinsics.checkNotNullParameter(loadingAnimation, "<set-?>");
        this.loadingAnimation = loadingAnimation;
    }

    public final PrivacyBinding getBinding() {
        PrivacyBinding privacyBinding = this.binding;
        if (privacyBinding != null) return privacyBinding;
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
        PrivacyBinding inflated = PrivacyBinding.inflate(this.getLayoutInflater());
        // The second argument is only the source-expression text used in the exception message if
        // inflate returned null.
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(\n            layoutInflater\n        )");
        this.setBinding(inflated);
        this.setContentView(this.getBinding().getRoot());
        this.setupToolbar();
        ProgressOverlay overlay = new ProgressOverlay(this);
        // Must run before loadVehicleRcPage, because the client callbacks call show() and hide()
        // on this overlay.
        this.setLoadingAnimation(overlay);
        WebSettings settings = this.getBinding().webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "binding.webView.settings");
        this.getBinding().webView.setBackgroundColor(Color.TRANSPARENT);
        this.getBinding().webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        settings.setJavaScriptEnabled(true);
        this.loadVehicleRcPage();
    }

    private void setupToolbar() {
        this.setSupportActionBar(this.getBinding().toolbarBinding.toolbar);
        if (this.getSupportActionBar() != null) {
            androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
            String title = this.getResources().getString(R.string.drawer_check_vehicle);
            ((androidx.appcompat.app.ActionBar)actionBar).setTitle(title);
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        this.getBinding().toolbarBinding.toolbar.setNavigationIcon(R.drawable.back_action);
        // The lambda forwards to the static onNavigationClick helper, which finishes this
        // activity.
        this.getBinding().toolbarBinding.toolbar.setNavigationOnClickListener((view) -> onNavigationClick(this, view));
    }


    private void loadVehicleRcPage() {

        // These methods have no @Override annotations, but their signatures match WebViewClient's,
        // so they still override it.
        this.getBinding().webView.setWebViewClient((WebViewClient)(new WebViewClient() {
            public void onPageStarted(final WebView webView, String url, final Bitmap favicon) {
                getLoadingAnimation().show();
                // This reaches WebViewClient's own onLoadResource, not the empty override in this
                // anonymous class.
                super.onLoadResource(webView, url);
                super.onPageStarted(webView, url, favicon);
            }

            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors on sub-resources also arrive here, so the overlay can be hidden before
                // the main page finishes.
                getLoadingAnimation().hide();
                super.onReceivedError(view, request, error);
            }

            public void onLoadResource(final WebView webView, final String url) {
            }

            public void onPageFinished(final WebView webView, final String url) {
                getLoadingAnimation().hide();
                super.onPageFinished(webView, url);
            }
        }));
        // Only this first URL goes through redirect; links followed afterwards use WebView's
        // default handling.
        this.getBinding().webView.loadUrl(app.network.LocalHostInterceptor.redirect("https://vahan.nic.in/nrservices/faces/user/searchstatus.xhtml"));
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The superclass result is ignored and true is returned for every item.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home -> this.finish();
        }

        return true;
    }

    /**
     * this$0 is the activity the navigation lambda captured; finishing it closes the screen.
     */
    private static final void onNavigationClick(VehicleRCActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }
}
