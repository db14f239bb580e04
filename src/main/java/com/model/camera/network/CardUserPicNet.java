package com.model.camera.network;

import android.content.Context;
import android.text.TextUtils;

import com.model.camera.network.entity.CameraBean;
import com.model.camera.network.url.CameraApiService;
import com.model.network.http.RetrofitHelper;
import com.model.network.mvc.NetWorkCallback;

import retrofit2.Call;

/**
 * Makes an ID photo on the app's server: the picture is uploaded once (when a local path is
 * given), then the server makes the photo at the card's pixel size with the background colour and
 * beauty levels, and the result is fetched into the cache. Edits send the uploaded address again
 * instead of uploading anew.
 */
public class CardUserPicNet {

    public interface QiNiuInterface {
        /**
         * @param localPath the made photo, in the app's cache
         * @param sourceUrl the uploaded picture's address, to send again for edits
         */
        void querySuccess(String localPath, String sourceUrl);

        void queryError(String msg);
    }

    private final Context context;
    private final String localPath;
    private final int width;
    private final int height;
    private final String bgColor;
    private final int filter;
    private final int offset;
    private final int buffing;
    private final int thinFace;
    private final int whitening;
    private final int redLips;
    private final String imageFileUrl;

    public CardUserPicNet(Context context, String localPath, int width, int height, String bgColor, int filter, int offset,
                          int buffing, int thinFace, int whitening, int redLips, String imageFileUrl) {
        this.context = context;
        this.localPath = localPath;
        this.width = width;
        this.height = height;
        this.bgColor = bgColor;
        this.filter = filter;
        this.offset = offset;
        this.buffing = buffing;
        this.thinFace = thinFace;
        this.whitening = whitening;
        this.redLips = redLips;
        this.imageFileUrl = imageFileUrl;
    }

    /**
     * For edits: with no local path, queryTokenUpload skips the upload and sends imageFileUrl
     * again.
     */
    public CardUserPicNet(Context context, int width, int height, String bgColor, int filter, int offset,
                          int buffing, int thinFace, int whitening, int redLips, String imageFileUrl) {
        this(context, null, width, height, bgColor, filter, offset, buffing, thinFace, whitening, redLips, imageFileUrl);
    }

    public void queryTokenUpload(QiNiuInterface callback) {
        // An empty or null path means the picture is already on the upload host.
        if (TextUtils.isEmpty(localPath)) {
            makePhoto(imageFileUrl, callback);
            return;
        }
        QiNiuUpload.upload(context, localPath, new QiNiuUpload.Callback() {
            @Override
            public void onSuccess(String url) {
                // The uploaded address is carried through so querySuccess can hand it back for
                // later edits.
                makePhoto(url, callback);
            }

            @Override
            public void onError(String msg) {
                callback.queryError(msg);
            }
        });
    }

    private void makePhoto(String sourceUrl, QiNiuInterface callback) {
        // The service takes whitening before thinFace, the other way round from the constructor;
        // keep this order when adding arguments.
        RetrofitHelper.create(CameraApiService.class)
                .photoCardMark(width, height, filter, offset, buffing, whitening, thinFace, redLips, bgColor, sourceUrl)
                .enqueue(new NetWorkCallback<CameraBean>(context) {
                    @Override
                    protected void onSuccess(Call<CameraBean> call, CameraBean bean) {
                        // The made photo is fetched under the prefix "card"; a failed fetch is
                        // reported like a failed request, as a message only.
                        QiNiuUpload.download(context, bean.url, "card", new QiNiuUpload.Callback() {
                            @Override
                            public void onSuccess(String path) {
                                callback.querySuccess(path, sourceUrl);
                            }

                            @Override
                            public void onError(String msg) {
                                callback.queryError(msg);
                            }
                        });
                    }

                    @Override
                    protected void onError(int code, String message) {
                        // The code is dropped, so callers only ever see a message.
                        callback.queryError(message);
                    }
                });
    }
}
