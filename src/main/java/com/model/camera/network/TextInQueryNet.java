/*
 * Sends a file's raw bytes as an octet-stream body to a TextIn endpoint chosen by TypeContent.
 * textInRequest parses the answer as TextInBean, which holds recognised lines or a corrected
 * picture. textInImageRequest parses it as TextInImage, which holds a list of pictures. Both build
 * a TextInService proxy from RetrofitHelper and report through a NetWorkCallback tied to the
 * application context. The caller picks the method whose result type fits the endpoint.
 */
package com.model.camera.network;

import com.model.camera.network.entity.TextInBean;
import com.model.camera.network.entity.TextInImage;
import com.model.camera.network.url.TextInService;
import com.model.network.base.basic.NetworkApplication;
import com.model.network.http.RetrofitHelper;
import com.model.network.mvc.NetWorkCallback;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * The TextIn picture services: the picture file is sent as it is, and the answer comes back on
 * the main thread.
 */
public class TextInQueryNet {

    /**
     * Each constant carries the relative path that is passed to the service as the request URL.
     */
    public enum TypeContent {
        /** 图像切边矫正 */
        PIC_CORRECT("ai/service/v1/dewarp"),
        /** 通用文字识别 */
        IDENTIFY_WORD("ai/service/v2/recognize"),
        /** 切边增强 */
        ENHANCE_IMAGE("ai/service/v1/crop_enhance_image");

        /**
         * A relative path with no leading slash, so it resolves against the base URL set up in
         * RetrofitHelper.
         */
        private final String url;

        TypeContent(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    public interface QueryNetCallback {
        void success(TextInBean bean);

        void error(int code, String msg);
    }

    public interface QueryNetCallback2 {
        void success(TextInImage bean);

        void error(int code, String msg);
    }

    /**
     * The body wraps the file itself, and OkHttp reads it when the request is written, so the file
     * must still exist until then.
     */
    private static RequestBody body(File file) {
        return RequestBody.create(MediaType.parse("application/octet-stream"), file);
    }

    public static void textInRequest(TypeContent type, File file, QueryNetCallback callback) {
        // The capital-T TextInRequest is the service method that answers a TextInBean.
        RetrofitHelper.create(TextInService.class).TextInRequest(type.getUrl(), body(file))
                .enqueue(new NetWorkCallback<TextInBean>(NetworkApplication.context) {
                    @Override
                    protected void onSuccess(Call<TextInBean> call, TextInBean data) {
                        callback.success(data);
                    }

                    @Override
                    protected void onError(int code, String message) {
                        callback.error(code, message);
                    }
                });
    }

    public static void textInImageRequest(TypeContent type, File file, QueryNetCallback2 callback) {
        // The lower-case textInRequest is a different service method that answers a TextInImage;
        // swapping the two changes the type the answer is parsed into.
        RetrofitHelper.create(TextInService.class).textInRequest(type.getUrl(), body(file))
                .enqueue(new NetWorkCallback<TextInImage>(NetworkApplication.context) {
                    @Override
                    protected void onSuccess(Call<TextInImage> call, TextInImage data) {
                        callback.success(data);
                    }

                    @Override
                    protected void onError(int code, String message) {
                        // The code and message from NetWorkCallback reach the caller unchanged.
                        callback.error(code, message);
                    }
                });
    }
}
