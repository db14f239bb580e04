/*
 * Displays a bitmap through an image matrix built from two parts. The first is a fit-and-centre
 * base, recomputed from the current view and drawable sizes. The second is userMatrix, which
 * builds up pinch zooms and one-finger drags in view coordinates. Every change to either part goes
 * through updateMatrix, and a new bitmap resets the user part so the image starts fully visible.
 */
package com.model.camera.utils.view.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可双指缩放、可拖动的图片；居中完整显示为初始状态。
 */
public class ImageViewTouch extends AppCompatImageView {

    private Bitmap bitmap;
    private final Matrix userMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Last single-pointer position; the next drag step is measured from it.
     */
    private float lastX, lastY;

    public ImageViewTouch(Context context) {
        this(context, null);
    }

    public ImageViewTouch(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                userMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                updateMatrix();
                return true;
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        userMatrix.reset();
        super.setImageBitmap(bm);
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    /**
     * 居中完整显示，再叠加用户的缩放拖动
     */
    private void updateMatrix() {
        Drawable d = getDrawable();
        Matrix m = new Matrix();
        if (d != null && getWidth() > 0 && getHeight() > 0) {
            // Example: a 1000x500 view and a 2000x2000 drawable give scale min(0.5, 0.25) = 0.25,
            // a 500x500 image offset by (250, 0).
            float scale = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
            m.setScale(scale, scale);
            m.postTranslate((getWidth() - d.getIntrinsicWidth() * scale) / 2, (getHeight() - d.getIntrinsicHeight() * scale) / 2);
        }
        // Concatenating after the fit applies the user's gestures in view coordinates.
        m.postConcat(userMatrix);
        setImageMatrix(m);
    }

    /**
     * 图片像素坐标到本视图坐标
     */
    public Matrix getImageViewMatrix() {
        Matrix m = new Matrix(getImageMatrix());
        Drawable d = getDrawable();
        if (d != null && bitmap != null) {
            // The drawable's intrinsic size can differ from the bitmap's pixel size, so preScale
            // first converts bitmap pixels into drawable units.
            m.preScale((float) d.getIntrinsicWidth() / bitmap.getWidth(), (float) d.getIntrinsicHeight() / bitmap.getHeight());
        }
        return m;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            // When a finger lifts, tracking continues from the other of the first two pointers, so
            // the next one-finger move does not jump.
            int remaining = event.getActionIndex() == 0 ? 1 : 0;
            lastX = event.getX(remaining);
            lastY = event.getY(remaining);
        }
        if (event.getPointerCount() == 1) {
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                userMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                updateMatrix();
            }
            lastX = event.getX();
            lastY = event.getY();
        }
        return true;
    }
}
