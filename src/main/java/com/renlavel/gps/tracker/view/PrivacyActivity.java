package com.renlavel.gps.tracker.view;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;

import app.base.BaseActivity2;
import app.databinding.PrivacyBinding;

import com.rytmap.gps.R;

import app.util.m;

public final class PrivacyActivity extends BaseActivity2 {

    public PrivacyBinding binding;

    public final PrivacyBinding getBinding() {
        PrivacyBinding privacyBinding = binding;
        if (privacyBinding != null) {
            return privacyBinding;
        }
        m.w("binding");
        return null;
    }

    public final void setBinding(PrivacyBinding binding) {
        m.i(binding, "<set-?>");
        this.binding = binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBinding(PrivacyBinding.inflate(getLayoutInflater()));
        setContentView(getBinding().getRoot());

        setupToolbar();

        WebSettings settings = getBinding().webView.getSettings();

        getBinding().webView.setBackgroundColor(0);
        getBinding().webView.setLayerType(1, null);
        settings.setJavaScriptEnabled(true);

        loadPrivacyPolicy("http://portal.example/gps/privacyPolicy");
    }

    private void setupToolbar() {
        z1(getBinding().toolbarBinding.toolbar);
        if (r1() != null) {
            r1().y(getResources().getString(R.string.drawer_Privacy_policy));
            r1().s(true);
        }
        getBinding().toolbarBinding.toolbar.setNavigationIcon(R.drawable.back_action);
        getBinding().toolbarBinding.toolbar.setNavigationOnClickListener(v -> PrivacyActivity.this.finish());
    }

    private void loadPrivacyPolicy(String url) {
        getBinding().webView.setWebViewClient(new PrivacyWebViewClient());
        getBinding().webView.loadUrl(url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        m.i(item, "item");
        super.onOptionsItemSelected(item);
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
}
