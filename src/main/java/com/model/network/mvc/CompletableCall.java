package com.model.network.mvc;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.model.network.base.BaseView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * What every service method returns: a request to send once, whose answer comes back on the main
 * thread.
 */
public class CompletableCall<T> {

    /**
     * A Retrofit Call can be enqueued only once; a second enqueue throws IllegalStateException.
     */
    private final Call<T> call;

    public CompletableCall(Call<T> call) {
        this.call = call;
    }

    public void enqueue(NetWorkCallback<T> callback) {
        enqueue(null, callback);
    }

    /**
     * Like {@link #enqueue(NetWorkCallback)}, but the answer is dropped once {@code host} is gone
     * (an activity finishing or destroyed, a fragment no longer attached). A null host never drops.
     */
    public void enqueue(BaseView host, NetWorkCallback<T> callback) {
        // The raw Call's callbacks run on OkHttp's threads, so both outcomes are posted to the
        // main thread.
        Handler main = new Handler(Looper.getMainLooper());
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                main.post(() -> {
                    // Whether the host is gone is checked at delivery on the main thread, not when
                    // the answer arrives.
                    if (!gone(host)) {
                        callback.onResponse(c, response);
                    }
                });
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                main.post(() -> {
                    if (!gone(host)) {
                        callback.onFailure(c, t);
                    }
                });
            }
        });
    }

    private static boolean gone(BaseView host) {
        if (host instanceof Activity) {
            Activity activity = (Activity) host;
            return activity.isFinishing() || activity.isDestroyed();
        }
        if (host instanceof Fragment) {
            Fragment fragment = (Fragment) host;
            // A detached fragment, or one with no activity, counts as gone.
            return !fragment.isAdded() || fragment.getActivity() == null;
        }
        // A null host or any other BaseView never drops the answer.
        return false;
    }
}
