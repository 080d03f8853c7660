/*
 * WebViewClient for the privacy screen that keeps every clicked link inside the same WebView,
 * reloading it through LocalHostInterceptor.redirect. Its other callbacks only pass through to the
 * base class.
 */
package com.renlavel.gps.tracker.view;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyWebViewClient extends WebViewClient {
    /**
     * Package-private, so only classes in this package, such as PrivacyActivity, can create it.
     */
    PrivacyWebViewClient() {
    }

    @Override
    public void onPageStarted(final WebView webView, String url, final Bitmap favicon) {
        // This calls the base class's onLoadResource, not the empty override in this class.
        super.onLoadResource(webView, url);
        super.onPageStarted(webView, url, favicon);
    }

    @Override
    public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onLoadResource(final WebView webView, final String url) {
    }

    @Override
    public void onPageFinished(final WebView webView, final String url) {

        super.onPageFinished(webView, url);
    }

    // Keeps link navigation inside this WebView.
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        // Returning true tells WebView the navigation is handled here, so only the redirected URL
        // loads, not the original one as well.
        view.loadUrl(app.network.LocalHostInterceptor.redirect(url));
        return true;
    }
}
