/*
 * Shows a batch of captured page images in a horizontal paged list, corrects them one at a time
 * through TextInQueryNet, then sharpens the batch and lets the user edit, reorder and export the
 * pages. idrList holds one bean per page plus a trailing empty bean that renders as an add-page
 * tile, and tempList holds, per page, the file that most adjustments reload from. initBitmap walks
 * the pages by editCurrent, splitting double pages through autoBookPicture, and hands over to
 * editPicLight once the placeholder index is reached. Edit tools, network filters and results from
 * other screens replace only the current page's bitmap, and isSure lets onResume restore the
 * placeholder after export or reordering removed it.
 */
package com.model.camera.activity.edit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.model.camera.R;
import com.model.camera.activity.pdf.ChoosePDFActivity;
import com.model.camera.activity.pdf.PDFTransformActivity;
import com.model.camera.activity.scan.GetWordActivity;
import com.model.camera.activity.take.AddTakeBookActivity;
import com.model.camera.bean.IdentifyRangeBean;
import com.model.camera.databinding.ActivityIdenttifyListBinding;
import com.model.camera.network.BaiDuQueryNet;
import com.model.camera.network.TextInQueryNet;
import com.model.camera.network.entity.TextInBean;
import com.model.camera.network.entity.TextInImage;
import com.model.camera.ui.activity.EndExportActivity;
import com.model.camera.utils.BigBinder;
import com.model.camera.utils.BitmapUtils;
import com.model.camera.utils.FileUtils;
import com.model.camera.utils.GetLineDraftUtils;
import com.model.camera.utils.view.PagingScrollHelper;
import com.model.common.base.activity.BaseActivity;
import com.model.common.base.basic.CommonApplication;
import com.model.common.network.entity.BdOcrBean;
import com.model.common.utils.common.StringUtils;
import com.model.common.utils.common.dialog.NormalDialog;
import com.model.common.utils.image.GlideUtils;
import com.model.common.utils.image.ImageUtils;
import com.model.vip.activity.VipActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.LoaderCallbackInterface;
import org.opencv.android.OpenCVLoader;

/**
 * 介绍:文件界面编辑器
 */
public class ScanBookRangeActivity extends BaseActivity<ActivityIdenttifyListBinding> implements PagingScrollHelper.onPageChangeListener {

    /**
     * Pages received in the extras; each is copied into idrList with a freshly decoded bitmap, and
     * when the list is absent initViewsAndEvents shows an error toast and calls finish.
     */
    private List<IdentifyRangeBean> picString;

    /**
     * Pages shown by the adapter, normally ending with an empty bean used as the add-page tile;
     * page i here matches tempList index i, and the last index has no tempList entry.
     */
    List<IdentifyRangeBean> idrList = new ArrayList<>();
    /**
     * Per-page path of the corrected image; the slider tools, local filters, network filters and
     * the hold-to-see-original view reload from here, so those tools replace earlier edits instead
     * of stacking on them.
     */
    List<String> tempList = new ArrayList<>();
    /**
     * Paths of the pages as they first arrived, filled alongside tempList whenever pages are
     * loaded.
     */
    List<String> startList = new ArrayList<>();

    /**
     * Bound to idrList itself, so every change to that list has to be followed by a notify call
     * before the pager shows it.
     */
    private BaseQuickAdapter<IdentifyRangeBean, BaseViewHolder> ivAdapter;

    /**
     * Turns the RecyclerView into page-by-page scrolling and reports the settled page to
     * onPageChange.
     */
    private final PagingScrollHelper scrollHelper = new PagingScrollHelper();
    /**
     * Kept so initAdapter can remove the previous divider before adding a new one; it is null on
     * the first call.
     */
    private RecyclerView.ItemDecoration lastItemDecoration = null;
    /**
     * Holds each Rx subscription made here so onDestroy can cancel pending image work; the network
     * callbacks are not held here.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Advances by one per single page and by two per split double page, and equals the placeholder
     * index once the correction chain is done.
     */
    private int editCurrent = 0;// 当前页编辑下标
    /**
     * Set to the first appended page when pages are added, so editPicLight sharpens only the new
     * batch; it stays 0 for the first batch.
     */
    private int editStart = 0;// 本轮矫正的第一页
    /**
     * 1 contrast, 2 brightness, 3 saturation, 4 sharpening, 5 tint; it stays 0 until a slider tool
     * is picked.
     */
    private int adjustIndex = 0;//图片模式下标
    //一级列表模式
    private int bottomListID = 0;
    /**
     * Paired with bottomListID: 4 with 41 selects the file flow with the enhance request and the
     * to-word button, and any other pair takes the book-correction flow.
     */
    private int secondaryListID = 0;
    private String nameStr = "";
    /**
     * Strength for the automatic sharpen pass and the sharpening slider; the slider writes it
     * back, with 0 raised to 1, so later batches use the last chosen value.
     */
    private int sharpenNumber = 3;
    private Bitmap nowBitmap;
    private Bitmap editedBitmap;//按下查看原图前显示的图片
    /**
     * Index of the page on screen, updated by onPageChange and the arrow buttons; all edit tools
     * act on this index.
     */
    private int currentPosition = 0;//当前ViewPager指针位置
    /**
     * Set when the placeholder was removed for export or page reordering; onResume appends the
     * placeholder again and clears the flag.
     */
    private boolean isSure = false;
    // opencv统一资源加载器回调
    private final BaseLoaderCallback mLoaderCallback = new BaseLoaderCallback(this) {
        // Only logs on success; any other status goes to BaseLoaderCallback's default handling.
        @Override
        public void onManagerConnected(int status) {
            switch (status) {
                case LoaderCallbackInterface.SUCCESS:
                    Log.i(ScanBookRangeActivity.this.TAG, "OpenCV loaded successfully");
                    break;
                default:
                    super.onManagerConnected(status);
                    break;
            }
        }
    };

    /**
     * Reads the page list and the two list IDs that choose between the file and book flows; both
     * IDs default to 0 when absent.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        picString = (List<IdentifyRangeBean>) extras.getSerializable("picString");
        bottomListID = extras.getInt("bottomListID", 0);
        secondaryListID = extras.getInt("secondaryListID", 0);
    }


    /**
     * Builds the page lists first, because refreshView and initAdapter read them, and initAdapter
     * then starts the correction chain.
     */
    @Override
    protected void initViewsAndEvents() {
        //类型名称
        if (bottomListID == 4 && secondaryListID == 41)//扫描文件
            nameStr = "扫描文件";
        else if (bottomListID == 4 && secondaryListID == 44)//扫描书籍
            nameStr = "扫描书籍";

        // Each incoming bean is rebuilt with a bitmap decoded from its path, and the same path
        // goes to tempList and startList so all three lists line up by index.
        if (picString != null) {
            idrList.clear();
            tempList.clear();
            startList.clear();
            for (IdentifyRangeBean id : picString) {
                IdentifyRangeBean idr = new IdentifyRangeBean();
                Bitmap myBitmap = BitmapFactory.decodeFile(id.getPath());
                idr.setPath(id.getPath());
                idr.setBitmap(myBitmap);
                idr.setDoubleYet(id.isDoubleYet());
                idrList.add(idr);
                tempList.add(id.getPath());
                startList.add(id.getPath());
            }
            // Trailing empty bean: the adapter draws it as the add-page tile, and its index marks
            // where the correction chain stops.
            idrList.add(new IdentifyRangeBean());
        } else {
            showToast("文件识别错误,请重试");
            finish();
        }
        //refresh底部按钮
        refreshView();
        initAdapter();
    }

    /**
     * 滑动主页适配器
     */
    private void initAdapter() {
        // Sets up the horizontal pager, binds the adapter to idrList and starts the correction
        // chain under a loading dialog that the chain's last step, or a request error, hides.
        scrollHelper.setUpRecycleView(binding.recyclerView);
        scrollHelper.setOnPageChangeListener(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);//设置排列方向
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);

        binding.recyclerView.setLayoutManager(mLayoutManager);
        //如果添加过，先移除再添加
        binding.recyclerView.removeItemDecoration(lastItemDecoration);
        binding.recyclerView.addItemDecoration(decoration);
        scrollHelper.updateLayoutManger();
        scrollHelper.scrollToPosition(0);
        //index
        lastItemDecoration = decoration;

        //初始化适配器
        ivAdapter = new BaseQuickAdapter<IdentifyRangeBean, BaseViewHolder>(R.layout.item_pic_to_pdf, idrList) {
            // The last position is the placeholder, so it shows the add icon instead of a page
            // bitmap.
            @Override
            protected void convert(BaseViewHolder helper, IdentifyRangeBean item) {
                //显示最后一张补充图片
                if (getItemPosition(item) == idrList.size() - 1) {
                    GlideUtils.showImg((ImageView) helper.getView(R.id.item_image), R.drawable.ic_add_camear_picture);
                } else {
                    GlideUtils.showImg((ImageView) helper.getView(R.id.item_image), item.getBitmap());
                }
            }
        };
        // Only the placeholder reacts to taps: it opens the capture screen with the two list IDs,
        // and its pages come back as request 32.
        ivAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position == idrList.size() - 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("KEY_ID_1", bottomListID);
                bundle.putInt("KEY_ID_2", secondaryListID);
                goForResult(AddTakeBookActivity.class, bundle, 32);
            }
        });

        //设置查看页码
        binding.recyclerView.setHorizontalScrollBarEnabled(true);//是否显示滚动条
        // Posted so the page count is read after the list has been laid out; the minus one leaves
        // the placeholder tile out of the total.
        binding.recyclerView.post(new Runnable() {
            @Override
            public void run() {
                binding.tvPageTotal.setText("1" + "/" + (scrollHelper.getPageCount() - 1));
            }
        });

        binding.recyclerView.setAdapter(ivAdapter);
        ivAdapter.notifyDataSetChanged();
        //识别图片结果
        showLoading("智能矫正中...");
        // editCurrent is 0 at this point, so every received page goes through the correction
        // chain.
        initBitmap();
    }


    /**
     * Corrects the page at editCurrent and, from its success callback, calls itself for the next
     * page, so pages are sent strictly one after another. The file flow uses the enhance request
     * and the book flow the correction request; both then split double pages or save single ones.
     * When editCurrent reaches the placeholder index, editPicLight sharpens the batch and hides
     * the dialog, while a request error hides it and ends the chain, leaving later pages
     * uncorrected.
     */
    private void initBitmap() {
        File file = new File(idrList.get(editCurrent).getPath());
        //增强看清晰度
        if (bottomListID == 4 && secondaryListID == 41) {//扫描文件
            // Enhance request for the file flow; the result carries a list of base64 images, of
            // which only the first is used.
            TextInQueryNet.textInImageRequest(TextInQueryNet.TypeContent.ENHANCE_IMAGE, file, new TextInQueryNet.QueryNetCallback2() {
                @Override
                public void success(TextInImage vo) {
                    //返回不为空
                    List<TextInImage.ImageListVo> imageListVos = vo.getImageList();
                    // No image back for this page stops the chain here, as a network error does.
                    if (imageListVos == null || imageListVos.isEmpty()) {
                        hideLoading();
                        showToast("图片不符合规格,请重新拍摄");
                        return;
                    }
                    Bitmap bitmap = ImageUtils.base64ToBitmap(imageListVos.get(0).getImage());
                    //判断是否是双页
                    if (idrList.get(editCurrent).isDoubleYet()) {//是双页
                        autoBookPicture(bitmap);
                    } else {//非双页
                        // The file name carries the page index, so a later run over the same index
                        // overwrites it; the new bean does not copy the doubleYet flag.
                        File bitmapTemp = new File(FileUtils.getCacheFile(mContext), "bitmapTemp_" + editCurrent + ".jpg");
                        boolean save = com.blankj.utilcode.util.ImageUtils.save(bitmap, bitmapTemp, Bitmap.CompressFormat.JPEG);
                        if (save) {
                            IdentifyRangeBean identifyRangeBean = new IdentifyRangeBean();
                            identifyRangeBean.setBitmap(bitmap);
                            identifyRangeBean.setPath(bitmapTemp.getAbsolutePath());
                            idrList.set(editCurrent, identifyRangeBean);
                            tempList.set(editCurrent, bitmapTemp.getAbsolutePath());
                        } else {
                            showToast("图片不符合规格,请重新拍摄");
                            finish();
                        }
                        // Runs even after a failed save; the isFinishing check below then ends the
                        // chain.
                        editCurrent++;
                    }

                    // A page that could not be saved has closed the screen, and the chain stops
                    // there.
                    if (isFinishing()) return;
                    // Stop test, e.g. two single pages give idrList [A, B, tile] of size 3: after
                    // A editCurrent is 1 and the chain recurses, after B it is 2 and the batch
                    // goes to editPicLight. A split adds one bean and two to editCurrent, so the
                    // test stays aligned.
                    if (editCurrent == idrList.size() - 1) {//最后一张图片处理
                        editPicLight();
                    } else {
                        initBitmap();
                    }
                    // Runs right after the next request was started, redrawing the page that was
                    // just replaced.
                    ivAdapter.notifyDataSetChanged();
                }

                @Override
                public void error(int errorCode, String msgError) {
                    hideLoading();
                    showToast(msgError);
                }

            });
        } else {//扫描书籍
            // Book flow: a correction request whose result is a single base64 image in vo.image.
            TextInQueryNet.textInRequest(TextInQueryNet.TypeContent.PIC_CORRECT, file, new TextInQueryNet.QueryNetCallback() {
                @Override
                public void success(TextInBean vo) {
                    //图片
                    Bitmap bitmap = ImageUtils.base64ToBitmap(vo.image);

                    //判断是否是双页
                    if (idrList.get(editCurrent).isDoubleYet()) {//是双页
                        autoBookPicture(bitmap);
                    } else {//非双页
                        // Same save-and-replace step as the file flow, with the same cache file
                        // name per index.
                        File bitmapTemp = new File(FileUtils.getCacheFile(mContext), "bitmapTemp_" + editCurrent + ".jpg");
                        boolean save = com.blankj.utilcode.util.ImageUtils.save(bitmap, bitmapTemp, Bitmap.CompressFormat.JPEG);
                        if (save) {
                            IdentifyRangeBean identifyRangeBean = new IdentifyRangeBean();
                            identifyRangeBean.setBitmap(bitmap);
                            identifyRangeBean.setPath(bitmapTemp.getAbsolutePath());
                            idrList.set(editCurrent, identifyRangeBean);
                            tempList.set(editCurrent, bitmapTemp.getAbsolutePath());
                        } else {
                            showToast("图片不符合规格,请重新拍摄");
                            finish();
                        }
                        editCurrent++;
                    }

                    // A page that could not be saved has closed the screen, and the chain stops
                    // there.
                    if (isFinishing()) return;
                    // Same stop test as the file flow, including the split case.
                    if (editCurrent == idrList.size() - 1) {//最后一张图片处理
                        editPicLight();
                    } else {
                        initBitmap();
                    }
                    ivAdapter.notifyDataSetChanged();
                }

                @Override
                public void error(int errorCode, String msgError) {
                    // As in the file flow, an error hides the dialog and stops the chain at
                    // editCurrent.
                    hideLoading();
                    showToast(msgError);
                }
            });
        }
    }


    /**
     * Splits a double-page image into two pages: rotates it by 270 degrees, cuts left and right
     * halves, saves both to the cache and puts them at editCurrent and editCurrent + 1, shifting
     * later pages right. Each half is then sent through the correction request again by
     * endAutoBook. If either save fails the screen finishes and editCurrent is left unchanged.
     */
    private void autoBookPicture(Bitmap bitmap) {
        //双页排版
        //先旋转270°
        Bitmap rotate = BitmapUtils.rotateBitmap(bitmap, 270);
        int w = rotate.getWidth();
        int h = rotate.getHeight();
        // Half width rounds down: w = 1000 gives halves at x 0–499 and 500–999, while w = 1001
        // gives fw = 500 with the right half starting at x = 501.
        int fw = w / 2;
        Bitmap bitmap1 = BitmapUtils.clip(rotate, 0, 0, fw, h);
        Bitmap bitmap2 = BitmapUtils.clip(rotate, (w - fw), 0, fw, h);

        // Named temp_ with the two indices, apart from the bitmapTemp_ files written for single
        // pages.
        File bitmapTemp1 = new File(FileUtils.getCacheFile(mContext), "temp_" + editCurrent + ".jpg");
        File bitmapTemp2 = new File(FileUtils.getCacheFile(mContext), "temp_" + (editCurrent + 1) + ".jpg");

        boolean p = com.blankj.utilcode.util.ImageUtils.save(bitmap1, bitmapTemp1, Bitmap.CompressFormat.JPEG);
        boolean g = com.blankj.utilcode.util.ImageUtils.save(bitmap2, bitmapTemp2, Bitmap.CompressFormat.JPEG);
        if (p && g) {//都创建成功
            //插入本图
            IdentifyRangeBean identifyRangeBean = new IdentifyRangeBean();
            identifyRangeBean.setPath(bitmapTemp1.getAbsolutePath());
            identifyRangeBean.setBitmap(bitmap1);
            idrList.set(editCurrent, identifyRangeBean);
            tempList.set(editCurrent, bitmapTemp1.getAbsolutePath());
            // The first half has to be in idrList before this call, because endAutoBook reads the
            // file path from idrList at the index it is given.
            endAutoBook(editCurrent);

            //插入附加图片
            IdentifyRangeBean identifyRangeBean2 = new IdentifyRangeBean();
            identifyRangeBean2.setPath(bitmapTemp2.getAbsolutePath());
            identifyRangeBean2.setBitmap(bitmap2);

            // Inserted before endAutoBook for the same reason; the insert shifts the pages behind
            // it, so the placeholder index grows by one to match the step of two below.
            idrList.add(editCurrent + 1, identifyRangeBean2);
            endAutoBook(editCurrent + 1);
            // tempList gets the saved half, not the corrected result of endAutoBook, so tools that
            // reload from tempList start from the uncorrected half.
            tempList.add(editCurrent + 1, bitmapTemp2.getAbsolutePath());
            //下标+2
            editCurrent = editCurrent + 2;
        } else {
            showToast("图片不符合规格,请重新拍摄");
            finish();
        }
    }

    /**
     * Sends the saved file at the given index through the correction request and, when the reply
     * arrives, puts the result on whatever bean then sits at that index. The path, tempList and
     * the correction chain are left as they are, and the chain does not wait for this reply. The
     * parameter hides the field of the same name.
     */
    private void endAutoBook(int currentPosition) {
        File file = new File(idrList.get(currentPosition).getPath());
        //书籍识别
        TextInQueryNet.textInRequest(TextInQueryNet.TypeContent.PIC_CORRECT, file, new TextInQueryNet.QueryNetCallback() {
            @Override
            public void success(TextInBean vo) {
                Bitmap bitmap = ImageUtils.base64ToBitmap(vo.image);
                IdentifyRangeBean bean = getBean(currentPosition);
                // getBean gives null when the index is out of range, e.g. after the list shrank,
                // and the result is then dropped.
                if (bean != null) {
                    bean.setPath(bean.getPath());
                    bean.setBitmap(bitmap);
                    idrList.set(currentPosition, bean);
                    ivAdapter.notifyItemChanged(currentPosition);
                }
            }

            @Override
            public void error(int errorCode, String msgError) {
                hideLoading();
                showToast(msgError);
            }
        });
    }

    /**
     * 增强图片
     */
    private void editPicLight() {
        // Sharpens every page from editStart to the end of tempList on the io scheduler, reading
        // each from its tempList file, and puts the results into idrList on the main thread. The
        // range ends before the placeholder because tempList has no entry for it. The loading
        // dialog left by the correction chain is hidden here on success or error.
        Observable.create((ObservableOnSubscribe<List<Bitmap>>) e -> {
            List<Bitmap> compressBitmaps = new ArrayList<>();
            for (int i = editStart; i < this.tempList.size(); i++) {//从拍摄的图片开始
                Bitmap bitmap = ImageUtils.fileToBitmap(tempList.get(i));

                // sharpenNumber is read when this task runs, so a value chosen on the sharpening
                // slider applies to later batches.
                Bitmap pngBitmap = BitmapUtils.sharpenImageAmeliorate(bitmap, sharpenNumber);
                compressBitmaps.add(pngBitmap);
            }
            e.onNext(compressBitmaps);
            e.onComplete();

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<Bitmap>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(List<Bitmap> bitmaps) {
                hideLoading();
                // The result list starts at page editStart.
                for (int i = editStart; i < editStart + bitmaps.size(); i++) {
                    IdentifyRangeBean bean = getBean(i);
                    if (bean != null) {
                        // With editStart 3 and two results, pages 3 and 4 are set; each path stays
                        // its tempList file.
                        bean.setBitmap(bitmaps.get(i - editStart));
                        bean.setPath(bean.getPath());
                        idrList.set(i, bean);
                    }
                }
                ivAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Shows the member icon on the export button for users without membership, meaning no user or
     * user type 0, and makes the page tools visible; in the file flow it also shows to-word and
     * hides the optimization tools.
     */
    private void refreshView() {
        if (CommonApplication.getUser_2() == null || CommonApplication.getUser_2().user == null || CommonApplication.getUser_2().user.type == 0) {
            binding.layoutScanEdit.btnSure.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_use_member, 0);
        } else {
            binding.layoutScanEdit.btnSure.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        binding.layoutScanEdit.tvPageAdjustment.setVisibility(View.VISIBLE);
        binding.layoutScanEdit.tvGoHandwriting.setVisibility(View.VISIBLE);
        binding.layoutScanEdit.tvExtractText.setVisibility(View.VISIBLE);
        binding.layoutScanEdit.tvPictureEdit.setVisibility(View.VISIBLE);
        binding.layoutScanEdit.tvAddWatermark.setVisibility(View.VISIBLE);
        binding.layoutScanEdit.tvChangePage.setVisibility(View.VISIBLE);

        if (bottomListID == 4 && secondaryListID == 41) {//扫描文件
            binding.layoutScanEdit.tvToWord.setVisibility(View.VISIBLE);
            binding.layoutScanEdit.tvOptimization.setVisibility(View.GONE);
            binding.layoutEditPicture.layoutOptimization.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the tool buttons to onWidgetClick, the adjust and optimization tabs to picEdit and the
     * slider tools to editOnClick, and sets the export, hold-to-compare and slider handlers
     * inline.
     */
    @Override
    protected void addListener() {
        binding.layoutScanEdit.tvPageAdjustment.setOnClickListener(this);
        binding.layoutScanEdit.tvToWord.setOnClickListener(this);
        binding.layoutScanEdit.tvExtractText.setOnClickListener(this);
        binding.layoutScanEdit.tvCopyAll.setOnClickListener(this);
        binding.layoutScanEdit.tvGoHandwriting.setOnClickListener(this);

        binding.layoutScanEdit.tvAddWatermark.setOnClickListener(this);
        binding.layoutScanEdit.tvDeleteWatermark.setOnClickListener(this);
        binding.layoutScanEdit.tvChangePage.setOnClickListener(this);
        // Export: non-members are sent to VipActivity, and members have all page bitmaps passed to
        // the export screen in a BigBinder together with the name and the two list IDs.
        binding.layoutScanEdit.btnSure.setOnClickListener(view1 -> {
            binding.layoutEdit.setVisibility(View.INVISIBLE);
            //判断是否可以进入
            if (CommonApplication.getUser_2() == null || CommonApplication.getUser_2().user == null || CommonApplication.getUser_2().user.type == 0) {
                go(VipActivity.class);
            } else {

                showLoading("正在处理中");
                //收集全部图片后进入导出页
                Observable.create((ObservableOnSubscribe<List<Bitmap>>) e -> {
                    List<Bitmap> compressBitmaps = new ArrayList<>();
                    // Set so onResume appends the placeholder again when the user returns from
                    // export.
                    isSure = true;
                    //排除最后一张图
                    idrList.remove(idrList.size() - 1);
                    for (IdentifyRangeBean id : idrList) {
                        // Uses the bitmaps on screen, so every edit applied to a page is exported,
                        // not the file at its path.
                        compressBitmaps.add(id.getBitmap());
                    }
                    e.onNext(compressBitmaps);
                    e.onComplete();
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<Bitmap>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<Bitmap> images) {
                        hideLoading();
                        Bundle bundle = new Bundle();
                        BigBinder binder = new BigBinder(images, true);
                        bundle.putBinder("picBitmap", binder);
                        bundle.putString("nameStr", nameStr);
                        bundle.putInt("bottomListID", bottomListID);
                        bundle.putInt("secondaryListID", secondaryListID);
                        go(EndExportActivity.class, bundle);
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
        });

        binding.layoutScanEdit.tvPictureEdit.setOnClickListener(this);
        binding.layoutEditPicture.tvWordStrong.setOnClickListener(this);
        binding.layoutEditPicture.tvRemoveShadows.setOnClickListener(this);
        binding.layoutScanEdit.tvGetLine.setOnClickListener(this);

        binding.layoutEditPicture.tvDefogging.setOnClickListener(this);
        binding.layoutEditPicture.removeMoire.setOnClickListener(this);
        binding.layoutEditPicture.removeNoise.setOnClickListener(this);

        binding.checkLeft.setOnClickListener(this);
        binding.checkRight.setOnClickListener(this);
        binding.layoutScanEdit.tvNormal.setOnClickListener(this);

        binding.layoutScanEdit.tvAdjust.setOnClickListener(this::picEdit);
        binding.layoutScanEdit.tvOptimization.setOnClickListener(this::picEdit);

        binding.layoutEditPicture.tvRatio.setOnClickListener(this::editOnClick);//对比度
        binding.layoutEditPicture.tvLight.setOnClickListener(this::editOnClick);
        binding.layoutEditPicture.tvSaturation.setOnClickListener(this::editOnClick);
        binding.layoutEditPicture.tvSharpening.setOnClickListener(this::editOnClick);
        binding.layoutEditPicture.tvColor.setOnClickListener(this::editOnClick);
        binding.layoutEditPicture.imageSeeNormal.setOnTouchListener((v, event) -> {
            // The placeholder page has no tempList entry, as the panel's other actions know.
            if (currentPosition == idrList.size() - 1) {
                Log.v(TAG, "最后一页不可编辑");
                return true;
            }
            IdentifyRangeBean bean = getBean(currentPosition);
            if (bean != null) {
                // Press shows the page's tempList image and keeps the edited bitmap, and release
                // puts that bitmap back.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    editedBitmap = bean.getBitmap();
                    Bitmap bitmap = ImageUtils.fileToBitmap(tempList.get(currentPosition));
                    bean.setBitmap(bitmap);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // When no press was recorded editedBitmap is null, and the bean keeps its own
                    // bitmap.
                    Bitmap bitmap = editedBitmap != null ? editedBitmap : idrList.get(currentPosition).getBitmap();
                    bean.setBitmap(bitmap);
                }
                bean.setPath(bean.getPath());
                idrList.set(currentPosition, bean);
                ivAdapter.notifyItemChanged(currentPosition);
            }
            // Returning true consumes the gesture, so the view keeps receiving events through to
            // the release.
            return true;
        });
        binding.layoutEditPicture.seekProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label follows the slider live; the image is only processed when the finger
                // lifts.
                binding.layoutEditPicture.tvProgress.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Applies the chosen adjustment once per drag on the io scheduler, always starting
                // from the page's tempList file, so slider changes replace each other instead of
                // stacking and also drop earlier tool results on that page.
                showLoading("图片处理中...");
                int progress = seekBar.getProgress();
                Observable.create((ObservableOnSubscribe<Bitmap>) e -> {
                    Bitmap contrast = null;
                    Bitmap img = ImageUtils.fileToBitmap(tempList.get(currentPosition));
                    switch (adjustIndex) {
                        case 1:
                            // 调整对比度
                            contrast = BitmapUtils.ContrastPicture(img, (1 + (double) progress / 10));
                            break;
                        case 2:
                            // 调整亮度
                            contrast = BitmapUtils.IncreaseBrightness(img, 1 + (float) progress / 10);
                            break;
                        case 3:
                            // 调整饱和度
                            contrast = BitmapUtils.editChangeBitmap(img, 1 + (float) progress / 10);
                            break;
                        case 4:
                            int number = seekBar.getProgress();
                            // Progress 0 is raised to 1, and the value is stored for later sharpen
                            // passes and for the next time this slider opens.
                            sharpenNumber = number > 0 ? number : 1;
                             contrast = BitmapUtils.sharpenImageAmeliorate(img, sharpenNumber);
                            break;
                        case 5:
                            // 颜色
                            contrast = BitmapUtils.adjustTint(img, progress * 3.0F);
                            break;
                    }
                    // If adjustIndex matches no case, contrast stays null; an RxJava 2 emitter
                    // turns onNext(null) into onError, which only hides the dialog.
                    e.onNext(contrast);
                    e.onComplete();
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        hideLoading();
                        // currentPosition is read when the result arrives, not when the drag
                        // ended.
                        IdentifyRangeBean bean = getBean(currentPosition);
                        if (bean != null && bitmap != null) {
                            nowBitmap = bitmap;
                            bean.setBitmap(nowBitmap);
                            bean.setPath(bean.getPath());
                            idrList.set(currentPosition, bean);
                            ivAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            }
        });
    }

    /**
     * Selects one slider tool: marks its button, stores adjustIndex and resets the slider to 0, or
     * to sharpenNumber for sharpening. Nothing happens on the placeholder page or on a page whose
     * bean has an empty path.
     */
    private void editOnClick(View view) {
        if (currentPosition == idrList.size() - 1) {
            Log.v(TAG, "最后一页不可编辑");
            return;
        }
        IdentifyRangeBean bean = getBean(currentPosition);
        if (bean != null && StringUtils.isEmpty(bean.getPath())) return;
        //调整图片
        binding.layoutEditPicture.layoutSeekBar.setVisibility(View.INVISIBLE);
        binding.layoutEditPicture.tvRatio.setSelected(false);
        binding.layoutEditPicture.tvLight.setSelected(false);
        binding.layoutEditPicture.tvSaturation.setSelected(false);
        binding.layoutEditPicture.tvSharpening.setSelected(false);
        binding.layoutEditPicture.tvColor.setSelected(false);
        if (view.getId() == R.id.tv_ratio) {
            adjustIndex = 1;
            binding.layoutEditPicture.tvProgress.setText("0");
            binding.layoutEditPicture.seekProgress.setProgress(0);
            binding.layoutEditPicture.tvRatio.setSelected(true);
            binding.layoutEditPicture.layoutSeekBar.setVisibility(View.VISIBLE);
        }
        if (view.getId() == R.id.tv_light) {
            adjustIndex = 2;
            binding.layoutEditPicture.tvProgress.setText("0");
            binding.layoutEditPicture.seekProgress.setProgress(0);
            binding.layoutEditPicture.tvLight.setSelected(true);
            binding.layoutEditPicture.layoutSeekBar.setVisibility(View.VISIBLE);
        }
        if (view.getId() == R.id.tv_saturation) {
            adjustIndex = 3;
            binding.layoutEditPicture.tvProgress.setText("0");
            binding.layoutEditPicture.seekProgress.setProgress(0);
            binding.layoutEditPicture.tvSaturation.setSelected(true);
            binding.layoutEditPicture.layoutSeekBar.setVisibility(View.VISIBLE);
        }
        if (view.getId() == R.id.tv_sharpening) {
            adjustIndex = 4;
            // Sharpening shows the stored strength instead of 0, so reopening it keeps the last
            // value.
            binding.layoutEditPicture.tvProgress.setText(String.valueOf(sharpenNumber));
            binding.layoutEditPicture.seekProgress.setProgress(sharpenNumber);
            binding.layoutEditPicture.tvSharpening.setSelected(true);
            binding.layoutEditPicture.layoutSeekBar.setVisibility(View.VISIBLE);
        }
        if (view.getId() == R.id.tv_color) {
            adjustIndex = 5;
            binding.layoutEditPicture.tvProgress.setText("0");
            binding.layoutEditPicture.seekProgress.setProgress(0);
            binding.layoutEditPicture.tvColor.setSelected(true);
            binding.layoutEditPicture.layoutSeekBar.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Switches between the adjust and optimization panels: clears both, hides the edit area, then
     * reopens the one whose tab was clicked; the same guards as editOnClick apply.
     */
    private void picEdit(View view) {
        if (currentPosition == idrList.size() - 1) {
            Log.v(TAG, "最后一页不可编辑");
            return;
        }
        IdentifyRangeBean bean = getBean(currentPosition);
        if (bean != null && StringUtils.isEmpty(bean.getPath())) return;
        //调整图片
        binding.layoutScanEdit.tvAdjust.setSelected(false);
        binding.layoutScanEdit.tvOptimization.setSelected(false);
        binding.layoutEdit.setVisibility(View.INVISIBLE);
        binding.layoutEditPicture.layoutSeekBar.setVisibility(View.INVISIBLE);
        binding.layoutEditPicture.layoutAdjust.setVisibility(View.GONE);
        binding.layoutEditPicture.layoutOptimization.setVisibility(View.GONE);
        if (view.getId() == R.id.tv_adjust) {
            binding.layoutScanEdit.tvAdjust.setSelected(true);
            binding.layoutEdit.setVisibility(View.VISIBLE);
            binding.layoutEditPicture.layoutAdjust.setVisibility(View.VISIBLE);
            binding.layoutEditPicture.layoutSeekBar.setVisibility(View.INVISIBLE);
        }
        if (view.getId() == R.id.tv_optimization) {
            binding.layoutScanEdit.tvOptimization.setSelected(true);
            binding.layoutEdit.setVisibility(View.VISIBLE);
            binding.layoutEditPicture.layoutOptimization.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks the optimization tab and the one clicked option, clearing the other three, and shows
     * the edit area.
     */
    private void refreshOptimizationUI(View view) {
        binding.layoutEdit.setVisibility(View.VISIBLE);
        binding.layoutScanEdit.tvOptimization.setSelected(true);
        binding.layoutEditPicture.tvDefogging.setSelected(false);
        binding.layoutEditPicture.removeMoire.setSelected(false);
        binding.layoutEditPicture.removeNoise.setSelected(false);
        binding.layoutEditPicture.tvRemoveShadows.setSelected(false);
        if (view.getId() == R.id.tv_defogging) {
            binding.layoutEditPicture.tvDefogging.setSelected(true);
        } else if (view.getId() == R.id.remove_moire) {
            binding.layoutEditPicture.removeMoire.setSelected(true);
        } else if (view.getId() == R.id.remove_noise) {
            binding.layoutEditPicture.removeNoise.setSelected(true);
        } else if (view.getId() == R.id.tv_remove_shadows) {
            binding.layoutEditPicture.tvRemoveShadows.setSelected(true);
        }

    }

    /**
     * 应用图片优化
     *
     * @param action 模式:0去噪声,1去阴影
     */
    private void optimizationPicture(int action) {
        // Works from the current page's tempList image on the io scheduler and replaces only the
        // displayed bitmap; an action other than 0 or 1 leaves bitmap null, which RxJava 2 turns
        // into onError, so only the dialog is hidden.
        if (currentPosition == idrList.size() - 1) {
            Log.v(TAG, "最后一页不可编辑");
            return;
        }
        showLoading("图像处理中...");
        Observable.create((ObservableOnSubscribe<Bitmap>) e -> {
            Bitmap normal = ImageUtils.fileToBitmap(tempList.get(currentPosition));
            Bitmap bitmap = null;
            if (action == 0) {
                //去噪滤波
                bitmap = BitmapUtils.blur(normal, 3);
            } else if (action == 1) {
                //去除阴影
                bitmap = BitmapUtils.removeShadow(normal);
            }
            e.onNext(bitmap);
            e.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Bitmap>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(Bitmap bitmap) {
                hideLoading();
                IdentifyRangeBean bean = getBean(currentPosition);
                if (bean != null && bitmap != null) {
                    nowBitmap = bitmap;
                    bean.setBitmap(nowBitmap);
                    bean.setPath(bean.getPath());
                    idrList.set(currentPosition, bean);
                    ivAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Unlike the slider tools this works on the bitmap already shown, so it stacks on earlier
     * edits, and it runs on the main thread.
     */
    private void getLine() {
        IdentifyRangeBean bean = getBean(currentPosition);
        if (bean != null) {
            Bitmap lineBitmap = GetLineDraftUtils.createLineBitmap(bean.getBitmap());
            bean.setBitmap(lineBitmap);
            bean.setPath(bean.getPath());
            idrList.set(currentPosition, bean);
            ivAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles each button registered with this listener by view ID; several of them open screens
     * whose results come back through onActivityResult as requests 16, 18, 48 and 69. Selection
     * marks on the tabs and optimization options are cleared first, and each handler sets its own
     * again.
     */
    @Override
    protected void onWidgetClick(View view) {
        // Because this guard comes first, the arrow buttons also do nothing while the placeholder
        // page is shown.
        if (currentPosition == idrList.size() - 1) {
            Log.v(TAG, "最后一页不可编辑");
            return;
        }
        binding.layoutScanEdit.tvAdjust.setSelected(false);
        binding.layoutScanEdit.tvOptimization.setSelected(false);
        binding.layoutEditPicture.tvDefogging.setSelected(false);
        binding.layoutEditPicture.removeMoire.setSelected(false);
        binding.layoutEditPicture.removeNoise.setSelected(false);
        binding.layoutEditPicture.tvRemoveShadows.setSelected(false);
        binding.layoutEditPicture.tvWordStrong.setSelected(false);
        Bundle bundle = new Bundle();
        // Sends the current page bitmap to the PDF transform screen in word mode, with table key
        // 21.
        if (view.getId() == R.id.tv_to_word) {
            IdentifyRangeBean bean = getBean(currentPosition);
            if (bean != null) {
                BigBinder binder = new BigBinder(bean.getBitmap());
                bundle.putString("isForm", "takePic");
                bundle.putString("titleBar", "转word");
                bundle.putBinder("picContent", binder);
                bundle.putInt(ChoosePDFActivity.KEY_OF_TABLE, 21);
                go(PDFTransformActivity.class, bundle);
            }
        }
        if (view.getId() == R.id.tv_change_page) {
            // The placeholder is removed so only real page paths go to the reorder screen, and
            // isSure has onResume restore it. Only file paths are sent, so edits that changed just
            // the bitmap do not travel with the pages.
            idrList.remove(idrList.size() - 1);
            isSure = true;
            ArrayList<String> pathList = new ArrayList<>();
            for (IdentifyRangeBean id : idrList) {
                pathList.add(id.getPath());
            }
            bundle.putStringArrayList("picStrings", pathList);
            goForResult(ChangePagerActivity.class, bundle, 48);
        }
        // Background reduction runs on the main thread, starting from the tempList image.
        if (view.getId() == R.id.tv_word_strong) {
            binding.layoutEdit.setVisibility(View.VISIBLE);
            binding.layoutScanEdit.tvOptimization.setSelected(true);
            binding.layoutEditPicture.tvWordStrong.setSelected(true);
            IdentifyRangeBean bean = getBean(currentPosition);
            if (bean != null) {
                final File file = new File(tempList.get(currentPosition));
                Bitmap bitmap = ImageUtils.fileToBitmap(file.getAbsolutePath());
                Bitmap bitmap1 = BitmapUtils.ReduceBackGround(bitmap);
                bean.setBitmap(bitmap1);
                bean.setPath(bean.getPath());
                idrList.set(currentPosition, bean);
                ivAdapter.notifyItemChanged(currentPosition);
            }
        }
        // Resets the page to its tempList image. It then saves that image as this page's own file
        // and points tempList at it.
        if (view.getId() == R.id.tv_normal) {
            binding.layoutEdit.setVisibility(View.INVISIBLE);
            IdentifyRangeBean bean = getBean(currentPosition);
            if (bean != null) {
                Bitmap bitmap = ImageUtils.fileToBitmap(tempList.get(currentPosition));
                bean.setBitmap(bitmap);
                bean.setPath(tempList.get(currentPosition));
                idrList.set(currentPosition, bean);
                ivAdapter.notifyItemChanged(currentPosition);
                File localImagePath = BitmapUtils.convertBitmapToFile(mContext, bitmap, "editPic" + currentPosition + ".png");
                if (localImagePath != null) {
                    tempList.set(currentPosition, localImagePath.getAbsolutePath());
                }
            }
        }
        // The arrows move one page at a time and stop at the first page and at the placeholder.
        if (view.getId() == R.id.check_left) {
            binding.layoutEdit.setVisibility(View.INVISIBLE);
            if (currentPosition > 0) {
                --currentPosition;
                scrollHelper.scrollToPosition(currentPosition);
            }
        }
        if (view.getId() == R.id.check_right) {
            binding.layoutEdit.setVisibility(View.INVISIBLE);
            if (currentPosition < idrList.size() - 1) {
                ++currentPosition;
                scrollHelper.scrollToPosition(currentPosition);
            }
        }

        //图像云服务
        if (view.getId() == R.id.tv_defogging) {
            showLoading("正在处理中...");
            binding.layoutScanEdit.tvOptimization.setSelected(true);
            binding.layoutEditPicture.tvDefogging.setSelected(true);
            // Sends the tempList file, not the displayed bitmap; the processed image comes back
            // base64 in the image field.
            BaiDuQueryNet.Defogging(ImageUtils.encodeFileToBase64(new File(tempList.get(currentPosition))), new BaiDuQueryNet.QueryNetCallback() {
                @Override
                public void success(BdOcrBean bdOcrBean) {
                    refreshOptimizationUI(view);
                    nowBitmap = ImageUtils.base64ToBitmap(bdOcrBean.image);
                    IdentifyRangeBean bean = getBean(currentPosition);
                    if (bean != null) {
                        bean.setBitmap(nowBitmap);
                        bean.setPath(bean.getPath());
                        idrList.set(currentPosition, bean);
                        ivAdapter.notifyDataSetChanged();
                    }
                    hideLoading();
                }

                @Override
                public void error(int code, String message) {
                    hideLoading();
                }
            });

        }
        if (view.getId() == R.id.remove_moire) {
            // Moire removal is limited to members, with the same test as export.
            if (CommonApplication.getUser_2() == null || CommonApplication.getUser_2().user == null || CommonApplication.getUser_2().user.type == 0) {
                go(VipActivity.class);
            } else {
                showLoading("正在处理中...");
                binding.layoutScanEdit.tvOptimization.setSelected(true);
                binding.layoutEditPicture.removeMoire.setSelected(true);
                BaiDuQueryNet.removeMoire(ImageUtils.encodeFileToBase64(new File(tempList.get(currentPosition))), new BaiDuQueryNet.QueryNetCallback() {
                    @Override
                    public void success(BdOcrBean bean) {
                        // This response carries its picture in image_processed, unlike defogging.
                        nowBitmap = ImageUtils.base64ToBitmap(bean.image_processed);
                        IdentifyRangeBean bean1 = getBean(currentPosition);
                        if (bean1 != null) {
                            bean1.setBitmap(nowBitmap);
                            bean1.setPath(bean1.getPath());
                            idrList.set(currentPosition, bean1);
                            ivAdapter.notifyDataSetChanged();
                        }
                        hideLoading();
                    }

                    @Override
                    public void error(int code, String message) {
                        hideLoading();
                    }

                });
            }
        }
        // Local blur filter run by optimizationPicture with action 0.
        if (view.getId() == R.id.remove_noise) {
            refreshOptimizationUI(view);
            optimizationPicture(0);
        }

        if (view.getId() == R.id.tv_get_line) {
            binding.layoutEdit.setVisibility(View.INVISIBLE);
            getLine();
        }

        if (view.getId() == R.id.tv_picture_edit) {
            binding.layoutEdit.setVisibility(View.INVISIBLE);
            IdentifyRangeBean bean = getBean(currentPosition);
            if (bean != null) {
                BigBinder binder = new BigBinder(bean.getBitmap());
                bundle.putBinder("picString", binder);
                // The edited bitmap comes back as request 18.
                goForResult(SignatureSealActivity.class, bundle, 18);
            }
        }
        if (view.getId() == R.id.tv_remove_shadows) {
            binding.layoutEdit.setVisibility(View.INVISIBLE);
            refreshOptimizationUI(view);
            optimizationPicture(1);
        }
        if (view.getId() == R.id.tv_add_watermark) {//添加水印
            binding.layoutEdit.setVisibility(View.INVISIBLE);
            IdentifyRangeBean bean = getBean(currentPosition);
            if (bean != null) {
                Bundle bd = new Bundle();
                BigBinder binder = new BigBinder(bean.getBitmap());
                bd.putBinder("picString", binder);
                goForResult(AddWatermarkActivity.class, bd, 16);
            }
        }
        //裁剪图片
        if (view.getId() == R.id.tv_page_adjustment) {
            binding.layoutEdit.setVisibility(View.INVISIBLE);
            // The cropped bitmap comes back as request 69.
            goCrop();
        }

        if (view.getId() == R.id.tv_go_handwriting) {
            removeWord();
        }
        // Passes the bean path, the corrected or saved file, so edits that changed only the bitmap
        // are not part of the text extraction.
        if (view.getId() == R.id.tv_extract_text) {
            IdentifyRangeBean bean = getBean(currentPosition);
            if (bean != null) {
                File file = new File(bean.getPath());
                Bundle bd = new Bundle();
                bd.putString("fileImage", file.getAbsolutePath());
                go(GetWordActivity.class, bd);
            }
        }
    }

    /**
     * Sends the file at the current bean's path, not its tempList entry, to the removeWord request
     * and shows the returned image_processed bitmap on that bean; neither the file nor tempList is
     * rewritten.
     */
    private void removeWord() {
        IdentifyRangeBean bean = getBean(currentPosition);
        if (bean != null) {
            showLoading("正在处理中...");
            BaiDuQueryNet.removeWord(ImageUtils.encodeFileToBase64(new File(bean.getPath())), new BaiDuQueryNet.QueryNetCallback() {
                @Override
                public void success(BdOcrBean bdOcrBean) {
                    nowBitmap = ImageUtils.base64ToBitmap(bdOcrBean.image_processed);
                    bean.setBitmap(nowBitmap);
                    bean.setPath(bean.getPath());
                    idrList.set(currentPosition, bean);
                    ivAdapter.notifyDataSetChanged();
                    hideLoading();
                }

                @Override
                public void error(int code, String message) {
                    hideLoading();
                }
            });

        }
    }

    /**
     * Hands the current bitmap to CropActivity; the cropped bitmap replaces it under request 69
     * while path and tempList stay unchanged.
     */
    private void goCrop() {
        IdentifyRangeBean bean = getBean(currentPosition);
        if (bean != null) {
            Bundle bd = new Bundle();
            BigBinder binder = new BigBinder(bean.getBitmap());
            bd.putBinder("picString", binder);
            goForResult(CropActivity.class, bd, 69);
        }
    }

    /**
     * Applies results of screens opened here; each case expects its own bundle extra and binder
     * keys, and any missing piece leaves the pages as they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that is not RESULT_OK changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 32://补充图片
                    if (data != null) {
                        Bundle bundle = data.getBundleExtra("bundleBook");
                        if (bundle != null) {
                            List<IdentifyRangeBean> books = (List<IdentifyRangeBean>) bundle.getSerializable("books");
                            if (books != null) {
                                // The placeholder index is the first new page index: e.g. 3 pages
                                // plus the tile give size 4, so new pages start at 3 and both the
                                // correction chain and editPicLight begin there, leaving earlier
                                // pages untouched.
                                editStart = editCurrent = idrList.size() - 1;
                                //去除最后一张
                                idrList.remove(idrList.size() - 1);
                                // Each returned bean is decoded and added like the initial pages,
                                // keeping its doubleYet flag so the chain can split it.
                                for (IdentifyRangeBean b : books) {
                                    IdentifyRangeBean idr = new IdentifyRangeBean();
                                    Bitmap myBitmap = BitmapFactory.decodeFile(b.getPath());
                                    idr.setPath(b.getPath());
                                    idr.setBitmap(myBitmap);
                                    idr.setDoubleYet(b.isDoubleYet());
                                    idrList.add(idr);
                                    tempList.add(b.getPath());
                                    startList.add(b.getPath());
                                }
                                //增加最后一张
                                idrList.add(new IdentifyRangeBean());
                            }
                            Log.v(TAG, "idr--" + idrList.size());
                            ivAdapter.notifyDataSetChanged();
                            //设置查看页码
                            binding.tvPageTotal.setText("1" + "/" + (scrollHelper.getPageCount() - 1));
                            // The view returns to the first page while the new pages are being
                            // corrected.
                            currentPosition = 0;
                            scrollHelper.scrollToPosition(0);
                            //识别增加后的图片
                            showLoading("智能矫正中...");
                            Log.v(TAG, "add下标：" + editCurrent);
                            // editCurrent already points at the first new page, so the chain
                            // resumes there.
                            initBitmap();
                        }
                    }
                    break;
                case 69://修剪图片
                    if (data != null) {
                        Bundle crop_pic_size = data.getBundleExtra("croppedPic");
                        if (crop_pic_size != null) {
                            // Cases 69, 16 and 18 only replace the current bitmap; path and
                            // tempList are unchanged, so later tempList-based tools start again
                            // from the image before this edit.
                            BigBinder binder = (BigBinder) crop_pic_size.getBinder("bigBinder");
                            if (binder != null) {
                                nowBitmap = binder.getBitmap();
                                IdentifyRangeBean bean = getBean(currentPosition);
                                if (bean != null) {
                                    bean.setBitmap(nowBitmap);
                                    bean.setPath(bean.getPath());
                                    idrList.set(currentPosition, bean);
                                    ivAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                    break;
                case 16://编辑水印
                    if (data != null) {
                        Bundle watermark = data.getBundleExtra("watermarkPic");
                        if (watermark != null) {
                            BigBinder binder = (BigBinder) watermark.getBinder("bigBinder");
                            if (binder != null) {
                                nowBitmap = binder.getBitmap();
                                IdentifyRangeBean bean = getBean(currentPosition);
                                if (bean != null) {
                                    bean.setBitmap(nowBitmap);
                                    bean.setPath(bean.getPath());
                                    idrList.set(currentPosition, bean);
                                    ivAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                    break;
                case 18:
                    if (data != null) {
                        Bundle bundle = data.getBundleExtra("ADD_SIGNATURE_SEAL_PIC");
                        if (bundle != null) {
                            BigBinder binder = (BigBinder) bundle.getBinder("ADD_SIGNATURE_SEAL_BIG_BINDER");
                            if (binder != null) {
                                nowBitmap = binder.getBitmap();
                                IdentifyRangeBean bean = getBean(currentPosition);
                                if (bean != null) {
                                    bean.setBitmap(nowBitmap);
                                    bean.setPath(bean.getPath());
                                    idrList.set(currentPosition, bean);
                                    ivAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                    break;
                // Rebuilds all three lists from the reordered paths without a placeholder;
                // onResume runs after this and appends it, because tv_change_page set isSure.
                case 48://编辑页码
                    if (data != null) {
                        ArrayList<String> pathList = data.getStringArrayListExtra("picStrings");
                        if (pathList != null && !pathList.isEmpty()) {
                            idrList.clear();
                            tempList.clear();
                            startList.clear();
                            for (String string : pathList) {
                                IdentifyRangeBean idr = new IdentifyRangeBean();
                                // Bitmaps are decoded from the paths, so edits that only changed a
                                // bitmap are not carried into the rebuilt pages.
                                Bitmap myBitmap = BitmapFactory.decodeFile(string);
                                idr.setPath(string);
                                idr.setBitmap(myBitmap);
                                idrList.add(idr);
                                tempList.add(string);
                                startList.add(string);
                            }
                        }
                        Log.v(TAG, "idr--" + idrList.size());
                        //设置查看页码
                        binding.tvPageTotal.setText("1" + "/" + (scrollHelper.getPageCount() - 1));
                        currentPosition = 0;
                        scrollHelper.scrollToPosition(currentPosition);
                        ivAdapter.notifyDataSetChanged();

                    }
                    break;
            }
        }

    }

    /**
     * 通过指针获取bean
     *
     * @param position 指针
     * @return bean
     */
    private IdentifyRangeBean getBean(int position) {
        IdentifyRangeBean bean = null;
        // Out-of-range indices such as -1 or idrList.size() give null, which callers check before
        // use.
        if (position >= 0 && position < idrList.size()) {
            bean = idrList.get(position);
        }
        return bean;
    }

    /**
     * Back asks for confirmation first; only the positive button closes the screen, through
     * super.finish, and the scanned pages are dropped.
     */
    @Override
    public void onBackPressed() {
        new NormalDialog.Builder().setDialogType(1).setTitle("退出提示").setTip("退出后将丢失本次扫描的图片,是否退出?").setPositiveName("退出").setPositiveListener((dialog, view) -> {
            super.finish();
        }).build(mContext).show();
    }

    /**
     * Called by the paging helper with the settled page index; the label shows it one-based, and
     * the page controls hide on the last page, which holds the placeholder.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onPageChange(int index) {
        binding.tvPageTotal.setText((index + 1) + "/" + (scrollHelper.getPageCount() - 1));
        currentPosition = index;
        if (index == scrollHelper.getPageCount() - 1) {
            binding.layoutPage.setVisibility(View.INVISIBLE);
        } else {
            binding.layoutPage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cancels pending image tasks so their results are not applied after destruction; network
     * callbacks are not covered by this.
     */
    @Override
    protected void onDestroy() {
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Restores the placeholder first, since returns from export and from the reorder screen reach
     * here after it was removed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isSure) {
            idrList.add(new IdentifyRangeBean());
            isSure = false;
        }
        // initDebug loads the OpenCV library packaged with the app; when that fails, initAsync
        // asks the OpenCV Manager and mLoaderCallback is called once it connects, while the
        // bundled case calls the callback directly with SUCCESS.
        if (!OpenCVLoader.initDebug()) {
            Log.d(TAG, "Internal OpenCV library not found. Using OpenCV Manager for initialization");
            OpenCVLoader.initAsync("3.0.0", ScanBookRangeActivity.this, mLoaderCallback);
        } else {
            Log.d(TAG, "OpenCV library found inside package. Using it!");
            mLoaderCallback.onManagerConnected(LoaderCallbackInterface.SUCCESS);
        }
    }

}
