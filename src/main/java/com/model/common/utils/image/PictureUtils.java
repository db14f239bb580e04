/*
 * Opens the PictureSelector library's gallery picker or camera from a context, and results come
 * back to the caller under REQUEST_CODE. The gallery picker draws its thumbnails through a private
 * Glide-backed image engine, shared as one instance.
 */
package com.model.common.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * 相册选图、拍照(PictureSelector),结果以请求码 188 回到调用页的 onActivityResult,
 * 用 PictureSelector.obtainSelectorList(data) 读取
 */
public class PictureUtils {

    /**
     * Callers compare the request code in onActivityResult against this value; both entry points
     * send it.
     */
    public static final int REQUEST_CODE = 188;

    /**
     * 从相册选图
     *
     * @param maxSelectNum 最多选几张,1 为单选
     * @param minSelectNum 最少选几张
     */
    public static void chooseSingleCropPic(Context context, int maxSelectNum, int minSelectNum) {
        // A maxSelectNum above 1 gives multi-select, while 1, 0 or a negative value gives
        // single-select; the camera tile is hidden from the grid, so this path only picks existing
        // images.
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.INSTANCE)
                .setSelectionMode(maxSelectNum > 1 ? SelectModeConfig.MULTIPLE : SelectModeConfig.SINGLE)
                .setMaxSelectNum(maxSelectNum)
                .setMinSelectNum(minSelectNum)
                .isDisplayCamera(false)
                .forResult(REQUEST_CODE);
    }

    /**
     * 拍照
     */
    public static void openCamera(Context context) {
        // Only images are captured, and no image engine is set on this path.
        PictureSelector.create(context)
                .openCamera(SelectMimeType.ofImage())
                .forResultActivity(REQUEST_CODE);
    }

    /** 选择器里的图片用 Glide 加载 */
    private static class GlideEngine implements ImageEngine {
        /**
         * One stateless engine is shared by every gallery picker opened here.
         */
        static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            // override limits the decoded size to maxWidth×maxHeight, so large images are not
            // loaded at full resolution.
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            // centerCrop fills the whole ImageView and cuts off whatever overflows; grid
            // thumbnails below use the same crop.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            // Pauses Glide loads tied to this context until resumeRequests is called for it.
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    }
}
