/*
 * Static wrappers, each of which builds a call on BaiDuApiService and enqueues it. Most pass the
 * token read from shared preferences, and paintPicture passes the package name instead. callback()
 * turns the success and error method references of each public callback into one NetWorkCallback,
 * so every request splits into the same two outcomes. No state is kept between calls. The token is
 * read again for each request, so a token saved later is used by the next call.
 */
package com.model.camera.network;

import com.model.camera.network.url.BaiDuApiService;
import com.model.common.network.entity.BdOcrBean;
import com.model.network.base.basic.NetworkApplication;
import com.model.network.http.RetrofitHelper;
import com.model.network.mvc.NetWorkCallback;
import com.model.network.utils.SharedPreferencesUtil;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * The Baidu picture services the camera screens call. Every call carries the access token saved
 * under "baiduToken" at start; answers and errors ({@code error_code}, {@code error_msg}) come back
 * on the main thread.
 */
public class BaiDuQueryNet {

    /**
     * Same shape as QueryNetOrCallback; which of the two a method takes is fixed by that method
     * only.
     */
    public interface QueryNetCallback {
        void success(BdOcrBean bean);

        void error(int code, String msg);
    }

    public interface QueryNetOrCallback {
        void success(BdOcrBean bean);

        void error(int code, String msg);
    }

    public interface QuerySearchNetCallback {
        void success(List<BdOcrBean.PictureResultDTO> bean);

        void error(int code, String msg);
    }

    /**
     * Success and Failure let callback() take method references from any of the three public
     * callback interfaces.
     */
    private interface Success<T> {
        void success(T data);
    }

    private interface Failure {
        void error(int code, String msg);
    }

    /**
     * A new service proxy is asked for on each call rather than held in a field.
     */
    private static BaiDuApiService api() {
        return RetrofitHelper.create(BaiDuApiService.class);
    }

    private static String token() {
        // A missing preference gives the default "", so the request then carries an empty token
        // instead of failing here.
        return (String) SharedPreferencesUtil.getData(NetworkApplication.context, "baiduToken", "");
    }

    private static <T> NetWorkCallback<T> callback(Success<T> success, Failure failure) {
        // The callback is tied to the application context, not to any screen's context.
        return new NetWorkCallback<T>(NetworkApplication.context) {
            @Override
            protected void onSuccess(Call<T> call, T data) {
                success.success(data);
            }

            @Override
            protected void onError(int code, String message) {
                failure.error(code, message);
            }
        };
    }

    /** 去雾 */
    public static void Defogging(String image, QueryNetCallback callback) {
        api().Defogging(token(), image).enqueue(callback(callback::success, callback::error));
    }

    /** 去摩尔纹 */
    public static void removeMoire(String image, QueryNetCallback callback) {
        api().removeMoire(token(), image).enqueue(callback(callback::success, callback::error));
    }

    /** 去手写 */
    public static void removeWord(String image, QueryNetCallback callback) {
        api().removeWord(token(), image).enqueue(callback(callback::success, callback::error));
    }

    /** 文档修复(去水印) */
    public static void doc_repair(String image, QueryNetCallback callback) {
        api().doc_repair(token(), image).enqueue(callback(callback::success, callback::error));
    }

    /** 黑白图像上色 */
    public static void blackToColoring(String image, QueryNetCallback callback) {
        api().blackToColoring(token(), image).enqueue(callback(callback::success, callback::error));
    }

    /** 图像修复,经应用自己的服务器;appid 是本应用的包名 */
    public static void paintPicture(JSONObject rectangle, String image, QueryNetCallback callback) {
        // The token is not read here; the package name takes its place as the first argument.
        api().paintPicture(NetworkApplication.context.getPackageName(), rectangle, image)
                .enqueue(callback(callback::success, callback::error));
    }

    /** 人脸检测:face_num 为人脸数,222202 为没有人脸 */
    public static void detectUser(String image, int maxFaceNum, QueryNetOrCallback callback) {
        // The fixed type "BASE64" is sent with the image, and maxFaceNum caps how many faces are
        // asked for.
        api().detectUser(token(), image, "BASE64", maxFaceNum).enqueue(callback(callback::success, callback::error));
    }

    /** 图片翻译:原文语种自动识别,译文在 sumDst;69004 为没有可翻译的内容 */
    public static void picTranslate(String filePath, String toLang, QueryNetOrCallback callback) {
        File file = new File(filePath);
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("image", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file)));
        // The source language is always "auto"; only the target comes from the caller, and "v" is
        // always "3".
        parts.add(MultipartBody.Part.createFormData("from", "auto"));
        parts.add(MultipartBody.Part.createFormData("to", toLang));
        parts.add(MultipartBody.Part.createFormData("v", "3"));
        api().picTranslate(token(), parts).enqueue(callback(callback::success, callback::error));
    }

    /** 图像识别:url 选择通用物体、植物、动物或菜品 */
    public static void advancedGeneral(String url, String image, int baikeNum, QuerySearchNetCallback callback) {
        // The caller's url picks the endpoint, so one method serves several recognition kinds; the
        // answer is parsed as a list, not a single bean.
        api().advancedGeneral(url, token(), image, baikeNum).enqueue(callback(callback::success, callback::error));
    }

    /** 提交文档转换任务:图片或 PDF 二选一,得到 task_id */
    public static void uploadDocConvert(String image, String pdfFile, String pdfFileNum, QueryNetOrCallback callback) {
        // Image and PDF arguments are both passed through as given; which one is filled is left to
        // the caller.
        api().uploadDocConvert(token(), image, pdfFile, pdfFileNum).enqueue(callback(callback::success, callback::error));
    }

    /** 查询文档转换任务:ret_code 为 3 时 result_data 有 word/excel 的下载地址 */
    public static void getDocConvert(String taskId, QueryNetCallback callback) {
        api().getDocConvert(token(), taskId).enqueue(callback(callback::success, callback::error));
    }
}
