/*
 * Wraps the login screens' server calls as RxJava Observables. getCode, login, queryQiNiuToken and
 * editUserInfo pass a Retrofit CompletableCall to request(), which turns the NetWorkCallback
 * result into one emission or one error. upload2QiNiu instead posts a multipart form with OkHttp
 * inside fromCallable and reads the file through readFile. The token and domain from
 * queryQiNiuToken are what upload2QiNiu takes, and its URL is the avatar that editUserInfo sends.
 * applySchedulers moves subscription work off the main thread and delivers results on it.
 */
package com.login.create.utils;

import android.content.Context;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.login.create.network.entity.LoginBean;
import com.login.create.network.entity.LoginBody;
import com.login.create.network.url.LoginApiService;
import com.model.common.base.basic.CommonApplication;
import com.model.common.network.url.CommonApiService;
import com.model.network.http.RetrofitHelper;
import com.model.network.mvc.CompletableCall;
import com.model.network.mvc.NetWorkCallback;
import com.model.vip.R;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Call;

/**
 * <pre>
 *      desc  : 登录相关的请求
 * </pre>
 * Each request is an Observable that emits the answer once, or fails with a Throwable whose message
 * is the server's message.
 */

public class LoginRequestUtils {

    /**
     * 获取验证码
     */
    public static Observable<String> getCode(Context context, String phone) {
        // The server body is dropped, so subscribers only get the fixed confirmation text to show.
        return request(context, RetrofitHelper.create(LoginApiService.class).getCode(phone)).map(o -> "验证码已发送");
    }

    /**
     * 登录
     *
     * @param type "phone": code is the SMS code; "umeng": code is the one-click login token
     */
    public static Observable<LoginBean> login(Context context, String type, String phone, String code) {
        LoginBody body = new LoginBody();
        body.type = type;
        body.code = new JsonObject();
        // Only "umeng" sends the token alone; any other type, "phone" included, sends phone plus
        // code, so an unknown type is handled as an SMS login.
        if ("umeng".equals(type)) {
            body.code.addProperty("token", code);
        } else {
            body.code.addProperty("phone", phone);
            body.code.addProperty("code", code);
        }
        return request(context, RetrofitHelper.create(LoginApiService.class).login(body));
    }

    /**
     * 获取上传凭证
     */
    public static Observable<LoginBean> queryQiNiuToken(Context context) {
        return request(context, RetrofitHelper.create(LoginApiService.class).uploadToken());
    }

    /**
     * 上传文件（表单上传：token、key、file），返回文件的访问地址 domain/key
     */
    public static Observable<String> upload2QiNiu(String token, String domain, String path, String suffix) {
        // fromCallable defers the blocking execute() until subscription and runs it on the
        // subscribing thread, so this needs applySchedulers or another background scheduler,
        // because Android rejects network calls on the main thread.
        return Observable.fromCallable(() -> {
            // The key names the stored object, e.g. suffix ".jpg" gives
            // avatar/yyyyMMdd_HHmmssSSS.jpg, which differs per millisecond.
            String key = "avatar/" + DevicesUtils.getNowTimer() + suffix;
            // The whole file is read into memory first; an unreadable file throws IOException,
            // which fromCallable delivers as onError.
            RequestBody file = RequestBody.create(MediaType.parse("application/octet-stream"), readFile(path));
            RequestBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("token", token)
                    .addFormDataPart("key", key)
                    .addFormDataPart("file", key, file)
                    .build();
            Request request = new Request.Builder().url(CommonApplication.context.getString(R.string.upload_url)).post(form).build();
            // try-with-resources closes the response even when the status check throws.
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                String answer = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    throw new IOException("上传失败:" + response.code());
                }
                // The answer must be JSON with a "key" field; if it is absent, get() returns null
                // and the call throws, which also ends as onError.
                String saved = JsonParser.parseString(answer).getAsJsonObject().get("key").getAsString();
                // Joins with exactly one slash: a domain of "d" or "d/" with key "avatar/a.jpg"
                // both give "d/avatar/a.jpg".
                return (domain.endsWith("/") ? domain : domain + "/") + saved;
            }
        });
    }

    /**
     * 修改用户信息，返回头像地址
     */
    public static Observable<String> editUserInfo(Context context, String avatar, String nick) {
        // The user object in the reply is ignored; the value emitted is the avatar passed in.
        return request(context, RetrofitHelper.create(CommonApiService.class).updateUserInfo(nick, avatar)).map(user -> avatar);
    }

    /**
     * Used through compose(): upstream subscribes on the io pool and observers run on the Android
     * main thread.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Bridges the callback API: success emits the body then completes; failure becomes a Throwable
     * with only the server message, and the error code is discarded.
     */
    private static <T> Observable<T> request(Context context, CompletableCall<T> call) {
        return Observable.create(emitter -> call.enqueue(new NetWorkCallback<T>(context) {
            @Override
            protected void onSuccess(Call<T> c, T body) {
                emitter.onNext(body);
                emitter.onComplete();
            }

            @Override
            protected void onError(int code, String message) {
                // tryOnError avoids sending a late failure, after the subscriber has disposed, to
                // RxJava's global error handler.
                emitter.tryOnError(new Throwable(message));
            }
        }));
    }

    private static byte[] readFile(String path) throws IOException {
        try (InputStream in = path.startsWith("content://")
                ? CommonApplication.context.getContentResolver().openInputStream(Uri.parse(path))
                : new FileInputStream(path)) {
            // openInputStream can return null when the provider gives no stream; that becomes an
            // IOException instead of a null dereference.
            if (in == null) {
                throw new IOException("无法读取文件");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
