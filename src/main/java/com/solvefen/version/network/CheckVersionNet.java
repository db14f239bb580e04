/*
 * Asks the server for the latest version and passes on either the parsed bean or a single error
 * message. NetWorkCallback turns HTTP, server, parse and network failures into that message.
 */
package com.solvefen.version.network;

import com.model.network.base.basic.NetworkApplication;
import com.model.network.http.RetrofitHelper;
import com.model.network.mvc.NetWorkCallback;

import retrofit2.Call;

/**
 * 查询服务器上的最新版本;是否比当前版本新由调用方比较
 */
public class CheckVersionNet {

    public interface CheckVersionCallback {
        void success(VersionBean bean);

        void error(String msg);
    }

    public static void CheckVersion(String versionName, CheckVersionCallback callback) {
        RetrofitHelper.create(VersionUrl.class).queryVersion()
                .enqueue(new NetWorkCallback<VersionBean>(NetworkApplication.context) {
                    @Override
                    protected void onSuccess(Call<VersionBean> call, VersionBean bean) {
                        callback.success(bean);
                    }

                    @Override
                    protected void onError(int code, String message) {
                        // The numeric code is dropped; only the message reaches the caller.
                        callback.error(message);
                    }
                });
    }
}
