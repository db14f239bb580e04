/*
 * Lets the user place four corners on a bitmap and cuts out the quadrilateral they enclose as an
 * upright rectangle. Corners are kept in bitmap pixels in the order top-left, top-right,
 * bottom-right, bottom-left. bitmapToView maps them to the screen for drawing and hit-testing, and
 * its inverse maps finger positions back while dragging. Until setImageToCrop supplies a bitmap,
 * crop returns null and touches go to the superclass; setAutoScanCrop can place the corners from a
 * thresholded, downscaled copy.
 */
package com.model.camera.utils.view.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 裁剪框：图片上四个可拖动的角点（左上、右上、右下、左下，图片像素坐标），
 * 裁剪时把四边形拉正成矩形。可取整图，或自动找出比背景亮的纸张四角。
 */
public class CropImageView extends AppCompatImageView {

    private Bitmap bitmap;
    private final PointF[] points = {new PointF(), new PointF(), new PointF(), new PointF()};
    /**
     * Index into points of the corner being dragged, or -1 when none is.
     */
    private int dragging = -1;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float touchRadius;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        float density = getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        linePaint.setColor(Color.parseColor("#2F80ED"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        pointPaint.setColor(Color.WHITE);
    }

    public void setImageToCrop(Bitmap bitmap) {
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
        setFullImgCrop();
    }

    /**
     * 整图
     */
    public void setFullImgCrop() {
        if (bitmap == null) return;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        setCropPoints(new PointF(0, 0), new PointF(w, 0), new PointF(w, h), new PointF(0, h));
    }

    public void setCropPoints(PointF leftTop, PointF rightTop, PointF rightBottom, PointF leftBottom) {
        points[0].set(leftTop);
        points[1].set(rightTop);
        points[2].set(rightBottom);
        points[3].set(leftBottom);
        invalidate();
    }

    public PointF[] getCropPoints() {
        // This is the view's own array, so changing its points changes what crop uses and, after
        // the next redraw, what is shown.
        return points;
    }

    /**
     * 自动识别：在缩小的灰度图上按 Otsu 阈值分出亮区（纸张），取其最靠四角的点；
     * 亮区太小或铺满整图时取整图。
     */
    public void setAutoScanCrop() {
        if (bitmap == null) return;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // k never exceeds 1, so the longer side shrinks to about 200 px and small images are not
        // enlarged; e.g. 4000x3000 gives k 0.05 and a 200x150 copy.
        float k = Math.min(1f, 200f / Math.max(w, h));
        int sw = Math.max(1, Math.round(w * k)), sh = Math.max(1, Math.round(h * k));
        int[] p = new int[sw * sh];
        Bitmap.createScaledBitmap(bitmap, sw, sh, true).getPixels(p, 0, sw, 0, 0, sw, sh);
        int[] hist = new int[256];
        for (int i = 0; i < p.length; i++) {
            // Integer luma with weights of 299, 587 and 114 per thousand keeps each gray value in
            // 0..255, so it can index hist.
            p[i] = (Color.red(p[i]) * 299 + Color.green(p[i]) * 587 + Color.blue(p[i]) * 114) / 1000;
            hist[p[i]]++;
        }
        int threshold = otsu(hist, p.length);
        int minSum = Integer.MAX_VALUE, maxSum = Integer.MIN_VALUE, minDiff = Integer.MAX_VALUE, maxDiff = Integer.MIN_VALUE;
        int[] corner = new int[8];
        int count = 0;
        for (int y = 0; y < sh; y++) {
            for (int x = 0; x < sw; x++) {
                if (p[y * sw + x] <= threshold) continue;
                count++;
                // The bright pixel with the smallest x+y becomes top-left, the largest x-y
                // top-right, the largest x+y bottom-right and the smallest x-y bottom-left; strict
                // comparisons keep the first such pixel in row order, and the +1 puts right and
                // bottom corners on the far edge of their pixel.
                if (x + y < minSum) { minSum = x + y; corner[0] = x; corner[1] = y; }
                if (x - y > maxDiff) { maxDiff = x - y; corner[2] = x + 1; corner[3] = y; }
                if (x + y > maxSum) { maxSum = x + y; corner[4] = x + 1; corner[5] = y + 1; }
                if (x - y < minDiff) { minDiff = x - y; corner[6] = x; corner[7] = y + 1; }
            }
        }
        // Falls back to the whole image when under 5% of pixels are bright or when all are, e.g.
        // fewer than 1500 of the 30000 pixels in a 200x150 copy.
        if (count < p.length / 20 || count == p.length) {
            setFullImgCrop();
            return;
        }
        float sx = (float) w / sw, sy = (float) h / sh;
        setCropPoints(new PointF(corner[0] * sx, corner[1] * sy), new PointF(corner[2] * sx, corner[3] * sy),
                new PointF(corner[4] * sx, corner[5] * sy), new PointF(corner[6] * sx, corner[7] * sy));
    }

    /**
     * Picks the gray level t that maximizes wB*wF*(mB-mF)^2, where class B holds all values at or
     * below t; ties keep the lowest t. If every pixel has one value, wF reaches 0 at that value
     * before any update, so 127 comes back and setAutoScanCrop then finds all or no pixels bright
     * and uses the whole image.
     */
    private static int otsu(int[] hist, int total) {
        double sum = 0;
        for (int i = 0; i < 256; i++) sum += i * (double) hist[i];
        double sumB = 0, best = -1;
        int wB = 0, threshold = 127;
        for (int t = 0; t < 256; t++) {
            wB += hist[t];
            if (wB == 0) continue;
            int wF = total - wB;
            if (wF == 0) break;
            sumB += t * (double) hist[t];
            double mB = sumB / wB, mF = (sum - sumB) / wF;
            double between = (double) wB * wF * (mB - mF) * (mB - mF);
            if (between > best) {
                best = between;
                threshold = t;
            }
        }
        return threshold;
    }

    /**
     * 按四个角点裁剪并拉正：输出宽取上下边的较长者，高取左右边的较长者。
     */
    public Bitmap crop() {
        if (bitmap == null) return null;
        PointF tl = points[0], tr = points[1], br = points[2], bl = points[3];
        // Output width is the longer of the top and bottom edges and height the longer of the side
        // edges, each at least 1; e.g. corners (0,0), (100,0), (110,200), (0,190) give 110 by 200.
        int w = Math.max(1, Math.round(Math.max(dist(tl, tr), dist(bl, br))));
        int h = Math.max(1, Math.round(Math.max(dist(tl, bl), dist(tr, br))));
        int sw = bitmap.getWidth(), sh = bitmap.getHeight();
        int[] src = new int[sw * sh];
        bitmap.getPixels(src, 0, sw, 0, 0, sw, sh);
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            float v = (y + 0.5f) / h;
            for (int x = 0; x < w; x++) {
                float u = (x + 0.5f) / w;
                // Each output pixel centre (u, v) in 0..1 is mapped by blending the four corners
                // bilinearly; the source pixel is then found by truncating the point and clamping
                // it to the bitmap.
                float px = (1 - u) * (1 - v) * tl.x + u * (1 - v) * tr.x + u * v * br.x + (1 - u) * v * bl.x;
                float py = (1 - u) * (1 - v) * tl.y + u * (1 - v) * tr.y + u * v * br.y + (1 - u) * v * bl.y;
                int ix = Math.min(sw - 1, Math.max(0, (int) px));
                int iy = Math.min(sh - 1, Math.max(0, (int) py));
                out[y * w + x] = src[iy * sw + ix];
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    private static float dist(PointF a, PointF b) {
        return (float) Math.hypot(a.x - b.x, a.y - b.y);
    }

    /**
     * 图片像素坐标到视图坐标
     */
    private Matrix bitmapToView() {
        Matrix m = new Matrix(getImageMatrix());
        Drawable d = getDrawable();
        if (d != null && bitmap != null) {
            // The image matrix works in drawable units, which differ from bitmap pixels when the
            // drawable is density-scaled, so bitmap pixels are first scaled into drawable units.
            m.preScale((float) d.getIntrinsicWidth() / bitmap.getWidth(), (float) d.getIntrinsicHeight() / bitmap.getHeight());
        }
        // ImageView applies the image matrix inside the padding, so the padding offset is added
        // last.
        m.postTranslate(getPaddingLeft(), getPaddingTop());
        return m;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return super.onTouchEvent(event);
        Matrix toView = bitmapToView();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = -1;
                float[] pt = new float[2];
                for (int i = 0; i < 4; i++) {
                    pt[0] = points[i].x;
                    pt[1] = points[i].y;
                    toView.mapPoints(pt);
                    // There is no break here, so when several corners are in reach the last one in
                    // order wins.
                    if (Math.hypot(pt[0] - event.getX(), pt[1] - event.getY()) <= touchRadius) {
                        dragging = i;
                    }
                }
                // Returning false for a down away from every corner means the rest of that gesture
                // is not delivered here.
                return dragging >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragging >= 0) {
                    Matrix toBitmap = new Matrix();
                    toView.invert(toBitmap);
                    float[] p = {event.getX(), event.getY()};
                    toBitmap.mapPoints(p);
                    // Clamping to 0..width and 0..height lets a corner sit on the far edge, where
                    // setFullImgCrop places it.
                    points[dragging].set(Math.min(bitmap.getWidth(), Math.max(0, p[0])),
                            Math.min(bitmap.getHeight(), Math.max(0, p[1])));
                    invalidate();
                }
                return true;
            default:
                dragging = -1;
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        float[] pts = new float[8];
        for (int i = 0; i < 4; i++) {
            pts[i * 2] = points[i].x;
            pts[i * 2 + 1] = points[i].y;
        }
        bitmapToView().mapPoints(pts);
        Path path = new Path();
        path.moveTo(pts[0], pts[1]);
        for (int i = 1; i < 4; i++) path.lineTo(pts[i * 2], pts[i * 2 + 1]);
        path.close();
        canvas.drawPath(path, linePaint);
        for (int i = 0; i < 4; i++) {
            // Each handle is a white dot with a ring in the line colour, one third of the touch
            // radius.
            canvas.drawCircle(pts[i * 2], pts[i * 2 + 1], touchRadius / 3, pointPaint);
            canvas.drawCircle(pts[i * 2], pts[i * 2 + 1], touchRadius / 3, linePaint);
        }
    }
}
