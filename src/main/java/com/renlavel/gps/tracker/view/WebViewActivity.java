/*
 * Opens the URL given in the intent's "URL" extra, with the "TITLE" extra as the toolbar title.
 * Instead of letting the WebView fetch the page, loadUrlWithHeaders downloads it with OkHttp,
 * sending an Authorization value from PrefUtils and browser-like headers, including the WebView's
 * own User-Agent. The returned HTML is then loaded into the WebView with the original URL as its
 * base URL, so relative links resolve against that URL. The progress overlay is shown when the
 * request starts and hidden after the HTML is handed to the WebView, or when the request fails or
 * cannot be built.
 */
package com.renlavel.gps.tracker.view;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import app.base.BaseActivity2;
import app.databinding.WebViewActivityBinding;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.util.PrefUtils;
import com.renlavel.gps.tracker.util.ProgressOverlay;

import java.io.IOException;
import java.util.Locale;

import app.network.LocalHostInterceptor;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewActivity extends BaseActivity2 {
    private WebViewActivityBinding binding;

    /**
     * Static accessor that the anonymous OkHttp callback uses to reach the binding; it returns the
     * field as is, which is null before onCreate.
     */
    public static final WebViewActivityBinding getBinding(WebViewActivity activity) {
        return activity.binding;
    }

    // Fetches the page with the session headers and shows the returned HTML in the WebView.
    private void loadUrlWithHeaders(String url) {


        try {
            this.getLoadingAnimation().show();
            // The request goes to the redirected URL, but the base URL given to
            // loadDataWithBaseURL later is the original url.
            Request.Builder builder = new Request.Builder().url(LocalHostInterceptor.redirect(url)).addHeader("Authorization", PrefUtils.getClientDetailKey()).addHeader("Cache-Control", "max-age=0").addHeader("Origin", "null").addHeader("Upgrade-Insecure-Requests", "1");
            WebViewActivityBinding currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                currentBinding = null;
            }

            String userAgent = currentBinding.webView.getSettings().getUserAgentString();
            Intrinsics.checkNotNullExpressionValue(userAgent, "binding.webView.settings.userAgentString");

            builder = builder.addHeader("User-Agent", userAgent).addHeader("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8");
            // Only the language code is sent, for example "en" for an English locale, without a
            // region.
            String language = Locale.getDefault().getLanguage();
            Intrinsics.checkNotNullExpressionValue(language, "getDefault().language");
            Request request = builder.addHeader("Accept-Language", language).addHeader("X-Requested-With", "com.example.gps").build();
            (new OkHttpClient()).newCall(request).enqueue(new Callback() {
                public void onFailure(Call call, IOException e) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(e, "e");
                    WebViewActivity.this.runOnUiThread(() -> {
                        WebViewActivity.this.getLoadingAnimation().hide();
                        // String.valueOf turns a null message into the text "null" instead of
                        // throwing.
                        Toast.makeText(WebViewActivity.this, String.valueOf(e.getLocalizedMessage()), Toast.LENGTH_SHORT).show();
                    });
                }

                public void onResponse(Call call, Response response) throws IOException {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    ResponseBody body = response.body();
                    // The whole body is read into memory on the background thread. The status code
                    // is not checked, so an error response's body is shown like any other page.
                    final String html = body != null ? body.string() : null;
                    WebViewActivityBinding bindingRef = WebViewActivity.getBinding(WebViewActivity.this);

                    if (bindingRef == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    final WebView webView = bindingRef.webView;
                    final String requestUrl = url;

                    // WebView must be used on the UI thread, so the HTML is handed over through
                    // webView.post.
                    webView.post(() -> loadHtml(webView, html, requestUrl, WebViewActivity.this));
                }

                private void loadHtml(WebView $this_with, String $data, String $url, WebViewActivity this$0) {
                    Intrinsics.checkNotNullParameter($this_with, "$this_with");
                    Intrinsics.checkNotNullParameter($url, "$url");
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // Clears the WebView's cache, including its disk files, before every load.
                    $this_with.clearCache(true);
                    String data = $data;
                    // When the body is null nothing is loaded, but the overlay below is still
                    // hidden.
                    if ($data != null) {
                        String baseUrl = $url;

                        $this_with.loadDataWithBaseURL(baseUrl, data, "text/html", "utf-8", null);

                    }

                    this$0.getLoadingAnimation().hide();
                }

            });
        } catch (Exception e) {
            this.getLoadingAnimation().hide();
            e.printStackTrace();
        }

    }

    /**
     * title comes straight from the intent extra and may be null, which leaves the action bar
     * without a title.
     */
    private void setupToolbar(String title) {
        WebViewActivityBinding currentBinding = this.binding;
        WebViewActivityBinding navigationBinding = null;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        this.setSupportActionBar(currentBinding.toolbarBinding.toolbar);
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setTitle(title);
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        currentBinding.toolbarBinding.toolbar.setNavigationIcon(R.drawable.back_action);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            navigationBinding = currentBinding;
        }

        navigationBinding.toolbarBinding.toolbar.setNavigationOnClickListener((view) -> onNavigationClick(this, view));
    }

    private static void onNavigationClick(WebViewActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebViewActivityBinding inflated = WebViewActivityBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
        this.binding = inflated;
        WebViewActivityBinding rootBinding = this.binding;
        WebViewActivityBinding fallbackBinding = null;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            rootBinding = null;
        }

        this.setContentView(rootBinding.getRoot());

        String url = this.getIntent().getStringExtra("URL");
        // finish() only schedules the close; the rest of onCreate still runs, and a blank but
        // non-null url still reaches loadUrlWithHeaders below.
        if (url == null || kotlin.text.StringsKt.isBlank(url)) {
            Toast.makeText(this, this.getString(R.string.invalid_url_received), Toast.LENGTH_SHORT).show();
            this.finish();
        }

        this.setupToolbar(this.getIntent().getStringExtra("TITLE"));

        // The overlay must be set before loadUrlWithHeaders, which calls show() on it straight
        // away.
        ProgressOverlay overlay = new ProgressOverlay(this);
        this.setLoadingAnimation(overlay);

        WebViewActivityBinding webViewBinding = this.binding;
        if (webViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            webViewBinding = fallbackBinding;
        }

        WebView webView = webViewBinding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        // DOM storage lets the loaded page use localStorage and sessionStorage.
        webView.getSettings().setDomStorageEnabled(true);
        // A missing URL skips the request, leaving an empty WebView while the activity closes.
        if (url != null) {
            this.loadUrlWithHeaders(url);
        }


    }
}
