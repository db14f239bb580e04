/*
 * Stand-in for the Umeng push SDK (com.umeng.message) with the API the app calls (PushAgent.register with
 * UPushRegisterCallback, UTrack.getInstance()), which no registry here serves (umsdk push 6.0.1 has an older API).
 * There is no push service here: register gives this install a device token of its own, made once and kept; the
 * handlers the app sets are kept for messages, and none arrive.
 */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushRegisterCallback;

import java.util.UUID;

public class PushAgent {
    /** Umeng common (UMConfigure.init) looks for this field to tell a push SDK of 6.2 or later from an old one. */
    private static boolean isZyb;
    private static PushAgent instance;
    private Context context;
    private int notificationPlaySound;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    /** Marks an app start; with no push service there is nothing to report it to. */
    public void onAppStart() {
    }

    public void setNotificationPlaySound(int mode) {
        notificationPlaySound = mode;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    /** Answers this install's device token on the main thread. */
    public void register(UPushRegisterCallback callback) {
        // This stub always answers onSuccess with a token made here and never onFailure. The push
        // SDK can fail and report that there.
        SharedPreferences prefs = context.getSharedPreferences("upush_stand_in", Context.MODE_PRIVATE);
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_token", token).apply();
        }
        String deviceToken = token;
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(deviceToken));
    }
}
