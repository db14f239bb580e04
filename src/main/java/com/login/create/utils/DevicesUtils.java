package com.login.create.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.model.network.utils.SharedPreferencesUtil;

import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * <pre>
 *      desc  : 设备信息
 * </pre>
 * What the device registration sends; a value the system does not give is "".
 */

public class DevicesUtils {

    /**
     * The IMEI; apps may not read it from Android 10 on, so there it is "".
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceIMEI(Context context) {
        // From Android 10, getDeviceId throws SecurityException for ordinary apps, so the call is
        // skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing TelephonyManager and a missing id both give "". The rule is that this
            // method never returns null.
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            // A missing phone-state permission lands here, which is why the MissingPermission lint
            // is suppressed.
            return "";
        }
    }

    /**
     * The OAID that SplashActivity stored after asking Umeng for it.
     */
    public static String getOaId(Context context) {
        return (String) SharedPreferencesUtil.getData(context, "oaId", "");
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        // A null id becomes "", as for every other value here.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getSystemVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    /**
     * The channel from the manifest meta-data UMENG_CHANNEL.
     */
    public static String getChannel(Context context) {
        try {
            // GET_META_DATA is required. Without it, metaData stays null and the channel is always
            // "".
            ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing meta-data block, a missing key, or a value that is not a string all give
            // "".
            String channel = app.metaData == null ? null : app.metaData.getString("UMENG_CHANNEL");
            return channel == null ? "" : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * An id made once per install and kept, so the server knows a reinstall from a restart.
     */
    public static String getUUID(Context context) {
        String uuid = (String) SharedPreferencesUtil.getData(context, "install", "");
        // Only the first call after install, or after app data is cleared, makes a new id. Later
        // calls return the stored one.
        if (uuid == null || uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            SharedPreferencesUtil.saveData(context, "install", uuid);
        }
        return uuid;
    }

    /**
     * The Wi-Fi MAC address, or "" when the device has no readable wlan0.
     */
    public static String getMac(Context context) {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            // getByName returns null when the device has no wlan0 interface. Both that and a null
            // address give "".
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            if (mac == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) {
                if (sb.length() > 0) {
                    sb.append(':');
                }
                // Each byte becomes two upper-case hex digits, negative bytes included: (byte)
                // 0xA4 gives "A4". A six-byte address gives 17 characters, e.g.
                // "02:00:00:00:00:00".
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // SocketException and any runtime refusal by the platform also give "".
            return "";
        }
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * The current time as a file-name stem, e.g. 20240131_235959123.
     */
    public static String getNowTimer() {
        // Locale.CHINA keeps the digits ASCII whatever the device locale. The time is in the
        // device's default time zone.
        return new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA).format(new Date());
    }
}
