/*
 * A WebView configured once in its constructor for ordinary web pages, plus a chrome client base
 * class that keeps a reference to its view.
 */
package com.model.common.utils.weight.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 应用内浏览器:开启 JS 与 DOM 存储,页面内的链接在本 View 中打开(设置了 WebViewClient)
 */
public class BrowserView extends WebView {

    public BrowserView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        // Together with overview mode, pages are laid out to their viewport width and zoomed out
        // to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setDefaultTextEncodingName("utf-8");
        // With a default client set, link navigation loads in this view rather than being handed
        // to another app.
        setWebViewClient(new WebViewClient());
    }

    public static class BrowserChromeClient extends WebChromeClient {

        protected final BrowserView mWebView;

        public BrowserChromeClient(BrowserView view) {
            mWebView = view;
        }
    }
}
