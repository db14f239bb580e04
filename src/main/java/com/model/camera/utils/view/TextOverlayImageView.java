/*
 * Draws filled red ovals over an image at view positions the caller supplies, with sizes given in
 * image pixels and converted through the current image matrix. Marks are stored in view
 * coordinates, so they keep the size and place they had when added. setImageBitmap drops them all
 * before showing the new image.
 */
package com.model.camera.utils.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 计数结果图：在图片上叠加手动补充的计数标记。标记大小按图片像素给出，随图片的显示比例缩放；
 * 换图（setImageBitmap）即清除所有手动标记。
 */
public class TextOverlayImageView extends AppCompatImageView {

    private final List<RectF> marks = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextOverlayImageView(Context context) {
        this(context, null);
    }

    public TextOverlayImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        marks.clear();
        super.setImageBitmap(bm);
    }

    /**
     * 在视图坐标 (x, y) 处加一个 width x height（图片像素）的标记
     */
    public void setText(float x, float y, int width, int height) {
        float[] values = new float[9];
        getImageMatrix().getValues(values);
        // Only the horizontal scale is read and used for both axes; a zero or negative value falls
        // back to 1. Each half-size is at least 1 px, e.g. width 20 at scale 0.5 gives hw 5, an
        // oval 10 px wide centred on x.
        float scale = values[Matrix.MSCALE_X] > 0 ? values[Matrix.MSCALE_X] : 1f;
        float hw = Math.max(1f, width * scale / 2), hh = Math.max(1f, height * scale / 2);
        marks.add(new RectF(x - hw, y - hh, x + hw, y + hh));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (RectF mark : marks) {
            canvas.drawOval(mark, paint);
        }
    }
}
