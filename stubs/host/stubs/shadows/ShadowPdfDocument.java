/*
 * Stand-in for the host's PDF writer: under Robolectric android.graphics.pdf.PdfDocument has no native side
 * ("document is closed!"). Each page is drawn on a white bitmap (2 pixels a point) through the page's Canvas, and
 * writeTo makes the PDF with PDFBox: one page of the PageInfo's size in points a page, showing its picture.
 */
package stubs.shadows;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.JPEGFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    /** Pixels of a page's picture per point. */
    private static final float SCALE = 2f;
    private final List<PdfDocument.PageInfo> pages = new ArrayList<>();
    private final List<Bitmap> pictures = new ArrayList<>();
    private PdfDocument.Page current;
    private Bitmap currentPicture;
    private boolean closed;

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
        throwIfClosed();
        if (current != null) {
            throw new IllegalStateException("Previous page not finished!");
        }
        if (pageInfo == null) {
            throw new IllegalArgumentException("page cannot be null");
        }
        // Each page becomes a bitmap here at 2 pixels a point, so a 595x842 point page gives
        // 1190x1684 pixels, and it is stored in the PDF as a JPEG at quality 90. Android's
        // PdfDocument writes the drawing as PDF content instead, so text and lines here come out
        // as pixels, not as selectable text or vectors.
        currentPicture = Bitmap.createBitmap(Math.max(1, Math.round(pageInfo.getPageWidth() * SCALE)),
                Math.max(1, Math.round(pageInfo.getPageHeight() * SCALE)), Bitmap.Config.ARGB_8888);
        currentPicture.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(currentPicture);
        canvas.scale(SCALE, SCALE);
        Rect content = pageInfo.getContentRect();
        canvas.translate(content.left, content.top);
        canvas.clipRect(0, 0, content.width(), content.height());
        current = ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, canvas), ClassParameter.from(PdfDocument.PageInfo.class, pageInfo));
        return current;
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        throwIfClosed();
        if (page == null) {
            throw new IllegalArgumentException("page cannot be null");
        }
        if (page != current) {
            throw new IllegalStateException("invalid page");
        }
        pages.add(page.getInfo());
        pictures.add(currentPicture);
        ReflectionHelpers.setField(page, "mCanvas", null);
        current = null;
        currentPicture = null;
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        throwIfClosed();
        if (current != null) {
            throw new IllegalStateException("Current page not finished!");
        }
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < pages.size(); i++) {
                PdfDocument.PageInfo info = pages.get(i);
                PDPage page = new PDPage(new PDRectangle(info.getPageWidth(), info.getPageHeight()));
                document.addPage(page);
                ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                pictures.get(i).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
                PDImageXObject picture = JPEGFactory.createFromByteArray(document, jpeg.toByteArray());
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.drawImage(picture, 0, 0, info.getPageWidth(), info.getPageHeight());
                }
            }
            document.save(out);
        }
    }

    @Implementation
    protected List<PdfDocument.PageInfo> getPages() {
        return Collections.unmodifiableList(new ArrayList<>(pages));
    }

    @Implementation
    protected void close() {
        for (Bitmap picture : pictures) {
            picture.recycle();
        }
        pictures.clear();
        closed = true;
    }

    private void throwIfClosed() {
        if (closed) {
            throw new IllegalStateException("document is closed!");
        }
    }
}
