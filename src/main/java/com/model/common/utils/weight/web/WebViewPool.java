/*
 * A process-wide pool of up to two idle browser views, reused last-in first-out. Each view's
 * context wrapper is repointed, so a view in the pool holds only the application context.
 */
package com.model.common.utils.weight.web;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * WebView 复用池: 取出时换上页面的 Context,归还时从父布局移除、清空页面并换回 Application Context
 */
public class WebViewPool {

    private static final int MAX_SIZE = 2;
    private static volatile WebViewPool instance;
    private final Deque<BrowserView> pool = new ArrayDeque<>();

    /**
     * Double-checked locking: volatile makes the constructed instance visible to other threads.
     */
    public static WebViewPool get() {
        if (instance == null) {
            synchronized (WebViewPool.class) {
                if (instance == null) instance = new WebViewPool();
            }
        }
        return instance;
    }

    public synchronized WebView getWebView(Context context) {
        BrowserView view = pool.poll();
        if (view == null) {
            // recycle casts getContext() to this wrapper, so it should only receive views created
            // here.
            return new BrowserView(new MutableContextWrapper(context));
        }
        ((MutableContextWrapper) view.getContext()).setBaseContext(context);
        // Drops the back history so the previous page and about:blank cannot be reached.
        view.clearHistory();
        return view;
    }

    public synchronized void recycle(WebView webView) {
        if (!(webView instanceof BrowserView)) return;
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.stopLoading();
        webView.setWebChromeClient(null);
        webView.loadUrl("about:blank");
        ((MutableContextWrapper) webView.getContext()).setBaseContext(webView.getContext().getApplicationContext());
        // Once two views are idle, any further view is destroyed instead of kept.
        if (pool.size() < MAX_SIZE) {
            pool.push((BrowserView) webView);
        } else {
            webView.destroy();
        }
    }
}
