/*
 * Shows a centred popup with a progress bar and the text "正在读取PDF current/total". The constructor
 * only stores the two counts. onCreate binds the views and applies the stored count. updateContent
 * can be called before or after the views exist.
 */
package com.model.camera.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.model.camera.R;
import com.model.camera.databinding.DialogPdfLoadBinding;

/**
 * PDF页面读取进度框:已读页数/总页数
 */
public class PdfLoadingDialog extends CenterPopupView {
    /**
     * Fixed at construction; it is both the bar's maximum and the number after the slash.
     */
    private final int total;
    private int current;
    private DialogPdfLoadBinding binding;

    public PdfLoadingDialog(@NonNull Context context, int current, int total) {
        super(context);
        this.current = current;
        this.total = total;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_pdf_load;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The binding stays null until this point, so an earlier updateContent only records
        // current and the call below replays it.
        binding = DialogPdfLoadBinding.bind(getPopupImplView());
        // With total 0 the bar's maximum becomes 1 instead of 0.
        binding.dialogLoadPb.setMax(Math.max(total, 1));
        updateContent(current);
    }

    /** 更新进度:第 current 页已读完 */
    public void updateContent(int current) {
        this.current = current;
        // Before onCreate this only keeps the count, so nothing touches views that do not exist
        // yet.
        if (binding != null) {
            binding.dialogLoadPb.setProgress(current);
            binding.dialogLoadTv.setText("正在读取PDF " + current + "/" + total);
        }
    }
}
