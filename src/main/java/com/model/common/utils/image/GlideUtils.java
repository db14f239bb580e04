/*
 * Thin wrappers that load a resource, bitmap, path or address into an ImageView with Glide. Some
 * add a circle crop, and some add a placeholder that also serves as the error image.
 */
package com.model.common.utils.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载(Glide)
 */
public class GlideUtils {

    /** 本地资源图 */
    public static void showImg(ImageView imageView, int resId) {
        // Glide.with(imageView) ties the request to the view, so a later request into the same
        // view replaces this one.
        Glide.with(imageView).load(resId).into(imageView);
    }

    public static void showImg(ImageView imageView, Bitmap bitmap) {
        Glide.with(imageView).load(bitmap).into(imageView);
    }

    /** 本地路径或网络地址 */
    public static void showImg(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /** 网络图,加载中和失败时显示 placeholder */
    public static void showImg(ImageView imageView, int placeholder, String url) {
        Glide.with(imageView).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /** 圆形图 */
    public static void circleImg(ImageView imageView, String url) {
        Glide.with(imageView).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void circleImg(ImageView imageView, int placeholder, String url) {
        Glide.with(imageView).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    public static void circleImg(ImageView imageView, int resId) {
        Glide.with(imageView).load(resId).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /** 按 drawable 名称显示,如 "ic_file_rename" */
    @SuppressLint("DiscouragedApi")
    public static void showDrawableNameImg(ImageView imageView, String drawableName) {
        Context context = imageView.getContext();
        // getIdentifier looks the name up at runtime among this app's drawables and returns 0 when
        // nothing matches, so the name must be the drawable's file name without its extension.
        int resId = context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
        showImg(imageView, resId);
    }
}
