/*
 * Gives a view a centred circular outline whose diameter is min(width, height); e.g. 300x200 gives
 * the oval from 50,0 to 250,200. It clips only when the view has clipToOutline enabled.
 */
package com.model.camera.utils.view.camera;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * 圆形裁剪：视图按其短边居中裁成圆（测量页的摄像头预览）。
 */
public class CircleViewOutlineProvider extends ViewOutlineProvider {

    @Override
    public void getOutline(View view, Outline outline) {
        int w = view.getWidth();
        int h = view.getHeight();
        int d = Math.min(w, h);
        int left = (w - d) / 2;
        int top = (h - d) / 2;
        outline.setOval(left, top, left + d, top + d);
    }
}
