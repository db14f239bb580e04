/*
 * Shows document rows with a name, size, time and a type icon, or for other files a thumbnail
 * loaded from the file path. The check mark follows one of two selection modes fixed at
 * construction. Single-select compares the row's position with currentPosition. Multi-select
 * checks membership in a list that refreshMultipleChoicePdfList toggles, so it keeps the order of
 * first selection. Neither setter redraws rows; the caller notifies the adapter. getFileFileList
 * builds the data by scanning two folders for supported files, newest first.
 */
package com.model.camera.adapter;

import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.model.camera.R;
import com.model.camera.network.entity.PDFFileInfo;
import com.model.camera.utils.FileUtils;
import com.model.camera.utils.PDFUtil;
import com.model.common.utils.image.GlideUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文档列表:单选(记下位置)或多选(按点选顺序记下文件)
 */
public class ChooseDocumentAdapter extends BaseQuickAdapter<PDFFileInfo, BaseViewHolder> {
    private final boolean isMultiSelect;
    private final boolean isSwipe;
    /**
     * -1 means nothing is selected in single-select mode.
     */
    private int currentPosition = -1;
    /**
     * Membership is decided by ArrayList.contains and remove, so it depends on PDFFileInfo.equals.
     */
    private final ArrayList<PDFFileInfo> multipleChoicePdfList = new ArrayList<>();

    /**
     * @param isSwipe whether the rows offer the swiped-in delete and share buttons
     */
    public ChooseDocumentAdapter(List<PDFFileInfo> data, boolean isMultiSelect, boolean isSwipe) {
        super(R.layout.item_choose_document, data);
        this.isMultiSelect = isMultiSelect;
        this.isSwipe = isSwipe;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PDFFileInfo item) {
        holder.setText(R.id.tv_name, item.getFileName());
        holder.setText(R.id.tv_size, PDFUtil.FormatFileSize(item.getFileSize()));
        holder.setText(R.id.tv_time, TimeUtils.millis2String(item.getTime()));
        String path = item.getFilePath();
        if (FileUtils.isPdfFile(path)) {
            GlideUtils.showImg(holder.getView(R.id.img), R.drawable.image_pdf);
        } else if (FileUtils.isWordFile(path)) {
            GlideUtils.showImg(holder.getView(R.id.img), R.drawable.image_word);
        } else if (FileUtils.isExcelFile(path)) {
            GlideUtils.showImg(holder.getView(R.id.img), R.drawable.image_excel);
        } else {
            GlideUtils.showImg(holder.getView(R.id.img), path);
        }
        // Multi-select asks the toggle list; single-select compares this item's position in the
        // data with the stored position.
        boolean selected = isMultiSelect ? multipleChoicePdfList.contains(item) : getItemPosition(item) == currentPosition;
        holder.setBackgroundResource(R.id.img_select, selected ? R.drawable.reward_selection_ok : R.drawable.reward_selection_no);
        // Both swipe buttons are shown or hidden together, according to the flag given at
        // construction.
        holder.getView(R.id.btn_delete).setVisibility(isSwipe ? View.VISIBLE : View.GONE);
        holder.getView(R.id.btn_share).setVisibility(isSwipe ? View.VISIBLE : View.GONE);
    }

    /**
     * Only stores the value; rows redraw on the caller's next notify.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /** 单选的位置,未选时为 -1 */
    public int getCurrentPosition() {
        return currentPosition;
    }

    /** 多选:未选的加入,已选的移除 */
    public void refreshMultipleChoicePdfList(PDFFileInfo info) {
        // remove returns false when the file was not selected, and in that case the file is added,
        // so each call flips its state.
        if (!multipleChoicePdfList.remove(info)) {
            multipleChoicePdfList.add(info);
        }
    }

    public List<PDFFileInfo> getMultipleChoicePdfList() {
        // Returns the adapter's own list, so changes made by the caller change the selection.
        return multipleChoicePdfList;
    }

    /**
     * 应用生成的文件(PDF、Word、Excel、图片):保存目录与相册 BchScan 目录,新的在前
     */
    public static List<PDFFileInfo> getFileFileList() {
        List<File> files = new ArrayList<>();
        File[] folders = {FileUtils.getRootSaveFile(),
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), FileUtils.ROOT_FILE_NAME)};
        for (File folder : folders) {
            // listFiles returns null for a missing or unreadable folder, which is skipped. Only
            // direct children are scanned, not subfolders.
            File[] children = folder.listFiles();
            if (children == null) {
                continue;
            }
            for (File file : children) {
                String path = file.getAbsolutePath();
                if (file.isFile() && (FileUtils.isPdfFile(path) || FileUtils.isWordFile(path)
                        || FileUtils.isExcelFile(path) || FileUtils.isImageFile(path))) {
                    files.add(file);
                }
            }
        }
        // Newest first by modification time. List.sort is stable, so files with equal times keep
        // scan order, with the save folder before DCIM.
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<PDFFileInfo> list = new ArrayList<>();
        for (File file : files) {
            list.add(PDFUtil.getFileInfoFromFile(file));
        }
        return list;
    }
}
