/*
 * Turns the user object into bytes with Java serialization, Base64-encodes them without line
 * breaks, and keeps that string under one key in a private preferences file opened through
 * NetworkApplication.context; readObject runs the same steps backwards.
 */
package com.model.network.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.model.network.base.basic.NetworkApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Keeps the signed-in user across restarts (a serialized copy in its own preferences file).
 */
public class SaveUserTool {

    private static final String FILE_NAME = "user_info";
    private static final String KEY = "user";

    private static SharedPreferences prefs() {
        return NetworkApplication.context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** Stores {@code o}; null clears the stored user. */
    public static void saveObject(Object o) {
        // Anything not Serializable, null included, removes the stored copy instead of writing it.
        if (!(o instanceof Serializable)) {
            prefs().edit().remove(KEY).apply();
            return;
        }
        try (ByteArrayOutputStream bytes = new ByteArrayOutputStream();
             ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(o);
            out.flush();
            // The write happens only after writeObject and flush succeed, so an IOException leaves
            // the earlier copy as it was.
            prefs().edit().putString(KEY, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The stored user, or null. */
    public static Object readObject() {
        String saved = prefs().getString(KEY, null);
        if (saved == null) {
            return null;
        }
        // Bad Base64, broken bytes or a class that no longer loads all give null, the same as when
        // nothing is stored.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(saved, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }

    /** Removes everything kept about the user. */
    public static void deleteUserInfo() {
        // Clears the whole file, not only the user key.
        prefs().edit().clear().apply();
    }
}
