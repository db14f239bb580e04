package com.model.network.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.model.network.base.basic.NetworkApplication;

import java.lang.ref.WeakReference;

/**
 * Tracks the screen in front. Registered by {@link NetworkApplication} before anything else
 * watches the activities, so the starting screen is known by the time others are told of it.
 */
public class ActivityUtil {

    /**
     * Weak, so a finished screen can still be collected; starts empty.
     */
    private static WeakReference<Activity> current = new WeakReference<>(null);

    /**
     * Null before the first screen is created, after the tracked one is destroyed, or once it has
     * been collected.
     */
    public static Activity getCurrentActivity() {
        return current.get();
    }

    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Set on created, started and resumed alike, so a screen returning to the front
                // becomes current again.
                current = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                current = new WeakReference<>(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                current = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // the user record may have been refreshed in place since the login stored it
                NetworkApplication.keepUser();
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Cleared only when the destroyed screen is the tracked one, so a screen torn down
                // behind a newer one leaves the newer in place.
                if (current.get() == activity) {
                    current = new WeakReference<>(null);
                }
            }
        });
    }
}
