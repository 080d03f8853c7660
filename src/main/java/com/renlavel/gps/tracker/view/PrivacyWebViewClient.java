package com.renlavel.gps.tracker.view;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.m;

public final class PrivacyWebViewClient extends WebViewClient {
    PrivacyWebViewClient() {
    }

    @Override
    public void onPageStarted(final WebView webView, String url, final Bitmap favicon) {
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
        m.i(view, "view");
        m.i(url, "url");
        view.loadUrl(url);
        return true;
    }
}
