/*
 * Records finger strokes into one Path and draws it with a black, round-capped 4dp stroke. Each
 * stroke starts on touch down, is smoothed with quadratic curves while moving and ends on lift.
 * The empty flag tells whether anything was drawn since construction or clear().
 * getTransparentSignatureBitmap renders the path cropped to its bounds.
 */
package com.model.camera.utils.view.signature;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 手写签名板：手指轨迹画成平滑的黑色笔迹，导出为只含笔迹范围的透明底图片。
 */
public class SignaturePad extends View {

    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Previous touch point, used as the control point of the next curve.
     */
    private float lastX, lastY;
    private boolean empty = true;

    public SignaturePad(Context context) {
        this(context, null);
    }

    public SignaturePad(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // The curve ends at the midpoint between the last point and the new one: going
                // from (0,0) to (10,20), it ends at (5,10), so joins stay smooth.
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
                // The tiny offset gives a tap a non-zero segment, so the round cap draws a dot.
                path.lineTo(x + 0.1f, y);
                break;
            default:
                return true;
        }
        lastX = x;
        lastY = y;
        empty = false;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    public boolean isEmpty() {
        return empty;
    }

    public void clear() {
        path.reset();
        empty = true;
        invalidate();
    }

    /**
     * 裁到笔迹范围（外加一笔宽）的透明底签名
     */
    public Bitmap getTransparentSignatureBitmap() {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        float pad = paint.getStrokeWidth();
        // Path bounds cover the points but not the stroke width, so one stroke width is added on
        // each side; the translate moves the path's top-left corner to (pad, pad).
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(bounds.width() + pad * 2),
                (int) Math.ceil(bounds.height() + pad * 2), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(pad - bounds.left, pad - bounds.top);
        canvas.drawPath(path, paint);
        return bitmap;
    }
}
