/*
 * Chains three asynchronous steps: upload the local picture, ask the server's scanCount to count
 * it by countType, then download the marked picture with the prefix "count". The caller gets the
 * local path together with the counting bean. A failure at any step stops the chain and reports
 * only a message. The count type is fixed per instance, so one instance can count several pictures
 * of the same kind.
 */
package com.model.camera.network;

import android.content.Context;

import com.model.camera.network.entity.CountNumberBean;
import com.model.camera.network.url.CameraApiService;
import com.model.network.http.RetrofitHelper;
import com.model.network.mvc.NetWorkCallback;

import retrofit2.Call;

/**
 * Counts the objects on a picture on the app's server: the picture is uploaded, counted by the
 * given count type, and the marked result picture is fetched into the cache.
 */
public class QueryScanCountNet {

    public interface QueryCountInterface {
        void querySuccess(String imagePath, CountNumberBean bean);

        void queryError(String msg);
    }

    private final Context context;
    /**
     * Sent unchanged with every count request made by this instance.
     */
    private final String countType;

    public QueryScanCountNet(Context context, String countType) {
        this.context = context;
        this.countType = countType;
    }

    public void queryTokenUpload(String localPath, QueryCountInterface callback) {
        QiNiuUpload.upload(context, localPath, new QiNiuUpload.Callback() {
            @Override
            public void onSuccess(String url) {
                // The uploaded address, not the local path, is what the counting service receives.
                count(url, callback);
            }

            @Override
            public void onError(String msg) {
                callback.queryError(msg);
            }
        });
    }

    private void count(String url, QueryCountInterface callback) {
        RetrofitHelper.create(CameraApiService.class).scanCount(url, countType)
                .enqueue(new NetWorkCallback<CountNumberBean>(context) {
                    @Override
                    protected void onSuccess(Call<CountNumberBean> call, CountNumberBean bean) {
                        // bean.url is the marked result picture; the bean is kept in the closure
                        // and handed over with the downloaded path.
                        QiNiuUpload.download(context, bean.url, "count", new QiNiuUpload.Callback() {
                            @Override
                            public void onSuccess(String path) {
                                callback.querySuccess(path, bean);
                            }

                            @Override
                            public void onError(String msg) {
                                callback.queryError(msg);
                            }
                        });
                    }

                    @Override
                    protected void onError(int code, String message) {
                        // The error code is dropped; the callback only takes the message.
                        callback.queryError(message);
                    }
                });
    }
}
