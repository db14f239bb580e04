/*
 * Stand-in for the host's PDF reader: under Robolectric android.graphics.pdf.PdfRenderer has no native side.
 * The file behind the descriptor is read with PDFBox; pages are drawn by ShadowPdfRendererPage.
 */
package stubs.shadows;

import android.graphics.pdf.LoadParams;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.FileInputStream;
import java.io.IOException;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    @RealObject
    private PdfRenderer real;
    private ParcelFileDescriptor input;
    private PDDocument document;
    private boolean pageOpen;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        open(input);
    }

    /**
     * The load params are ignored here, so a password in them never opens a protected file.
     */
    @Implementation
    protected void __constructor__(ParcelFileDescriptor input, LoadParams params) throws IOException {
        open(input);
    }

    private void open(ParcelFileDescriptor input) throws IOException {
        if (input == null) {
            throw new NullPointerException("input cannot be null");
        }
        this.input = input;
        // Reads from wherever the descriptor currently stands to its end; Android's PdfRenderer
        // first seeks to the start.
        byte[] bytes = new FileInputStream(input.getFileDescriptor()).readAllBytes();
        try {
            document = Loader.loadPDF(bytes);
        } catch (IOException e) {
            input.close();
            throw new IOException("file not in PDF format or corrupted", e);
        }
    }

    @Implementation
    protected int getPageCount() {
        throwIfClosed();
        return document.getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        throwIfClosed();
        if (pageOpen) {
            throw new IllegalStateException("Current page not closed");
        }
        if (index < 0 || index >= document.getNumberOfPages()) {
            throw new IllegalArgumentException("Invalid page index");
        }
        pageOpen = true;
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() {
        throwIfClosed();
        try {
            document.close();
            input.close();
        } catch (IOException ignored) {
            // nothing left to release
        }
        document = null;
    }

    /**
     * Empty: a renderer that is never closed keeps its document and descriptor, where Android's
     * finalizer closes them.
     */
    @Implementation
    @SuppressWarnings("removal")
    protected void finalize() {
    }

    PDDocument document() {
        throwIfClosed();
        return document;
    }

    void pageClosed() {
        pageOpen = false;
    }

    private void throwIfClosed() {
        if (document == null) {
            throw new IllegalStateException("Already closed");
        }
    }
}
