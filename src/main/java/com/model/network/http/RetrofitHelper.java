package com.model.network.http;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.model.common.R;
import com.model.network.base.basic.NetworkApplication;
import com.model.network.model.UserModel;
import com.model.network.mvc.CompletableCall;
import com.model.network.utils.SharedPreferencesUtil;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Headers;

/**
 * The one Retrofit of the app. Requests go to the app's server unless the service method names
 * another host in a {@code BaseUrlName} header ({@code baidu}, {@code textIn}); the addresses are
 * the settings in res/values/config.xml.
 * <p>
 * Answers are unwrapped before they reach the callback:
 * <ul>
 * <li>the app's server: {@code {"code":200,"msg":"…","data":…}}; the payload is {@code data}, any
 * other code is an error with {@code msg};</li>
 * <li>textIn: {@code {"code":200,"message":"…","result":{…}}}; the payload is {@code result};</li>
 * <li>baidu: a non-zero {@code error_code} (number or text) is an error with {@code error_msg};
 * otherwise an object or array {@code result}, or an object {@code data}, is the payload, and any
 * other answer is taken whole.</li>
 * </ul>
 * The device's {@code authorization} and the signed-in user's {@code token} go with every request
 * to the app's server as headers of those names.
 */
public class RetrofitHelper {

    public static final String BASE_URL_NAME = "BaseUrlName";
    public static final int SUCCESS = 200;

    /**
     * This is built on the first create() and kept. The synchronized retrofit() guards it.
     */
    private static Retrofit retrofit;

    public static <T> T create(Class<T> service) {
        return retrofit().create(service);
    }

    private static synchronized Retrofit retrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(RetrofitHelper::route)
                    .build();
            Gson gson = new Gson();
            // Retrofit requires this base address to end with a slash.
            retrofit = new Retrofit.Builder()
                    .baseUrl(setting(R.string.server_url))
                    .client(client)
                    .addCallAdapterFactory(new CompletableCallAdapterFactory())
                    .addConverterFactory(new EnvelopeConverterFactory(gson))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return retrofit;
    }

    private static String setting(int id) {
        return NetworkApplication.context.getString(id);
    }

    /** Sends a request to the host its BaseUrlName header names, or with the app's auth headers. */
    private static okhttp3.Response route(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String name = request.header(BASE_URL_NAME);
        Request.Builder builder = request.newBuilder().removeHeader(BASE_URL_NAME);
        if (name == null) {
            Context context = NetworkApplication.context;
            // This is read on every request, so a change takes effect at once; an empty value
            // sends no header.
            String authorization = (String) SharedPreferencesUtil.getData(context, "authorization", "");
            if (!TextUtils.isEmpty(authorization)) {
                builder.header("authorization", authorization);
            }
            // The token is read per request, so signing in or out applies to the next call.
            UserModel user = NetworkApplication.getUser_2();
            if (user != null && !TextUtils.isEmpty(user.token)) {
                builder.header("token", user.token);
            }
        } else {
            String base = "baidu".equals(name) ? setting(R.string.baidu_url)
                    : "textIn".equals(name) ? setting(R.string.textin_url) : null;
            if (base != null) {
                builder.url(rebase(request.url(), HttpUrl.get(setting(R.string.server_url)), HttpUrl.get(base)));
            }
        }
        return chain.proceed(builder.build());
    }

    /** {@code url} with its path taken relative to {@code from} (or whole, on another host) and put under {@code to}. */
    static HttpUrl rebase(HttpUrl url, HttpUrl from, HttpUrl to) {
        String path = url.encodedPath();
        if (url.host().equals(from.host()) && url.port() == from.port() && path.startsWith(from.encodedPath())) {
            path = path.substring(from.encodedPath().length());
        } else {
            // On another host only the leading slash is dropped, so the whole path goes under the
            // target.
            path = path.substring(1);
        }
        // A relative resolve replaces the last segment of a target that lacks a trailing slash, so
        // the target must end with one.
        HttpUrl target = to.resolve(path);
        // The original query is kept; a null query leaves none.
        return target.newBuilder().encodedQuery(url.encodedQuery()).build();
    }

    /** An answer that the server marked as an error, or that had no payload. */
    public static class ApiException extends IOException {
        /**
         * This is the server code or baidu's error_code, or -1 when it is missing or not a number.
         */
        public final int code;

        public ApiException(int code, String message) {
            // Without a message the text reads e.g. "请求失败(-1)".
            super(TextUtils.isEmpty(message) ? "请求失败(" + code + ")" : message);
            this.code = code;
        }
    }

    private static class CompletableCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != CompletableCall.class) {
                // Returning null lets Retrofit try the next adapter factory.
                return null;
            }
            // The T of CompletableCall<T> becomes the type to convert. A raw CompletableCall
            // return type fails this cast.
            Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, CompletableCall<Object>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public CompletableCall<Object> adapt(Call<Object> call) {
                    return new CompletableCall<>(call);
                }
            };
        }
    }

    private static class EnvelopeConverterFactory extends Converter.Factory {
        private final Gson gson;

        EnvelopeConverterFactory(Gson gson) {
            this.gson = gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Only a fixed @Headers entry counts. A BaseUrlName given as a @Header parameter
            // reaches route, but the answer is unwrapped as the app's server's.
            String host = null;
            for (Annotation annotation : annotations) {
                if (annotation instanceof Headers) {
                    for (String header : ((Headers) annotation).value()) {
                        if (header.startsWith(BASE_URL_NAME + ":")) {
                            // The last matching entry wins, and the text after the colon is
                            // trimmed.
                            host = header.substring(BASE_URL_NAME.length() + 1).trim();
                        }
                    }
                }
            }
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            // This decides whether an empty payload becomes [] or {}.
            boolean list = Collection.class.isAssignableFrom(getRawType(type));
            String from = host;
            return body -> {
                JsonElement json;
                try {
                    json = JsonParser.parseString(body.string());
                } finally {
                    // The body is closed even when parsing fails.
                    body.close();
                }
                JsonElement payload = unwrap(from, json);
                if (payload == null || payload.isJsonNull()) {
                    // A missing or null payload becomes an empty array for Collection types and an
                    // empty object otherwise, so a list comes back empty rather than null.
                    payload = list ? new JsonArray() : new JsonObject();
                }
                return adapter.fromJsonTree(payload);
            };
        }

        private static JsonElement unwrap(String host, JsonElement json) throws ApiException {
            // Arrays and bare values pass through whole, with no code check, for every host.
            if (!json.isJsonObject()) {
                return json;
            }
            JsonObject o = json.getAsJsonObject();
            if ("baidu".equals(host)) {
                // A non-numeric error_code reads as -1, which counts as an error.
                int error = o.has("error_code") ? asInt(o.get("error_code")) : 0;
                if (error != 0) {
                    throw new ApiException(error, text(o, "error_msg"));
                }
                JsonElement result = o.get("result");
                if (result != null && (result.isJsonObject() || result.isJsonArray())) {
                    return result;
                }
                JsonElement data = o.get("data");
                // data counts only as an object; otherwise the whole answer is the payload.
                return data != null && data.isJsonObject() ? data : o;
            }
            // A missing code reads as -1, so the answer is an error.
            int code = o.has("code") ? asInt(o.get("code")) : -1;
            if (code != SUCCESS) {
                throw new ApiException(code, text(o, "textIn".equals(host) ? "message" : "msg"));
            }
            // The payload may be absent here; the converter then substitutes an empty value.
            return o.get("textIn".equals(host) ? "result" : "data");
        }

        private static int asInt(JsonElement e) {
            try {
                // getAsInt accepts numeric text as well, so "200" reads as 200.
                return e.getAsInt();
            } catch (RuntimeException notNumber) {
                return -1;
            }
        }

        private static String text(JsonObject o, String key) {
            JsonElement e = o.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }
}
