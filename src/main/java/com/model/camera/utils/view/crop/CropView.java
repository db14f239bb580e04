/*
 * Shows an image with a text watermark tiled across it at a -30° slant, both on screen and on
 * exported copies. The static drawWatermark routine does all the drawing, in bitmap-pixel
 * coordinates, for both paths. onDraw maps those coordinates to the screen through the image
 * matrix, so the preview matches the full-size output of getWatermarkBitmap. The setters only
 * store a value and invalidate. The image must come in through setImageBitmap, the only method
 * that stores the bitmap.
 */
package com.model.camera.utils.view.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 水印预览：图片上铺满斜排的水印文字；颜色、透明度、字号可调，字号按图片宽度的比例给出，
 * 所以预览与导出的图片一致。
 */
public class CropView extends AppCompatImageView {

    /**
     * Source image at its own pixel size. The watermark size is based on its width, and onDraw
     * skips the watermark while it is null.
     */
    private Bitmap bitmap;
    private String text = "";
    private int color = Color.BLACK;
    /**
     * Set after the color, so it replaces any alpha in the color value; 128 is about half opacity.
     */
    private int alpha = 128;
    /**
     * By default the text height is 6% of the image width, so a 1000-pixel-wide image gets
     * 60-pixel text.
     */
    private float sizeRatio = 0.06f;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    public void setWatermarkText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    public String getWatermarkText() {
        return text;
    }

    public void setWatermarkColor(int color) {
        this.color = color;
        invalidate();
    }

    /**
     * @param alpha 0-255
     */
    public void setWatermarkAlpha(int alpha) {
        this.alpha = alpha;
        invalidate();
    }

    /**
     * @param sizeRatio 字高占图片宽度的比例
     */
    public void setWatermarkSize(float sizeRatio) {
        this.sizeRatio = sizeRatio;
        invalidate();
    }

    /**
     * 用另一个视图的水印设置
     */
    public void copyWatermark(CropView from) {
        text = from.text;
        color = from.color;
        alpha = from.alpha;
        sizeRatio = from.sizeRatio;
        invalidate();
    }

    /**
     * 加好水印的图片（原图大小）
     */
    public Bitmap getWatermarkBitmap() {
        return getWatermarkBitmap(bitmap);
    }

    /**
     * 按本视图的设置给 src 加水印，返回新图
     */
    public Bitmap getWatermarkBitmap(Bitmap src) {
        // Draws on a mutable ARGB_8888 copy at the source's full pixel size, so the source itself
        // is not drawn on.
        Bitmap out = src.copy(Bitmap.Config.ARGB_8888, true);
        drawWatermark(new Canvas(out), out.getWidth(), out.getHeight(), text, color, alpha, sizeRatio);
        return out;
    }

    /**
     * 在 (0,0,w,h) 内铺满倾斜 30° 的文字
     */
    private static void drawWatermark(Canvas canvas, int w, int h, String text, int color, int alpha, float sizeRatio) {
        if (text == null || text.isEmpty()) return;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setAlpha(alpha);
        // The 8-pixel floor keeps text visible on tiny images; w=1000 with ratio 0.06 gives 60.
        float size = Math.max(8f, w * sizeRatio);
        paint.setTextSize(size);
        // The horizontal pitch is the text width plus a gap of two text heights: 200-pixel-wide
        // text at size 60 gives 320.
        float step = paint.measureText(text) + size * 2;
        // After rotating about the centre the corners would be left bare, so the grid reaches a
        // full diagonal from the centre in every direction; the clip keeps the ink inside the
        // image.
        float diag = (float) Math.hypot(w, h);
        canvas.save();
        canvas.clipRect(0, 0, w, h);
        canvas.rotate(-30, w / 2f, h / 2f);
        // Rows are four text heights apart.
        for (float y = h / 2f - diag; y < h / 2f + diag; y += size * 4) {
            for (float x = w / 2f - diag; x < w / 2f + diag; x += step) {
                canvas.drawText(text, x, y, paint);
            }
        }
        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable d = getDrawable();
        if (bitmap == null || d == null) return;
        // preScale turns bitmap pixels into drawable units, which differ when the drawable is
        // density-scaled. The image matrix then maps those units into the content area, and
        // postTranslate adds the padding that ImageView also applies to its drawable.
        Matrix m = new Matrix(getImageMatrix());
        m.preScale((float) d.getIntrinsicWidth() / bitmap.getWidth(), (float) d.getIntrinsicHeight() / bitmap.getHeight());
        m.postTranslate(getPaddingLeft(), getPaddingTop());
        canvas.save();
        canvas.concat(m);
        drawWatermark(canvas, bitmap.getWidth(), bitmap.getHeight(), text, color, alpha, sizeRatio);
        canvas.restore();
    }
}
