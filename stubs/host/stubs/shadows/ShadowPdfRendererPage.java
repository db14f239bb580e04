/*
 * Stand-in for the host's PDF reader (see ShadowPdfRenderer): a page drawn by PDFBox onto the app's bitmap, over
 * what the bitmap already holds (the page's empty parts stay as they were, as on a phone), stretched to the
 * destination or placed by the given transform (page points to bitmap pixels).
 */
package stubs.shadows;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;

import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.awt.image.BufferedImage;
import java.io.IOException;

@Implements(PdfRenderer.Page.class)
public class ShadowPdfRendererPage {
    private ShadowPdfRenderer renderer;
    private int index;
    private boolean closed;

    @Implementation
    protected void __constructor__(PdfRenderer renderer, int index) {
        this.renderer = Shadow.extract(renderer);
        this.index = index;
    }

    private PDRectangle box() {
        throwIfClosed();
        return renderer.document().getPage(index).getCropBox();
    }

    @Implementation
    protected int getIndex() {
        return index;
    }

    @Implementation
    protected int getWidth() {
        return Math.round(box().getWidth());
    }

    @Implementation
    protected int getHeight() {
        return Math.round(box().getHeight());
    }

    @Implementation
    protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        throwIfClosed();
        if (destination.getConfig() != Bitmap.Config.ARGB_8888) {
            throw new IllegalArgumentException("Unsupported pixel format");
        }
        if (renderMode != PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY && renderMode != PdfRenderer.Page.RENDER_MODE_FOR_PRINT) {
            throw new IllegalArgumentException("Unsupported render mode");
        }
        // A clip reaching outside the bitmap, or a transform that is not affine, passes here;
        // Android's render rejects both with IllegalArgumentException.
        Rect clip = destClip != null ? destClip : new Rect(0, 0, destination.getWidth(), destination.getHeight());
        int pageWidth = getWidth(), pageHeight = getHeight();
        Matrix matrix = new Matrix();
        if (transform != null) {
            matrix.set(transform);
        } else {
            matrix.setScale(clip.width() / (float) pageWidth, clip.height() / (float) pageHeight);
            matrix.postTranslate(clip.left, clip.top);
        }
        float[] values = new float[9];
        matrix.getValues(values);
        float scale = Math.max(Math.abs(values[Matrix.MSCALE_X]) + Math.abs(values[Matrix.MSKEW_X]),
                Math.abs(values[Matrix.MSCALE_Y]) + Math.abs(values[Matrix.MSKEW_Y]));
        BufferedImage image;
        try {
            // Past the check above, the render mode changes nothing here, where Android draws for
            // printing differently.
            image = new PDFRenderer(renderer.document()).renderImage(index, scale > 0 ? scale : 1f, ImageType.ARGB);
        } catch (IOException e) {
            throw new IllegalStateException("page could not be drawn", e);
        }
        int w = image.getWidth(), h = image.getHeight();
        Bitmap page = Bitmap.createBitmap(image.getRGB(0, 0, w, h, null, 0, w), w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(destination);
        canvas.clipRect(clip);
        canvas.concat(matrix);
        canvas.scale(pageWidth / (float) w, pageHeight / (float) h);
        canvas.drawBitmap(page, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        page.recycle();
    }

    @Implementation
    protected void close() {
        throwIfClosed();
        closed = true;
        renderer.pageClosed();
    }

    /**
     * Empty: a page dropped without close stays open here, so its renderer's next openPage keeps
     * throwing; Android's finalizer closes the page.
     */
    @Implementation
    @SuppressWarnings("removal")
    protected void finalize() {
    }

    private void throwIfClosed() {
        if (closed) {
            throw new IllegalStateException("Already closed");
        }
    }
}
