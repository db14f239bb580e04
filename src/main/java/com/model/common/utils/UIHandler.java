/*
 * Lazily created, process-wide Handler bound to the main looper, for running work on the UI
 * thread.
 */
package com.model.common.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程 Handler
 */
public class UIHandler extends Handler {

    private static volatile UIHandler instance;

    private UIHandler() {
        super(Looper.getMainLooper());
    }

    public static UIHandler get() {
        // Double-checked locking; the volatile field makes the fully built instance visible to
        // other threads.
        if (instance == null) {
            synchronized (UIHandler.class) {
                if (instance == null) instance = new UIHandler();
            }
        }
        return instance;
    }

    /** 在主线程执行:已在主线程时立即执行 */
    public void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }
}
