/*
 * Uploads a file in two steps: a token bean is fetched from CameraApiService, then the file is
 * posted as a multipart form to the upload_url resource. The address answered is built from the
 * bean's domain and the key the upload host returns. download streams a URL into a cache file.
 * Results reached through OkHttp's own callbacks go through answer(), which posts them to the UI
 * thread. Token errors and a malformed download URL call the callback directly instead.
 */
package com.model.camera.network;

import android.content.Context;

import com.model.camera.R;
import com.model.camera.network.entity.CameraBean;
import com.model.camera.network.url.CameraApiService;
import com.model.camera.utils.FileUtils;
import com.model.common.utils.UIHandler;
import com.model.network.http.RetrofitHelper;
import com.model.network.mvc.NetWorkCallback;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Uploads a picture to the upload host (the setting upload_url) with a token from the app's
 * server, the way the server's picture services want their input, and fetches their result
 * pictures back into the app's cache. Answers come on the main thread.
 */
final class QiNiuUpload {

    interface Callback {
        void onSuccess(String value);

        void onError(String msg);
    }

    /**
     * One client is shared by every upload and download, so they share its connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Never instantiated; everything is static.
     */
    private QiNiuUpload() {
    }

    /** Uploads the file at {@code path}; answers its public address (the token's domain and the key). */
    static void upload(Context context, String path, Callback callback) {
        RetrofitHelper.create(CameraApiService.class).uploadToken().enqueue(new NetWorkCallback<CameraBean>(context) {
            @Override
            protected void onSuccess(retrofit2.Call<CameraBean> call, CameraBean bean) {
                File file = new File(path);
                // The key looks like "camera/<millis>_photo.jpg", so the same file name uploaded
                // at different times gets different keys.
                String key = "camera/" + System.currentTimeMillis() + "_" + file.getName();
                RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("token", bean.token)
                        .addFormDataPart("key", key)
                        .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                        .build();
                Request request = new Request.Builder().url(context.getString(R.string.upload_url)).post(body).build();
                CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Covers network failures before any response arrives.
                        answer(callback, null, "上传失败,请检查网络");
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        // The try-with-resources closes the body on every path; its text is read
                        // before the status is checked.
                        try (ResponseBody answer = response.body()) {
                            String text = answer == null ? "" : answer.string();
                            if (!response.isSuccessful()) {
                                answer(callback, null, "上传失败(" + response.code() + ")");
                            } else {
                                // A body that is not JSON or lacks "key" throws a JSONException,
                                // which lands in the catch below as "上传失败".
                                answer(callback, bean.domain + "/" + new JSONObject(text).getString("key"), null);
                            }
                        } catch (Exception e) {
                            answer(callback, null, "上传失败");
                        }
                    }
                });
            }

            @Override
            protected void onError(int code, String message) {
                // The token request's own message is passed on unchanged and not routed through
                // answer().
                callback.onError(message);
            }
        });
    }

    /** Downloads {@code url} into the app's cache folder as {@code prefix_<time>.png}; answers the local path. */
    static void download(Context context, String url, String prefix, Callback callback) {
        Request request;
        try {
            // OkHttp throws a RuntimeException for a malformed or null URL, which is caught so the
            // caller gets an error instead of a crash.
            request = new Request.Builder().url(url).get().build();
        } catch (RuntimeException badUrl) {
            // Reported synchronously on the caller's thread, before any request is made.
            callback.onError("获取图片失败");
            return;
        }
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer(callback, null, "获取图片失败");
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The name always ends in ".png" whatever the server sends; the timestamp keeps
                // repeated downloads with the same prefix apart.
                File file = new File(FileUtils.getCacheFile(context), prefix + "_" + System.currentTimeMillis() + ".png");
                try (ResponseBody body = response.body()) {
                    // A non-2xx status or a missing body counts as failure, and no bytes are
                    // written.
                    if (!response.isSuccessful() || body == null) {
                        answer(callback, null, "获取图片失败");
                        return;
                    }
                    // Copies in 8 KB chunks; both streams are closed before the path is reported.
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                    answer(callback, file.getAbsolutePath(), null);
                } catch (IOException e) {
                    answer(callback, null, "获取图片失败");
                }
            }
        });
    }

    /**
     * A null error means success; each result is posted through UIHandler to the UI thread.
     */
    private static void answer(Callback callback, String value, String error) {
        UIHandler.get().runOnUiThread(() -> {
            if (error == null) {
                callback.onSuccess(value);
            } else {
                callback.onError(error);
            }
        });
    }
}
