/*
 * Stand-in for the Umeng push SDK (com.umeng.message): click reports, which go to the push service; here there is
 * no push service, so they are only logged.
 */
package com.umeng.message;

import android.util.Log;

import com.umeng.message.entity.UMessage;

public class UTrack {
    private static final UTrack INSTANCE = new UTrack();

    public static UTrack getInstance() {
        return INSTANCE;
    }

    public void trackMsgClick(UMessage msg) {
        Log.i("UTrack", "message clicked: " + msg.title);
    }
}
