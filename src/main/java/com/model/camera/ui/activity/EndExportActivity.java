/*
 * Exports the scanned pages as separate JPEGs, one merged long JPEG, a PDF, or a Word or Excel
 * document, and then either saves the result to the device or hands it to a share target. The
 * pages arrive as a BigBinder in the launch extras and are copied once into bitmapList, which
 * every export reads. A format button first passes a storage check and then opens a bottom popup;
 * its "phone" or "more" choice drives CacheFile, which works out the file name and folder and
 * starts the matching background job. Every job ends in generateFile, which either shows a save
 * dialog or calls shareVoid. All RxJava subscriptions go into one CompositeDisposable, which is
 * disposed in onDestroy.
 */
package com.model.camera.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ImageUtils;
import com.model.camera.R;
import com.model.camera.databinding.ActivityEndExportBinding;
import com.model.camera.utils.BigBinder;
import com.model.camera.utils.BitmapUtils;
import com.model.camera.utils.CustomShareListener;
import com.model.camera.utils.FileToWordOrExcel;
import com.model.camera.utils.FileUtils;
import com.model.camera.utils.PDFUtil;
import com.model.common.base.activity.BaseActivity;
import com.model.common.utils.RouteHelper;
import com.model.common.utils.UIHandler;
import com.model.common.utils.common.CheckPermissions;
import com.model.common.utils.common.dialog.NormalDialog;
import com.model.common.utils.image.GlideUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 扫描结果导出类
 */
public class EndExportActivity extends BaseActivity<ActivityEndExportBinding> {

    /**
     * Page images for every export, filled once from bigBinder in initViewsAndEvents; index 0 is
     * the preview image.
     */
    private final List<Bitmap> bitmapList = new ArrayList<>();
    /**
     * Holds every subscription started here (image saving, PDF building, document conversion) so
     * onDestroy can cancel them all together.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private String nameStr;//导出文件名
    /**
     * Replaced on each showPopWindow call; CacheFile dismisses whichever instance is current.
     */
    private PopupWindow popupWindow;
    private BigBinder bigBinder;

    /**
     * Both list ids default to 0 when the extra is missing; only the pair 4 and 44 changes the
     * screen, by hiding the Word and Excel buttons.
     */
    private int bottomListID = 0;
    private int secondaryListID = 0;
    /**
     * Set to 21 by the Word button and 22 by the Excel button, then read later by pdf2Office, so
     * the click must come before the conversion starts.
     */
    private int officeType;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The binder is cast straight to BigBinder, so a binder of any other type under
        // "picBitmap" throws ClassCastException here.
        bigBinder = (BigBinder) extras.getBinder("picBitmap");
        nameStr = extras.getString("nameStr");
        bottomListID = extras.getInt("bottomListID", 0);
        secondaryListID = extras.getInt("secondaryListID", 0);
    }

    @Override
    protected void initViewsAndEvents() {
        // Copies the bitmaps out of the binder, so later exports read only the activity's own
        // list.
        bitmapList.addAll(bigBinder.getBitmapList());
        //word,excel按钮隐藏
        if (bottomListID == 4 && secondaryListID == 44) {
            binding.outWord.setVisibility(View.GONE);
            binding.outExcel.setVisibility(View.GONE);
        }
        //长图按钮显示
        binding.outLongPicture.setVisibility(View.VISIBLE);
        // Guards the preview: with no pages, the image view is left empty instead of reading index
        // 0.
        if (!bitmapList.isEmpty()) {
            GlideUtils.showImg(binding.imageBitmap, bitmapList.get(0));
        }
    }

    @Override
    protected void addListener() {
        binding.outPicture.setOnClickListener(this);
        binding.outPdf.setOnClickListener(this);
        binding.outLongPicture.setOnClickListener(this);
        binding.outWord.setOnClickListener(this);
        binding.outExcel.setOnClickListener(this);
    }

    /**
     * The checks are separate ifs, not else-ifs, but a view has one id, so at most one branch
     * runs. Each branch opens the popup only when checkStorage returns true.
     */
    @Override
    protected void onWidgetClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.out_word) {
            if (CheckPermissions.INSTANCE.checkStorage(mContext, binding.outWord)) {
                // 21 selects the Word conversion in pdf2Office; the file suffix "doc" is passed on
                // as endName.
                officeType = 21;
                showPopWindow("doc", false);
            }
        }
        if (viewId == R.id.out_excel) {
            if (CheckPermissions.INSTANCE.checkStorage(mContext, binding.outExcel)) {
                officeType = 22;
                showPopWindow("xls", false);
            }
        }
        if (viewId == R.id.out_pdf) {
            if (CheckPermissions.INSTANCE.checkStorage(mContext, binding.outPdf)) {
                showPopWindow("pdf", false);
            }
        }
        if (viewId == R.id.out_picture) {
            if (CheckPermissions.INSTANCE.checkStorage(mContext, binding.outPicture)) {
                showPopWindow("jpg", false);
            }
        }
        if (viewId == R.id.out_long_picture) {
            if (CheckPermissions.INSTANCE.checkStorage(mContext, binding.outLongPicture)) {
                // Same "jpg" suffix as the single-picture button, but isMerge true makes CacheFile
                // stitch all pages into one image.
                showPopWindow("jpg", true);
            }
        }
    }

    /**
     * finish() follows the route call, so this screen is closed once home is opened.
     */
    private void goHome() {
        RouteHelper.goHome(mContext, new Bundle());
        finish();
    }

    /**
     * 导出弹出框
     *
     * @param endName  后缀名
     * @param isMerge 是否是长图打印
     */
    private void showPopWindow(String endName, boolean isMerge) {
        // Dims the screen before the popup shows; the popup's dismiss listener (set in
        // getPopupWindow) restores it.
        lightOff();
        View view = View.inflate(this, R.layout.popup_choose_out, null);
        popupWindow = getPopupWindow(view);
        // Slides the content up from one full parent height below (y from 1.0 to 0.0 relative to
        // parent), with no horizontal movement.
        Animation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT,
                0.0F, Animation.RELATIVE_TO_PARENT, 1.0F,
                Animation.RELATIVE_TO_PARENT, 0.0F);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setDuration(200);
        //分享选项
        //隐藏微信 qq 分享
        view.findViewById(R.id.out_we_chat).setVisibility(View.GONE);
        view.findViewById(R.id.out_qq).setVisibility(View.GONE);
        // Both branches just pass isMerge through; "phone" means save to the device.
        view.findViewById(R.id.out_phone).setOnClickListener(v -> {
            if (isMerge)
                CacheFile(endName, "phone", true);
            else
                CacheFile(endName, "phone", false);
        });
        // "more" keeps the file in the app cache folder and then opens the system share chooser.
        view.findViewById(R.id.out_more).setOnClickListener(v -> {
            if (isMerge)
                CacheFile(endName, "more", true);
            else
                CacheFile(endName, "more", false);
        });
        popupWindow.showAtLocation((View) findViewById(R.id.layout_end),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        view.startAnimation(anim);
    }

    /**
     * 判断分享图片,还是存本地
     * endName后缀名,
     * shareAction 存本地还是分享
     * isMerge 是否是合图
     */
    private void CacheFile(String endName, String shareAction, boolean isMerge) {
        // Closes the popup first; its dismiss listener also runs lightOn.
        popupWindow.dismiss();
        Log.v(TAG, "后缀名：" + endName);
        //缓存地址
        String fileP = FileUtils.getCacheFile(mContext).getAbsolutePath();
        //缓存 文件名
        String filePath = FileUtils.createFileName(fileP, nameStr, endName).getName();
        //保存地址
        String fileDir = fileP;
        //分享操作
        if (shareAction.equals("phone")) {//存在本地
            if (endName.equals("jpg")) {
                //缓存jpg  到相册
                fileDir = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM
                ) + "/BchScan";
            } else {
                fileDir = FileUtils.getRootSaveFile().getAbsolutePath();
            }
        }
        switch (endName) {
            case "jpg":
                //单张
                showLoading("正在处理中");
                if (isMerge) {
                    //合并长图保存，
                    String finalFileDir = fileDir;
                    // Runs on the io scheduler. The stitched bitmap is emitted even when
                    // ImageUtils.save fails, so a failed save still reaches generateFile.
                    Observable.<Bitmap>create(e -> {
                        Bitmap bitmap = BitmapUtils.mergeImages(bitmapList);
                        // The media scan runs only after a successful save, so the gallery picks
                        // up the new file; its callback does nothing.
                        if (ImageUtils.save(bitmap, finalFileDir + "/" + filePath, Bitmap.CompressFormat.JPEG)) {
                            MediaScannerConnection.scanFile(mContext, new String[]{finalFileDir + "/" + filePath}, null, (s, uri) -> {
                            });
                        }
                        e.onNext(bitmap);
                        e.onComplete();
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Bitmap>() {
                                @Override
                                public void onSubscribe(@NonNull Disposable d) {
                                    compositeDisposable.add(d);
                                }

                                @Override
                                public void onNext(Bitmap bitmap) {
                                    hideLoading();
                                    // The file list is null because the long image is shared from
                                    // fileDir + filePath, not from a list of URIs.
                                    generateFile(shareAction, null, filePath, finalFileDir, endName, true);
                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    hideLoading();
                                }

                                @Override
                                public void onComplete() {
                                    hideLoading();
                                }
                            });

                } else {
                    //多张保存位置
                    String finalFileDir = fileDir;
                    // Each page is saved under its own name and turned into a content URI; a page
                    // whose save fails adds no URI, so the list can be shorter than bitmapList.
                    Observable.<ArrayList<Uri>>create(e -> {
                        ArrayList<Uri> imageUris = new ArrayList<>();
                        for (int i = 0; i < bitmapList.size(); i++) {
                            // A fresh name is requested from the target folder on every pass,
                            // after the previous page has already been written there.
                            String name = FileUtils.createFileName(finalFileDir, nameStr, endName).getName();
                            if (ImageUtils.save(bitmapList.get(i),
                                    finalFileDir + "/" + name,
                                    Bitmap.CompressFormat.JPEG)) {
                                MediaScannerConnection.scanFile(mContext,
                                        new String[]{finalFileDir + "/" + name}, null, (s, uri) -> {
                                        });
                                Uri selectedImageUri;
                                // The authority is the package name plus ".FileProvider", the same
                                // authority shareVoid uses, so receiving apps get content URIs
                                // rather than file paths.
                                selectedImageUri = FileProvider.getUriForFile(mContext.getApplicationContext(), mContext.getPackageName() + ".FileProvider", new File(finalFileDir + "/" + name));
                                imageUris.add(selectedImageUri);
                            }
                        }
                        e.onNext(imageUris);
                        e.onComplete();
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<ArrayList<Uri>>() {
                                @Override
                                public void onSubscribe(@NonNull Disposable d) {
                                    compositeDisposable.add(d);
                                }

                                @Override
                                public void onNext(@NonNull ArrayList<Uri> list) {
                                    hideLoading();
                                    // An empty list while saving means no page was written, so it
                                    // reports failure. For "more", an empty list still goes on to
                                    // the share intent.
                                    if (shareAction.equals("phone") && list.isEmpty()) {
                                        showToast("保存失败");
                                        return;
                                    }
                                    generateFile(shareAction, list, filePath, finalFileDir, endName, false);
                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    hideLoading();
                                }

                                @Override
                                public void onComplete() {
                                    hideLoading();
                                }
                            });
                }
                break;
            case "pdf":
                showLoading("文件生成中...");
                String finalDir = fileDir;
                // The false flag is passed to PDFUtil as-is. onStart hands over the job's
                // Disposable so onDestroy can cancel it.
                PDFUtil.saveBitmapForPdf(bitmapList, fileDir, filePath, false, new PDFUtil.BitmapToPdfListener() {
                    @Override
                    public void onStart(@NotNull Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(@NotNull String fileP) {
                        hideLoading();
                        // The scan uses the path PDFUtil reports, while generateFile rebuilds the
                        // path from finalDir and filePath.
                        MediaScannerConnection.scanFile(mContext,
                                new String[]{fileP}, null, (s, uri) -> {
                                });
                        generateFile(shareAction, null, filePath, finalDir, endName, isMerge);
                    }

                    @Override
                    public void onFail(@NotNull Throwable e) {
                        // Toast shows even when the action was a local save.
                        showToast("分享失败");
                        hideLoading();
                        Log.v(TAG, "保存PDF失败：" + e);
                    }
                });
                break;
            case "doc":
            case "xls":
                //传地址去转换
                fileToWordOrExcel(shareAction, filePath, fileDir, endName);
                break;

        }
    }

    /**
     * 统一文件后续生成处理
     *
     * @param shareAction 保存还是分享
     * @param fileList    图片分享
     * @param filePath    文件名
     * @param fileDir     保存地址
     * @param endName     后缀名
     * @param isMerge     合并图片
     */
    private void generateFile(String shareAction, ArrayList<Uri> fileList, String filePath, String fileDir, String endName, boolean isMerge) {
        // "phone" ends in a dialog and any other action in sharing. fileList is only used by the
        // multi-image share.
        if (shareAction.equals("phone")) {
            new NormalDialog.Builder().setDialogType(1).setTitle("保存成功")
                    .setTip("文件保存到:" + fileDir)
                    .setNegativeListener((dialog, which) -> goHome())
                    .setPositiveListener((dialog, which) -> {
                        Bundle bundle = new Bundle();
                        switch (endName) {
                            case "doc":
                            case "pdf":
                            case "xls":
                                bundle.putString("filePath", fileDir + "/" + filePath);
                                goTbs(bundle);
                                break;
                            default:
                                goHome();
                                break;
                        }
                    }).build(mContext)
                    .show();
        } else {
            //分享图片/pdf文件
            shareVoid(endName, fileList, fileDir, filePath, shareAction, isMerge);
        }
    }

    /**
     * 跳转到，文件预览框
     *
     * @param bundle 跳转携带bundle
     */
    private void goTbs(Bundle bundle) {
        try {
            // The preview activity is looked up by name at run time, so a build without that class
            // only shows a failure toast instead of crashing.
            Class<?> clazz = Class.forName("com.welmetra.js.ui.activity.TbsReaderActivity");
            Intent intent = new Intent(this, clazz);
            intent.putExtras(bundle);
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            showToast("浏览文件失败");
        }
    }

    /**
     * 分享图片
     * isMerge 长图打印  单图少图分享
     */
    private void shareVoid(String endName, ArrayList<Uri> fileList, String fileDir, String filePath, String shareAction, boolean isMerge) {
        //分享图片
        if (endName.equals("jpg")) {
            //合并长图分享
            if (isMerge) {
                // One file goes through ACTION_SEND; "weChat" and "qq" pin the intent to one app
                // package, any other action leaves the full chooser.
                Intent intent2 = new Intent(Intent.ACTION_SEND);
                String authority = mContext.getApplicationContext().getPackageName();
                File f = new File(fileDir + "/" + filePath);
                String type = "image/*";
                intent2.setType(type);
                if (shareAction.equals("weChat"))
                    intent2.setPackage("com.tencent.mm");
                else if (shareAction.equals("qq"))
                    intent2.setPackage("com.tencent.mobileqq");
                Uri uri = FileProvider.getUriForFile(this, authority + ".FileProvider", f);
                intent2.putExtra(Intent.EXTRA_STREAM, uri);
                // Without this flag the receiving app cannot read the content URI.
                intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent2, filePath));
            } else {
                //多张图片分享
                Intent share_intent = new Intent(Intent.ACTION_SEND_MULTIPLE);  //设置分享行为
                share_intent.setType("image/*");  //设置分享内容的类型
                if (shareAction.equals("weChat")) { //微信
                    share_intent.setPackage("com.tencent.mm");
                } else if (shareAction.equals("qq")) {//qq
                    share_intent.setPackage("com.tencent.mobileqq");
                }
                share_intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileList);//添加分享内容
                share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Adds NEW_TASK to the share intent; the chooser itself is started from this
                // activity.
                share_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//调用系统的控件分享
                startActivity(Intent.createChooser(share_intent, filePath));
            }

        } else {
            //分享pdf,word,excel文件
            //文件真正在SD卡中的路径
            File file = new File(fileDir + "/" + filePath);
            Log.v(TAG, "文件地址：" + file.getAbsolutePath());
            // "weChat" bypasses the system chooser and sends the File object through the
            // ShareAction SDK, with CustomShareListener receiving the result.
            if (shareAction.equals("weChat")) {
                //微信分享需要单独的SDK
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withFile(file)
                        .setCallback(new CustomShareListener(this))
                        .share();
            } else {
                //系统分享，qq 时指定包名
                String authority = mContext.getApplicationContext().getPackageName();
                Intent intent2 = new Intent(Intent.ACTION_SEND);
                if (shareAction.equals("qq"))
                    intent2.setPackage("com.tencent.mobileqq");
                // The MIME type follows the suffix; any other suffix leaves the type unset.
                switch (endName) {
                    case "pdf":
                        intent2.setType("application/pdf");
                        break;
                    case "xls":
                        intent2.setType("application/vnd.ms-excel");
                        break;
                    case "doc":
                        intent2.setType("application/msword");
                        break;
                }
                Uri uri = FileProvider.getUriForFile(this, authority + ".FileProvider", file);
                intent2.putExtra(Intent.EXTRA_STREAM, uri);
                intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent2, filePath));
            }
        }
    }


    /***********以下为导出格式，转换功能，转excel word *************/
    private void fileToWordOrExcel(String shareAction, String filePath, String fileDir, String endName) {
        showLoading("文档生成中...");
        // Chain: bitmap2PDf writes a PDF to cache, pdf2Office turns it into the office file, and
        // the resulting path reaches generateFile. The Disposable goes into compositeDisposable.
        compositeDisposable.add(bitmap2PDf()
                .flatMap(this::pdf2Office)
                .compose(PDFUtil.applySchedulers())
                .subscribe(fileP -> {
                    hideLoading();
                    //把文件插入到系统图库
                    UIHandler.get().runOnUiThread(() -> {
                        File newFile = new File(fileP);
                        Log.v(TAG, "新文件:" + fileP);
                        MediaScannerConnection.scanFile(mContext,
                                new String[]{newFile.getAbsolutePath()}, null, (s, uri) -> {
                                });
                        hideLoading();
                        //分享或保存
                        generateFile(shareAction, null, newFile.getName(), newFile.getParent(), endName, false);
                    });
                }, throwable -> {
                    hideLoading();
                    // Only errors with a message are shown, posted 100 ms later on the main
                    // looper; errors without a message close the loading view silently.
                    if (throwable.getMessage() != null) {
                        new Handler(Looper.getMainLooper())
                                .postDelayed(() -> showToast(throwable.getMessage()), 100);
                    }
                }));
    }

    /**
     * PDF 转 office 文件
     */
    private Observable<String> pdf2Office(String fileP) {
        // Reads the page count and the whole PDF as Base64, then hands both to FileToWordOrExcel
        // together with nameStr and officeType. The empty string is passed through unchanged.
        return Observable.create(e -> {
            int pageCount = PDFUtil.getPageCount(fileP);
            FileToWordOrExcel fileToWordOrExcel = new FileToWordOrExcel(nameStr, officeType, "",
                    com.model.common.utils.image.ImageUtils.encodeFileToBase64(new File(fileP)), String.valueOf(pageCount));
            fileToWordOrExcel.uploadDocConvert(new FileToWordOrExcel.OnFileSaveListener() {
                @Override
                public void onFileSaveSuccess(@NonNull String newFilePath) {
                    // Skips emitting if the subscriber is gone (for example after onDestroy),
                    // since the conversion answer can arrive after the chain has been disposed.
                    if (e.isDisposed()) return;
                    e.onNext(newFilePath);
                    e.onComplete();
                }

                @Override
                public void onFileSaveFailure(int code, @NonNull String message, @NonNull String error) {
                    e.onError(new Throwable(message));
                }
            });
        });
    }

    /**
     * 图片转pdf 文件
     */
    private Observable<String> bitmap2PDf() {
        // Always writes to the cache folder under a fresh name built from nameStr, whatever the
        // final save target is. Only the PDF's path is emitted.
        return Observable.create(e -> {
            String fileP = FileUtils.getCacheFile(mContext).getAbsolutePath();
            String filePath = FileUtils.createFileName(fileP, nameStr, "pdf").getName();
            PDFUtil.saveBitmapForPdf(bitmapList, fileP, filePath, false, new PDFUtil.BitmapToPdfListener() {

                @Override
                public void onStart(@NotNull Disposable disposable) {
                    compositeDisposable.add(disposable);
                }

                @Override
                public void onSuccess(@NotNull String s) {
                    // The PDF is scanned before emitting, so it is visible to the media store even
                    // though it is only an intermediate file.
                    MediaScannerConnection.scanFile(mContext,
                            new String[]{s}, null, (i, uri) -> {
                            });
                    // Same disposal guard as pdf2Office: a late success after cancellation emits
                    // nothing.
                    if (e.isDisposed()) return;
                    e.onNext(s);
                    e.onComplete();
                }

                @Override
                public void onFail(@NotNull Throwable throwable) {
                    e.onError(throwable);
                }
            });
        });
    }

    /******************分享弹出框********************/

    /*
     * 获取PopupWindow实例
     */
    private PopupWindow getPopupWindow(View contentView) {
        // Full-width popup whose height follows its content, anchored later at the bottom of the
        // layout.
        PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every way of closing the popup, including touches outside it, restores the screen dimmed
        // by lightOff.
        popupWindow.setOnDismissListener(this::lightOn);
        // 设置PopWindow的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置PopWindow可获取焦点
        popupWindow.setFocusable(true);
        // 设置PopWindow点击外部可关闭
        popupWindow.setOutsideTouchable(true);
        // 设置软键盘模式
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // This later call replaces the mode set on the line above.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return popupWindow;
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels pending saves, PDF builds and conversions, so their callbacks do not
        // touch the dialogs or views of a destroyed activity.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }


}
