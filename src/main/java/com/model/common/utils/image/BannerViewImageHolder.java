/*
 * Banner page holder: createView makes one center-cropped ImageView per holder, and UpdateUI loads
 * the page's image address into it, so createView must run first.
 */
package com.model.common.utils.image;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;

/**
 * 轮播图的一页:按地址显示图片
 */
public class BannerViewImageHolder implements Holder<String> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String url) {
        GlideUtils.showImg(imageView, url);
    }
}
