package com.model.camera.network;

import android.content.Context;

import com.model.camera.network.url.CameraApiService;
import com.model.network.http.RetrofitHelper;
import com.model.network.mvc.NetWorkCallback;

import retrofit2.Call;

/**
 * Spends uses of a paid feature on the app's server, which knows the user's membership and free
 * uses left: success lets the feature run; code 100 means no use is left (the caller offers
 * membership).
 */
public class QueryUseNumberNet {
    /** use_type of the old-photo repair */
    public static final String picturePaint = "picturePaint";

    public interface QueryNumberCallback {
        void onSuccess();

        void onError(int code, String msg);
    }

    private final Context context;
    /**
     * Sent as a float, so fractional amounts pass through unchanged.
     */
    private final float number;
    private final String useType;

    public QueryUseNumberNet(Context context, float number, String useType) {
        this.context = context;
        this.number = number;
        this.useType = useType;
    }

    public void queryNumber(QueryNumberCallback callback) {
        RetrofitHelper.create(CameraApiService.class).UserNumber(number, useType)
                .enqueue(new NetWorkCallback<Object>(context) {
                    @Override
                    protected void onSuccess(Call<Object> call, Object data) {
                        // The answer body is ignored: success alone means the uses were spent.
                        callback.onSuccess();
                    }

                    @Override
                    protected void onError(int code, String message) {
                        // The code is passed on so the caller can tell 100 from other failures.
                        callback.onError(code, message);
                    }
                });
    }
}
