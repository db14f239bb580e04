/*
 * A bottom sheet that lists PDF compression sizes as a single-choice list. Tapping a row moves the
 * check mark. Confirm closes the sheet and reports the chosen index, while cancel just closes it.
 */
package com.model.camera.dialog;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.model.camera.R;
import com.model.camera.databinding.DialogPdfZipBottomBinding;

import java.util.List;

/**
 * PDF压缩大小选择:单选列表,确定时回调所选下标
 */
public class DialogPdfZipBottom extends BottomPopupView {

    public interface OnSelectListener {
        void onSelect(int position);
    }

    private final List<String> items;
    private final OnSelectListener listener;
    /**
     * Index of the checked row. Starting clamped means it is always a valid index whenever the
     * list is non-empty.
     */
    private int selected;

    /**
     * @param selected the item checked at first (the first one when out of range)
     */
    public DialogPdfZipBottom(@NonNull Context context, List<String> items, int selected, OnSelectListener listener) {
        super(context);
        this.items = items;
        this.listener = listener;
        // An out-of-range start falls back to 0: with three items, 5 or -1 becomes 0, and an empty
        // list also gives 0.
        this.selected = selected >= 0 && selected < items.size() ? selected : 0;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_pdf_zip_bottom;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        DialogPdfZipBottomBinding binding = DialogPdfZipBottomBinding.bind(getPopupImplView());
        binding.dialogTitle.setText("选择压缩大小");
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dialog_zip_bottom, items) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String item) {
                holder.setText(R.id.item_dialog_rv_tv, item);
                ImageView check = holder.getView(R.id.item_dialog_rv_iv);
                // The check mark follows selected, so redrawing the list is enough to move it.
                check.setImageResource(getItemPosition(item) == selected ? R.drawable.reward_selection_ok : R.drawable.reward_selection_no);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            selected = position;
            // Redraws every row so the previous check is cleared as the new one appears.
            a.notifyDataSetChanged();
        });
        binding.dialogRv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.dialogRv.setAdapter(adapter);
        binding.cancelBut.setOnClickListener(v -> dismiss());
        binding.confirmBut.setOnClickListener(v -> {
            // The sheet closes before the callback runs. With an empty list nothing is reported,
            // because index 0 would not exist.
            dismiss();
            if (listener != null && !items.isEmpty()) {
                listener.onSelect(selected);
            }
        });
    }
}
