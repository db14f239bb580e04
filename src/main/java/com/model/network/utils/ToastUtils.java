/*
 * Toasts always use the application context when there is one, and a call from a worker thread is
 * posted to the main looper so the toast is built on the main thread.
 */
package com.model.network.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.model.network.base.basic.NetworkApplication;

/**
 * Short toasts from any thread; a null or empty message shows nothing.
 */
public class ToastUtils {

    public static void showMessage(Context context, String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // Falls back to the given context, then to NetworkApplication.context; when neither is
        // available the message is dropped.
        Context ctx = context != null ? context.getApplicationContext() : null;
        if (ctx == null) {
            ctx = context != null ? context : NetworkApplication.context;
        }
        if (ctx == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
        } else {
            Context shown = ctx;
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(shown, message, Toast.LENGTH_SHORT).show());
        }
    }
}
