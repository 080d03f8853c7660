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

import sj.b0_2;
import sj.c0_2;
import sj.e_2;
import sj.f_2;
import sj.x_2;
import sj.z_2;

import app.util.m;

public final class WebViewActivity extends BaseActivity2 {
    private WebViewActivityBinding binding;

    public static final WebViewActivityBinding getBinding(WebViewActivity activity) {
        return activity.binding;
    }

    // Fetches the page with the session headers and shows the returned HTML in the WebView.
    private void loadUrlWithHeaders(String url) {


        try {
            this.getLoadingAnimation().show();
            z_2.a_2 builder = new z_2.a_2().i(url).a("Authorization", PrefUtils.companion.getClientDetailKey()).a("Cache-Control", "max-age=0").a("Origin", "null").a("Upgrade-Insecure-Requests", "1");
            WebViewActivityBinding currentBinding = this.binding;
            if (currentBinding == null) {
                m.w("binding");
                currentBinding = null;
            }

            String userAgent = currentBinding.webView.getSettings().getUserAgentString();
            m.h(userAgent, "binding.webView.settings.userAgentString");

            builder = builder.a("User-Agent", userAgent).a("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8");
            String language = Locale.getDefault().getLanguage();
            m.h(language, "getDefault().language");
            z_2 request = builder.a("Accept-Language", language).a("X-Requested-With", "com.example.gps").b();
            (new x_2()).b(request).E0(new f_2() {
                public void a(e_2 call, IOException e) {
                    m.i(call, "call");
                    m.i(e, "e");
                    WebViewActivity.this.getLoadingAnimation().hide();
                }

                public void b (e_2 call, b0_2 response) throws IOException {
                    m.i(call, "call");
                    m.i(response, "response");
                    c0_2 body = response.a();
                    final String html = body != null ? body.t() : null;
                    WebViewActivityBinding bindingRef = WebViewActivity.getBinding(WebViewActivity.this);

                    if (bindingRef == null) {
                        m.w("binding");
                    }

                    final WebView webView = bindingRef.webView;
                    final String requestUrl = url;

                    webView.post(() -> loadHtml(webView, html, requestUrl, WebViewActivity.this));
                }

                private static final void loadHtml(WebView $this_with, String $data, String $url, WebViewActivity this$0) {
                    m.i($this_with, "$this_with");
                    m.i($url, "$url");
                    m.i(this$0, "this$0");
                    $this_with.clearCache(true);
                    String data = $data;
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

    private void setupToolbar(String title) {
        WebViewActivityBinding currentBinding = this.binding;
        WebViewActivityBinding navigationBinding = null;
        if (currentBinding == null) {
            m.w("binding");
            currentBinding = null;
        }

        this.z1(currentBinding.toolbarBinding.toolbar);
        if (this.r1() != null) {
            this.r1().y(title);
            this.r1().s(true);
        }

        currentBinding = this.binding;
        if (currentBinding == null) {
            m.w("binding");
            currentBinding = null;
        }

        currentBinding.toolbarBinding.toolbar.setNavigationIcon(R.drawable.back_action);
        currentBinding = this.binding;
        if (currentBinding == null) {
            m.w("binding");
        } else {
            navigationBinding = currentBinding;
        }

        navigationBinding.toolbarBinding.toolbar.setNavigationOnClickListener((view) -> onNavigationClick(this, view));
    }

    private static void onNavigationClick(WebViewActivity this$0, View it) {
        m.i(this$0, "this$0");
        this$0.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebViewActivityBinding inflated = WebViewActivityBinding.inflate(this.getLayoutInflater());
        m.h(inflated, "inflate(layoutInflater)");
        this.binding = inflated;
        WebViewActivityBinding rootBinding = this.binding;
        WebViewActivityBinding fallbackBinding = null;
        if (rootBinding == null) {
            m.w("binding");
            rootBinding = null;
        }

        this.setContentView(rootBinding.getRoot());

        String url = this.getIntent().getStringExtra("URL");
        if (url == null || ej.m.u(url)) {
            Toast.makeText(this, this.getString(R.string.invalid_url_received), 0).show();
            this.finish();
        }

        this.setupToolbar(this.getIntent().getStringExtra("TITLE"));

        ProgressOverlay overlay = new ProgressOverlay(this);
        this.setLoadingAnimation(overlay);

        WebViewActivityBinding webViewBinding = this.binding;
        if (webViewBinding == null) {
            m.w("binding");
            webViewBinding = fallbackBinding;
        }

        WebView webView = webViewBinding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        if (url != null) {
            this.loadUrlWithHeaders(url);
        }


    }
}
