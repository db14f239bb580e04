/*
 * Holds a list of stickers, each a bitmap with its own matrix. List order is drawing order, so the
 * last entry is on top. A touch down picks the topmost sticker under the finger and moves it to
 * the end of the list. Later events drag it with one finger, or scale and rotate it about the
 * fingers' midpoint with two. drawOn repeats the drawing onto a copy of a background bitmap
 * through a view-to-bitmap matrix that the caller supplies.
 */
package com.model.camera.utils.view.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 贴纸层（签名、印章）：单指拖动贴纸，双指缩放旋转；点中的贴纸移到最上层并加框。
 * 没点中贴纸的触摸不处理，交给下面的图片。
 */
public class StickerView extends View {

    public static class Sticker {
        public final Bitmap bitmap;
        /**
         * Maps the sticker's bitmap pixels to this view's coordinates.
         */
        public final Matrix matrix = new Matrix();

        Sticker(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    private final List<Sticker> bank = new ArrayList<>();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Sticker being moved and outlined; null after a missed touch down or after clear().
     */
    private Sticker current;
    private float lastX, lastY, lastDist, lastAngle;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        framePaint.setColor(Color.parseColor("#2F80ED"));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /**
     * 加一张贴纸，中心在本视图的 (centerX, centerY)，宽不超过视图的一半
     */
    public void addBitImage(Bitmap bitmap, float centerX, float centerY) {
        Sticker sticker = new Sticker(bitmap);
        // Caps the width at half the view. In a 1080-wide view an 800-pixel bitmap gets min(1,
        // 540/800) = 0.675; before layout, while the width is 0, the scale stays 1.
        float scale = getWidth() > 0 ? Math.min(1f, getWidth() / 2f / bitmap.getWidth()) : 1f;
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate(centerX - bitmap.getWidth() * scale / 2, centerY - bitmap.getHeight() * scale / 2);
        bank.add(sticker);
        current = sticker;
        invalidate();
    }

    public List<Sticker> getBank() {
        return bank;
    }

    public void clear() {
        bank.clear();
        current = null;
        invalidate();
    }

    /**
     * 把贴纸画到 background 的副本上；viewToBitmap 把本视图坐标换成 background 的像素坐标
     */
    public Bitmap drawOn(Bitmap background, Matrix viewToBitmap) {
        Bitmap out = background.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        canvas.concat(viewToBitmap);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        for (Sticker s : bank) {
            canvas.drawBitmap(s.bitmap, s.matrix, paint);
        }
        return out;
    }

    private Sticker hit(float x, float y) {
        // Searches from the top down, so the visible sticker wins. The point is mapped back into
        // bitmap pixels and tested against the bitmap's rectangle, which also works after
        // rotation.
        for (int i = bank.size() - 1; i >= 0; i--) {
            Sticker s = bank.get(i);
            Matrix inverse = new Matrix();
            s.matrix.invert(inverse);
            float[] p = {x, y};
            inverse.mapPoints(p);
            if (p[0] >= 0 && p[1] >= 0 && p[0] <= s.bitmap.getWidth() && p[1] <= s.bitmap.getHeight()) {
                return s;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = hit(event.getX(), event.getY());
                if (current == null) {
                    invalidate();
                    // Returning false on a miss means this view gets no further events from this
                    // gesture, so they go to the views below; invalidate clears the old frame.
                    return false;
                }
                // Moving the picked sticker to the end draws it on top.
                bank.remove(current);
                bank.add(current);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastDist = distance(event);
                lastAngle = angle(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current == null) break;
                if (event.getPointerCount() >= 2) {
                    float dist = distance(event), angle = angle(event);
                    float cx = (event.getX(0) + event.getX(1)) / 2, cy = (event.getY(0) + event.getY(1)) / 2;
                    // The scale factor is the distance ratio, so fingers moving from 100 to 150
                    // apart enlarge the sticker 1.5 times; the lastDist check avoids dividing by
                    // zero.
                    if (lastDist > 0) current.matrix.postScale(dist / lastDist, dist / lastDist, cx, cy);
                    current.matrix.postRotate(angle - lastAngle, cx, cy);
                    lastDist = dist;
                    lastAngle = angle;
                } else {
                    current.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                }
                break;
            default:
                break;
        }
        // If pointer 0 lifts, pointer 1 is tracked so a following one-finger drag does not jump;
        // all other events track pointer 0.
        int keep = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        lastX = event.getX(keep);
        lastY = event.getY(keep);
        invalidate();
        return true;
    }

    private static float distance(MotionEvent e) {
        return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }

    private static float angle(MotionEvent e) {
        return (float) Math.toDegrees(Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker s : bank) {
            canvas.drawBitmap(s.bitmap, s.matrix, null);
            if (s == current) {
                // Maps the four corners through the matrix so the frame follows rotation; j wraps
                // back to corner 0 to close the outline.
                float[] c = {0, 0, s.bitmap.getWidth(), 0, s.bitmap.getWidth(), s.bitmap.getHeight(), 0, s.bitmap.getHeight()};
                s.matrix.mapPoints(c);
                for (int i = 0; i < 4; i++) {
                    int j = (i + 1) % 4;
                    canvas.drawLine(c[i * 2], c[i * 2 + 1], c[j * 2], c[j * 2 + 1], framePaint);
                }
            }
        }
    }
}
