/*
 * Stand-in for the phone's identifier service, a part of the device the host here lacks: on a Xiaomi phone the
 * system holds this class, and Umeng's UMConfigure.getOaid asks it for the device's OAID (by reflection, by this
 * name). The ids it answers are made from the device's ANDROID_ID, so they stay the same for the device.
 * PhoneIdentity (stubs/host/stubs/shadows) makes the Robolectric phone one that has it.
 */
package com.android.id.impl;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class IdProviderImpl {

    public String getUDID(Context context) {
        return id(context, "udid");
    }

    public String getOAID(Context context) {
        return id(context, "oaid");
    }

    public String getVAID(Context context) {
        return id(context, "vaid");
    }

    public String getAAID(Context context) {
        return id(context, "aaid:" + context.getPackageName());
    }

    private static String id(Context context, String kind) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return UUID.nameUUIDFromBytes((kind + "/" + androidId).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }
}
