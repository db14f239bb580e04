package com.model.network.mvc;

import android.content.Context;

import com.model.network.http.RetrofitHelper;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A request's answer, on the main thread: the unwrapped payload to {@link #onSuccess}, or a code
 * and a readable message to {@link #onError} for an HTTP failure, an error answer from the server,
 * an unreadable answer or no connection.
 */
public abstract class NetWorkCallback<T> implements Callback<T> {

    /** Code given to {@link #onError} when the server can't be reached. */
    public static final int NO_NETWORK = -1;
    /** Code given to {@link #onError} when the answer can't be read. */
    public static final int BAD_ANSWER = -2;

    protected final Context mContext;

    public NetWorkCallback(Context context) {
        this.mContext = context;
    }

    protected abstract void onSuccess(Call<T> call, T data);

    protected abstract void onError(int code, String message);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // A status outside 200–299 is passed on as the code itself, so it never collides with the
        // negative NO_NETWORK or BAD_ANSWER.
        if (!response.isSuccessful()) {
            onError(response.code(), "服务器错误(" + response.code() + ")");
        } else if (response.body() == null) {
            onError(BAD_ANSWER, "服务器未返回数据");
        } else {
            onSuccess(call, response.body());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Tested first, so the server's own code and message reach onError whatever else the
        // exception is.
        if (t instanceof RetrofitHelper.ApiException) {
            onError(((RetrofitHelper.ApiException) t).code, t.getMessage());
        } else if (t instanceof IOException) {
            onError(NO_NETWORK, "网络连接失败，请检查网络");
        } else {
            onError(BAD_ANSWER, "数据解析失败");
        }
    }
}
