/*
 * Draws two vertical and two horizontal semi-transparent white lines that split the view into a
 * three-by-three grid.
 */
package com.model.camera.utils.view.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 相机预览上的九宫格辅助线（横竖各两条三等分线）。
 */
public class GridLine extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GridLine(Context context) {
        this(context, null);
    }

    public GridLine(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.argb(160, 255, 255, 255));
        // The stroke is one dp wide but never thinner than 1 px.
        paint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        for (int i = 1; i < 3; i++) {
            // Float division puts the lines at exact thirds, e.g. a width of 1000 px gives x =
            // 333.3 and 666.7.
            float x = width * i / 3f;
            float y = height * i / 3f;
            canvas.drawLine(x, 0, x, height, paint);
            canvas.drawLine(0, y, width, y, paint);
        }
    }
}
