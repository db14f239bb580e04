/*
 * Shows a PDF's pages as a checkable grid and exports the chosen ones. On start it reads the
 * PDFFileInfo extra and renders the pages with PDFUtil.pdfToBitmapList while a dialog counts
 * pages, then fills pdfEditBeanList. Selection is kept in two places: each bean's select flag
 * drives its checkmark, and selectedPdfList holds the chosen beans in pick order, which is the
 * order all three exports use. Save decodes the chosen page images off the main thread and passes
 * them to PDFEndActivity in a BigBinder. Extract copies each page image into DCIM, and long
 * extract merges the pages into one image saved to the album; every subscription is collected so
 * onDestroy can dispose it.
 */
package com.model.camera.activity.pdf;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.login.create.utils.DevicesUtils;
import com.lxj.xpopup.XPopup;
import com.model.camera.R;
import com.model.camera.databinding.ActivityPdfSplitBinding;
import com.model.camera.dialog.PdfLoadingDialog;
import com.model.camera.network.entity.PDFEditBean;
import com.model.camera.network.entity.PDFFileInfo;
import com.model.camera.utils.BigBinder;
import com.model.camera.utils.FileUtils;
import com.model.camera.utils.PDFUtil;
import com.model.common.base.activity.BaseActivity;
import com.model.common.base.basic.CommonApplication;
import com.model.common.utils.image.GlideUtils;
import com.model.vip.activity.VipActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PDFSplitActivity extends BaseActivity<ActivityPdfSplitBinding> {
    /**
     * Every rendered page in page order; the adapter shows this same list, so it is changed in
     * place and followed by a notify call.
     */
    private final List<PDFEditBean> pdfEditBeanList = new ArrayList<>();  //全部数据
    /**
     * Chosen pages in the order they were picked; after select-all it holds every page in page
     * order instead.
     */
    private final List<PDFEditBean> selectedPdfList = new ArrayList<>();  //选择数据
    private BaseQuickAdapter<PDFEditBean, BaseViewHolder> adapter;       //数据适配

    private PDFFileInfo pdfFileInfo;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Decides whether the next tap on rightLl checks or clears every page; setBtnTitleRight
     * recomputes it after single taps.
     */
    private boolean isAllSel = false;
    private PdfLoadingDialog pdfLoadingDialog;   //加载框

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Null when the extra is absent, which initViewsAndEvents catches.
        pdfFileInfo = (PDFFileInfo) extras.getSerializable("pdfContent");
    }

    @Override
    protected void initViewsAndEvents() {
        // Stops before the adapter is built and before rendering starts.
        if (ObjectUtils.isEmpty(pdfFileInfo)) {
            showToast("读取文件失败");
            return;
        }
        binding.imgSelect.setBackgroundResource(R.drawable.reward_selection_no);
        initAdapter();
        getPdfData();
    }

    private void initAdapter() {
        //创建adapter适配器对象
        adapter = new BaseQuickAdapter<PDFEditBean, BaseViewHolder>(R.layout.item_pdf_split, pdfEditBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, PDFEditBean item) {
                // The label is the position plus one, so the first page reads "1".
                int itemPosition = getItemPosition(item);
                GlideUtils.showImg((ImageView) helper.getView(R.id.pdf_split_iv), item.getBitmapPath());
                helper.setText(R.id.pdf_split_tv, "" + (itemPosition + 1))
                        .setBackgroundResource(R.id.img_select, item.isSelect() ? R.drawable.reward_selection_ok : R.drawable.reward_selection_no);
            }
        };
        //设置适配器
        binding.splitRv.setAdapter(adapter);
        // Shown while pdfEditBeanList is empty, such as before rendering ends or after it fails.
        View viewEmp = getLayoutInflater().inflate(R.layout.root_nodata_empty, null);
        adapter.setEmptyView(viewEmp);
    }

    /**
     * 把PDF变成Bitmap
     */
    private void getPdfData() {
        File pdfFile = new File(pdfFileInfo.getFilePath());
        // The page count sizes the progress dialog, which starts at 0 and is moved forward by
        // onProgressUpdate.
        int pageCount = PDFUtil.getPageCount(pdfFileInfo.getFilePath());
        pdfLoadingDialog = new PdfLoadingDialog(mContext, 0, pageCount);
        new XPopup.Builder(mContext).asCustom(pdfLoadingDialog).show();
        PDFUtil.pdfToBitmapList(mContext, pdfFile, new PDFUtil.PdfToBitmapListener() {
            @Override
            public void onStart(Disposable d) {
                // Kept so onDestroy can cancel a render still in progress.
                compositeDisposable.add(d);
            }

            @Override
            public void onProgressUpdate(int currentPage, int totalPage) {
                // The dialog is a view, so its update is posted to the UI thread.
                ThreadUtils.runOnUiThread(() -> {
                    if (pdfLoadingDialog != null) {
                        pdfLoadingDialog.updateContent(currentPage);
                    }
                });
            }

            @Override
            public void onSuccess(List<PDFEditBean> pdfBeanList) {
                // An empty result is handled like a failure: a toast and no pages.
                if (!pdfBeanList.isEmpty()) {
                    pdfEditBeanList.clear();
                    pdfEditBeanList.addAll(pdfBeanList);
                    // For a 12-page file this reads "共12页".
                    binding.totalPage.setText("共" + pdfEditBeanList.size() + "页");
                    // The first page starts out chosen so a split can be made right away. Its
                    // select flag is set too, so its row shows checked.
                    pdfEditBeanList.get(0).setSelect(true);
                    selectedPdfList.add(pdfEditBeanList.get(0));
                    binding.selectTv.setText("已选" + selectedPdfList.size() + "页");
                    adapter.notifyDataSetChanged();
                } else {
                    showToast("读取文件失败");
                }
                // Runs on both branches, so the dialog closes whether or not pages came back.
                if (pdfLoadingDialog != null) pdfLoadingDialog.dismiss();
            }

            @Override
            public void onFail(Throwable e) {
                showToast("读取文件失败");
                if (pdfLoadingDialog != null) pdfLoadingDialog.dismiss();
            }
        });
    }

    @Override
    protected void addListener() {
        // RecyclerView 添加点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes pdfEditBeanList directly because the adapter was built on that
            // list.
            PDFEditBean item = pdfEditBeanList.get(position);
            // Membership in selectedPdfList decides the toggle, not item.isSelect(). The two are
            // kept in step.
            if (selectedPdfList.contains(item)) {  //判断是否存在
                item.setSelect(false);
                selectedPdfList.remove(item);
            } else {
                item.setSelect(true);
                selectedPdfList.add(item);
            }
            pdfEditBeanList.set(position, item);
            binding.selectTv.setText("已选" + (selectedPdfList.size()) + "页");
            adapter.notifyDataSetChanged();
            // Recounts so the select-all icon follows single taps; checking the last unchecked
            // page turns it on, and unchecking any page turns it off.
            setBtnTitleRight();
        });

        binding.actionbarBack.setOnClickListener(this);
        binding.saveBut.setOnClickListener(this);
        binding.rightLl.setOnClickListener(this);
        binding.extractImages.setOnClickListener(this);
        binding.extractLongImages.setOnClickListener(this);
    }

    @Override
    protected void onWidgetClick(View view) {

        if (view == binding.saveBut) {   // 保存按钮
            // Saving needs a user record whose type is not 0; otherwise the VIP screen opens
            // instead.
            if (CommonApplication.getUser_2() == null || CommonApplication.getUser_2().user == null || CommonApplication.getUser_2().user.type == 0) {
                go(VipActivity.class);
            } else {
                if (selectedPdfList.isEmpty()) {
                    showToast("请选择需要拆分的页面");
                } else {
                    showLoading("正在处理中");
                    // 创建一个 Observable 对象，这里简单地将选中页面 bitmap 放入集合中
                    Observable.create((ObservableEmitter<List<Bitmap>> emitter) -> {
                                // 将选中页面 bitmap 放入集合中
                                List<Bitmap> list = new ArrayList<>();
                                // Pages are decoded from their saved image paths in selection
                                // order, on an io thread, and the list is delivered on the main
                                // thread.
                                for (PDFEditBean pdfBean : selectedPdfList) {
                                    list.add(ImageUtils.getBitmap(pdfBean.getBitmapPath()));
                                }
                                emitter.onNext(list);
                                emitter.onComplete();
                            }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<List<Bitmap>>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    compositeDisposable.add(d);
                                }

                                @Override
                                public void onNext(List<Bitmap> list) {
                                    hideLoading();
                                    // 处理数据
                                    Bundle bundle = new Bundle();
                                    // The decoded bitmaps travel as one BigBinder object in the
                                    // bundle rather than as separate values.
                                    bundle.putBinder("picBitmap", new BigBinder(list, true));
                                    bundle.putString("pdfName", "PDF拆分");
                                    go(PDFEndActivity.class, bundle);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    hideLoading();
                                }

                                @Override
                                public void onComplete() {
                                    hideLoading();
                                }
                            });
                }
            }
        }

        if (view == binding.rightLl) {  //全选/反选事件
            // Both branches rebuild selectedPdfList from empty, so it ends holding no pages or
            // every page, with flags to match.
            selectedPdfList.clear();
            if (isAllSel) {
                for (PDFEditBean bean : pdfEditBeanList) {
                    bean.setSelect(false);
                }
                isAllSel = false;
            } else {
                for (PDFEditBean bean : pdfEditBeanList) {
                    bean.setSelect(true);
                    selectedPdfList.add(bean);
                }
                isAllSel = true;
            }
            adapter.notifyDataSetChanged();
            setBtnTitleRight();
        }

        if (view == binding.actionbarBack) {   //左上角返回
            finish();
        }
        if (view == binding.extractImages) {
            if (selectedPdfList.isEmpty()) {  //判断是否为空
                showToast("请选择需要提取的页面");
            } else {
                boolean saved = true;
                // Each page's image file is copied as it is, not re-encoded, into DCIM/BchScan.
                for (PDFEditBean bean : selectedPdfList) {  // 保存所有图片
                    //保存图片到相册
                    File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                    // The name comes from the current time and is then passed through
                    // getUniqueFileName, whose result is the copy target.
                    String fileName = DevicesUtils.getNowTimer() + ".png";
                    File file = new File(pictures + File.separator + "BchScan", fileName);
                    File newFile = FileUtils.getUniqueFileName(file);
                    if (com.blankj.utilcode.util.FileUtils.copy(bean.getBitmapPath(), newFile.getAbsolutePath())) {
                        // A media scan makes the new file show up in the gallery.
                        com.blankj.utilcode.util.FileUtils.notifySystemToScan(newFile);
                    } else {
                        // One failed copy marks the whole run failed, but the remaining pages are
                        // still copied.
                        saved = false;
                    }
                }
                // This toast reports whether every copy worked.
                showToast(saved ? "已保存到相册" : "保存失败");
            }
        }
        if (view == binding.extractLongImages) {   //长图提取
            if (selectedPdfList.isEmpty()) {  //判断是否为空
                showToast("请选择需要提取的页面");
            } else {
                showLoading("正在生成图片");
                //收集选中图片的路径
                List<String> filePathList = new ArrayList<>();
                // Paths are collected in selection order and handed to mergeImages in that order.
                for (PDFEditBean bean : selectedPdfList) {
                    filePathList.add(bean.getBitmapPath());
                }
                //合成长图片
                PDFUtil.mergeImages(filePathList, new PDFUtil.MergeImagesListener() {
                    @Override
                    public void onStart(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        hideLoading();
                        // save2Album returns null when saving fails, which picks the failure text.
                        showToast(ImageUtils.save2Album(bitmap, "BchScan", Bitmap.CompressFormat.JPEG) != null
                                ? "已保存到相册" : "保存失败");

                    }

                    @Override
                    public void onFail(Throwable e) {
                        showToast("保存失败");
                        hideLoading();
                    }
                });
            }
        }
    }

    private void setBtnTitleRight() {
        // size counts every page and sum the checked ones; both must match and be non-zero, so 5
        // of 5 turns the all state on while 4 of 5 or an empty list leaves it off.
        int size = 0;
        int sum = 0;
        for (PDFEditBean pdfBean : pdfEditBeanList) {
            size++;
            if (pdfBean.isSelect()) sum++;
        }
        if ((size > 0) && (size == sum)) {
            binding.imgSelect.setBackgroundResource(R.drawable.reward_selection_ok);
            isAllSel = true;
        } else {
            isAllSel = false;
            binding.imgSelect.setBackgroundResource(R.drawable.reward_selection_no);
        }
    }

    @Override
    protected void onDestroy() {
        // 释放所有订阅
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }
}
