/*
 * A touch layer over a camera preview that turns taps into focus requests and pinches into zoom
 * steps. Every touch goes to the ScaleGestureDetector, and to the GestureDetector only while no
 * pinch is in progress, so a pinch is not also taken as a tap. A tap stores the focus point,
 * schedules hideFocus after FOCUS_SHOW_TIME ms and redraws; onDraw draws the circle while focusX
 * is not negative.
 */
package com.model.camera.utils.view.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 盖在相机预览上的触摸层：单击处画对焦框并回调对焦点（屏幕坐标），双指缩放回调缩放比例。
 */
public class CameraFocusView extends FrameLayout {

    public interface OnCameraPreViewListener {
        //对焦，x、y 为屏幕坐标
        void previewFocus(float x, float y);

        //缩放，scale 为本次手势的缩放倍数
        void previewZoom(float scale);
    }

    private static final long FOCUS_SHOW_TIME = 800;

    private OnCameraPreViewListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private float focusX = -1;
    private float focusY = -1;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private final Runnable hideFocus = () -> {
        focusX = -1;
        invalidate();
    };

    public CameraFocusView(@NonNull Context context) {
        this(context, null);
    }

    public CameraFocusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraFocusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FrameLayout skips onDraw by default, so without this the focus circle would never
        // appear.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        radius = 32 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.WHITE);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event keeps the detector tracking the gesture, so it can
                // report the tap.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                showFocus(e.getX(), e.getY());
                if (listener != null) {
                    // The circle uses view coordinates but the listener gets raw screen
                    // coordinates, which differ unless the view sits at the screen's origin.
                    listener.previewFocus(e.getRawX(), e.getRawY());
                }
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (listener != null) {
                    // getScaleFactor is the span ratio since the previous scale event, e.g. 1.04,
                    // not since the pinch began; returning true makes the next ratio relative to
                    // this one.
                    listener.previewZoom(detector.getScaleFactor());
                }
                return true;
            }
        });
    }

    public void setOnCameraPreViewListener(OnCameraPreViewListener listener) {
        this.listener = listener;
    }

    private void showFocus(float x, float y) {
        focusX = x;
        focusY = y;
        // Cancelling the pending hide first keeps the circle for the full time after a quick
        // second tap.
        removeCallbacks(hideFocus);
        postDelayed(hideFocus, FOCUS_SHOW_TIME);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Consumes every event so the whole gesture, including later moves and ups, arrives here.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (focusX >= 0) {
            canvas.drawCircle(focusX, focusY, radius, paint);
        }
    }
}
