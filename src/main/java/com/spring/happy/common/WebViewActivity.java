/*
 * Reads the title and URL extras and loads that URL into the layout's WebView with its default
 * settings.
 */
package com.spring.happy.common;

import android.webkit.WebView;

import com.spring.happy.R;

import app.model.GalleryPickerActivity;

/**
 * Shows the page at the "webView_url" extra under the "webView_title" title (agreements, banners).
 */
public class WebViewActivity extends GalleryPickerActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView() {
        // A missing title extra gives null, which the TextView shows as empty text.
        titleView.setText(getIntent().getStringExtra("webView_title"));
        WebView webView = findViewById(R.id.webView);
        webView.loadUrl(getIntent().getStringExtra("webView_url"));
    }
}
