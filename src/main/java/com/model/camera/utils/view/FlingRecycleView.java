/*
 * A RecyclerView whose flings run at 40% of the measured velocity, so one swipe travels a shorter
 * distance.
 */
package com.model.camera.utils.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 拍照页的横向菜单：降低甩动速度，使菜单一次只滑过少量选项，再由 GalleryLayoutManager 居中选中。
 */
public class FlingRecycleView extends RecyclerView {

    //甩动速度系数
    private static final float FLING_SCALE = 0.4f;

    public FlingRecycleView(@NonNull Context context) {
        super(context);
    }

    public FlingRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FlingRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Each velocity is scaled, then truncated toward zero, e.g. 2500 px/s becomes 1000;
        // RecyclerView ignores a value below its minimum fling velocity, so gentle swipes may not
        // fling at all.
        return super.fling((int) (velocityX * FLING_SCALE), (int) (velocityY * FLING_SCALE));
    }
}
