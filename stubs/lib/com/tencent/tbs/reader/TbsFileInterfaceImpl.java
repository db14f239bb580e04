/*
 * Stand-in for the Tencent TBS document reader SDK (com.tencent.tbs.reader), a document renderer that no
 * registry here serves. It opens the file named by the bundle's "filePath" into the host's frame: a title line
 * (name and size), then the text of a .txt file or the pages of a PDF (drawn by the platform's PdfRenderer);
 * Office formats get the title line only.
 */
package com.tencent.tbs.reader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.format.Formatter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class TbsFileInterfaceImpl {

    private static final List<String> EXTS = Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt");
    private static TbsFileInterfaceImpl instance;
    private FrameLayout frame;

    public static synchronized TbsFileInterfaceImpl getInstance() {
        if (instance == null) {
            instance = new TbsFileInterfaceImpl();
        }
        return instance;
    }

    public static boolean canOpenFileExt(String ext) {
        return ext != null && EXTS.contains(ext.toLowerCase(Locale.ROOT));
    }

    /** @return 0 when the document is shown, -1 when the file is missing or of a type it can't open. */
    public int openFileReader(Context context, Bundle bundle, ITbsReaderCallback callback, FrameLayout container) {
        File file = new File(String.valueOf(bundle.getString("filePath")));
        String ext = bundle.getString("fileExt", "");
        if (!file.isFile() || !canOpenFileExt(ext)) {
            return -1;
        }
        LinearLayout pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(file.getName() + "  " + Formatter.formatFileSize(context, file.length()));
        pages.addView(title);
        try {
            // Only txt and pdf get content in this stub; doc, docx, xls, xlsx, ppt and pptx show
            // just the title line, unlike the TBS reader, which renders Office documents.
            if ("txt".equalsIgnoreCase(ext)) {
                TextView text = new TextView(context);
                text.setText(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                pages.addView(text);
            } else if ("pdf".equalsIgnoreCase(ext)) {
                int width = Math.max(container.getWidth(), context.getResources().getDisplayMetrics().widthPixels);
                try (PdfRenderer renderer = new PdfRenderer(
                        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))) {
                    for (int i = 0; i < renderer.getPageCount(); i++) {
                        try (PdfRenderer.Page page = renderer.openPage(i)) {
                            Bitmap bitmap = Bitmap.createBitmap(width,
                                    Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth())),
                                    Bitmap.Config.ARGB_8888);
                            bitmap.eraseColor(Color.WHITE);
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                            ImageView image = new ImageView(context);
                            image.setAdjustViewBounds(true);
                            image.setImageBitmap(bitmap);
                            pages.addView(image);
                        }
                    }
                }
            }
        } catch (Exception e) {
            return -1;
        }
        String bg = bundle.getString("file_reader_content_bg_color");
        ScrollView scroll = new ScrollView(context);
        if (bg != null) {
            scroll.setBackgroundColor(Color.parseColor(bg));
        }
        scroll.addView(pages);
        container.addView(scroll, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        frame = container;
        return 0;
    }

    public void closeFileReader() {
        if (frame != null) {
            frame.removeAllViews();
            frame = null;
        }
    }
}
