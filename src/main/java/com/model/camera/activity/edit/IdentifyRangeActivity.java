/*
 * Lets the user edit one or two scanned or imported page images, with cloud correction, text
 * recognition, translation and handwriting removal, before passing the result to a later screen.
 * Pages arrive as a BigBinder of file paths or of bitmaps. Each page becomes a bean in idrList,
 * and its file path is kept in tempList and startList at the same index. After a short delay,
 * choiceWhich runs the automatic steps: members get cloud correction (autoPicture) and then
 * sharpening (normalLight), and every path ends in requestUrl, which starts the mode's own job.
 * Later edits mostly reload the page's tempList file, process it off the main thread and write the
 * result into the bean at currentPosition. refreshView then redraws that page, and nowBitmap keeps
 * the latest result for the hold-to-compare control.
 */
package com.model.camera.activity.edit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.model.camera.R;
import com.model.camera.activity.pdf.ChoosePDFActivity;
import com.model.camera.activity.pdf.PDFTransformActivity;
import com.model.camera.activity.picture.PicturePaintActivity;
import com.model.camera.activity.scan.EndActivity;
import com.model.camera.activity.scan.GetWordActivity;
import com.model.camera.bean.IdentifyRangeBean;
import com.model.camera.databinding.ActivityIdenttifyRangeBinding;
import com.model.camera.network.BaiDuQueryNet;
import com.model.camera.network.TextInQueryNet;
import com.model.camera.network.entity.TextInBean;
import com.model.camera.utils.BigBinder;
import com.model.camera.utils.BitmapUtils;
import com.model.camera.utils.FileUtils;
import com.model.camera.utils.GetLineDraftUtils;
import com.model.common.base.activity.BaseActivity;
import com.model.common.base.basic.CommonApplication;
import com.model.common.network.entity.BdOcrBean;
import com.model.common.utils.common.CheckPermissions;
import com.model.common.utils.common.dialog.NormalDialog;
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
import java.util.ArrayList;
import java.util.List;

import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.LoaderCallbackInterface;
import org.opencv.android.OpenCVLoader;

public class IdentifyRangeActivity extends BaseActivity<ActivityIdenttifyRangeBinding> {

    /**
     * Compared with "take" in choiceWhich; it is read with an empty-string default, so a missing
     * extra gives "" and not null.
     */
    private String isFrom;
    /**
     * Page index that most edits, navigations and result handlers work on; onActivityResult and
     * page adjustment reset it to 0.
     */
    private int currentPosition = 0;
    /**
     * Next page to send for cloud correction; only the success callback of autoPicture advances
     * it.
     */
    int autoIndex = 0;
    /**
     * One bean per kept page, holding the displayed bitmap and its path; initViewsAndEvents keeps
     * at most two entries.
     */
    List<IdentifyRangeBean> idrList = new ArrayList<>();
    /**
     * Per-page file paths that slider, noise, shadow, defog and moire edits reload, so those edits
     * start from this file and not from the bitmap on screen.
     */
    List<String> tempList = new ArrayList<>();
    /**
     * Filled in step with tempList and updated with it in autoPicture.
     */
    List<String> startList = new ArrayList<>();
    /**
     * Holds the page paths when the caller sent files; it takes priority over picBitmap in
     * initViewsAndEvents.
     */
    private BigBinder picString;
    /**
     * Holds in-memory bitmaps, for example PDF pages; these are written to cache files so that
     * later steps which need a path can work on them.
     */
    private BigBinder picBitmap;
    /**
     * Collects the subscriptions of the background image jobs so onDestroy can cancel them
     * together.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * 1 contrast, 2 brightness, 3 saturation, 4 sharpen, 5 tint, as set by editOnClick; 0 means no
     * slider adjustment has been chosen yet.
     */
    private int adjustIndex = 0;//需要处理的方式
    /**
     * Starting sharpen strength for normalLight and the value shown when the sharpen slider opens;
     * the slider sets it again, never below 1.
     */
    private int sharpenNumber = 3;//锐化的滤镜数字

    /**
     * Mode selector read from extras; -1 when absent, which refreshView handles in its default
     * branch and requestUrl ignores.
     */
    private int bottomListID;
    /**
     * Sub-mode within bottomListID; the code tests 41, 42, 44, 50, 60 and 61.
     */
    private int secondaryListID;

    /**
     * Target language passed through unchanged to the translation request.
     */
    private String toType;

    /**
     * Page index for text extraction; a value of 0 clears stringBuilder before use.
     */
    private int index = 0;
    StringBuilder stringBuilder = new StringBuilder();


    /**
     * Reads every launch parameter; it runs before initViewsAndEvents, which relies on these
     * fields.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

        // The cast throws ClassCastException if the binder under this key is of another type; a
        // missing key leaves the field null.
        picString = (BigBinder) extras.getBinder("picString");
        picBitmap = (BigBinder) extras.getBinder("picBitmap");

        //获取底部列表的位置 进而进行数据处理
        bottomListID = extras.getInt("bottomListID", -1);
        secondaryListID = extras.getInt("secondaryListID", -1);

        //获取目标类型
        toType = extras.getString("toType");

        //获取当前是否为拍照还是打开文件夹
        isFrom = extras.getString("isFrom", "");

    }


    @Override
    protected void initViewsAndEvents() {

        // If both extras are present, only the paths are used.
        if (picString != null) {
            List<String> pathCache = picString.getContentList();
            if (!pathCache.isEmpty()) {

                idrList.clear();
                tempList.clear();
                startList.clear();

                // Only the first two entries are kept: with five paths, pages 0 and 1 are loaded
                // and the rest are dropped. Lists of one or two entries take the else branch.
                if (pathCache.size() > 2) {
                    for (int i = 0; i < 2; i++) {
                        IdentifyRangeBean irb = new IdentifyRangeBean();
                        String object = pathCache.get(i);
                        // decodeFile returns null for a file it cannot decode, so the bean can
                        // hold a null bitmap while its path is still recorded.
                        Bitmap bitmap = BitmapFactory.decodeFile(object);
                        irb.setPath(object);
                        irb.setBitmap(bitmap);
                        idrList.add(irb);

                        tempList.add(object);
                        startList.add(object);
                    }
                } else {
                    for (String object : pathCache) {
                        IdentifyRangeBean irb = new IdentifyRangeBean();
                        Bitmap bitmap = BitmapFactory.decodeFile(object);//将本地地址转为 bitmap 源图像
                        irb.setPath(object);
                        irb.setBitmap(bitmap);
                        idrList.add(irb);

                        tempList.add(object);
                        startList.add(object);
                    }
                }
            }

        } else if (picBitmap != null) {
            // Unlike the path branch, this branch does not clear startList before filling it.
            List<Bitmap> bitmapList = picBitmap.getBitmapList();
            if (!bitmapList.isEmpty()) {

                idrList.clear();
                tempList.clear();

                if (bitmapList.size() > 2) {
                    for (int i = 0; i < 2; i++) {
                        IdentifyRangeBean irb = new IdentifyRangeBean();
                        Bitmap obj = bitmapList.get(i);
                        // Each page is saved as pdf_image0.png or pdf_image1.png in the app cache,
                        // so a later launch overwrites the same files.
                        String path = FileUtils.getCacheFile(mContext).getAbsolutePath();
                        File newFile = new File(path, "pdf_image" + i + ".png");
                        // If saving fails, the bean gets no path and tempList gets no entry, so
                        // tempList can end up shorter than idrList.
                        if (ImageUtils.save(obj, newFile, Bitmap.CompressFormat.JPEG)) {
                            String newPath = newFile.getAbsolutePath();
                            irb.setPath(newPath);
                            tempList.add(newPath);
                            startList.add(newPath);
                        }
                        irb.setBitmap(obj);

                        idrList.add(irb);
                    }

                } else {
                    for (Bitmap object : bitmapList) {
                        IdentifyRangeBean irb = new IdentifyRangeBean();
                        String path = FileUtils.getCacheFile(mContext).getAbsolutePath();
                        // Each page in this loop gets its own file name, numbered by its position
                        // in idrList.
                        File newFile = new File(path, "pdf_image" + idrList.size() + ".png");
                        if (ImageUtils.save(object, newFile, Bitmap.CompressFormat.JPEG)) {
                            String newPath = newFile.getAbsolutePath();
                            irb.setPath(newPath);
                            tempList.add(newPath);
                            startList.add(newPath);
                        }
                        irb.setBitmap(object);

                        idrList.add(irb);
                    }

                }
            }
        }

        // Shows the unprocessed first page right away, before any automatic processing starts.
        refreshView();
        // The no-argument Handler posts to the current (main) thread's looper, so choiceWhich runs
        // on the main thread 500 ms after setup.
        new Handler().postDelayed(this::choiceWhich, 500);
    }

    //选择需要做的事情 是 普通行为还是高级行为 例如：去除摩尔纹 识别文字
    private void choiceWhich() {
        if (CommonApplication.getUser_2() == null || CommonApplication.getUser_2().user.type == 0) {
            requestUrl();
        } else {
            // Pages that were not taken with the camera are never sent for correction, only
            // sharpened.
            if (isFrom.equals("take")) {
                if (bottomListID == 3 || bottomListID == 4 && secondaryListID != 42
                        || bottomListID == 5 || bottomListID == 6) {
                    autoPicture();
                } else {
                    showLoading("智能处理中...");
                    normalLight();

                }
            } else {
                showLoading("智能处理中...");
                normalLight();

            }
        }

    }

    /**
     * Corrects pages one after another: each success callback starts the next page, so requests
     * never overlap, and after the last page it hands over to normalLight.
     */
    private void autoPicture() {
        showLoading("智能矫正中...");
        File file = new File(idrList.get(autoIndex).getPath());
        TextInQueryNet.textInRequest(TextInQueryNet.TypeContent.PIC_CORRECT, file, new TextInQueryNet.QueryNetCallback() {
            @Override
            public void success(TextInBean bean) {
                hideLoading();
                // The corrected image comes back base64-encoded and is decoded straight into the
                // displayed bitmap.
                Bitmap bitmap = com.model.common.utils.image.ImageUtils.base64ToBitmap(bean.image);
                idrList.get(autoIndex).setBitmap(bitmap);
                File cropFile = BitmapUtils.convertBitmapToFile(mContext, bitmap, "autoBitmap" + autoIndex + ".png");
                if (cropFile != null) {
                    // Both tempList and startList are replaced, so later edits and resets start
                    // from the corrected image, not the raw capture. Each page writes its own
                    // file, numbered by autoIndex.
                    tempList.set(autoIndex, cropFile.getAbsolutePath());
                    startList.set(autoIndex, cropFile.getAbsolutePath());
                }

                // For two pages, autoIndex goes 0, then 1, then reaches 2, which equals the size,
                // so sharpening starts on the corrected files.
                autoIndex++;
                if (autoIndex == idrList.size()) {
                    normalLight();
                } else {
                    autoPicture();
                }
            }

            @Override
            public void error(int error_code, String error_msg) {
                // A failure stops the chain, so the remaining pages get no correction, no
                // sharpening and no requestUrl call.
                hideLoading();
            }
        });
    }


    //普通的处理
    private void normalLight() {
        // The emitter runs on an io thread and reads every tempList file. Each file is sharpened
        // with the current sharpenNumber, and the whole list is delivered at once on the main
        // thread.
        Observable.create((ObservableOnSubscribe<List<Bitmap>>) emitter -> {
            List<Bitmap> list = new ArrayList<>();
            for (int i = 0; i < tempList.size(); i++) {
                Bitmap bit = com.model.common.utils.image.ImageUtils.fileToBitmap(tempList.get(i));
                list.add(BitmapUtils.sharpenImageAmeliorate(bit, sharpenNumber));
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
                        // Results line up with idrList by index; getBean skips any index beyond
                        // the page count.
                        for (int i = 0; i < list.size(); i++) {
                            IdentifyRangeBean bean = getBean(i);
                            if (bean != null) {
                                bean.setBitmap(list.get(i));
                                bean.setPath(bean.getPath());
                                idrList.set(i, bean);
                            }
                        }
                        // The mode job starts only after sharpening succeeds; an error here shows
                        // a toast and never reaches requestUrl.
                        requestUrl();
                        refreshView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showMessage(mContext, "处理失败");
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Starts the mode's job: 3 translates, 4 with sub-mode 42 removes handwriting, 6 with 60
     * recognizes text, and 6 with 61 draws line art. Case 6 has no return, so it continues into
     * default, which only breaks.
     */
    private void requestUrl() {
        switch (bottomListID) {
            case 3:
                picTranslate();
                return;
            case 4:
                //擦除手写
                if (secondaryListID == 42) {
                    removeWord();
                }
                return;
            case 6:
                if (secondaryListID == 60) {
                    identifyWord();
                } else if (secondaryListID == 61) {
                    getLine();
                }
            default:
                break;
        }
    }

    /**
     * Sets button icons and visible tools for the mode and shows one page. Some modes show page 0
     * and others show currentPosition; sub-mode 44 leaves the picture as it is.
     */
    private void refreshView() {
        switch (bottomListID) {
            default:
                // For non-members, the member drawable is shown at the right of the confirm
                // button, matching the membership check in onWidgetClick.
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

                IdentifyRangeBean bean = getBean(0);
                if (bean != null) {
                    binding.idPhotoView.setSingleSheet(bean.getBitmap());
                }
                break;
            case 2:

                // Mode 2 never shows the member icon, although btn_sure still sends non-members to
                // the membership screen.
                binding.layoutScanEdit.btnSure.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                binding.layoutScanEdit.tvAdjust.setVisibility(View.GONE);
                binding.layoutScanEdit.tvOptimization.setVisibility(View.GONE);
                binding.layoutScanEdit.tvGetLine.setVisibility(View.GONE);
                binding.layoutScanEdit.tvPageAdjustment.setVisibility(View.VISIBLE);

                binding.layoutScanEdit.btnSure.setText("下一步");

                IdentifyRangeBean bean1 = getBean(0);
                if (bean1 != null) {
                    binding.idPhotoView.setSingleSheet(bean1.getBitmap());
                }
                break;
            case 3:
                binding.layoutScanEdit.tvNormal.setVisibility(View.GONE);
                binding.layoutScanEdit.tvAdjust.setVisibility(View.GONE);
                binding.layoutScanEdit.tvOptimization.setVisibility(View.GONE);
                binding.layoutScanEdit.tvGetLine.setVisibility(View.GONE);
                binding.layoutScanEdit.tvCopyAll.setVisibility(View.VISIBLE);

                //识别翻译为会员功能
                if (CommonApplication.getUser_2() == null || CommonApplication.getUser_2().user == null || CommonApplication.getUser_2().user.type == 0) {
                    binding.layoutScanEdit.btnSure.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_use_member, 0);

                } else {
                    binding.layoutScanEdit.btnSure.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                }

                // The translation and recognition modes show the page at currentPosition, which
                // onActivityResult resets to 0.
                IdentifyRangeBean bean2 = getBean(currentPosition);
                if (bean2 != null) {
                    binding.idPhotoView.setSingleSheet(bean2.getBitmap());

                }
                break;
            case 4:

                if (CommonApplication.getUser_2() == null || CommonApplication.getUser_2().user == null || CommonApplication.getUser_2().user.type == 0) {
                    binding.layoutScanEdit.btnSure.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_use_member, 0);

                } else {
                    binding.layoutScanEdit.btnSure.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                }

                // Sub-modes other than 41, 42 and 44 change only the button icon.
                switch (secondaryListID) {
                    default:
                        break;
                    case 42:

                        binding.layoutScanEdit.tvPageAdjustment.setVisibility(View.VISIBLE);
                        binding.layoutScanEdit.tvGoHandwriting.setVisibility(View.VISIBLE);
                        binding.layoutScanEdit.tvExtractText.setVisibility(View.VISIBLE);
                        binding.layoutScanEdit.tvPictureEdit.setVisibility(View.VISIBLE);
                        binding.layoutScanEdit.tvAddWatermark.setVisibility(View.VISIBLE);

                        IdentifyRangeBean bean4 = getBean(currentPosition);
                        if (bean4 != null) {
                            binding.idPhotoView.setSingleSheet(bean4.getBitmap());
                        }

                        break;
                    case 41:

                        binding.layoutScanEdit.tvPageAdjustment.setVisibility(View.VISIBLE);
                        binding.layoutScanEdit.tvGoHandwriting.setVisibility(View.VISIBLE);
                        binding.layoutScanEdit.tvExtractText.setVisibility(View.VISIBLE);
                        binding.layoutScanEdit.tvPictureEdit.setVisibility(View.VISIBLE);
                        binding.layoutScanEdit.tvAddWatermark.setVisibility(View.VISIBLE);

                        IdentifyRangeBean bean5 = getBean(0);
                        if (bean5 != null) {
                            binding.idPhotoView.setSingleSheet(bean5.getBitmap());
                        }
                        break;

                    case 44:
                        binding.layoutScanEdit.tvPageAdjustment.setVisibility(View.VISIBLE);
                        binding.layoutScanEdit.tvGoHandwriting.setVisibility(View.VISIBLE);
                        binding.layoutScanEdit.tvExtractText.setVisibility(View.VISIBLE);
                        binding.layoutScanEdit.tvPictureEdit.setVisibility(View.VISIBLE);
                        binding.layoutScanEdit.tvAddWatermark.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case 5:

                if (CommonApplication.getUser_2() == null || CommonApplication.getUser_2().user == null || CommonApplication.getUser_2().user.type == 0) {
                    binding.layoutScanEdit.btnSure.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_use_member, 0);

                } else {
                    binding.layoutScanEdit.btnSure.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                }

                binding.layoutScanEdit.tvAdjust.setVisibility(View.GONE);
                binding.layoutScanEdit.tvOptimization.setVisibility(View.GONE);
                binding.layoutScanEdit.tvGetLine.setVisibility(View.GONE);
                binding.layoutScanEdit.tvPageAdjustment.setVisibility(View.VISIBLE);
                binding.layoutScanEdit.btnSure.setText("下一步");

                IdentifyRangeBean bean3 = getBean(0);
                if (bean3 != null) {
                    binding.idPhotoView.setSingleSheet(bean3.getBitmap());
                }
                break;
            case 6:

                if (CommonApplication.getUser_2() == null || CommonApplication.getUser_2().user == null || CommonApplication.getUser_2().user.type == 0) {
                    binding.layoutScanEdit.btnSure.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_use_member, 0);

                } else {
                    binding.layoutScanEdit.btnSure.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                }

                // Sub-modes of mode 6 other than 60 and 61 show no page.
                if (secondaryListID == 60) {

                    binding.layoutScanEdit.tvNormal.setVisibility(View.GONE);
                    binding.layoutScanEdit.tvCopyAll.setVisibility(View.VISIBLE);

                    binding.layoutScanEdit.tvNormal.setVisibility(View.GONE);
                    binding.layoutScanEdit.tvAdjust.setVisibility(View.GONE);
                    binding.layoutScanEdit.tvOptimization.setVisibility(View.GONE);
                    binding.layoutScanEdit.tvGetLine.setVisibility(View.GONE);

                    IdentifyRangeBean pdfBean = getBean(currentPosition);
                    if (pdfBean != null) {
                        binding.idPhotoView.setSingleSheet(pdfBean.getBitmap());
                    }
                } else if (secondaryListID == 61) {

                    binding.layoutScanEdit.tvPageAdjustment.setVisibility(View.VISIBLE);
                    binding.layoutScanEdit.tvExtractText.setVisibility(View.VISIBLE);
                    binding.layoutScanEdit.tvPictureEdit.setVisibility(View.VISIBLE);
                    binding.layoutScanEdit.tvAddWatermark.setVisibility(View.VISIBLE);

                    IdentifyRangeBean pdfBean = getBean(currentPosition);
                    if (pdfBean != null) {
                        binding.idPhotoView.setSingleSheet(pdfBean.getBitmap());
                    }
                }
                break;


        }

    }

    /**
     * Most views go to onWidgetClick through this; the two panel tabs go to picEdit and the five
     * slider tools go to editOnClick.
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
        binding.layoutScanEdit.btnSure.setOnClickListener(this);
        binding.layoutScanEdit.tvPictureEdit.setOnClickListener(this);
        binding.layoutScanEdit.tvGetLine.setOnClickListener(this);
        binding.layoutScanEdit.tvNormal.setOnClickListener(this);
        binding.layoutEditPicture.tvWordStrong.setOnClickListener(this);

        // These two use method references, so clicks on them do not pass through the selection
        // reset at the top of onWidgetClick.
        binding.layoutScanEdit.tvAdjust.setOnClickListener(this::picEdit);
        binding.layoutScanEdit.tvOptimization.setOnClickListener(this::picEdit);
        binding.layoutEditPicture.tvRatio.setOnClickListener(this::editOnClick);
        binding.layoutEditPicture.tvLight.setOnClickListener(this::editOnClick);
        binding.layoutEditPicture.tvSaturation.setOnClickListener(this::editOnClick);
        binding.layoutEditPicture.tvSharpening.setOnClickListener(this::editOnClick);
        binding.layoutEditPicture.tvColor.setOnClickListener(this::editOnClick);

        binding.layoutEditPicture.tvDefogging.setOnClickListener(this);
        binding.layoutEditPicture.removeMoire.setOnClickListener(this);
        binding.layoutEditPicture.removeNoise.setOnClickListener(this);
        binding.layoutEditPicture.tvRemoveShadows.setOnClickListener(this);

        binding.layoutScanEdit.tvNormal.setOnClickListener(this);

        //查看原图
        binding.layoutEditPicture.imageSeeNormal.setOnTouchListener((v, event) -> {
            IdentifyRangeBean bean = getBean(currentPosition);
            if (bean != null) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // This replaces the bean's bitmap in place. The picture shown before the press
                    // is kept in nowBitmap and put back on release.
                    nowBitmap = bean.getBitmap();
                    bean.setBitmap(com.model.common.utils.image.ImageUtils.fileToBitmap(tempList.get(currentPosition)));
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    bean.setBitmap(nowBitmap);
                }
                refreshView();
            }
            return true;
        });

        // The label follows the thumb while dragging, but processing runs only once, when the
        // finger lifts.
        binding.layoutEditPicture.seekProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.layoutEditPicture.tvProgress.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                showLoading("图片处理中...");

                // The progress is read on the main thread before the background job starts, so the
                // job uses the value at release.
                int progress = seekBar.getProgress();

                Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> {

                    // Every release starts again from the stored file, so adjustments do not
                    // stack: contrast at 5 followed by brightness at 5 leaves only the brightness
                    // change on screen.
                    Bitmap bitmap = com.model.common.utils.image.ImageUtils.fileToBitmap(tempList.get(currentPosition));
                    Bitmap bitmap1 = null;


                    Log.v(TAG, "pro:" + ((float) progress / 10) + "1");

                    switch (adjustIndex) {
                        default:
                            break;
                        case 1:
                            // The factor is 1 + progress/10, so progress 0 gives 1.0 and progress
                            // 5 gives 1.5; brightness and saturation use the same scale.
                            bitmap1 = BitmapUtils.ContrastPicture(bitmap, 1 + ((double) progress / 10));
                            break;
                        case 2:
                            bitmap1 = BitmapUtils.IncreaseBrightness(bitmap, 1 + ((float) progress / 10));
                            break;
                        case 3:
                            bitmap1 = BitmapUtils.editChangeBitmap(bitmap, 1 + ((float) progress / 10));
                            break;
                        case 4:
                            int program = seekBar.getProgress();

                            // Sharpening uses the raw progress with 0 raised to 1, and the stored
                            // value also becomes the strength for later sharpening and for the
                            // slider's next opening.
                            sharpenNumber = program > 0 ? program : 1;

                            bitmap1 = BitmapUtils.sharpenImageAmeliorate(bitmap, sharpenNumber);
                            break;
                        case 5:
                            // The tint amount is progress times 3, so progress 10 gives 30.0.
                            bitmap1 = BitmapUtils.adjustTint(bitmap, ((float) progress) * 3);
                            break;
                    }

                    // If adjustIndex is outside 1 to 5, bitmap1 stays null. RxJava 2 does not
                    // allow null items, so that case ends in onError and the failure toast.
                    emitter.onNext(bitmap1);

                    emitter.onComplete();
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {

                        hideLoading();

                        // The page is looked up when the result arrives, so the result lands on
                        // whatever page currentPosition names at that time.
                        IdentifyRangeBean bean = getBean(currentPosition);
                        if (bean != null && bitmap != null) {
                            // Recording the result lets the compare control put it back after the
                            // user releases.
                            nowBitmap = bitmap;
                            bean.setBitmap(bitmap);
                            refreshView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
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
     * Selects one slider tool and resets the slider. Calling setProgress only fires
     * onProgressChanged, not onStopTrackingTouch, so choosing a tool updates the label without
     * reprocessing the image.
     */
    private void editOnClick(View view) {

        // Hidden first, so a view id that matches none of the tools leaves the slider hidden.
        binding.layoutEditPicture.layoutSeekBar.setVisibility(View.INVISIBLE);

        binding.layoutEditPicture.tvRatio.setSelected(false);
        binding.layoutEditPicture.tvLight.setSelected(false);
        binding.layoutEditPicture.tvSaturation.setSelected(false);
        binding.layoutEditPicture.tvSharpening.setSelected(false);
        binding.layoutEditPicture.tvColor.setSelected(false);

        int id = view.getId();
        if (id == R.id.tv_ratio) {
            adjustIndex = 1;
            binding.layoutEditPicture.tvProgress.setText("0");
            binding.layoutEditPicture.seekProgress.setProgress(0);
            binding.layoutEditPicture.tvRatio.setSelected(true);
            binding.layoutEditPicture.layoutSeekBar.setVisibility(View.VISIBLE);

        }
        if (id == R.id.tv_light) {
            adjustIndex = 2;
            binding.layoutEditPicture.tvProgress.setText("0");
            binding.layoutEditPicture.seekProgress.setProgress(0);
            binding.layoutEditPicture.tvLight.setSelected(true);
            binding.layoutEditPicture.layoutSeekBar.setVisibility(View.VISIBLE);

        }
        if (id == R.id.tv_saturation) {
            adjustIndex = 3;
            binding.layoutEditPicture.tvProgress.setText("0");
            binding.layoutEditPicture.seekProgress.setProgress(0);
            binding.layoutEditPicture.tvSaturation.setSelected(true);
            binding.layoutEditPicture.layoutSeekBar.setVisibility(View.VISIBLE);

        }
        if (id == R.id.tv_sharpening) {
            adjustIndex = 4;
            // Sharpen opens at its current strength rather than 0, because sharpening was already
            // applied at that level.
            binding.layoutEditPicture.tvProgress.setText(String.valueOf(sharpenNumber));
            binding.layoutEditPicture.seekProgress.setProgress(sharpenNumber);

            binding.layoutEditPicture.tvSharpening.setSelected(true);
            binding.layoutEditPicture.layoutSeekBar.setVisibility(View.VISIBLE);

        }
        if (id == R.id.tv_color) {
            adjustIndex = 5;
            binding.layoutEditPicture.tvProgress.setText("0");
            binding.layoutEditPicture.seekProgress.setProgress(0);
            binding.layoutEditPicture.tvColor.setSelected(true);
            binding.layoutEditPicture.layoutSeekBar.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Toggles between the adjust and optimization panels; everything is hidden and deselected
     * first so at most one panel and tab ends up active.
     */
    private void picEdit(View view) {

        binding.layoutScanEdit.tvAdjust.setSelected(false);
        binding.layoutScanEdit.tvOptimization.setSelected(false);

        binding.layoutEdit.setVisibility(View.INVISIBLE);
        binding.layoutEditPicture.layoutSeekBar.setVisibility(View.INVISIBLE);

        binding.layoutEditPicture.layoutAdjust.setVisibility(View.GONE);
        binding.layoutEditPicture.layoutOptimization.setVisibility(View.GONE);

        int id = view.getId();
        if (id == R.id.tv_adjust) {
            binding.layoutScanEdit.tvAdjust.setSelected(true);

            binding.layoutEdit.setVisibility(View.VISIBLE);
            binding.layoutEditPicture.layoutAdjust.setVisibility(View.VISIBLE);
            binding.layoutEditPicture.layoutSeekBar.setVisibility(View.INVISIBLE);

        }
        if (id == R.id.tv_optimization) {
            binding.layoutScanEdit.tvOptimization.setSelected(true);

            binding.layoutEdit.setVisibility(View.VISIBLE);
            binding.layoutEditPicture.layoutOptimization.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Applies to every page, not just currentPosition, and works on the bitmap on screen, so
     * earlier edits are kept and each further call draws line art over the last result.
     */
    private void getLine() {
        List<IdentifyRangeBean> list = new ArrayList<>();
        for (IdentifyRangeBean bean : idrList) {
            bean.setBitmap(GetLineDraftUtils.createLineBitmap(bean.getBitmap()));
            bean.setPath(bean.getPath());
            list.add(bean);
        }

        // The same bean objects are put back in the same order; only their bitmaps have changed.
        idrList.clear();
        idrList.addAll(list);
        refreshView();
    }

    /**
     * Leaves exactly one of the four optimization tools selected, based on the clicked view's id.
     */
    private void refreshOptimizationUI(View v) {
        binding.layoutEdit.setVisibility(View.VISIBLE);
        binding.layoutEditPicture.tvDefogging.setSelected(false);
        binding.layoutEditPicture.removeMoire.setSelected(false);
        binding.layoutEditPicture.removeNoise.setSelected(false);
        binding.layoutEditPicture.tvRemoveShadows.setSelected(false);

        if (v.getId() == R.id.tv_defogging) {
            binding.layoutEditPicture.tvDefogging.setSelected(true);
        } else if (v.getId() == R.id.remove_moire) {
            binding.layoutEditPicture.removeMoire.setSelected(true);
        } else if (v.getId() == R.id.remove_noise) {
            binding.layoutEditPicture.removeNoise.setSelected(true);
        } else if (v.getId() == R.id.tv_remove_shadows) {
            binding.layoutEditPicture.tvRemoveShadows.setSelected(true);
        }
    }

    /**
     * Type 0 blurs with radius 3 for noise removal and type 1 removes shadows; any other type
     * leaves the result null, which ends in onError. The input is the page's stored file, so
     * earlier on-screen edits are replaced.
     */
    private void optimizationPicture(int type) {
        showLoading("图像处理中...");

        Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> {

            Bitmap bitmap = com.model.common.utils.image.ImageUtils.fileToBitmap(tempList.get(currentPosition));
            Bitmap bitmap1 = null;

            if (type == 0) {
                bitmap1 = BitmapUtils.blur(bitmap, 3);
            } else if (type == 1) {
                bitmap1 = BitmapUtils.removeShadow(bitmap);
            }

            emitter.onNext(bitmap1);
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Bitmap>() {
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
                    bean.setBitmap(bitmap);
                    refreshView();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showMessage(mContext, "处理失败");
                hideLoading();
            }

            @Override
            public void onComplete() {
            }
        });

    }

    /**
     * The latest processed bitmap, set by the slider, optimization, cloud and result-handler
     * paths; the compare control puts it back when the finger lifts.
     */
    private Bitmap nowBitmap;

    /**
     * Clears every selection highlight, then tests the clicked id against each feature in turn; a
     * click matches at most one branch.
     */
    @Override
    protected void onWidgetClick(View view) {

        binding.layoutScanEdit.tvAdjust.setSelected(false);
        binding.layoutScanEdit.tvOptimization.setSelected(false);
        binding.layoutEditPicture.tvDefogging.setSelected(false);
        binding.layoutEditPicture.removeMoire.setSelected(false);
        binding.layoutEditPicture.removeNoise.setSelected(false);
        binding.layoutEditPicture.tvRemoveShadows.setSelected(false);
        binding.layoutEditPicture.tvWordStrong.setSelected(false);

        int id = view.getId();
        Bundle bundle = new Bundle();
        if (id == R.id.tv_word_strong) {

            binding.layoutEdit.setVisibility(View.VISIBLE);
            binding.layoutEditPicture.tvWordStrong.setSelected(true);

            IdentifyRangeBean bean = getBean(currentPosition);
            if (bean != null) {
                // Background reduction reloads the stored file, so any slider or cloud edit on
                // this page is replaced, not refined.
                bean.setBitmap(BitmapUtils.ReduceBackGround(com.model.common.utils.image.ImageUtils.fileToBitmap(new File(tempList.get(currentPosition)).getAbsolutePath())));
                idrList.set(currentPosition, bean);
                refreshView();
            }
        }

        // Reloads the stored file and writes it back out as this page's "editPic" file, so tempList
        // then points to that copy. Only this page's entry changes.
        if (id == R.id.tv_normal) {
            IdentifyRangeBean bean = getBean(currentPosition);
            if (bean != null) {
                // Because the page is reloaded from its file, all on-screen edits to the current
                // page are dropped.
                Bitmap bitmap = com.model.common.utils.image.ImageUtils.fileToBitmap(tempList.get(currentPosition));
                bean.setBitmap(bitmap);
                idrList.set(currentPosition, bean);

                File cropFile = BitmapUtils.convertBitmapToFile(mContext, bitmap, "editPic" + currentPosition + ".png");
                if (cropFile != null) {
                    tempList.set(currentPosition, cropFile.getAbsolutePath());
                }

                refreshView();
            }
        }

        if (id == R.id.tv_defogging) {
            showLoading("正在处理中...");
            binding.layoutEdit.setVisibility(View.VISIBLE);
            binding.layoutEditPicture.tvDefogging.setSelected(true);
            refreshOptimizationUI(view);
            // Sends the stored file of the current page base64-encoded; success reads the image
            // field and error shows the service's message.
            BaiDuQueryNet.Defogging(com.model.common.utils.image.ImageUtils.encodeFileToBase64(new File(tempList.get(currentPosition))), new BaiDuQueryNet.QueryNetCallback() {
                @Override
                public void success(BdOcrBean bean) {

                    // Assigned before the bean check, so it holds the result even when no page
                    // exists at currentPosition.
                    nowBitmap = com.model.common.utils.image.ImageUtils.base64ToBitmap(bean.image);

                    IdentifyRangeBean bdBean = getBean(currentPosition);
                    if (bdBean != null) {
                        bdBean.setBitmap(nowBitmap);
                        idrList.set(currentPosition, bdBean);
                        refreshView();
                    }
                    hideLoading();

                }

                @Override
                public void error(int error_code, String error_msg) {
                    hideLoading();
                    showToast(error_msg);
                }
            });
        }

        if (id == R.id.remove_moire) {
            binding.layoutEdit.setVisibility(View.VISIBLE);
            binding.layoutEditPicture.removeMoire.setSelected(true);
            showLoading("正在处理中...");
            refreshOptimizationUI(view);
            BaiDuQueryNet.removeMoire(com.model.common.utils.image.ImageUtils.encodeFileToBase64(new File(tempList.get(currentPosition))), new BaiDuQueryNet.QueryNetCallback() {
                @Override
                public void success(BdOcrBean bean) {

                    // The moire service returns its result in image_processed, not image as the
                    // defog service does.
                    nowBitmap = com.model.common.utils.image.ImageUtils.base64ToBitmap(bean.image_processed);

                    IdentifyRangeBean bdBean = getBean(currentPosition);
                    if (bdBean != null) {
                        bdBean.setBitmap(nowBitmap);
                        idrList.set(currentPosition, bdBean);
                        refreshView();
                    }
                    hideLoading();

                }

                @Override
                public void error(int error_code, String error_msg) {
                    hideLoading();
                    showToast(error_msg);
                }
            });
        }

        if (id == R.id.remove_noise) {
            refreshOptimizationUI(view);
            optimizationPicture(0);
        }

        // Line art changes every page at once, not only the current one.
        if (id == R.id.tv_get_line) {
            getLine();
        }

        // Request code 18 pairs with the branch in onActivityResult that reads the
        // ADD_SIGNATURE_SEAL_PIC bundle.
        if (id == R.id.tv_picture_edit) {
            IdentifyRangeBean bean = getBean(currentPosition);
            if (bean != null) {
                bundle.putBinder("picString", new BigBinder(bean.getBitmap()));
                goForResult(SignatureSealActivity.class, bundle, 18);
            }
        }

        if (id == R.id.tv_remove_shadows) {
            refreshOptimizationUI(view);
            optimizationPicture(1);
        }

        // Request code 16 pairs with the branch in onActivityResult that reads the watermarkPic
        // bundle.
        if (id == R.id.tv_add_watermark) {
            IdentifyRangeBean bean = getBean(currentPosition);
            if (bean != null) {
                Bundle bundle2 = new Bundle();
                bundle2.putBinder("picString", new BigBinder(bean.getBitmap()));
                goForResult(AddWatermarkActivity.class, bundle2, 16);
            }
        }

        // Always crops the first page; the result returns through request code 69.
        if (id == R.id.tv_page_adjustment) {
            currentPosition = 0;
            goCrop();
        }

        if (id == R.id.btn_sure) {

            // Non-members are sent to the membership screen whatever the mode.
            if (CommonApplication.getUser_2() == null || CommonApplication.getUser_2().user.type == 0) {
                go(VipActivity.class);
            } else {

                // Mode 5 opens the office conversion screen with table key 21, or 22 when sub-mode
                // is 50, and returns so no other branch runs.
                if(bottomListID == 5){
                    // Navigates only when the storage check returns true; otherwise the click does
                    // nothing further.
                    if(CheckPermissions.INSTANCE.checkStorage(mContext,binding.layoutScanEdit.btnSure)){
                        int num = 21;
                        //是pdf转表格
                        if(secondaryListID == 50){
                            num = 22;
                        }
                        IdentifyRangeBean bean = getBean(currentPosition);
                        if (bean != null) {
                            BigBinder picString = new BigBinder(bean.getBitmap());
                            bundle.putString("isForm","takePic");
                            bundle.putString("titleBar","office转换");
                            bundle.putBinder("picContent", picString);
                            bundle.putInt(ChoosePDFActivity.KEY_OF_TABLE, num);
                            go(PDFTransformActivity.class,bundle);
                        }
                    }
                    return;
                }

                if (bottomListID == 2) {
                    IdentifyRangeBean bean = getBean(currentPosition);
                    if (bean != null) {
                        bundle.putBinder("bitmap", new BigBinder(bean.getBitmap()));
                        go(PicturePaintActivity.class, bundle);
                    } else {
                        showToast("获取信息失败,请返回重试");
                    }
                } else {

                    // Captures what the photo view currently draws, not the stored bitmap, so
                    // everything visible on screen goes to the end screen.
                    Bitmap bitmap = com.model.common.utils.image.ImageUtils.view2Bitmap(binding.idPhotoView);
                    Bundle bundle1 = new Bundle();
                    bundle1.putBinder("bitmap", new BigBinder(bitmap));
                    go(EndActivity.class, bundle1);
                }
            }
        }

        // removeWord returns at once when there are two pages, so the button does nothing in that
        // case.
        if (id == R.id.tv_go_handwriting) {
            removeWord();
        }
        if (id == R.id.tv_extract_text) {

            // Also covers an empty page list: with no pages, 0 > -1 is true and the method
            // returns.
            if (index > idrList.size() - 1) {
                return;
            }

            if (index == 0) {
                stringBuilder.setLength(0);
            }

            // The bean at index only has to exist; the file passed on is the tempList entry at
            // currentPosition.
            IdentifyRangeBean bean = getBean(index);
            if (bean != null) {
                File file = new File(tempList.get(currentPosition));
                Bundle bundle1 = new Bundle();
                bundle1.putString("fileImage", file.getAbsolutePath());
                go(GetWordActivity.class, bundle1);
            }

        }
        if (id == R.id.tv_copy_all) {

            // The text is read before the membership check, but only members get it copied.
            String content = binding.idPhotoView.getEditString();

            if (CommonApplication.getUser_2() == null || CommonApplication.getUser_2().user == null || CommonApplication.getUser_2().user.type == 0) {
                go(VipActivity.class);
            } else {
                if (!TextUtils.isEmpty(content)) {
                    ClipboardUtils.copyText(content);
                    ToastUtils.showMessage(this, "复制成功");
                } else {
                    ToastUtils.showMessage(this, "复制失败");
                }
            }
        }

        // Same hand-off as mode 5 in btn_sure, but with table key 21 fixed and no membership
        // check.
        if (id == R.id.tv_to_word) {
            if (CheckPermissions.INSTANCE.checkStorage(mContext, binding.layoutScanEdit.tvToWord)) {
                IdentifyRangeBean bean = getBean(currentPosition);
                if (bean != null) {
                    BigBinder picString = new BigBinder(bean.getBitmap());
                    bundle.putString("isForm","takePic");
                    bundle.putString("titleBar","office转换");
                    bundle.putBinder("picContent", picString);
                    bundle.putInt(ChoosePDFActivity.KEY_OF_TABLE, 21);
                    go(PDFTransformActivity.class,bundle);
                }
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // initDebug loads the OpenCV libraries bundled with the app; only if that fails is async
        // loading through OpenCV Manager tried, which reports back later via mLoaderCallback.
        if (!OpenCVLoader.initDebug()) {
            Log.d(TAG, "Internal OpenCV library not found. Using OpenCV Manager for initialization");
            OpenCVLoader.initAsync(OpenCVLoader.OPENCV_VERSION_3_0_0, this, mLoaderCallback);
        } else {
            Log.d(TAG, "OpenCV library found inside package. Using it!");
            mLoaderCallback.onManagerConnected(LoaderCallbackInterface.SUCCESS);
        }
    }

    /**
     * Created with the activity, so it is ready before the first onResume uses it. SUCCESS only
     * logs; any other status goes to BaseLoaderCallback's default handling.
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
                    super.onManagerConnected(status);
                }
                break;
            }
        }
    };

    /**
     * Runs only in single-page mode. Two pages return before the loading dialog is shown.
     */
    private void identifyWord() {
        if (idrList.size() > 1) {
            return;
        }
        showLoading("文字识别中...");

        // Uploads the page's original path, so correction and sharpening are not in the recognized
        // image.
        IdentifyRangeBean bean = getBean(currentPosition);
        if (bean != null) {
            File file = new File(bean.getPath());
            TextInQueryNet.textInRequest(TextInQueryNet.TypeContent.IDENTIFY_WORD, file, new TextInQueryNet.QueryNetCallback() {
                @Override
                public void success(TextInBean bean) {
                    hideLoading();
                    // An empty result shows a toast and closes the screen.
                    if (bean.lines.isEmpty()) {
                        ToastUtils.showMessage(mContext, "未识别到文字,请重试");
                        finish();
                        return;
                    }
                    StringBuilder sb = new StringBuilder();
                    // Lines with the same area_index are joined directly, and a change of area
                    // starts a new line with two tabs. For example, lines "A" (area 0), "B" (area
                    // 0) and "C" (area 1) give "AB\n\t\tC". Because areaIndex starts at 0, a first
                    // line in area 2 produces text that begins with the separator.
                    int areaIndex = 0;
                    for (int i = 0; i < bean.lines.size(); i++) {
                        if (areaIndex == bean.lines.get(i).area_index) {
                            sb.append(bean.lines.get(i).text);
                        } else {
                            sb.append("\n\t\t");
                            sb.append(bean.lines.get(i).text);
                            areaIndex = bean.lines.get(i).area_index;
                        }
                    }

                    binding.idPhotoView.setEditText(sb);

                }

                @Override
                public void error(int error_code, String error_msg) {
                    // A failure only hides the loading dialog; the screen stays open with no
                    // message.
                    hideLoading();
                }
            });


        }
    }

    /**
     * Single-page only, like identifyWord. The original file at the bean's path is sent, and the
     * cleaned result replaces the page and becomes nowBitmap. A failure is silent apart from
     * hiding the loading dialog.
     */
    private void removeWord() {
        if (idrList.size() > 1) {
            return;
        }
        IdentifyRangeBean bean = getBean(currentPosition);
        if (bean != null) {
            showLoading("正在处理中...");
            BaiDuQueryNet.removeWord(com.model.common.utils.image.ImageUtils.encodeFileToBase64(new File(bean.getPath())), new BaiDuQueryNet.QueryNetCallback() {
                @Override
                public void success(BdOcrBean baidu) {
                    nowBitmap = com.model.common.utils.image.ImageUtils.base64ToBitmap(baidu.image_processed);
                    bean.setBitmap(nowBitmap);
                    idrList.set(currentPosition, bean);
                    refreshView();
                    hideLoading();
                }

                @Override
                public void error(int error_code, String error_msg) {
                    hideLoading();
                }
            });
        }


    }

    /**
     * Uses the page's original path, not tempList, so correction and sharpening are not sent.
     * Single-page only.
     */
    private void picTranslate() {

        if (idrList.size() > 1)
            return;

        showLoading("正在识别中...");
        // The translated text comes back in sumDst and replaces the editable text in the photo
        // view.
        BaiDuQueryNet.picTranslate(idrList.get(currentPosition).getPath(), toType, new BaiDuQueryNet.QueryNetOrCallback() {
            @Override
            public void success(BdOcrBean baidu) {
                hideLoading();
                binding.idPhotoView.setEditText(baidu.sumDst);
            }

            @Override
            public void error(int error_code, String error_msg) {
                hideLoading();

                // Code 69004 gets its own "empty content" message; for any error the screen closes
                // after the toast.
                if (error_code == 69004) {
                    ToastUtils.showMessage(mContext, "识别内容为空,请更换图片重试");
                } else {
                    ToastUtils.showMessage(mContext, error_msg);
                }
                finish();
            }
        });
    }



    /**
     * Sends the bitmap on screen, with its edits, to the crop screen rather than the stored file.
     */
    private void goCrop() {
        IdentifyRangeBean bean = getBean(currentPosition);
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putBinder("picString", new BigBinder(bean.getBitmap()));
            goForResult(CropActivity.class, bundle, 69);
        }
    }

    /**
     * Each request code reads its own bundle and binder key, and a result replaces the page at
     * currentPosition and becomes nowBitmap. tempList is not updated, so later file-based edits on
     * that page start again without the crop, seal or watermark.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 69) {
                if (data != null) {
                    Bundle bundle = data.getBundleExtra("croppedPic");
                    if (bundle != null) {
                        BigBinder newPicString = (BigBinder) bundle.getBinder("bigBinder");
                        if (newPicString != null) {
                            nowBitmap = newPicString.getBitmap();

                            IdentifyRangeBean bean = getBean(currentPosition);
                            if (bean != null) {
                                bean.setBitmap(nowBitmap);
                                idrList.set(currentPosition, bean);
                                refreshView();
                            }
                        }
                    }
                }
            } else if (requestCode == 18) {
                if (data != null) {
                    Bundle bundle = data.getBundleExtra("ADD_SIGNATURE_SEAL_PIC");
                    if (bundle != null) {
                        BigBinder newPicString = (BigBinder) bundle.getBinder("ADD_SIGNATURE_SEAL_BIG_BINDER");
                        if (newPicString != null) {
                            nowBitmap = newPicString.getBitmap();
                            IdentifyRangeBean bean = getBean(currentPosition);
                            if (bean != null) {
                                bean.setBitmap(nowBitmap);
                                idrList.set(currentPosition, bean);
                                refreshView();
                            }
                        }
                    }
                }
            } else if (requestCode == 16) {
                if (data != null) {
                    Bundle bundle = data.getBundleExtra("watermarkPic");
                    if (bundle != null) {
                        BigBinder newPicString = (BigBinder) bundle.getBinder("bigBinder");
                        if (newPicString != null) {
                            nowBitmap = newPicString.getBitmap();
                            IdentifyRangeBean bean = getBean(currentPosition);
                            if (bean != null) {
                                bean.setBitmap(nowBitmap);
                                idrList.set(currentPosition, bean);
                                refreshView();
                            }
                        }
                    }
                }
            }
        }

        // Runs for every result, including cancelled ones, so any result sends editing back to the
        // first page.
        currentPosition = 0;
    }

    /**
     * Returns null for indices outside the list, for example 2 when there are two pages, or -1;
     * callers check for null instead of catching IndexOutOfBoundsException.
     */
    private IdentifyRangeBean getBean(int position) {
        if (position >= 0 && position < idrList.size()) {
            return idrList.get(position);
        }
        return null;
    }

    /**
     * Does not call super.onBackPressed, so back leaves the screen only when the dialog's exit
     * button is pressed.
     */
    @Override
    public void onBackPressed() {

        new NormalDialog
                .Builder()
                .setDialogType(1)
                .setTitle("退出提示")
                .setTip("退出后将丢失本次扫描的图片,是否退出?")
                .setPositiveName("退出")
                .setPositiveListener((dialog, v) -> {
                    super.finish();
                })
                .build(mContext)
                .show();
    }

    @Override
    protected void onDestroy() {
        // Cancels background image jobs still running so their results are not delivered to views
        // of a destroyed activity.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }


}
