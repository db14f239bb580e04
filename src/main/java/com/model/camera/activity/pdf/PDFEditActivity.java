/*
 * Shows the pages of one or more PDF files as images in a horizontal, page-snapping list, lets the
 * user edit the page on screen, and then passes all pages on. getPdfData adds up the page counts,
 * opens a progress dialog and starts pdfToBitmap. pdfToBitmap renders one file at a time and
 * starts the next file from its success callback, so pdfEditBeanList fills in file order. Edits
 * either go through another activity and come back in onActivityResult, or call a network service.
 * In both cases the result is saved as a new JPEG in the PDF temp cache, and the current page's
 * bean is pointed at it. currentPosition selects the page every edit acts on, and
 * compositeDisposable gathers the Rx subscriptions so onDestroy can dispose them.
 */
package com.model.camera.activity.pdf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.model.camera.R;
import com.model.camera.activity.edit.AddWatermarkActivity;
import com.model.camera.activity.edit.CropActivity;
import com.model.camera.activity.edit.RecognizingTextActivity;
import com.model.camera.activity.edit.SignatureSealActivity;
import com.model.camera.databinding.ActivityPdfEditBinding;
import com.model.camera.dialog.PdfLoadingDialog;
import com.model.camera.network.BaiDuQueryNet;
import com.model.camera.network.TextInQueryNet;
import com.model.camera.network.entity.ExtractTextBean;
import com.model.camera.network.entity.PDFEditBean;
import com.model.camera.network.entity.PDFFileInfo;
import com.model.camera.network.entity.TextInBean;
import com.model.camera.utils.BigBinder;
import com.model.camera.utils.FileUtils;
import com.model.camera.utils.PDFUtil;
import com.model.camera.utils.view.PagingScrollHelper;
import com.model.common.base.activity.BaseActivity;
import com.model.common.base.basic.CommonApplication;
import com.model.common.network.entity.BdOcrBean;
import com.model.common.utils.UIHandler;
import com.model.common.utils.image.GlideUtils;
import com.model.network.utils.ToastUtils;
import com.model.vip.activity.VipActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * PDF编辑
 */
public class PDFEditActivity extends BaseActivity<ActivityPdfEditBinding> implements PagingScrollHelper.onPageChangeListener {
    /**
     * Read from the extras, and -1 when the key is absent. Only 53, 56, 57 and 58 give pdfName a
     * value in initViewsAndEvents.
     */
    private int tableId = -1;
    private String pdfName;
    private BaseQuickAdapter<PDFEditBean, BaseViewHolder> adapter;
    /**
     * Holds one entry per rendered page, in file order and then page order. The adapter is built
     * on this same list, so every change to it must be followed by a notify call.
     */
    private final List<PDFEditBean> pdfEditBeanList = new ArrayList<>();
    /**
     * The source files, rendered in list order with pdfToBitmapIndex as the cursor.
     */
    private List<PDFFileInfo> pdfFileInfoList;
    /**
     * Gathers the subscriptions from rendering, PDF saving and the confirm step, so they can all
     * be disposed together in onDestroy.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final PagingScrollHelper scrollHelper = new PagingScrollHelper();
    /**
     * Lets initAdapter remove the divider it added on an earlier call. It is null before the first
     * call.
     */
    private RecyclerView.ItemDecoration lastItemDecoration = null;
    /**
     * Index of the page on screen, which every edit reads. It is updated by onPageChange and by
     * the arrow buttons.
     */
    private int currentPosition = 0;
    /**
     * Points at the entry of pdfFileInfoList being rendered, and is advanced in onSuccess before
     * the next file starts.
     */
    private int pdfToBitmapIndex = 0;
    /**
     * Only ever added to, so getPdfData depends on it starting at 0.
     */
    private int pageCount = 0;
    private PdfLoadingDialog pdfLoadingDialog;
    /**
     * Page number shown in the loading dialog. Each progress callback shows it and then increments
     * it, and it is reset to 1 once every file is rendered.
     */
    private int currentPage = 1;

    /**
     * The page picToTxt sends next. The extract-text click resets it to 0 before each run.
     */
    private int picToTxtIndex = 0;
    /**
     * Results of one extraction run, with one entry per page that had recognized lines.
     */
    List<ExtractTextBean> extractTextBeanList = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {
        // "pdfContent" is cast to a List, so the caller must put a serializable List of
        // PDFFileInfo. getPdfData iterates it straight away, so it has to be present.
        tableId = extras.getInt(ChoosePDFActivity.KEY_OF_TABLE, -1);
        pdfFileInfoList = (List<PDFFileInfo>) extras.getSerializable("pdfContent");
    }

    @Override
    protected void initViewsAndEvents() {
        // The table id picks the prefix for the title and the output name. Only the name of the
        // File returned by createFileName is kept, not its directory. For any other id, pdfName
        // stays null.
        if (tableId == 53) {
            pdfName = FileUtils.createFileName("编辑 ", "pdf").getName();
        } else if (tableId == 56) {
            pdfName = FileUtils.createFileName("去手写 ", "pdf").getName();
        } else if (tableId == 57) {
            pdfName = FileUtils.createFileName("去水印 ", "pdf").getName();
        } else if (tableId == 58) {
            pdfName = FileUtils.createFileName("签名 ", "pdf").getName();
        }
        setCustomTitle(pdfName);
        binding.scanBottom.tvPageAdjustment.setVisibility(View.VISIBLE);
        binding.scanBottom.tvExtractText.setVisibility(View.VISIBLE);
        binding.scanBottom.tvGoHandwriting.setVisibility(View.VISIBLE);
        binding.scanBottom.tvAddWatermark.setVisibility(View.VISIBLE);
        binding.scanBottom.tvDeleteWatermark.setVisibility(View.VISIBLE);
        binding.scanBottom.tvPictureEdit.setVisibility(View.VISIBLE);
        // initAdapter must run before getPdfData, because pdfToBitmap's success callback calls
        // adapter.notifyDataSetChanged.
        initAdapter();
        getPdfData();
        // Users with a nonzero type get the confirm button without the member icon. The same test
        // in the btn_sure branch lets them continue, while other users are sent to VipActivity.
        if (CommonApplication.getUser_2() != null && CommonApplication.getUser_2().user != null && CommonApplication.getUser_2().user.type != 0){
            binding.scanBottom.btnSure.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        } else {
            binding.scanBottom.btnSure.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_use_member,0);
        }
    }

    private void initAdapter() {
        // The helper snaps the list one page at a time and reports each new page through
        // onPageChange, which is how currentPosition follows a swipe.
        scrollHelper.setUpRecycleView(binding.recyclerPicture);
        scrollHelper.setOnPageChangeListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        binding.recyclerPicture.setLayoutManager(layoutManager);
        // Drops the divider from any earlier setup so repeated calls don't stack decorations. The
        // new divider is remembered below for the next call.
        binding.recyclerPicture.removeItemDecoration(lastItemDecoration);
        binding.recyclerPicture.addItemDecoration(itemDecoration);
        // The helper is told about the layout manager just set, and is then reset to the first
        // page.
        scrollHelper.updateLayoutManger();
        scrollHelper.scrollToPosition(0);
        lastItemDecoration = itemDecoration;
        // The adapter is given pdfEditBeanList itself rather than a copy. Each item loads the
        // image at its current bitmap path, so changing a path and notifying that item redraws the
        // page.
        adapter = new BaseQuickAdapter<PDFEditBean, BaseViewHolder>(R.layout.item_pic_to_pdf, pdfEditBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, PDFEditBean item) {
                ImageView imageView = helper.getView(R.id.item_image);
                GlideUtils.showImg(imageView, item.getBitmapPath());
            }
        };
        binding.recyclerPicture.setAdapter(adapter);
        binding.recyclerPicture.setHorizontalScrollBarEnabled(true);
    }

    private void getPdfData() {
        pdfEditBeanList.clear();
        // The total is counted before any page is rendered so the dialog can show progress against
        // it. For example, files of 3 and 5 pages give pageCount 8 and the label "1/8".
        for (PDFFileInfo pdfFileInfo : pdfFileInfoList) {
            pageCount += PDFUtil.getPageCount(pdfFileInfo.getFilePath());
        }
        binding.tvPageTotal.setText("1/" + pageCount);
        pdfLoadingDialog = new PdfLoadingDialog(mContext,0,pageCount);
        new XPopup.Builder(mContext).asCustom(pdfLoadingDialog).show();
        // Only the file at pdfToBitmapIndex (0 here) is started. Later files are started from
        // onSuccess, so only one render runs at a time.
        pdfToBitmap(new File(pdfFileInfoList.get(pdfToBitmapIndex).getFilePath()));
    }

    private void pdfToBitmap(File file) {
        PDFUtil.pdfToBitmapList(mContext, file, new PDFUtil.PdfToBitmapListener() {
            @Override
            public void onStart(Disposable disposable) {
                // Registered so that onDestroy can cancel a render still in progress.
                compositeDisposable.add(disposable);
            }

            @Override
            public void onProgressUpdate(int progress, int total) {
                // The update is posted to the UI thread because it touches the dialog. The
                // progress and total arguments are not used; the dialog shows the running
                // currentPage count, which carries on across files.
                ThreadUtils.runOnUiThread(() -> {
                    if (pdfLoadingDialog != null){
                        pdfLoadingDialog.updateContent(currentPage);
                        currentPage ++;
                    }
                });
            }

            @Override
            public void onSuccess(List<PDFEditBean> bitmapList) {
                // An empty page list for any file counts as a read failure and closes the screen,
                // even if earlier files rendered.
                if (!bitmapList.isEmpty()) {
                    pdfEditBeanList.addAll(bitmapList);
                    pdfToBitmapIndex++;
                    // While files remain, the next one is rendered and the dialog stays open. Only
                    // after the last file are the dialog closed and the list refreshed.
                    if (pdfToBitmapIndex < pdfFileInfoList.size()) {
                        File file = new File(pdfFileInfoList.get(pdfToBitmapIndex).getFilePath());
                        pdfToBitmap(file);
                    } else {
                        if (pdfLoadingDialog != null){
                            pdfLoadingDialog.dismiss();
                        }
                        // Reset so that any later render counts from 1 again.
                        currentPage = 1;
                        adapter.notifyDataSetChanged();
                        // Posted to the list so the label is set on a later pass of the main loop.
                        // By then notifyDataSetChanged has had a chance to lay out the new pages
                        // that scrollHelper counts.
                        binding.recyclerPicture.post(new Runnable() {
                            @Override
                            public void run() {
                                binding.tvPageTotal.setText("1/" +  scrollHelper.getPageCount());
                            }
                        });
                    }
                } else {
                    showToast("读取文件失败");
                    finish();
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                // A failure in any one file ends the whole screen, whatever has already been
                // rendered.
                showToast("读取文件失败");
                if (pdfLoadingDialog != null){
                    pdfLoadingDialog.dismiss();
                }
                finish();
            }
        });
    }

    @Override
    protected void addListener() {
        // Every view here is routed to onWidgetClick, which branches on the clicked view's id.
        binding.checkLeft.setOnClickListener(this);
        binding.checkRight.setOnClickListener(this);
        binding.scanBottom.tvPageAdjustment.setOnClickListener(this);
        binding.scanBottom.tvToWord.setOnClickListener(this);
        binding.scanBottom.tvAddWatermark.setOnClickListener(this);
        binding.scanBottom.tvDeleteWatermark.setOnClickListener(this);
        binding.scanBottom.tvPictureEdit.setOnClickListener(this);
        binding.scanBottom.tvGoHandwriting.setOnClickListener(this);
        binding.scanBottom.tvExtractText.setOnClickListener(this);
        binding.scanBottom.btnSure.setOnClickListener(this);
    }

    @Override
    protected void onWidgetClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_page_adjustment) {
            // getBean returns null for an out-of-range index, for example while the list is still
            // empty during rendering. Each edit is then skipped without any message.
            PDFEditBean currentBean = getBean(currentPosition);
            if (currentBean != null) {
                Bundle cropBundle = new Bundle();
                // The current page's bitmap is loaded from its path and passed through a BigBinder
                // under "picString". The cropped image comes back in onActivityResult under
                // request code 69.
                cropBundle.putBinder("picString", new BigBinder(ImageUtils.getBitmap(currentBean.getBitmapPath())));
                goForResult(CropActivity.class, cropBundle, 69);
            }
        }
        if (id == R.id.tv_add_watermark) {
            Bundle watermarkBundle = new Bundle();
            PDFEditBean currentBean = getBean(currentPosition);
            if (currentBean != null) {
                Bitmap bitmap = ImageUtils.getBitmap(currentBean.getBitmapPath());
                watermarkBundle.putBinder("picString", new BigBinder(bitmap));
                // The watermarked image comes back in onActivityResult under request code 16.
                goForResult(AddWatermarkActivity.class, watermarkBundle, 16);
            }
        }
        if (id == R.id.tv_delete_watermark) {
            PDFEditBean currentBean = getBean(currentPosition);
            if (currentBean != null) {
                File file = new File(currentBean.getBitmapPath());
                // Luban compresses the page image first. The compressed file is then sent
                // base64-encoded to doc_repair, and the reply's result field is decoded back into
                // a bitmap.
                Luban.with(mContext)
                        .load(file)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                                showLoading("水印去除中...");
                            }

                            @Override
                            public void onSuccess(int index, File compressFile) {
                                String base64String = com.model.common.utils.image.ImageUtils.encodeFileToBase64(compressFile);
                                BaiDuQueryNet.doc_repair(base64String, new BaiDuQueryNet.QueryNetCallback() {
                                    @Override
                                    public void success(BdOcrBean bean) {
                                        hideLoading();
                                        Bitmap decodedBitmap = com.model.common.utils.image.ImageUtils.base64ToBitmap(bean.result);
                                        // Prefixing the current time in milliseconds gives each
                                        // output file a new name. For example, a compressed file
                                        // "Page_1.JPG" saved at millisecond 123 becomes
                                        // "123page_1.jpg" in the temp cache.
                                        String fileName = System.currentTimeMillis() + compressFile.getName().toLowerCase();
                                        String externalStorageDirectory = FileUtils.getPdfTempCacheFile().getAbsolutePath();
                                        File fileOuput = new File(externalStorageDirectory, fileName);
                                        // The bean is switched to the new file only if the save
                                        // succeeds; otherwise the page keeps its old image.
                                        if (ImageUtils.save(decodedBitmap, fileOuput, Bitmap.CompressFormat.JPEG)) {
                                            currentBean.setBitmapPath(fileOuput.getAbsolutePath());
                                            adapter.notifyItemChanged(currentPosition);
                                        }
                                    }

                                    @Override
                                    public void error(int code, String msg) {
                                        // On a service error the loading view is closed with no
                                        // message, and the page is left unchanged.
                                        hideLoading();
                                    }
                                });
                            }

                            @Override
                            public void onError(int index, Throwable e) {
                                hideLoading();
                                showToast("处理失败,请稍后再试");
                            }
                        }).launch();
            }
        }
        if (id == R.id.tv_picture_edit) {
            Bundle signatureSealBundle = new Bundle();
            PDFEditBean currentBean = getBean(currentPosition);
            if (currentBean != null) {
                Bitmap bitmap = ImageUtils.getBitmap(currentBean.getBitmapPath());
                signatureSealBundle.putBinder("picString", new BigBinder(bitmap));
                // The stamped image comes back in onActivityResult under request code 18.
                goForResult(SignatureSealActivity.class, signatureSealBundle, 18);
            }
        }
        if (id == R.id.tv_go_handwriting) {
            PDFEditBean currentBean = getBean(currentPosition);
            if (currentBean != null) {
                showLoading("正在去手写中...");
                File file = new File(currentBean.getBitmapPath());
                // Unlike watermark removal, this path sends the uncompressed page file. The
                // processed image is read from the reply's image_processed field.
                String imageBase64 = com.model.common.utils.image.ImageUtils.encodeFileToBase64(file);
                BaiDuQueryNet.removeWord(imageBase64, new BaiDuQueryNet.QueryNetCallback() {
                    @Override
                    public void success(BdOcrBean bean) {
                        Bitmap decodedBitmap = com.model.common.utils.image.ImageUtils.base64ToBitmap(bean.image_processed);
                        String fileName = System.currentTimeMillis() + file.getName().toLowerCase();
                        String externalStorageDirectory = FileUtils.getPdfTempCacheFile().getAbsolutePath();
                        File fileOuput = new File(externalStorageDirectory, fileName);
                        if (ImageUtils.save(decodedBitmap, fileOuput, Bitmap.CompressFormat.JPEG)) {
                            currentBean.setBitmapPath(fileOuput.getAbsolutePath());
                            adapter.notifyItemChanged(currentPosition);
                        }
                        hideLoading();
                    }

                    @Override
                    public void error(int code, String msg) {
                        hideLoading();
                    }
                });
            }
        }
        if (id == R.id.tv_extract_text) {
            // Extraction covers every page, not only the current one. The cursor and the result
            // list are reset so that a repeated tap starts from scratch.
            showLoading("正在提取文字");
            picToTxtIndex = 0;
            extractTextBeanList.clear();
            picToTxt();
        }
        if (id == R.id.tv_to_word) {
            PDFEditBean currentBean = getBean(currentPosition);
            // The null check only confirms the list isn't empty. Every page, not just the current
            // one, goes into the PDF.
            if (currentBean != null) {
                showLoading("正在保存PDF文件");
                List<Bitmap> bitmaps = new ArrayList<>();
                for (PDFEditBean bean : pdfEditBeanList) {
                    // All page bitmaps are decoded here on the click's thread, before the save
                    // starts.
                    bitmaps.add(ImageUtils.getBitmap(bean.getBitmapPath()));
                }
                // The new PDF is written to the temp cache under a millisecond-timestamp name. It
                // is then described with getFileInfoFromFile and opened in PDFTransformActivity.
                PDFUtil.saveBitmapForPdf(bitmaps, FileUtils.getPdfTempCacheFile().getAbsolutePath(),
                        System.currentTimeMillis() + ".pdf", new PDFUtil.BitmapToPdfListener() {
                            @Override
                            public void onStart(Disposable disposable) {
                                compositeDisposable.add(disposable);
                            }

                            @Override
                            public void onSuccess(String pdfPath) {
                                // The success callback is moved onto the UI thread before it
                                // touches the loading view or starts an activity.
                                UIHandler.get().runOnUiThread(() -> {
                                    hideLoading();
                                    PDFFileInfo pdfFileInfo = PDFUtil.getFileInfoFromFile(new File(pdfPath));
                                    Bundle bundle = new Bundle();
                                    // Key 21 (Word) and the "office转换" title are passed on
                                    // to PDFTransformActivity.
                                    bundle.putInt(ChoosePDFActivity.KEY_OF_TABLE, 21);
                                    bundle.putString("titleBar", "office转换");
                                    bundle.putSerializable("pdfContent", pdfFileInfo);
                                    go(PDFTransformActivity.class,bundle);
                                });

                            }

                            @Override
                            public void onFail(Throwable throwable) {
                                showToast("转换失败");
                                hideLoading();
                            }
                        });
            }
        }
        if (id == R.id.check_left) {
            // The arrows move one page at a time and stop at the first and last page, because the
            // bounds are checked before the index changes.
            if (currentPosition > 0) {
                currentPosition--;
                scrollHelper.scrollToPosition(currentPosition);
            }
        }
        if (id == R.id.check_right) {
            if (currentPosition < pdfEditBeanList.size() - 1) {
                currentPosition++;
                scrollHelper.scrollToPosition(currentPosition);
            }
        }
        if (id == R.id.btn_sure) {
            // The same member test as in initViewsAndEvents: only a user with a nonzero type can
            // continue to PDFEndActivity.
            if (CommonApplication.getUser_2() != null && CommonApplication.getUser_2().user != null && CommonApplication.getUser_2().user.type != 0){
                if (!pdfEditBeanList.isEmpty()) {
                    showLoading("正在处理中");
                    // Every page bitmap is decoded on the io scheduler and emitted as a single
                    // list. The list is delivered on the main thread, where it is handed on
                    // together with pdfName.
                    Observable.create((ObservableOnSubscribe<List<Bitmap>>) emitter -> {
                        List<Bitmap> pdfBitmaps = new ArrayList<>();
                        for (PDFEditBean pdfBean : pdfEditBeanList) {
                            Bitmap pdfBitmap = ImageUtils.getBitmap(pdfBean.getBitmapPath());
                            pdfBitmaps.add(pdfBitmap);
                        }
                        emitter.onNext(pdfBitmaps);
                        emitter.onComplete();
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<List<Bitmap>>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    compositeDisposable.add(d);
                                }

                                @Override
                                public void onNext(List<Bitmap> bitmapList) {
                                    hideLoading();
                                    Bundle bundle = new Bundle();
                                    // The whole page list goes through one BigBinder under
                                    // "picBitmap" rather than as separate extras.
                                    bundle.putBinder("picBitmap", new BigBinder(bitmapList, true));
                                    bundle.putString("pdfName", pdfName);
                                    go(PDFEndActivity.class, bundle);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // An error while decoding only closes the loading view.
                                    hideLoading();
                                }

                                @Override
                                public void onComplete() {
                                    hideLoading();
                                }
                            });
                }
            } else {
                go(VipActivity.class);
            }
        }
    }

    /**
     * Sends one page to text recognition per call, then calls itself for the next page. A page
     * with no lines is skipped; when no page has any, a toast says so. A network error stops the
     * chain silently.
     */
    private void picToTxt() {
        // An index past the end makes the call do nothing. The end of the chain is handled inside
        // success, after the last page.
        if (picToTxtIndex < pdfEditBeanList.size()) {
            PDFEditBean pdfEditBean = getBean(picToTxtIndex);
            if (pdfEditBean != null) {
                File file = new File(pdfEditBean.getBitmapPath());
                // Each request sends one page file, and the next request starts only from this
                // callback, so pages are recognized one after another in order. For example, with
                // three pages where the middle one has no lines, the list ends with two entries.
                TextInQueryNet.textInRequest(TextInQueryNet.TypeContent.IDENTIFY_WORD, file, new TextInQueryNet.QueryNetCallback() {
                    @Override
                    public void success(TextInBean data) {
                        // A page with no lines is skipped, and the chain goes on to the next one.
                        if (!data.lines.isEmpty()) {
                            ExtractTextBean extractTextBean = ExtractTextBean.creatorExtractTextBean(data.lines, pdfEditBean.getBitmapPath());
                            extractTextBeanList.add(extractTextBean);
                        }
                        picToTxtIndex++;
                        if (picToTxtIndex < pdfEditBeanList.size()) {
                            picToTxt();
                        } else {
                            hideLoading();
                            // The list is empty only when no page had any lines.
                            if (extractTextBeanList.isEmpty()) {
                                ToastUtils.showMessage(mContext, "未识别到文字,请重试");
                            } else {
                                Bundle bundle = new Bundle();
                                // The list is passed as a Serializable extra under
                                // "extractTextBeans".
                                bundle.putSerializable("extractTextBeans", (Serializable) extractTextBeanList);
                                go(RecognizingTextActivity.class, bundle);
                            }
                        }
                    }

                    @Override
                    public void error(int code, String msg) {
                        hideLoading();
                    }
                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code matches one launch in onWidgetClick: 16 for the watermark, 18 for the
        // signature or seal, and 69 for the crop. All three read a bitmap from a BigBinder in a
        // result bundle and save it over the current page the same way.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 16: {
                    if (data != null) {
                        // The watermark screen returns its bitmap inside the "watermarkPic"
                        // bundle, under the "bigBinder" key.
                        Bundle watermarkBundle = data.getBundleExtra("watermarkPic");
                        if (watermarkBundle != null) {
                            BigBinder bigBinder = (BigBinder) watermarkBundle.getBinder("bigBinder");
                            if (bigBinder != null) {
                                Bitmap watermarkBitmap = bigBinder.getBitmap();
                                PDFEditBean currentBean = getBean(currentPosition);
                                if (currentBean != null) {
                                    String image = currentBean.getBitmapPath();
                                    // The stored path is first tried as a URI. When uri2File gives
                                    // null, it is treated as a plain file path. The file is used
                                    // only to build the new name.
                                    File imageFile = UriUtils.uri2File(Uri.parse(image));
                                    if (imageFile == null) {
                                        imageFile = new File(image);
                                    }
                                    String fileName = System.currentTimeMillis() + imageFile.getName().toLowerCase();
                                    String externalStorageDirectory = FileUtils.getPdfTempCacheFile().getAbsolutePath();
                                    File fileOuput = new File(externalStorageDirectory, fileName);
                                    // The result replaces the current page only if the JPEG saves.
                                    // currentPosition is read now, so it is the page on screen
                                    // when the result arrives.
                                    if (ImageUtils.save(watermarkBitmap, fileOuput, Bitmap.CompressFormat.JPEG)) {
                                        currentBean.setBitmapPath(fileOuput.getAbsolutePath());
                                        adapter.notifyItemChanged(currentPosition);
                                    }
                                }
                            }
                        }
                    }
                    break;
                }

                case 18: {
                    if (data != null) {
                        // The signature-and-seal screen uses its own keys for both the bundle and
                        // the binder.
                        Bundle signatureSealBundle = data.getBundleExtra("ADD_SIGNATURE_SEAL_PIC");
                        if (signatureSealBundle != null) {
                            BigBinder bigBinder = (BigBinder) signatureSealBundle.getBinder("ADD_SIGNATURE_SEAL_BIG_BINDER");
                            if (bigBinder != null) {
                                Bitmap stampBitmap = bigBinder.getBitmap();
                                PDFEditBean currentBean = getBean(currentPosition);
                                if (currentBean != null) {
                                    String image = currentBean.getBitmapPath();
                                    File imageFile = UriUtils.uri2File(Uri.parse(image));
                                    if (imageFile == null) {
                                        imageFile = new File(image);
                                    }
                                    // The name is built the same way as for the watermark: the
                                    // current time in milliseconds followed by the lowercased old
                                    // file name.
                                    String fileName = System.currentTimeMillis() + imageFile.getName().toLowerCase();
                                    String externalStorageDirectory = FileUtils.getPdfTempCacheFile().getAbsolutePath();
                                    File fileOuput = new File(externalStorageDirectory, fileName);
                                    if (ImageUtils.save(stampBitmap, fileOuput, Bitmap.CompressFormat.JPEG)) {
                                        currentBean.setBitmapPath(fileOuput.getAbsolutePath());
                                        adapter.notifyItemChanged(currentPosition);
                                    }
                                }
                            }
                        }
                    }
                    break;
                }
                case 69: {
                    if (data != null) {
                        // The crop screen returns its bitmap inside the "croppedPic" bundle, under
                        // the same "bigBinder" key as the watermark screen.
                        Bundle cropBundle = data.getBundleExtra("croppedPic");
                        if (cropBundle != null) {
                            BigBinder bigBinder = (BigBinder) cropBundle.getBinder("bigBinder");
                            if (bigBinder != null) {
                                Bitmap croppedBitmap = bigBinder.getBitmap();
                                PDFEditBean currentBean = getBean(currentPosition);
                                if (currentBean != null) {
                                    String image = currentBean.getBitmapPath();
                                    File imageFile = UriUtils.uri2File(Uri.parse(image));
                                    if (imageFile == null) {
                                        imageFile = new File(image);
                                    }
                                    String fileName = System.currentTimeMillis() + imageFile.getName().toLowerCase();
                                    String externalStorageDirectory = FileUtils.getPdfTempCacheFile().getAbsolutePath();
                                    File fileOuput = new File(externalStorageDirectory, fileName);
                                    // As in the other cases, the bean is switched to the new file
                                    // only after a successful save.
                                    if (ImageUtils.save(croppedBitmap, fileOuput, Bitmap.CompressFormat.JPEG)) {
                                        currentBean.setBitmapPath(fileOuput.getAbsolutePath());
                                        adapter.notifyItemChanged(currentPosition);
                                    }
                                }

                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    private PDFEditBean getBean(int index) {
        // A bounds-checked lookup that returns null for negative indexes, for indexes at or past
        // the size, and for any index while the list is empty.
        if (index >= 0 && index < pdfEditBeanList.size()) {
            return pdfEditBeanList.get(index);
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        // Disposes every subscription still held, such as an unfinished render or save, before the
        // activity is torn down.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onPageChange(int index) {
        // index is zero-based, so index 2 of 8 pages shows "3/8". The edits then act on this page
        // through currentPosition.
        binding.tvPageTotal.setText(index + 1 + "/" + scrollHelper.getPageCount());
        currentPosition = index;
    }
}
