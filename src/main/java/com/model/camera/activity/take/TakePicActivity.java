/*
 * Runs the photo-taking home screen. It loads the category tree from the takePic.json asset and
 * builds one page fragment per top-level category, and a bottom gallery menu switches between them
 * inside fContainer. Pages report sub-category changes back through showLayout, which updates tips
 * and buttons and remembers the choice per category in lastSecondary; once it has run,
 * bottomListID and secondaryListID hold the current pair. Photos come from TakeCamera, or from the
 * gallery in onActivityResult, and go to route, which opens the next screen for the current
 * category; multi-shot sub-categories first collect their paths in shots.
 */
package com.model.camera.activity.take;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.model.camera.R;
import com.model.camera.activity.card.CardMakeActivity;
import com.model.camera.activity.edit.IdentifyRangeActivity;
import com.model.camera.activity.edit.ScanBookRangeActivity;
import com.model.camera.activity.pdf.ChoosePDFActivity;
import com.model.camera.activity.scan.ChoiceCountActivity;
import com.model.camera.activity.scan.ScanIdentifierActivity;
import com.model.camera.bean.IdentifyRangeBean;
import com.model.camera.bean.TakePicBean;
import com.model.camera.bean.TakePicBottomBean;
import com.model.camera.databinding.ActivityTakePicBinding;
import com.model.camera.fragment.ExtractTextFragment;
import com.model.camera.fragment.IdPhotoFragment;
import com.model.camera.fragment.RecognitionPictureFragment;
import com.model.camera.fragment.ScanCountFragment;
import com.model.camera.fragment.ScanFileFragment;
import com.model.camera.fragment.TakePageFragment;
import com.model.camera.utils.BigBinder;
import com.model.camera.utils.view.camera.CameraFocusView;
import com.model.common.base.activity.BaseActivity;
import com.model.common.utils.image.PictureUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 拍照首页：一级分类（bid，KEY_ID_1）在底部画廊菜单，每个一级分类一个页面（二级分类 sid，KEY_ID_2，
 * 0 为第一个）。拍照（或从相册、PDF 导入）后按分类进入下一步：
 * 1 计数 → ChoiceCountActivity；4/41、4/44 扫描文件/书籍（可连拍）→ ScanBookRangeActivity；
 * 7 证件照 → CardMakeActivity；8 识物 → ScanIdentifierActivity；其余（2、3、4/42、5、6）→ IdentifyRangeActivity。
 */
public class TakePicActivity extends BaseActivity<ActivityTakePicBinding> implements CameraFocusView.OnCameraPreViewListener {

    //一级、二级分类的数据
    public static final String TAKE_PIC_JSON = "takePic.json";
    //相册选择的请求码（PictureUtils 打开相册时使用）
    private static final int REQUEST_GALLERY = 188;

    /**
     * Current top-level category id. It starts as the KEY_ID_1 extra (4 when absent) and is
     * rewritten by each showLayout call, which first compares against it to detect a category
     * change.
     */
    private int bottomListID = 4;
    /**
     * Current sub-category id. An id that matches no sub-category, such as the default 0, is
     * turned by showLayout into the first sub-category of the list.
     */
    private int secondaryListID = 0;
    /**
     * Third-level id chosen through a page's start button, -1 for none. It is only forwarded to
     * the PDF chooser and is reset whenever the category pair changes.
     */
    private int thirdLevelListID = -1;
    /**
     * One entry per JSON category, in file order; an entry's index is its position in the bottom
     * menu and the argument selectBottom takes.
     */
    private final List<TakePicBottomBean> bottomList = new ArrayList<>();
    //每个一级分类最后选中的二级分类
    private final SparseIntArray lastSecondary = new SparseIntArray();
    /**
     * Entry whose fragment is shown; null until the first selectBottom. showLayout, refreshPage
     * and takePicture read it without a null check, so they need a selection to exist first.
     */
    private TakePicBottomBean currentBottom;
    /**
     * Sub-category resolved by showLayout or set by switchMiddleLayout; its maxSelectNum decides
     * between single-shot and multi-shot mode.
     */
    private TakePicBean.Secondary currentSecondary;
    /**
     * Paths taken in multi-shot mode, shown as thumbnails through TakeCamera; emptied on a
     * category change and after every route.
     */
    private final ArrayList<String> shots = new ArrayList<>();
    /**
     * Translation target code, shared with translate pages and passed on for bid 3 and to the PDF
     * chooser.
     */
    private String toType = "en";
    /**
     * ID-photo frame margins in preview-view pixels, used only by cropPicture.
     */
    private int cropTop, cropBottom, cropLeft, cropRight;
    private TakeCamera takeCamera;
    /**
     * Snapping horizontal layout for the bottom category menu; its selection callback drives
     * selectBottom.
     */
    private final GalleryLayoutManager bottomManager = new GalleryLayoutManager(LinearLayoutManager.HORIZONTAL);
    /**
     * Runs 1.5 s after being posted, possibly after the view is gone, so it checks binding first.
     */
    private final Runnable hideSwitchTip = () -> {
        if (binding != null) binding.switchTip.setVisibility(View.GONE);
    };

    /**
     * 读取 assets 中的分类数据。
     */
    public static List<TakePicBean> loadTakePicList(Context context) {
        // Reads the asset as UTF-8 and parses it as a list of categories. A missing asset or bad
        // JSON is logged and yields an empty list, as does JSON that parses to null, so callers
        // never get null.
        try (Reader reader = new InputStreamReader(context.getAssets().open(TAKE_PIC_JSON), StandardCharsets.UTF_8)) {
            List<TakePicBean> list = new Gson().fromJson(reader, new TypeToken<List<TakePicBean>>() {
            }.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (Exception e) {
            Log.e("TakePicActivity", "read " + TAKE_PIC_JSON, e);
            return new ArrayList<>();
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Category 4 and sub-category 0 are used when the extras lack these keys.
        bottomListID = extras.getInt("KEY_ID_1", 4);
        secondaryListID = extras.getInt("KEY_ID_2", 0);
    }

    @Override
    protected void initViewsAndEvents() {
        // Index in bottomList of the requested category; it stays 0, the first menu entry, when
        // the requested bid is not in the JSON.
        int startIndex = 0;
        for (TakePicBean bean : loadTakePicList(this)) {
            int bid = bean.getBid();
            // Only the requested category starts on the requested sub-category; every other one
            // starts on 0, which showLayout maps to its first sub-category.
            int sid = bid == bottomListID ? secondaryListID : 0;
            if (bid == bottomListID) {
                startIndex = bottomList.size();
            }
            lastSecondary.put(bid, sid);
            // Fragments are tagged "take_"+bid when added, so after recreation the restored one is
            // found here and reused instead of a second copy being added.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("take_" + bid);
            if (fragment != null) {
                // 系统重建本页时恢复的分类页面沿用，先隐藏，由 selectBottom 显示当前分类
                getSupportFragmentManager().beginTransaction().hide(fragment).commitNowAllowingStateLoss();
            } else if (bid == 7) {
                // Page class by bid: 7 ID photo, 1 counting, 3 and 6 text, 8 recognition, and any
                // other bid the scan page.
                fragment = new IdPhotoFragment(bean, sid);
            } else if (bid == 1) {
                fragment = new ScanCountFragment(bean, sid);
            } else if (bid == 3 || bid == 6) {
                fragment = new ExtractTextFragment(bean, sid);
            } else if (bid == 8) {
                fragment = new RecognitionPictureFragment(bean, sid);
            } else {
                fragment = new ScanFileFragment(bean, sid);
            }
            bottomList.add(new TakePicBottomBean(bid, sid, bean, fragment));
        }
        // With no categories there is nothing to show, so the screen closes and the return skips
        // the camera and menu setup.
        if (bottomList.isEmpty()) {
            showToast("分类数据读取失败");
            finish();
            return;
        }
        // 页面的 View 建好后再刷新二级分类，证件照页的提示层要在此时复位
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
                // selectBottom refreshes only when the view already exists; if the fragment was
                // added before it could build its views, this callback does the refresh once the
                // view is created. Only the shown fragment is refreshed, and the false flag limits
                // this to fragments of this manager.
                if (currentBottom != null && f == currentBottom.getFragment()) {
                    refreshPage();
                }
            }
        }, false);

        // 分类页面放在 fContainer 里
        binding.viewPager.setVisibility(View.GONE);
        // The camera must exist before the first selectBottom, because showLayout calls
        // takeCamera.showShots when the starting pair differs from the extras.
        takeCamera = new TakeCamera(this, binding);
        takeCamera.start();
        takeCamera.showShots(shots);

        BaseQuickAdapter<TakePicBottomBean, BaseViewHolder> bottomAdapter = new BaseQuickAdapter<TakePicBottomBean, BaseViewHolder>(R.layout.item_take_pic_bottom, bottomList) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, TakePicBottomBean item) {
                // Each menu item shows only the category name.
                holder.setText(R.id.take_pic_item_tv, item.getTakePicBean().getName());
            }
        };
        // Snapping the menu and tapping an item can both reach selectBottom for the same position;
        // the repeat is ignored because that entry is already current.
        bottomManager.setOnItemSelectedListener((recyclerView, item, position) -> selectBottom(position));
        // The menu opens at startIndex so it matches the page selected below.
        bottomManager.attach(binding.bottomTab, startIndex);
        binding.bottomTab.setAdapter(bottomAdapter);
        bottomAdapter.setOnItemClickListener((adapter, view, position) -> {
            binding.bottomTab.smoothScrollToPosition(position);
            selectBottom(position);
        });
        // Explicit first selection: it shows the starting page and runs showLayout for it.
        selectBottom(startIndex);
    }

    @Override
    protected void addListener() {
        // Both shutter buttons and the other controls are handled in onWidgetClick.
        binding.takePicture.setOnClickListener(this);
        binding.holdDownRecognition.setOnClickListener(this);
        binding.choosePic.setOnClickListener(this);
        binding.choosePdf.setOnClickListener(this);
        binding.bottomBack.setOnClickListener(this);
        binding.layoutTakePicShow.showSave.setOnClickListener(this);
        binding.layoutTakePicShow.showPhotos.setOnClickListener(this);
    }

    /**
     * 切换一级分类：隐藏原页面，显示（首次时添加）新页面，恢复该分类上次的二级分类。
     */
    private void selectBottom(int position) {
        // Out-of-range positions are ignored.
        if (position < 0 || position >= bottomList.size()) {
            return;
        }
        TakePicBottomBean bean = bottomList.get(position);
        // Reselecting the shown entry does nothing, so duplicate callbacks neither rerun the
        // transaction nor call showLayout.
        if (bean == currentBottom) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentBottom != null) {
            transaction.hide(currentBottom.getFragment());
        }
        // A fragment is added with its tag only the first time and is only shown afterwards, so
        // each page keeps its state across switches.
        if (bean.getFragment().isAdded()) {
            transaction.show(bean.getFragment());
        } else {
            transaction.add(R.id.fContainer, bean.getFragment(), "take_" + bean.getBid());
        }
        currentBottom = bean;
        // Committed synchronously so that the getView check below reflects this transaction.
        transaction.commitNowAllowingStateLoss();
        // Restores the sub-category last used in this category; for example, returning to bid 4
        // after leaving it on sid 44 brings back 44.
        showLayout(bean.getBid(), lastSecondary.get(bean.getBid()));
        // If the view is not built yet, the lifecycle callback registered in initViewsAndEvents
        // calls refreshPage later.
        if (bean.getFragment().getView() != null) {
            refreshPage();
        }
    }

    private void refreshPage() {
        // Moves the shown page to the remembered sub-category; refreshTab leads through
        // TakePageFragment.selectPage back to showLayout. The ID-photo page resets its tips layer
        // before its tab is set.
        Fragment fragment = currentBottom.getFragment();
        int sid = lastSecondary.get(currentBottom.getBid());
        if (fragment instanceof IdPhotoFragment) {
            ((IdPhotoFragment) fragment).refreshView();
            ((IdPhotoFragment) fragment).refreshTab(sid);
        } else if (fragment instanceof TakePageFragment) {
            ((TakePageFragment<?>) fragment).refreshTab(sid);
        }
    }

    /**
     * 二级分类变化时由页面调用：更新提示、识别按钮和 PDF 导入入口；换了分类则清空连拍，证件照页先复位
     * 两页的提示层（页面随后显示新页的提示层），否则另一页未关的提示层会挡住拍照。
     */
    public void showLayout(int bid, int sid) {
        // Looks up the sub-category in bid's list: the one whose sid matches, otherwise the first.
        // If bid has no entry or its list is empty, secondary stays null and sid is kept as given;
        // for example, bid 4 with sid 0 and no sub-category 0 resolves to the first entry's sid.
        TakePicBean.Secondary secondary = null;
        for (TakePicBottomBean bean : bottomList) {
            List<TakePicBean.Secondary> list = bean.getTakePicBean().getSecondaryList();
            if (bean.getBid() != bid || list == null || list.isEmpty()) {
                continue;
            }
            secondary = list.get(0);
            for (TakePicBean.Secondary s : list) {
                if (s.getSid() == sid) {
                    secondary = s;
                }
            }
        }
        int newSid = secondary == null ? sid : secondary.getSid();
        // Compared against the previous pair, so only a real change clears the collected shots and
        // the third-level choice; repeated calls with the same pair keep them.
        if (bid != bottomListID || newSid != secondaryListID) {
            shots.clear();
            takeCamera.showShots(shots);
            thirdLevelListID = -1;
            // currentBottom must already be set, which selectBottom does before calling here.
            if (currentBottom.getFragment() instanceof IdPhotoFragment) {
                ((IdPhotoFragment) currentBottom.getFragment()).refreshView();
            }
        }
        bottomListID = bid;
        secondaryListID = newSid;
        lastSecondary.put(bid, newSid);
        currentSecondary = secondary;
        binding.documentTip.setText(secondary == null ? "" : secondary.getTextTip());
        if (secondary != null) {
            binding.switchTip.setText(secondary.getName());
            binding.switchTip.setVisibility(View.VISIBLE);
            // Removing the pending hide first restarts the 1.5 s timer on quick switches, so the
            // tip does not disappear early.
            binding.switchTip.removeCallbacks(hideSwitchTip);
            binding.switchTip.postDelayed(hideSwitchTip, 1500);
        }
        // 识物用"识别"按钮代替拍照按钮
        binding.holdDownRecognition.setVisibility(bid == 8 ? View.VISIBLE : View.GONE);
        binding.takePicture.setVisibility(bid == 8 ? View.GONE : View.VISIBLE);
        // PDF 导入只用于文档类分类
        binding.choosePdf.setVisibility(bid == 3 || bid == 4 || bid == 5 || bid == 6 ? View.VISIBLE : View.GONE);
    }

    /**
     * 页面点击"开始"后调用：记录选中的分类，提示改为该分类（或三级分类）的说明。
     */
    public void switchMiddleLayout(TakePicBean.Secondary secondary, TakePicBean.Secondary.ThirdLevel thirdLevel) {
        // A null third level resets the id to -1. A null secondary leaves the current sub-category
        // and tip untouched, but the third-level id is still updated.
        thirdLevelListID = thirdLevel == null ? -1 : thirdLevel.getTid();
        if (secondary != null) {
            currentSecondary = secondary;
            binding.documentTip.setText(thirdLevel == null ? secondary.getTextTip() : thirdLevel.getName());
        }
    }

    /**
     * Crop margin setters. takePicture zeroes all four before each shot, so cropPicture keeps the
     * photo whole unless some are set again.
     */
    public void setCropTop(int cropTop) {
        this.cropTop = cropTop;
    }

    public void setCropBottom(int cropBottom) {
        this.cropBottom = cropBottom;
    }

    public void setCropLeft(int cropLeft) {
        this.cropLeft = cropLeft;
    }

    public void setCropRight(int cropRight) {
        this.cropRight = cropRight;
    }

    /**
     * Read by translate pages to label the current target; their language picker calls setToType.
     */
    public String getToType() {
        return toType;
    }

    public void setToType(String toType) {
        this.toType = toType;
    }

    private boolean isMultiShot() {
        // Multi-shot means more than one picture is allowed; with no resolved sub-category the
        // mode is single-shot.
        return currentSecondary != null && currentSecondary.getMaxSelectNum() > 1;
    }

    @Override
    protected void onWidgetClick(View view) {
        int id = view.getId();
        if (id == R.id.take_picture || id == R.id.hold_down_recognition) {
            takePicture();
        } else if (id == R.id.choose_pic) {
            // The gallery limit follows the shot mode: maxSelectNum for multi-shot, otherwise 1.
            // The picks come back in onActivityResult.
            int max = isMultiShot() ? currentSecondary.getMaxSelectNum() : 1;
            PictureUtils.chooseSingleCropPic(this, max, 1);
        } else if (id == R.id.choose_pdf) {
            // The PDF chooser gets the current category, sub-category and third-level ids plus the
            // target language.
            Bundle bundle = new Bundle();
            bundle.putInt(ChoosePDFActivity.KEY_OF_TABLE, 3);
            bundle.putString("toType", toType);
            bundle.putInt("isTake", 1);
            bundle.putInt("bottomListID", bottomListID);
            bundle.putInt("secondaryListID", secondaryListID);
            bundle.putInt("thirdLevelListID", thirdLevelListID);
            go(ChoosePDFActivity.class, bundle);
        } else if (id == R.id.show_save || id == R.id.show_photos) {
            // A copy is passed because route clears shots when it finishes.
            if (!shots.isEmpty()) {
                route(new ArrayList<>(shots), true);
            }
        } else if (id == R.id.bottomBack) {
            finish();
        }
    }

    private void takePicture() {
        Fragment fragment = currentBottom.getFragment();
        // Margins from the previous shot are cleared so each shot is cropped only by what is set
        // for it.
        cropTop = cropBottom = cropLeft = cropRight = 0;
        if (fragment instanceof IdPhotoFragment) {
            IdPhotoFragment idPhoto = (IdPhotoFragment) fragment;
            // 提示层显示时（还没点"开始"）不拍照
            if (idPhoto.isTipsShowing()) {
                showToast("请先点击开始拍摄");
                return;
            }
            idPhoto.getCropHeight();
        } else if (fragment instanceof TakePageFragment && ((TakePageFragment<?>) fragment).isTipsShowing()) {
            showToast("请先点击开始拍摄");
            return;
        }
        // Example: with maxSelectNum 5 and five paths already collected, a sixth press only shows
        // the limit toast.
        if (isMultiShot() && shots.size() >= currentSecondary.getMaxSelectNum()) {
            showToast("最多拍摄" + currentSecondary.getMaxSelectNum() + "张");
            return;
        }
        // The photo path arrives later, in onPictureTaken.
        takeCamera.shoot(this::onPictureTaken);
    }

    private void onPictureTaken(String path) {
        // Only ID-photo shots are cropped, using the current margins.
        if (bottomListID == 7) {
            path = cropPicture(path);
        }
        // In multi-shot mode the path is queued and shown; it is sent on later from show_save or
        // show_photos.
        if (isMultiShot()) {
            shots.add(path);
            takeCamera.showShots(shots);
            return;
        }
        route(Collections.singletonList(path), true);
    }

    /**
     * 按证件照取景框在预览中的边距裁剪照片。预览按等比铺满（居中）显示照片。
     */
    private String cropPicture(String path) {
        // Nothing is cropped when there are no margins or the preview has not been measured; a
        // file that cannot be decoded is returned unchanged.
        int viewWidth = binding.previewView.getWidth();
        int viewHeight = binding.previewView.getHeight();
        if (cropTop + cropBottom + cropLeft + cropRight == 0 || viewWidth <= 0 || viewHeight <= 0) {
            return path;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        // The preview fills the view at the photo's aspect ratio, centred, so the scale is the
        // larger ratio and the offset is negative on the overflowing axis. Example: a 1080x1920
        // view and a 3000x4000 photo give scale 0.48, a scaled size of 1440x1920, offsetX -180 and
        // offsetY 0.
        float scale = Math.max(viewWidth / (float) bitmap.getWidth(), viewHeight / (float) bitmap.getHeight());
        float offsetX = (viewWidth - bitmap.getWidth() * scale) / 2;
        float offsetY = (viewHeight - bitmap.getHeight() * scale) / 2;
        // Margins are mapped back to photo pixels and clamped to the bitmap. Continuing the
        // example, left and right margins of 100 give left (100+180)/0.48 = 583 and right
        // (1080-100+180)/0.48 = 2416.
        int left = Math.max(0, (int) ((cropLeft - offsetX) / scale));
        int top = Math.max(0, (int) ((cropTop - offsetY) / scale));
        int right = Math.min(bitmap.getWidth(), (int) ((viewWidth - cropRight - offsetX) / scale));
        int bottom = Math.min(bitmap.getHeight(), (int) ((viewHeight - cropBottom - offsetY) / scale));
        // A region less than 2 pixels wide or high keeps the original photo.
        if (right - left < 2 || bottom - top < 2) {
            return path;
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
        // The crop is saved next to the original as a quality-95 JPEG, and its path replaces the
        // original's; if writing fails, the uncropped path is returned.
        File out = new File(path.replace(".jpg", "_crop.jpg"));
        try (FileOutputStream fos = new FileOutputStream(out)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 95, fos);
            return out.getAbsolutePath();
        } catch (Exception e) {
            Log.w(TAG, "crop", e);
            return path;
        }
    }

    /**
     * 把照片交给当前分类的下一步页面。fromCamera 为拍照所得（下一步会先做矫正），相册导入则不是。
     */
    private void route(List<String> paths, boolean fromCamera) {
        Bundle bundle = new Bundle();
        // paths must not be empty; every caller checks this first.
        String first = paths.get(0);
        switch (bottomListID) {
            // Single-picture flows pass on only the first path.
            case 1://计数
                bundle.putBinder("picString", new BigBinder(first));
                bundle.putString("countType", String.valueOf(secondaryListID));
                go(ChoiceCountActivity.class, bundle);
                break;
            case 7://证件照、姿势照
                bundle.putBinder("picString", new BigBinder(first));
                // Card type and size come from static fields of IdPhotoFragment.
                bundle.putString("cardType", IdPhotoFragment.cardType);
                bundle.putSerializable("cardSize", IdPhotoFragment.cardSizeBean);
                go(CardMakeActivity.class, bundle);
                break;
            case 8://识物
                bundle.putInt("secondaryListID", secondaryListID);
                bundle.putBinder("picString", new BigBinder(first));
                go(ScanIdentifierActivity.class, bundle);
                break;
            case 4://扫描文件、扫描书籍：多页
                // Only sids 41 and 44 go to the page editor; any other sid of bid 4 falls through
                // into default, because this case has no break outside the if.
                if (secondaryListID == 41 || secondaryListID == 44) {
                    // Single or double page comes from the page's radio choice and applies to
                    // every path.
                    boolean doubleYet = currentBottom.getFragment() instanceof TakePageFragment
                            && ((TakePageFragment<?>) currentBottom.getFragment()).isDoublePage();
                    ArrayList<IdentifyRangeBean> pages = new ArrayList<>();
                    for (String path : paths) {
                        IdentifyRangeBean page = new IdentifyRangeBean();
                        page.setPath(path);
                        page.setDoubleYet(doubleYet);
                        pages.add(page);
                    }
                    bundle.putSerializable("picString", pages);
                    bundle.putInt("bottomListID", bottomListID);
                    bundle.putInt("secondaryListID", secondaryListID);
                    go(ScanBookRangeActivity.class, bundle);
                    break;
                }
            default://老照片修复、翻译、擦除手写、转Office、文字识别、线稿
                // All paths are passed, as a new list.
                bundle.putBinder("picString", new BigBinder(new ArrayList<>(paths)));
                bundle.putInt("bottomListID", bottomListID);
                bundle.putInt("secondaryListID", secondaryListID);
                if (bottomListID == 3) {
                    bundle.putString("toType", toType);
                }
                // isFrom "take" marks camera shots; gallery picks leave it out.
                if (fromCamera) {
                    bundle.putString("isFrom", "take");
                }
                go(IdentifyRangeActivity.class, bundle);
                break;
        }
        // The queue is emptied after every hand-off, whichever screen was opened.
        shots.clear();
        takeCamera.showShots(shots);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 证件照页选择尺寸（请求码 16）的结果经这里转给页面
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery picks return under REQUEST_GALLERY; an empty selection opens nothing.
        if (requestCode == REQUEST_GALLERY && resultCode == RESULT_OK && data != null) {
            List<String> paths = pickedPaths(data);
            if (!paths.isEmpty()) {
                route(paths, false);
            }
        }
    }

    static List<String> pickedPaths(Intent data) {
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : PictureSelector.obtainSelectorList(data)) {
            // The compressed file is preferred when present, then the real path, and getPath when
            // that is null.
            String path = media.isCompressed() ? media.getCompressPath() : media.getRealPath();
            paths.add(path != null ? path : media.getPath());
        }
        return paths;
    }

    @Override
    public void previewFocus(float x, float y) {
        // Focus and zoom gestures from each page's focus view end up here, because every page
        // registers this activity as its listener, and are forwarded to the camera.
        takeCamera.previewFocus(x, y);
    }

    @Override
    public void previewZoom(float scale) {
        takeCamera.previewZoom(scale);
    }
}
