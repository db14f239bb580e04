/*
 * Converts either a photo or a PDF through FileToWordOrExcel.uploadDocConvert and opens the share
 * screen on the saved result. The isForm extra picks the source: "takePic" Base64-encodes the
 * bitmap carried in a BigBinder, and any other value renders the PDF with PDFUtil.pdfToBitmapList
 * as a readability check, then Base64-encodes the whole file. Both routes meet in change, which
 * sends users without a user record, or whose type is 0, to VipActivity, and otherwise hands the
 * strings, page count, name and tableId to the converter. Success media-scans the file and moves
 * to PDFShareActivity; failure shows the message and closes the screen.
 */
package com.model.camera.activity.pdf;

import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.ThreadUtils;
import com.model.camera.R;
import com.model.camera.databinding.ActivityPdfTransformBinding;
import com.model.camera.network.entity.PDFEditBean;
import com.model.camera.network.entity.PDFFileInfo;
import com.model.camera.utils.BigBinder;
import com.model.camera.utils.FileToWordOrExcel;
import com.model.camera.utils.PDFUtil;
import com.model.common.base.activity.BaseActivity;
import com.model.common.base.basic.CommonApplication;
import com.model.common.utils.UIHandler;
import com.model.common.utils.common.StringUtils;
import com.model.common.utils.image.ImageUtils;
import com.model.network.utils.SharedPreferencesUtil;
import com.model.vip.activity.VipActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

public class PDFTransformActivity extends BaseActivity<ActivityPdfTransformBinding> {
    private String titleBar;
    private PDFFileInfo pdfFileInfo;
    private BigBinder picContent;
    /**
     * -1 when the table extra is missing.
     */
    private int tableId;
    /**
     * "takePic" picks the photo route; any other value, including this empty default, picks the
     * PDF route.
     */
    private String isForm = "";
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void getBundleExtras(Bundle extras) {
        titleBar = extras.getString("titleBar");
        pdfFileInfo = (PDFFileInfo) extras.getSerializable("pdfContent");
        tableId = extras.getInt(ChoosePDFActivity.KEY_OF_TABLE, -1);
        isForm = extras.getString("isForm", "");
        picContent = (BigBinder) extras.getBinder("picContent");
    }

    @Override
    protected void initViewsAndEvents() {
        setCustomTitle(titleBar);
        if (isForm.equals("takePic")) {
            binding.fileName.setText(titleBar);
            binding.fileSize.setVisibility(View.GONE);
            // Only the image string is filled, so fileToWordOrExcel leaves the page count empty
            // for photos.
            change(ImageUtils.bitmapToBase64(picContent.getBitmap()), "");
        } else {
            getPdfData();
        }
    }

    private void change(String imgaeBase64, String fileBase64) {
        if (CommonApplication.getUser_2() == null || CommonApplication.getUser_2().user.type == 0) {
            hideLoading();
            go(VipActivity.class);
        } else {
            showLoading("文件转换中...");
            fileToWordOrExcel(imgaeBase64, fileBase64);
        }
    }

    private void getPdfData() {
        ThreadUtils.runOnUiThread(() -> showLoading("文件转换中..."));
        File pdfFile = new File(pdfFileInfo.getFilePath());
        // The rendered pages themselves are not used; a non-empty result only confirms the file is
        // readable before the whole file is encoded.
        PDFUtil.pdfToBitmapList(mContext, pdfFile, new PDFUtil.PdfToBitmapListener() {
            @Override
            public void onStart(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onProgressUpdate(int currentPage, int totalPage) {
            }

            @Override
            public void onSuccess(List<PDFEditBean> pdfBeanList) {
                if (!pdfBeanList.isEmpty()) {
                    binding.fileName.setText(pdfFileInfo.getFileName());
                    // For a 3-page file the text ends with " 共3页", after the formatted size.
                    binding.fileSize.setText(PDFUtil.FormatFileSize(pdfFileInfo.getFileSize()) + " 共" + PDFUtil.getPageCount(pdfFileInfo.getFilePath()) + "页");
                    change("", ImageUtils.encodeFileToBase64(new File(pdfFileInfo.getFilePath())));
                } else {
                    hideLoading();
                    showToast("读取文件失败");
                }
            }

            @Override
            public void onFail(Throwable e) {
                hideLoading();
                showToast("读取文件失败");
            }
        });
    }

    private void fileToWordOrExcel(String imgaeBase64, String fileBase64) {
        String totalPage = "";
        // The page count is sent only with a PDF; for a photo totalPage stays "".
        if (!StringUtils.isEmpty(fileBase64)) {
            totalPage = String.valueOf(PDFUtil.getPageCount(pdfFileInfo.getFilePath()));
        }
        String commonName = "";
        // The photo route has no pdfFileInfo, so commonName stays empty there.
        if (!isForm.equals("takePic")) {
            commonName = pdfFileInfo.getCommonName();
        }
        FileToWordOrExcel wordOrExcel = new FileToWordOrExcel(commonName, tableId, imgaeBase64, fileBase64, totalPage);
        wordOrExcel.uploadDocConvert(new FileToWordOrExcel.OnFileSaveListener() {
            @Override
            public void onFileSaveSuccess(String filePath) {
                // Posted to the main thread because it updates the loading state and starts an
                // activity.
                UIHandler.get().runOnUiThread(() -> {
                    File file = new File(filePath);
                    MediaScannerConnection.scanFile(mContext, new String[]{file.getAbsolutePath()}, null, (path, uri) -> {
                    });
                    hideLoading();
                    Bundle bundle = new Bundle();
                    bundle.putInt("tableId", tableId);
                    bundle.putString("fileName", file.getName());
                    bundle.putString("filePath", file.getAbsolutePath());
                    // The share screen gets the table id together with the saved file's name and
                    // absolute path.
                    goAndFinish(PDFShareActivity.class, bundle);
                });
            }

            @Override
            public void onFileSaveFailure(int code, String message, String taskId) {
                // The message is posted on the main looper with a 100 ms delay, while finish below
                // runs at once.
                new Handler(Looper.getMainLooper()).postDelayed(() -> showToast(message), 100);
                if (code == 101) {
                    SharedPreferencesUtil.saveData(mContext, "officeTaskId", taskId);
                }
                finish();
                hideLoading();
            }
        });
    }

    @Override
    protected void addListener() {
        binding.btnCancel.setOnClickListener(this);
        binding.btnMember.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onWidgetClick(View view) {
        int id = view.getId();
        // Neither button changes any state here; each only opens the VIP screen or closes this
        // one.
        if (id == R.id.btn_member) {
            go(VipActivity.class);
        }
        if (id == R.id.btn_cancel) {
            finish();
        }
    }
}
