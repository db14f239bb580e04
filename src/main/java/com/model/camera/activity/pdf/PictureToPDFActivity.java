/*
 * Lets the user page through a set of pictures, edit each one and export them all as one PDF. The
 * incoming file paths are decoded into idrList, which backs a horizontal paged RecyclerView.
 * currentPosition is kept in step by onPageChange and the arrow buttons, and it picks the page
 * that every edit acts on. Slider adjustments, denoising and shadow removal run on an RxJava io
 * thread, while defog, moiré and handwriting removal go through BaiDuQueryNet. Watermark,
 * signature and crop round-trip through other activities and come back in onActivityResult. Export
 * and the file viewer are offered only to VIP users.
 */
package com.model.camera.activity.pdf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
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
import com.lxj.xpopup.XPopup;
import com.model.camera.R;
import com.model.camera.activity.edit.AddWatermarkActivity;
import com.model.camera.activity.edit.CropActivity;
import com.model.camera.activity.edit.SignatureSealActivity;
import com.model.camera.bean.IdentifyRangeBean;
import com.model.camera.databinding.ActivityPictureToPdfBinding;
import com.model.camera.network.BaiDuQueryNet;
import com.model.camera.utils.BigBinder;
import com.model.camera.utils.BitmapUtils;
import com.model.camera.utils.FileUtils;
import com.model.camera.utils.GetLineDraftUtils;
import com.model.camera.utils.PDFUtil;
import com.model.camera.utils.view.PagingScrollHelper;
import com.model.common.base.activity.BaseActivity;
import com.model.common.base.basic.CommonApplication;
import com.model.common.network.entity.BdOcrBean;
import com.model.common.utils.image.GlideUtils;
import com.model.common.utils.image.ImageUtils;
import com.model.network.utils.ToastUtils;
import com.model.vip.activity.VipActivity;

import io.reactivex.Observable;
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
 * 图片转PDF：支持图片选择、编辑、亮度调节、饱和度调节等
 *
 */
public class PictureToPDFActivity extends BaseActivity<ActivityPictureToPdfBinding> implements PagingScrollHelper.onPageChangeListener {

    /**
     * Supplies, through its content list, the file paths of the pictures to load. It stays null
     * when the extras hold no "picList" binder, and then no pages are added.
     */
    private BigBinder picList;// 图片列表

    /**
     * Has one item per idrList entry. Edits change an entry and then call notifyItemChanged or
     * notifyDataSetChanged so the page is redrawn.
     */
    private BaseQuickAdapter<IdentifyRangeBean, BaseViewHolder> ivAdapter;// 图片列表适配器

    /**
     * Index currentPosition is the page being edited. Each entry's bitmap is both what is shown
     * and what goes into the PDF, so edits replace the bitmap while the path stays the one loaded.
     */
    List<IdentifyRangeBean> idrList = new ArrayList<>();// 存放图片的路径和Bitmap

    /**
     * Runs parallel to idrList by index and names the file that slider and optimization jobs
     * re-read as their source, so their results do not stack. Only the restore-original action
     * replaces an entry, pointing it at a newly saved copy.
     */
    List<String> tempList = new ArrayList<>();// 存放图片路径

    /**
     * Filled with the same incoming paths as tempList while loading; no edit in this class changes
     * it.
     */
    List<String> startList = new ArrayList<>();//图片调整起始列表
    /**
     * Decoded from the first page's file once loading finishes, separately from the bitmap that
     * idrList shows.
     */
    private Bitmap startBitmap;//首张图片的原始Bitmap

    /**
     * Makes the RecyclerView scroll one page at a time and reports page changes back through
     * onPageChange.
     */
    private final PagingScrollHelper scrollHelper = new PagingScrollHelper();
    /**
     * Remembers the divider that initAdapter added, so a later call removes it before adding a new
     * one instead of stacking dividers.
     */
    private RecyclerView.ItemDecoration lastItemDecoration = null;

    /**
     * 当前选择显示图片的位置
     */
    private int currentPosition = 0;

    /**
     * 记录当前的Bitmap
     */
    private Bitmap nowBitmap;

    /**
     * 控制异步任务
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * 调节的类型
     */
    private int adjustIndex = 0;

    /**
     * 获得传递过来的数据
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        // The cast expects the binder stored under "picList" to be a BigBinder; any other IBinder
        // type throws ClassCastException here.
        picList = (BigBinder) extras.getBinder("picList");
    }

    /**
     * 初始化视图和事件
     */
    @Override
    protected void initViewsAndEvents() {
        // Shows the page-adjust, handwriting-removal, signature and watermark entries of the
        // shared edit bar.
        binding.layoutScanEdit.tvPageAdjustment.setVisibility(View.VISIBLE);
        binding.layoutScanEdit.tvGoHandwriting.setVisibility(View.VISIBLE);
        binding.layoutScanEdit.tvPictureEdit.setVisibility(View.VISIBLE);
        binding.layoutScanEdit.tvAddWatermark.setVisibility(View.VISIBLE);

        //检测VIP显示对应状态
        if (CommonApplication.getUser_2() == null
                || CommonApplication.getUser_2().user == null
                || CommonApplication.getUser_2().user.type == 0) {
            // A missing user, a missing user record or a type of 0 all count as non-VIP. The
            // confirm button then shows the member icon, matching the test that btn_sure makes
            // before export.
            binding.layoutScanEdit.btnSure
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_use_member, 0);
        } else {
            // Passing 0 for all four sides clears any compound drawable.
            binding.layoutScanEdit.btnSure
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        //初始化图片列表数据
        initAdapter();
    }

    /**
     * 初始化适配器数据
     */
    private void initAdapter() {
        // The helper is attached first, and updateLayoutManger runs after the horizontal layout
        // manager is set, so the helper picks up that manager.
        scrollHelper.setUpRecycleView(binding.recyclerPicture);
        scrollHelper.setOnPageChangeListener(this);
        // 新建一个线性布局管理器  RecyclerView.HORIZONTAL 表示水平排列
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        // 新建分割线
        final DividerItemDecoration itemDecoration =
                new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        binding.recyclerPicture.setLayoutManager(layoutManager);
        binding.recyclerPicture.removeItemDecoration(lastItemDecoration);
        binding.recyclerPicture.addItemDecoration(itemDecoration);
        scrollHelper.updateLayoutManger();
        // Starts on the first page, matching currentPosition's initial value of 0.
        scrollHelper.scrollToPosition(0);

        lastItemDecoration = itemDecoration;

        //图片列表适配器
        ivAdapter =
                new BaseQuickAdapter<IdentifyRangeBean, BaseViewHolder>(R.layout.item_pic_to_pdf, idrList) {
                    @Override
                    protected void convert(BaseViewHolder baseViewHolder, IdentifyRangeBean identifyRangeBean) {
                        ImageView imageView = baseViewHolder.getView(R.id.item_image);

                        // Binds the entry's in-memory bitmap rather than its path, so edits appear
                        // without any file being written.
                        GlideUtils.showImg(imageView, identifyRangeBean.getBitmap());
                    }
                };

        //设置是否显示水平滚动条
        binding.recyclerPicture.setHorizontalScrollBarEnabled(true);
        // Posted to the view's queue, so it runs after this method returns, when the items below
        // are already in idrList. If the helper reports 3 pages, the label reads "1/3".
        binding.recyclerPicture.post(new Runnable() {
            @Override
            public void run() {
                binding.tvPageTotal.setText("1/" + scrollHelper.getPageCount());
            }
        });
        binding.recyclerPicture.setAdapter(ivAdapter);

        // Each path goes into idrList, tempList and startList at the same index, so index i names
        // the same picture in all three. Decoding happens here on the main thread.
        if (picList != null) {//从上一页获取数据列表
            List<String> contentList = picList.getContentList();
            tempList.clear();
            startList.clear();
            for (String s : contentList) {
                IdentifyRangeBean bean = new IdentifyRangeBean();
                // BitmapFactory.decodeFile returns null for a file it cannot decode. Such a page
                // shows no image and is left out when the PDF is built.
                Bitmap bitmap = BitmapFactory.decodeFile(s);
                bean.setPath(s);
                bean.setBitmap(bitmap);
                idrList.add(bean);


                tempList.add(s);
                startList.add(s);
            }
        }
        ivAdapter.notifyDataSetChanged();
        // Requires at least one loaded picture: idrList.get throws IndexOutOfBoundsException when
        // picList was null or held no paths.
        startBitmap = BitmapFactory.decodeFile(idrList.get(currentPosition).getPath());
    }

    /**
     * 添加监听器
     */
    @Override
    protected void addListener() {
        //绑定监听器
        binding.checkLeft.setOnClickListener(this);
        binding.checkRight.setOnClickListener(this);
        binding.layoutScanEdit.tvPageAdjustment.setOnClickListener(this);
        binding.layoutScanEdit.tvAddWatermark.setOnClickListener(this);
        binding.layoutScanEdit.btnSure.setOnClickListener(this);
        binding.layoutScanEdit.tvGoHandwriting.setOnClickListener(this);
        binding.layoutScanEdit.tvPictureEdit.setOnClickListener(this);
        binding.layoutScanEdit.tvGetLine.setOnClickListener(this);
        binding.layoutEditPicture.tvRemoveShadows.setOnClickListener(this);
        binding.layoutEditPicture.removeMoire.setOnClickListener(this);
        binding.layoutEditPicture.removeNoise.setOnClickListener(this);
        binding.layoutEditPicture.tvDefogging.setOnClickListener(this);
        binding.layoutScanEdit.tvNormal.setOnClickListener(this);

        //文字增强
        binding.layoutEditPicture.tvWordStrong.setOnClickListener(this);

        //图片调整
        binding.layoutScanEdit.tvAdjust.setOnClickListener(this::picEdit);
        // The two panel tabs and the five slider tools call picEdit and editOnClick through method
        // references instead of the shared click handler.
        binding.layoutScanEdit.tvOptimization.setOnClickListener(this::picEdit);

        binding.layoutEditPicture.tvRatio.setOnClickListener(this::editOnClick);
        binding.layoutEditPicture.tvLight.setOnClickListener(this::editOnClick);
        binding.layoutEditPicture.tvSaturation.setOnClickListener(this::editOnClick);
        binding.layoutEditPicture.tvSharpening.setOnClickListener(this::editOnClick);
        binding.layoutEditPicture.tvColor.setOnClickListener(this::editOnClick);

        //查看原图
        binding.layoutEditPicture.imageSeeNormal.setOnTouchListener((v, event) -> {
            IdentifyRangeBean bean = getBean(currentPosition);
            if (bean != null) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // While the finger is down the picture from tempList is shown; releasing
                    // restores the picture the page showed before the press.
                    nowBitmap = bean.getBitmap();
                    Bitmap bitmap = ImageUtils.fileToBitmap(tempList.get(currentPosition));
                    bean.setBitmap(bitmap);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    bean.setBitmap(nowBitmap);
                }
                // Re-setting the same path leaves the entry's file unchanged; only the bitmap
                // differs between press and release.
                bean.setPath(bean.getPath());
                idrList.set(currentPosition, bean);
                ivAdapter.notifyItemChanged(currentPosition);
            }
            // Returning true consumes ACTION_DOWN, which makes the view deliver the matching
            // ACTION_UP to this listener.
            return true;
        });


        //滑动栏监听器
        binding.layoutEditPicture.seekProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the number label updates while dragging. Processing waits for
                // onStopTrackingTouch, so one drag starts one job.
                binding.layoutEditPicture.tvProgress.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Called only when a user drag ends, not after programmatic setProgress calls such
                // as the reset in editOnClick.
                showLoading("图片处理中...");
                // progress is read here on the main thread. adjustIndex and currentPosition are
                // read later on the io thread, when the job actually runs.
                int progress = seekBar.getProgress();
                Observable.<Bitmap>create(emitter -> {
                    // Always starts from the page's tempList file, not from the shown bitmap.
                    // Dragging brightness from 5 to 8 therefore gives the result for 8 alone, not
                    // 8 applied on top of 5.
                    Bitmap bitmap = ImageUtils.fileToBitmap(tempList.get(currentPosition));
                    Bitmap b = null;
                    switch (adjustIndex) {
                        case 1:
                            // The contrast factor is 1.0 + progress/10: progress 0 gives 1.0, 5
                            // gives 1.5, and 10 gives 2.0.
                            b = BitmapUtils.ContrastPicture(bitmap, 1.0 + progress / 10.0);
                            break;
                        // Brightness here and saturation in case 3 use the same float factor,
                        // progress/10 + 1, so progress 3 gives 1.3.
                        case 2:
                            //亮度
                            b = BitmapUtils.IncreaseBrightness(bitmap, (progress * 1.0f / 10) + 1);
                            break;
                        case 3:
                            b = BitmapUtils.editChangeBitmap(bitmap, (progress * 1.0f / 10) + 1);
                            break;
                        case 4:
                            // Sharpening takes the raw progress as an integer level raised to at
                            // least 1, so progress 0 and progress 1 both sharpen at level 1.
                            int p = seekBar.getProgress();
                            if (p <= 0) {
                                p = 1;
                            }
                            b = BitmapUtils.sharpenImageAmeliorate(bitmap, p);
                            break;
                        case 5:
                            // Tint takes progress times 3, so progress 10 passes 30.0.
                            b = BitmapUtils.adjustTint(bitmap, progress * (1.0f * 3));
                            break;
                    }
                    // b is null when adjustIndex is still 0 or a helper returns null. RxJava 2
                    // turns a null onNext into onError, which shows the failure toast.
                    emitter.onNext(b);
                    emitter.onComplete();
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Bitmap>() {
                            @Override
                            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                                // Registered so that onDestroy can dispose a job still running
                                // when the screen closes.
                                compositeDisposable.add(d);
                            }

                            @Override
                            public void onNext(@io.reactivex.annotations.NonNull Bitmap bitmap) {
                                // observeOn delivers this on the main thread, where the adapter
                                // may be touched.
                                hideLoading();
                                IdentifyRangeBean bean = getBean(currentPosition);
                                // The result goes to the page that is current when the job
                                // finishes. nowBitmap is also updated, so a press-and-release on
                                // the compare button restores the adjusted image.
                                if (bean != null && bitmap != null) {
                                    nowBitmap = bitmap;
                                    bean.setBitmap(bitmap);
                                    bean.setPath(bean.getPath());
                                    ivAdapter.notifyItemChanged(currentPosition);
                                }
                            }

                            @Override
                            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                                // Any exception from decoding or processing ends here, and the
                                // page keeps its previous bitmap.
                                ToastUtils.showMessage(mContext, "处理失败");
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
     * Deselects all five tools and hides the slider, then selects the clicked tool. It sets
     * adjustIndex to 1 (contrast) through 5 (tint) and shows the slider again at 0.
     */
    private void editOnClick(View v) {
        binding.layoutEditPicture.layoutSeekBar.setVisibility(View.INVISIBLE);
        binding.layoutEditPicture.tvRatio.setSelected(false);
        binding.layoutEditPicture.tvLight.setSelected(false);
        binding.layoutEditPicture.tvSaturation.setSelected(false);
        binding.layoutEditPicture.tvSharpening.setSelected(false);
        binding.layoutEditPicture.tvColor.setSelected(false);
        int i = v.getId();
        if (i == R.id.tv_ratio) {
            adjustIndex = 1;
            binding.layoutEditPicture.tvProgress.setText("0");
            // The reset does not reprocess the picture. The page keeps its last adjusted image
            // until the next drag ends.
            binding.layoutEditPicture.seekProgress.setProgress(0);
            binding.layoutEditPicture.tvRatio.setSelected(true);

            binding.layoutEditPicture.layoutSeekBar.setVisibility(View.VISIBLE);
        }
        if (i == R.id.tv_light) {
            adjustIndex = 2;
            binding.layoutEditPicture.tvProgress.setText("0");
            binding.layoutEditPicture.seekProgress.setProgress(0);
            binding.layoutEditPicture.tvLight.setSelected(true);

            binding.layoutEditPicture.layoutSeekBar.setVisibility(View.VISIBLE);
        }
        if (i == R.id.tv_saturation) {
            adjustIndex = 3;
            binding.layoutEditPicture.tvProgress.setText("0");
            binding.layoutEditPicture.seekProgress.setProgress(0);
            binding.layoutEditPicture.tvSaturation.setSelected(true);

            binding.layoutEditPicture.layoutSeekBar.setVisibility(View.VISIBLE);
        }
        if (i == R.id.tv_sharpening) {
            adjustIndex = 4;
            binding.layoutEditPicture.tvProgress.setText("0");
            binding.layoutEditPicture.seekProgress.setProgress(0);
            binding.layoutEditPicture.tvSharpening.setSelected(true);

            binding.layoutEditPicture.layoutSeekBar.setVisibility(View.VISIBLE);
        }
        if (i == R.id.tv_color) {
            adjustIndex = 5;
            binding.layoutEditPicture.tvProgress.setText("0");
            binding.layoutEditPicture.seekProgress.setProgress(0);
            binding.layoutEditPicture.tvColor.setSelected(true);

            binding.layoutEditPicture.layoutSeekBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears both tabs and both panels, then shows only the clicked one inside layoutEdit. Opening
     * the adjust panel keeps the slider hidden until editOnClick picks a tool.
     */
    private void picEdit(View v) {
        binding.layoutScanEdit.tvAdjust.setSelected(false);
        binding.layoutScanEdit.tvOptimization.setSelected(false);
        binding.layoutEdit.setVisibility(View.INVISIBLE);
        binding.layoutEditPicture.layoutSeekBar.setVisibility(View.INVISIBLE);
        binding.layoutEditPicture.layoutAdjust.setVisibility(View.GONE);
        binding.layoutEditPicture.layoutOptimization.setVisibility(View.GONE);
        int i = v.getId();
        if (i == R.id.tv_adjust) {
            binding.layoutScanEdit.tvAdjust.setSelected(true);
            binding.layoutEdit.setVisibility(View.VISIBLE);
            binding.layoutEditPicture.layoutAdjust.setVisibility(View.VISIBLE);
            binding.layoutEditPicture.layoutSeekBar.setVisibility(View.INVISIBLE);
        }
        if (i == R.id.tv_optimization) {
            binding.layoutScanEdit.tvOptimization.setSelected(true);
            binding.layoutEdit.setVisibility(View.VISIBLE);
            binding.layoutEditPicture.layoutOptimization.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 图片处理后的UI
     *
     * @param view 被点击的控件
     */
    private void refreshOptimizationUI(View view) {
        //显示编辑
        binding.layoutEdit.setVisibility(View.VISIBLE);
        // Clears all four highlights, so at most the clicked one stays selected.
        binding.layoutEditPicture.tvDefogging.setSelected(false);
        binding.layoutEditPicture.removeMoire.setSelected(false);
        binding.layoutEditPicture.removeNoise.setSelected(false);
        binding.layoutEditPicture.tvRemoveShadows.setSelected(false);
        if (view.getId() == R.id.tv_defogging) {//图片去雾
            binding.layoutEditPicture.tvDefogging.setSelected(true);
        } else if (view.getId() == R.id.remove_moire) {//去摩尔纹
            binding.layoutEditPicture.removeMoire.setSelected(true);
        } else if (view.getId() == R.id.remove_noise) {//去噪点
            binding.layoutEditPicture.removeNoise.setSelected(true);
        } else if (view.getId() == R.id.tv_remove_shadows) {//去阴影
            binding.layoutEditPicture.tvRemoveShadows.setSelected(true);
        }
    }

    /**
     * 优化图片
     */
    private void optimizationPicture(int type) {
        // Type 0 calls blur with the value 3 to denoise, and type 1 removes shadows. Any other
        // type leaves b null, which ends in onError and the failure toast.
        showLoading("图像处理中...");
        Observable.<Bitmap>create(emitter -> {
            // As with the slider, the source is the tempList file, so repeating or switching
            // optimizations does not compound them.
            Bitmap bitmap = ImageUtils.fileToBitmap(tempList.get(currentPosition));
            Bitmap b = null;
            switch (type) {
                case 0:
                    //去噪点
                    b = BitmapUtils.blur(bitmap, 3);
                    break;
                case 1:
                    //去阴影
                    b = BitmapUtils.removeShadow(bitmap);
                    break;

            }
            emitter.onNext(b);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Bitmap bitmap) {
                        hideLoading();
                        IdentifyRangeBean bean = getBean(currentPosition);
                        if (bean != null && bitmap != null) {
                            nowBitmap = bitmap;
                            bean.setBitmap(bitmap);
                            bean.setPath(bean.getPath());
                            // The entry is already in the list, so set stores the same object
                            // again, and notifyItemChanged redraws only this page.
                            idrList.set(currentPosition, bean);
                            ivAdapter.notifyItemChanged(currentPosition);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        ToastUtils.showMessage(mContext, "处理失败");
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * 点击事件处理
     *
     * @param view 被点击的控件
     */
    @Override
    protected void onWidgetClick(View view) {
        // Every click first hides the edit panel and clears all highlights, and branches that need
        // the panel turn it back on. The checks are separate ifs, but a view has one id, so at
        // most one branch runs.
        int i = view.getId();
        binding.layoutEdit.setVisibility(View.INVISIBLE);
        binding.layoutScanEdit.tvAdjust.setSelected(false);
        binding.layoutScanEdit.tvOptimization.setSelected(false);
        binding.layoutEditPicture.tvDefogging.setSelected(false);
        binding.layoutEditPicture.removeMoire.setSelected(false);
        binding.layoutEditPicture.removeNoise.setSelected(false);
        binding.layoutEditPicture.tvRemoveShadows.setSelected(false);
        binding.layoutEditPicture.tvWordStrong.setSelected(false);
        if (i == R.id.tv_word_strong) {//文字增强
            binding.layoutEdit.setVisibility(View.VISIBLE);
            binding.layoutEditPicture.tvWordStrong.setSelected(true);
            IdentifyRangeBean bitmap = getBean(currentPosition);
            if (bitmap != null) {
                File file = new File(tempList.get(currentPosition));
                // Text enhancement runs synchronously on the main thread. It reads the page's
                // tempList file and shows the reduced-background result without writing anything
                // back to tempList.
                Bitmap b = BitmapUtils.ReduceBackGround(ImageUtils.fileToBitmap(file.getAbsolutePath()));
                bitmap.setBitmap(b);
                bitmap.setPath(bitmap.getPath());
                idrList.set(currentPosition, bitmap);
                ivAdapter.notifyItemChanged(currentPosition);
            }
        }
        // Shows the page's tempList file again, then saves that bitmap as editPic<position>.png
        // and points tempList at the copy. For page 2 the name is editPic2.png, and later jobs
        // read that copy. When saving returns null, the old path stays.
        if (i == R.id.tv_normal) {//打开原图
            IdentifyRangeBean bean = getBean(currentPosition);
            if (bean != null) {
                Bitmap bitmap = ImageUtils.fileToBitmap(tempList.get(currentPosition));
                bean.setBitmap(bitmap);
                bean.setPath(bean.getPath());
                idrList.set(currentPosition, bean);
                ivAdapter.notifyItemChanged(currentPosition);

                File file = BitmapUtils.convertBitmapToFile(mContext, bitmap, "editPic" + currentPosition + ".png");
                if (file != null) {
                    //用新保存的文件替换之前的图片路径
                    tempList.set(currentPosition, file.getAbsolutePath());
                }
            }
        }

        // The tempList file is sent as Base64, and the reply's image field is decoded as the new
        // picture. The page is looked up by currentPosition when the reply arrives, not when the
        // request was sent.
        if (i == R.id.tv_defogging) {//图片去雾
            showLoading("正在处理中...");
            binding.layoutEdit.setVisibility(View.VISIBLE);
            binding.layoutEditPicture.tvDefogging.setSelected(true);
            File file = new File(tempList.get(currentPosition));
            String imageBase64 = ImageUtils.encodeFileToBase64(file);
            BaiDuQueryNet.Defogging(imageBase64, new BaiDuQueryNet.QueryNetCallback() {
                @Override
                public void success(BdOcrBean bean) {
                    Bitmap image = ImageUtils.base64ToBitmap(bean.image);
                    IdentifyRangeBean bitmap = getBean(currentPosition);
                    if (bitmap != null) {
                        bitmap.setBitmap(image);
                        bitmap.setPath(bitmap.getPath());
                        idrList.set(currentPosition, bitmap);
                        ivAdapter.notifyDataSetChanged();
                    }
                    hideLoading();
                }

                @Override
                public void error(int CODE, String message) {
                    // Only the loading dialog closes, and the page is unchanged.
                    hideLoading();
                }
            });

        }

        // Follows the defog flow, except that the result is read from image_processed.
        if (i == R.id.remove_moire) {//去摩尔纹
            showLoading("正在处理中...");
            binding.layoutEdit.setVisibility(View.VISIBLE);
            binding.layoutEditPicture.removeMoire.setSelected(true);
            File file = new File(tempList.get(currentPosition));
            String imageBase64 = ImageUtils.encodeFileToBase64(file);
            BaiDuQueryNet.removeMoire(imageBase64, new BaiDuQueryNet.QueryNetCallback() {
                @Override
                public void success(BdOcrBean bean) {
                    Bitmap image = ImageUtils.base64ToBitmap(bean.image_processed);
                    IdentifyRangeBean bitmap = getBean(currentPosition);
                    if (bitmap != null) {
                        bitmap.setBitmap(image);
                        bitmap.setPath(bitmap.getPath());
                        idrList.set(currentPosition, bitmap);
                        ivAdapter.notifyDataSetChanged();
                    }
                    hideLoading();
                }

                @Override
                public void error(int CODE, String message) {
                    hideLoading();
                }
            });

        }
        if (i == R.id.remove_noise) {//去噪点

            //图片优化UI设置
            refreshOptimizationUI(view);
            //图片优化
            optimizationPicture(0);
        }
        // Sends the file at the entry's own path, which is the one loaded originally, rather than
        // the tempList file. The captured entry is stored at whatever currentPosition is when the
        // reply arrives.
        if (i == R.id.tv_go_handwriting) {//去手写
            IdentifyRangeBean bitmap = getBean(currentPosition);
            if (bitmap != null) {
                showLoading("正在去手写");
                File file = new File(bitmap.getPath());
                String imageBase64 = ImageUtils.encodeFileToBase64(file);
                BaiDuQueryNet.removeWord(imageBase64, new BaiDuQueryNet.QueryNetCallback() {
                    @Override
                    public void success(BdOcrBean bean) {
                        Bitmap image = ImageUtils.base64ToBitmap(bean.image_processed);
                        bitmap.setBitmap(image);
                        idrList.set(currentPosition, bitmap);
                        ivAdapter.notifyDataSetChanged();
                        hideLoading();
                    }

                    @Override
                    public void error(int CODE, String message) {
                        hideLoading();
                    }
                });
            }
        }
        if (i == R.id.tv_get_line) {//提取线稿
            getLine();
        }
        // Wraps the shown bitmap under "picString" and starts SignatureSealActivity with request
        // code 18, which onActivityResult handles.
        if (i == R.id.tv_picture_edit) {//电子签名
            IdentifyRangeBean bean = getBean(currentPosition);
            if (bean != null) {
                BigBinder bigBinder = new BigBinder(bean.getBitmap());
                Bundle bundle2 = new Bundle();
                bundle2.putBinder("picString", bigBinder);
                //跳转到电子印章页面
                goForResult(SignatureSealActivity.class, bundle2, 18);
            }
        }

        if (i == R.id.tv_remove_shadows) { //去阴影
            //图片优化UI设置
            refreshOptimizationUI(view);
            //图片优化
            optimizationPicture(1);

        }

        // Non-VIP users are sent to VipActivity instead of exporting.
        if (i == R.id.btn_sure) { //完成
            if (CommonApplication.getUser_2() == null
                    || CommonApplication.getUser_2().user == null
                    || CommonApplication.getUser_2().user.type == 0) {
                go(VipActivity.class);
            } else {
                //保存PDF
                showLoading("正在保存PDF文件");
                if (idrList.isEmpty()) {
                    return;
                }
                // Pages with a null bitmap are skipped, so the PDF can have fewer pages than
                // idrList.
                List<Bitmap> bitmapList = new ArrayList<>();
                for (IdentifyRangeBean identifyRangeBean : idrList) {
                    Bitmap bitmap = identifyRangeBean.getBitmap();
                    if (bitmap != null) {
                        bitmapList.add(bitmap);
                    }
                }
                // The PDF is written into the root save folder under a generated .pdf name. The
                // disposable from onStart joins compositeDisposable and is disposed in onDestroy.
                PDFUtil.saveBitmapForPdf(bitmapList, FileUtils.getRootSaveFile().getAbsolutePath(),
                        FileUtils.createFileName("", "pdf").getName(),
                        new PDFUtil.BitmapToPdfListener() {
                            @Override
                            public void onStart(Disposable disposable) {
                                compositeDisposable.add(disposable);
                            }

                            @Override
                            public void onSuccess(String s) {
                                // The media scan makes the new file visible to other apps; its
                                // completion callback is empty.
                                MediaScannerConnection.scanFile(mContext, new String[]{s}, null, (path, uri) -> {

                                });
                                hideLoading();
                                // Confirming passes the path as "filePath" to goTbs and closes
                                // this screen.
                                new XPopup.Builder(mContext).asConfirm("保存成功", "文件保存到:" + s, () -> {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("filePath", s);
                                    goTbs(bundle);
                                    finish();
                                }).show();
                            }

                            @Override
                            public void onFail(Throwable error) {
                                showToast("保存失败");
                                hideLoading();
                            }
                        });
            }


        }

        // Watermark (16) and crop (69) send the shown bitmap the way the signature branch does.
        // Their results replace only the shown bitmap, so tempList still names the file without
        // the watermark or crop.
        if (i == R.id.tv_add_watermark) {//添加水印
            Bundle bundle = new Bundle();
            IdentifyRangeBean bitmap = getBean(currentPosition);
            if (bitmap != null) {
                bundle.putBinder("picString", new BigBinder(bitmap.getBitmap()));
                goForResult(AddWatermarkActivity.class, bundle, 16);
            }

        }

        if (i == R.id.tv_page_adjustment) {//页面调整
            IdentifyRangeBean bitmap = getBean(currentPosition);
            if (bitmap != null) {
                Bundle bundle = new Bundle();
                bundle.putBinder("picString", new BigBinder(bitmap.getBitmap()));
                goForResult(CropActivity.class, bundle, 69);
            }
        }
        // The arrows move currentPosition by one within 0..size-1 and scroll the helper to it.
        if (i == R.id.check_left) {//向左滚动
            if (currentPosition > 0) {
                currentPosition -= 1;
                scrollHelper.scrollToPosition(currentPosition);
            }
        }
        if (i == R.id.check_right) {//向右滚动
            if (currentPosition < idrList.size() - 1) {
                currentPosition += 1;
                scrollHelper.scrollToPosition(currentPosition);
            }
        }
    }

    /**
     * Opens the saved file in a reader activity that is looked up by class name at runtime, and
     * only for VIP users. When that class cannot be found, the ClassNotFoundException ends in a
     * toast.
     */
    private void goTbs(Bundle bundle) {
        if (CommonApplication.getUser_2() != null && CommonApplication.getUser_2().user.type != 0) {
            try {
                Class<?> aClass = Class.forName("com.welmetra.js.ui.activity.TbsReaderActivity");
                Intent intent = new Intent(this, aClass);
                intent.putExtras(bundle);
                startActivity(intent);
            } catch (ClassNotFoundException e) {
                showToast("浏览文件失败");
            }
        } else {
            go(VipActivity.class);
        }
    }


    /**
     * 提取线稿
     */
    private void getLine() {
        // Converts every page's current bitmap, not only the current page, into a line drawing on
        // the main thread. The entries are changed in place, so clipList holds the same objects in
        // the same order. Repeating the action converts the already converted bitmaps.
        List<IdentifyRangeBean> clipList = new ArrayList<>();
        for (IdentifyRangeBean idrb : idrList) {
            IdentifyRangeBean bean = idrb;
            Bitmap outPic = GetLineDraftUtils.createLineBitmap(bean.getBitmap());
            bean.setBitmap(outPic);
            bean.setPath(bean.getPath());
            clipList.add(bean);
        }
        idrList.clear();
        idrList.addAll(clipList);
        ivAdapter.notifyDataSetChanged();
    }

    /**
     * Each request code reads its own keys: 16 uses watermarkPic and bigBinder, 18 uses
     * ADD_SIGNATURE_SEAL_PIC and ADD_SIGNATURE_SEAL_BIG_BINDER, and 69 uses croppedPic and
     * bigBinder. A result code other than RESULT_OK, or a missing bundle or binder, leaves the
     * page unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 16:
                    //图片水印
                    if (data != null) {
                        Bundle bundle = data.getBundleExtra("watermarkPic");
                        if (bundle != null) {
                            BigBinder b = (BigBinder) bundle.getBinder("bigBinder");
                            if (b != null) {
                                Bitmap bitmap = b.getBitmap();
                                IdentifyRangeBean bean = getBean(currentPosition);
                                if (bean != null) {
                                    bean.setBitmap(bitmap);
                                    idrList.set(currentPosition, bean);
                                    ivAdapter.notifyItemChanged(currentPosition);
                                }
                            }
                        }
                    }
                    break;
                case 18:
                    //电子签名
                    if (data != null) {
                        Bundle bundle = data.getBundleExtra("ADD_SIGNATURE_SEAL_PIC");
                        if (bundle != null) {
                            BigBinder signatureBinder = (BigBinder) bundle.getBinder("ADD_SIGNATURE_SEAL_BIG_BINDER");
                            if (signatureBinder != null) {
                                Bitmap bitmap = signatureBinder.getBitmap();
                                IdentifyRangeBean bean = getBean(currentPosition);
                                if (bean != null) {
                                    bean.setBitmap(bitmap);
                                    idrList.set(currentPosition, bean);
                                    ivAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                    break;
                case 69:
                    //页面裁剪
                    if (data != null) {
                        Bundle bundle = data.getBundleExtra("croppedPic");
                        if (bundle != null) {
                            BigBinder b = (BigBinder) bundle.getBinder("bigBinder");
                            if (b != null) {
                                Bitmap bitmap = b.getBitmap();
                                IdentifyRangeBean bean = getBean(currentPosition);
                                if (bean != null) {
                                    bean.setBitmap(bitmap);
                                    idrList.set(currentPosition, bean);
                                    ivAdapter.notifyItemChanged(currentPosition);
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 获取选中的图片
     *
     * @param position 当前位置
     * @return 当前图片
     */
    private IdentifyRangeBean getBean(int position) {
        // Most edits look up their page here, so an empty list or an out-of-range position gives
        // null and the caller skips its work.
        if (position < 0 || position >= idrList.size()) {
            return null;
        }
        return idrList.get(position);
    }

    /**
     * Runs on every resume. initDebug tries the OpenCV library packaged with the app; if that
     * fails, initAsync asks the OpenCV Manager for version 3.0.0 and reports through
     * mLoaderCallback.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!OpenCVLoader.initDebug()) {
            Log.d(TAG, "Internal OpenCV library not found. Using OpenCV Manager for initialization");
            OpenCVLoader.initAsync(OpenCVLoader.OPENCV_VERSION_3_0_0, this, mLoaderCallback);
        } else {
            Log.d(TAG, "OpenCV library found inside package. Using it!");
            // Calling the callback directly makes both paths end in the same SUCCESS handling.
            mLoaderCallback.onManagerConnected(LoaderCallbackInterface.SUCCESS);
        }
    }

    /**
     * The field initializer creates this during construction, so it is already set when onResume
     * first uses it, even though it is declared below.
     */
    private final BaseLoaderCallback mLoaderCallback = new BaseLoaderCallback(this) {
        @Override
        public void onManagerConnected(int status) {
            switch (status) {
                case LoaderCallbackInterface.SUCCESS: {
                    Log.i(TAG, "OpenCV loaded successfully");
                }
                break;
                default: {
                    // Any status other than SUCCESS goes to BaseLoaderCallback's default handling.
                    super.onManagerConnected(status);
                }
                break;
            }
        }
    };


    @Override
    public void onPageChange(int index) {
        // index is zero-based: on the third of five pages the label reads "3/5" and
        // currentPosition becomes 2, the page every edit then targets.
        binding.tvPageTotal.setText((index + 1) + "/" + scrollHelper.getPageCount());
        currentPosition = index;
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy keeps pending slider, optimization and PDF jobs from
        // delivering results to a destroyed screen.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }

        super.onDestroy();
    }
}
