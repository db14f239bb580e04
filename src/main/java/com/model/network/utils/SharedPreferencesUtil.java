/*
 * Saves and reads single values in one private preferences file, picking the typed put or get from
 * the runtime class of the value. getData works only if the caller's default has the same type as
 * the value that was saved.
 */
package com.model.network.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.model.network.base.basic.NetworkApplication;

/**
 * One preferences file for the whole app, whatever context the caller has at hand.
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "share_data";

    /**
     * Uses the application context when it exists, otherwise the context passed in, and with a
     * null context falls back to NetworkApplication.context.
     */
    private static SharedPreferences prefs(Context context) {
        Context ctx = context != null ? context.getApplicationContext() : null;
        if (ctx == null) {
            ctx = context != null ? context : NetworkApplication.context;
        }
        return ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveData(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type, Double included, is stored as its toString text, so a Double 2.5
            // comes back as "2.5" and only through a String default.
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * The stored value, typed like {@code defaultValue}; the default when nothing is stored.
     */
    public static Object getData(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // A null default returns null for a missing key. Reading a key saved as another type, such
        // as an int read with a String default, throws ClassCastException from the preferences
        // API.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
