/*
 * Hosts an X5 WebView that loads the payment page passed in the "mWebUrl" extra, with a Referer
 * header set to a base URL chosen from the stored environment. Navigation is intercepted: WeChat
 * and Alipay app-scheme URLs go to the system as VIEW intents, and wx.tenpay.com pages are
 * reloaded with the same Referer. Once the activity has been paused, the next resume finishes it,
 * so returning from an external payment app closes this screen.
 */
package com.spring.happy.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.spring.happy.R;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebSettingsExtension;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import app.model.BaseActivity;
import app.model.BasePresenter;

public class WebViewH5PayActivity extends BaseActivity {

    private WebView webView;
    /**
     * Lets the script-based redirect on 4.4.3 and 4.4.4 run only once. It is cleared after first
     * use and never set back.
     */
    public boolean redirectPending = true;
    /**
     * Set in onPause and checked in onResume to close the screen after it has been left.
     */
    private boolean paused = false;
    /**
     * Referer value for every load. initView reassigns it according to the stored environment.
     */
    private String baseUrl = "http://app.paydemo.example";

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        getStringValue("TOKEN", "");
        getStringValue("USERID", "");
        // Any value other than "ENVIRONMENT_PRODUCT" selects the test base URL.
        String env = getStringValue("KEY_ENVIRONMENT", "ENVIRONMENT_PRODUCT");
        String url = getIntent().getStringExtra("mWebUrl");
        if (env.equals("ENVIRONMENT_PRODUCT")) {
            baseUrl = "http://app.paydemo.example";
        } else {
            baseUrl = "http://www.paydemo-test.example";
        }
        titleView.setText("微信支付");
        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // String overload. It handles app schemes the same way as the request overload, but it
            // always reloads tenpay pages with the Referer and has no per-version case.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (TextUtils.isEmpty(url)) {
                    return false;
                }
                try {
                    // If no installed app handles the scheme, startActivity throws, the catch
                    // returns false, and the WebView is left to handle the URL itself.
                    if (url.startsWith("weixin://wap/pay?") // 微信
                            || url.startsWith("alipays://platformapi/startApp?")) { // 支付宝
                        final Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (final Exception e) {
                    return false;
                }
                // Returning true after loadUrl stops the WebView from also loading the same URL
                // without the header.
                if (url.contains("wx.tenpay.com")) { // 微信支付
                    Map<String, String> extraHeaders = new HashMap<>(1);
                    extraHeaders.put("Referer", baseUrl);
                    view.loadUrl(url, extraHeaders);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                logVerbose("shouldOverrideUrlLoading===" + url);
                if (TextUtils.isEmpty(url)) {
                    return false;
                }
                try {
                    if (url.startsWith("weixin://wap/pay?") // 微信
                            || url.startsWith("alipays://platformapi/startApp?")) { // 支付宝
                        final Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (final Exception e) {
                    return false;
                }
                if (url.contains("wx.tenpay.com")) { // 微信支付
                    // 4.4.3/4.4.4 上改用脚本跳转，且只跳转一次
                    if ("4.4.3".equals(Build.VERSION.RELEASE) || "4.4.4".equals(Build.VERSION.RELEASE)) {
                        if (redirectPending) {
                            // The URL is escaped before being placed inside the double-quoted
                            // script string.
                            view.loadDataWithBaseURL(baseUrl, "<script>window.location.href=\"" + escapeScriptString(url) + "\";</script>", "text/html", "utf-8", null);
                            redirectPending = false;
                        }
                        return false;
                    }
                    Map<String, String> extraHeaders = new HashMap<>(1);
                    extraHeaders.put("Referer", baseUrl);
                    view.loadUrl(url, extraHeaders);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, request);
                }
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(false);
        //不支持多窗口
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true);
        //开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        //开启 JavaScript 支持
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);//启用地理定位
        // 最大的缓存空间
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setBlockNetworkImage(false);
        //按概览模式加载页面
        webSettings.setLoadWithOverviewMode(true);

        // The extension object is checked for null before cutout support is enabled.
        IX5WebSettingsExtension ext = webView.getSettingsExtension();//拿到拓展接口
        if (ext != null) {
            ext.setDisplayCutoutEnable(true);//开启刘海屏适配
        }

        // The initial page also carries the Referer for the chosen environment.
        Map<String, String> extraHeaders = new HashMap<>(1);
        extraHeaders.put("Referer", baseUrl);
        webView.loadUrl(url, extraHeaders);
    }

    private static String escapeScriptString(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c < 0x20 || c == '"' || c == '\'' || c == '\\' || c == '<' || c == '>'
                    || c == '&' || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Stops any load, detaches the client and destroys the WebView. The null check covers the case
     * where initView never assigned it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.stopLoading();
            webView.setWebViewClient(null);
            webView.destroy();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    /**
     * The first resume runs with paused false. Any later resume calls finish before
     * super.onResume.
     */
    @Override
    public void onResume() {
        if (paused) {
            finish();
        }
        super.onResume();
    }
}
