/*
 * Turns an incoming photo into an ID or pose photo that the user can tune, save and share. After a
 * face check, each change of filter, background or beauty level sends a CardUserPicNet request.
 * That request reads the shared fields filter, bgIndex and the five levels, and its success
 * handler replaces bitmap. The first successful request also stores startBitmap, which later
 * filter and slider requests depend on. The confirm button renders the card from the current view
 * or bitmap, writes it as a PNG, and then either reports the saved path or opens a share chooser.
 */
package com.model.camera.activity.card;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.model.camera.R;
import com.model.camera.databinding.ActivityCardMakeBinding;
import com.model.camera.network.BaiDuQueryNet;
import com.model.camera.network.CardUserPicNet;
import com.model.camera.network.entity.CardSizeBean;
import com.model.camera.network.entity.EditCardMakeBean;
import com.model.camera.utils.BigBinder;
import com.model.common.base.activity.BaseActivity;
import com.model.common.base.basic.CommonApplication;
import com.model.common.network.entity.BdOcrBean;
import com.model.common.utils.RouteHelper;
import com.model.common.utils.common.dialog.NormalDialog;
import com.model.common.utils.image.GlideUtils;
import com.model.common.utils.image.ImageUtils;
import com.model.network.utils.DisplayUtils;
import com.model.vip.activity.VipActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Screen for making an ID photo. Each field below is plain mutable state read by several
 * callbacks, so changing one field affects the next server request as well as the preview.
 */
public class CardMakeActivity extends BaseActivity<ActivityCardMakeBinding> {

    /**
     * Static, so it is shared by every instance and overwritten on each launch. A value containing
     * "poseMan" or "poseWoman" selects the pose path everywhere in this class. Other values are
     * matched exactly in calculateWidthHeightInPixels.
     */
    public static String CARD_TYPE = "";//证件照类型

    /**
     * Its width and height are used as raw pixels, both for the save area and for the processing
     * request. Its name becomes the saved file name on the non-pose path.
     */
    private CardSizeBean.DetailDTO cardSizeBean;//选中的照片尺寸

    /**
     * Background choices for the ID path, used with defaultIndex 2, so the starting background
     * here is "#FFFFFF".
     */
    public static final List<String> papersBgColorList = Arrays.asList("#4894DF", "#26BDF0", "#FFFFFF", "#FF0000", "#C7D2D8");//证件照背景
    /**
     * Background choices for the pose path: 17 colours, used with defaultIndex 0, so the starting
     * background is "#252A26".
     */
    public static final List<String> poseBgColorList = Arrays.asList("#252A26", "#56564E", "#514434", "#C1BDB1", "#50211B", "#5D4030", "#9A7B66", "#DAB9AA", "#CDC0B7", "#2E3E4E", "#799799",
            "#D8DDE3", "#91937D", "#ABAEA5", "#D2D7D1", "#DFE1DE", "#FFFFFF");//相同姿势背景

    /**
     * Filter strip over infoList. Its rows are only filled once queryBeauty has run after a
     * successful request.
     */
    private BaseQuickAdapter<EditCardMakeBean, BaseViewHolder> mAdapter;
    /**
     * Colour strip backed directly by bgList. bgList therefore has to be filled before initAdapter
     * builds this adapter.
     */
    private BaseQuickAdapter<String, BaseViewHolder> bgAdapter;
    private final List<EditCardMakeBean> infoList = new ArrayList<>();
    private final List<String> bgList = new ArrayList<>();//背景集合

    private PopupWindow popupWindow;//分享弹窗

    /**
     * Position in infoList of the highlighted filter, and also sent with every request. Starting
     * at 3 means the fourth item is highlighted before any tap. Position 0 restores startBitmap
     * locally without calling the server.
     */
    private int filter = 3;// 滤镜下标 0表示原图
    /**
     * Index into bgList of the current background. It is read by every request, by the colour
     * strip's check mark and by initCard.
     */
    private int bgIndex = 2;//背景颜色
    /**
     * Background index restored when filter 0 is chosen. It is set to 0 or 2 depending on the
     * path.
     */
    private int defaultIndex = 2;//设置默认背景位置

    /**
     * Result of the first successful request. Later filter and slider changes convert it to a
     * file, and the compare button shows it while held.
     */
    private Bitmap startBitmap;//原图

    //修图处理
    private int progressTypeIndex = 0;//seekBar 修改下标：0 代表美颜  1代表磨皮  2代表瘦脸 3代表美白 4代表 红唇
    private int offset = 0;//0-100；（美颜程度）
    private int buffing = 0;//0-100；（磨皮程度、0表示无磨皮）
    private int thinFace = 0;//0-100；（瘦脸程度、0表示无瘦脸）
    private int whitening = 0;//美白
    private int redLips = 0;//红唇


    private String nameStr = "";//证件照名称
    /**
     * The bgUrl from the last successful request. It is passed back into every following request.
     */
    private String imageFileUrl = "";//上传返回的路径
    /**
     * Current processed image shown in both image views. initCard adds the background to it before
     * resizing.
     */
    private Bitmap bitmap;//最终显示的 图片
    /**
     * Holds the incoming photo's content. That content is handed to Glide, to fileToBitmap and to
     * the first request.
     */
    private BigBinder picString;//传递过来的图片

    /**
     * initViewsAndEvents dereferences picString, CARD_TYPE and cardSizeBean without checks, so the
     * launching intent has to supply all three keys.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        picString = (BigBinder) extras.getBinder("picString");
        CARD_TYPE = extras.getString("cardType");
        cardSizeBean = (CardSizeBean.DetailDTO) extras.getSerializable("cardSize");
    }

    @Override
    protected void initViewsAndEvents() {
        /*设置默认背景颜色*/
        addBackgroundToBitmap("#00000000");

        bgList.clear();//背景集合
        /*非会员时确认按钮显示会员标识*/
        if (CommonApplication.getUser_2() == null || CommonApplication.getUser_2().user == null || CommonApplication.getUser_2().user.type == 0) {
            binding.btnSure.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_use_member, 0);
        } else {
            binding.btnSure.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        /*证件照逻辑 ：证件照尺寸选择为正方形时 ，背景比例也为正方形;同理 不是正方形时 也为矩形*/
        if (CARD_TYPE.contains("poseMan") || CARD_TYPE.contains("poseWoman")) {
            binding.imageSaveLl.setVisibility(View.GONE);//隐藏原图ll

            int screenWidth = DisplayUtils.INSTANCE.getScreenWidth(this);
            float[] widthHeightInPixels = calculateWidthHeightInPixels();//计算出图片搭配的比例
            // Width over height of the target print. For pose types that is 102/136 = 0.75, and
            // xdpi cancels out of the ratio.
            float scale = widthHeightInPixels[0] / widthHeightInPixels[1];//比例存在
            //重新计算出全屏幕的宽高
            int width27 = (int) (screenWidth - DisplayUtils.INSTANCE.dip2px(this, 45) * 2);
            ViewGroup.LayoutParams lp = binding.imageContent.getLayoutParams();
            lp.width = width27;
            lp.height = (int) (width27 / scale);//根据物理比例设置宽高
            binding.imageContent.setLayoutParams(lp);
            defaultIndex = 0;//默认为第一位
            bgIndex = 0;
            bgList.addAll(poseBgColorList);
        } else {
            /*隐藏显示照片的屏幕 切换为原图片tag*/
            binding.imageSaveLl.setVisibility(View.INVISIBLE);
            setImageContentLayoutParams();

            //按证件照尺寸设置保存区域大小
            ViewGroup.LayoutParams LayoutParams = binding.imageSaveLl.getLayoutParams();
            LayoutParams.width = cardSizeBean.width;
            LayoutParams.height = cardSizeBean.height;
            binding.imageSaveLl.setLayoutParams(LayoutParams);

            defaultIndex = 2;
            bgIndex = 2;
            bgList.addAll(papersBgColorList);
        }

        /*显示大图*/
        GlideUtils.showImg(binding.imageDetail, picString.getContent());//原图先显示

        // The photo is decoded here on the calling thread. Detection is then posted with a 100 ms
        // delay on a Handler tied to this thread's Looper.
        showLoading("智能处理中...");
        Bitmap bm = ImageUtils.fileToBitmap(picString.getContent());
        new Handler().postDelayed(() -> {
            BaiDuQueryNet.detectUser(ImageUtils.bitmapToBase64(bm), 120, new BaiDuQueryNet.QueryNetOrCallback() {
                @Override
                public void success(BdOcrBean bean) {
                    // Any count of 1 or less goes on to processing. Only more than one face
                    // aborts, through the dialog.
                    if (bean.face_num > 1) {
                        showErrorDialog(bean.face_num);
                    } else {//识别成功 制证
                        addUserBack(true);
                    }
                }

                @Override
                public void error(int faceNum, String response) {
                    // The 222202 code calls showErrorDialog with -1. Because -1 is not greater
                    // than 1, the dialog shows the no-face message. Every other error closes the
                    // screen.
                    if (faceNum == 222202) {
                        showErrorDialog(-1);
                    } else {
                        showToast("拍摄不规范,请重新拍摄");
                        hideLoading();
                        finish();
                    }
                }
            });
        }, 100);
        // Runs right away, before the delayed detection. That way mAdapter already exists when the
        // success path calls queryBeauty and notifies it.
        initAdapter();//初始化底部列表
    }

    //生成证件照功能:提供url 或者 file即可
    private void addUserBack(boolean isDefault) {
        CardUserPicNet cardUserPicNet = getCardUserPicNet(isDefault);

        Log.v(TAG, "证件照名称：" + cardSizeBean.name);
        Log.v(TAG, "证件照大小:" + cardSizeBean.width + "x" + cardSizeBean.height + "px");

        cardUserPicNet.queryTokenUpload(new CardUserPicNet.QiNiuInterface() {
            @Override
            public void querySuccess(String url, String bgUrl) {
                Log.v(TAG, "图片处理：" + url);
                // Kept so that the next edit request can refer back to this result.
                imageFileUrl = bgUrl;
                if (isDefault) {
                    bitmap = ImageUtils.fileToBitmap(url);
                    startBitmap = bitmap;//保存第一次的原图
                    // Re-run after the first result so the size check reads layoutParent's height
                    // at this later point. Before the first layout, getHeight returns 0 and the
                    // sizes would be halved.
                    setImageContentLayoutParams();
                } else {
                    bitmap = ImageUtils.fileToBitmap(url);
                }

                /*将背景加入图片*/
                addBackgroundToBitmap(bgList.get(bgIndex));

                GlideUtils.showImg(binding.imageDetail, bitmap);//显示证件照
                GlideUtils.showImg(binding.imageSave, bitmap);//显示证件照
                hideLoading();
                /*加载美颜列表*/
                queryBeauty();
            }

            @Override
            public void queryError(String errorContent) {
                hideLoading();
                // An edit that fails only hides the loading state, so bitmap still holds the last
                // good result.
                if (isDefault) {
                    finish();
                }
            }
        });
    }

    /**
     * Both variants read bgList.get(bgIndex), filter, the five levels and imageFileUrl at call
     * time, so callers must update those fields first. Only the default variant passes the
     * original photo's content.
     */
    private CardUserPicNet getCardUserPicNet(boolean isDefault) {
        CardUserPicNet cardUserPicNet;
        if (isDefault) {
            //原始图生成
            cardUserPicNet = new CardUserPicNet(mContext, picString.getContent(), cardSizeBean.width, cardSizeBean.height, bgList.get(bgIndex), filter, offset, buffing
                    , thinFace, whitening, redLips, imageFileUrl);
        } else {
            //编辑
            cardUserPicNet = new CardUserPicNet(mContext, cardSizeBean.width, cardSizeBean.height, bgList.get(bgIndex), filter, offset, buffing, thinFace,
                    whitening, redLips, imageFileUrl);
        }
        return cardUserPicNet;
    }

    /*计算显示比例*/
    private void setImageContentLayoutParams() {
        int screenWidth = DisplayUtils.INSTANCE.getScreenWidth(this);
        float widthHeight = 0;
        float[] widthHeightInPixels = calculateWidthHeightInPixels();//计算出图片搭配的比例
        float scale = widthHeightInPixels[0] / widthHeightInPixels[1];//比例存在

        // Exactly 1 only when both sides use the same millimetre value, because mmToPx of equal
        // inputs gives identical floats. For example, 51×51 gets no side reserve and zero margins.
        if (scale != 1) {//不是正方形 : 预留边
            widthHeight = DisplayUtils.INSTANCE.dip2px(this, 60);
        } else {//正方形预留0
            // The cast requires imageSaveLl's parent to give it margin-capable layout params.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.imageSaveLl.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            binding.imageSaveLl.setLayoutParams(layoutParams);
        }
        //重新计算出全屏幕的宽高
        int width27 = (int) (screenWidth - widthHeight * 2);
        int height27 = (int) (width27 / scale);//根据物理比例设置宽高

        int height = binding.layoutParent.getHeight();//获取layout的高度

        // Halves only once. If even half is taller than the parent, the content still overflows.
        if (height < height27) {
            width27 = width27 / 2;
            height27 = height27 / 2;
        }

        ViewGroup.LayoutParams lp = binding.imageContent.getLayoutParams();
        lp.width = width27;
        lp.height = height27;
        binding.imageContent.setLayoutParams(lp);
    }

    //初始化底部美化背景 recyclerView
    private void initAdapter() {
        binding.tvBeauty.setSelected(true);
        LinearLayoutManager beautyManager = new LinearLayoutManager(mContext);
        beautyManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.layoutSeek.recyclerChange.setLayoutManager(beautyManager);

        mAdapter = new BaseQuickAdapter<EditCardMakeBean, BaseViewHolder>(R.layout.item_seek_recycler, infoList) {
            @Override
            protected void convert(BaseViewHolder holder, EditCardMakeBean bean) {
                ImageView image = holder.getView(R.id.image_beauty);
                // Compares the row's position with filter to choose between the selected drawable
                // and the normal one.
                if (getItemPosition(bean) == filter) {
                    GlideUtils.showDrawableNameImg(image, bean.selectDrawableName);
                } else {
                    GlideUtils.showDrawableNameImg(image, bean.drawableName);
                }
            }
        };
        binding.layoutSeek.recyclerChange.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            filter = position;
            mAdapter.notifyDataSetChanged();
            // Original: restores startBitmap and the default background on the device only. The
            // level fields keep their current values for later requests.
            if (filter == 0) {//原图
                //加载原图
                binding.layoutSeek.layoutSeekBar.setVisibility(View.INVISIBLE);//隐藏
                bitmap = startBitmap;
                bgIndex = defaultIndex;
                addBackgroundToBitmap(bgList.get(defaultIndex));//这里设置为默认背景
                GlideUtils.showImg(binding.imageDetail, bitmap);//显示证件照
                GlideUtils.showImg(binding.imageSave, bitmap);//显示证件照
                Log.v(TAG, "显示原图");
            } else {
                binding.layoutSeek.layoutSeekBar.setVisibility(View.INVISIBLE);//隐藏
                // Every non-original filter resets the beauty level to 100 and updates the bar and
                // label to match, then requests a new result.
                offset = 100;
                binding.layoutSeek.seekProgress.setProgress(100);
                binding.layoutSeek.tvProgress.setText(String.valueOf(100));

                compressPicture();//显示滤镜
            }
        });

        //初始化证件照背景
        LinearLayoutManager backgroundManager = new LinearLayoutManager(mContext);
        backgroundManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.layoutSeek.recyclerBackground.setLayoutManager(backgroundManager);
        bgAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_card_background, bgList) {
            @Override
            protected void convert(BaseViewHolder holder, String color) {
                View circleView = holder.getView(R.id.circle_view);

                ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(radii, null, null));
                shapeDrawable.getPaint().setColor(Color.parseColor(color));

                // A colour that parses exactly to black is drawn as a 1 px light-grey outline
                // instead of a fill.
                if (Color.parseColor(color) == Color.BLACK) {
                    shapeDrawable.getPaint().setStyle(Paint.Style.STROKE);
                    shapeDrawable.getPaint().setStrokeWidth(1);
                    shapeDrawable.getPaint().setColor(Color.LTGRAY);
                } else {
                    shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
                }
                circleView.setBackground(shapeDrawable);

                if (bgIndex == getItemPosition(color)) {
                    Drawable drawable = ResourceUtils.getDrawable(R.drawable.icon_color_selection);
                    holder.setGone(R.id.select_iv, false);
                    // The check mark is tinted black on white and white on every other colour so
                    // that it stays visible.
                    if (Color.parseColor(color) == Color.WHITE) {
                        // 设置Drawable的颜色过滤器
                        drawable.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                        holder.setImageDrawable(R.id.select_iv, drawable);
                    } else {
                        drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                        holder.setImageDrawable(R.id.select_iv, drawable);
                    }
                    holder.setImageDrawable(R.id.select_iv, drawable);
                } else {
                    holder.setGone(R.id.select_iv, true);
                }
            }
        };
        binding.layoutSeek.recyclerBackground.setAdapter(bgAdapter);
        // The colour is applied to the containers at once, while a new request with the chosen
        // colour runs. The strip is then refreshed to move the check mark.
        bgAdapter.setOnItemClickListener((adapter, view, position) -> {
            bgIndex = position;
            addBackgroundToBitmap(bgList.get(position));
            showLoading("证件处理中...");
            addUserBack(false);
            bgAdapter.notifyDataSetChanged();
        });
    }

    // 加载美颜列表
    private void queryBeauty() {
        try {
            String beauty = ResourceUtils.readAssets2String("beauty.json", String.valueOf(StandardCharsets.UTF_8));
            if (!TextUtils.isEmpty(beauty)) {
                List<EditCardMakeBean> moveBeans = GsonUtils.fromJson(beauty, GsonUtils.getListType(EditCardMakeBean.class));
                if (!moveBeans.isEmpty()) {
                    infoList.clear();
                    infoList.addAll(moveBeans);
                    mAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            Log.v(TAG, "出现错误：" + e);
        }
    }

    /**
     * Writes startBitmap to a file. Only if that succeeds does it go on to filterCard, which shows
     * loading and sends an edit request.
     */
    private void compressPicture() {
        showLoading("滤镜处理中...");
        File startFile = ImageUtils.convertBitmapToFile(startBitmap, mContext);
        if (startFile != null) {
            filterCard(startFile);
        }
    }

    private void filterCard(File file) {
        showLoading("证件处理中...");
        addUserBack(false);
    }

    /**
     * A count above 1 gives the multi-face message. Any other value gives the no-face message. The
     * single button closes the screen.
     */
    private void showErrorDialog(int faceNum) {
        hideLoading();
        String tip;
        if (faceNum > 1) {
            tip = "检测到多张人脸,请重新拍摄";
        } else {
            tip = "未检测到人脸,请重新拍摄";
        }
        NormalDialog build = new NormalDialog.Builder()
                .setDialogType(0)
                .setTitle("识别错误")
                .setTip(tip)
                .setPositiveName("重新拍摄")
                .setPositiveListener((dialog, which) -> finish())
                .build(mContext);
        build.show();
    }

    /**
     * Converts millimetres to pixels using the horizontal dpi. Example: at an xdpi of 420, 25 mm
     * gives 25 × 420 / 25.4 ≈ 413.4 px.
     */
    private float mmToPx(float mm) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return (mm * metrics.xdpi) / 25.4f; // 1 inch = 25.4 mm
    }


    /**
     * Pose types capture imageContent as it is shown. Other types add the chosen background to
     * bitmap and resize the result to the card's pixel size. Each runs inside post so it follows
     * the pending layout.
     */
    private void initCard() {
        if (CARD_TYPE.contains("poseMan") || CARD_TYPE.contains("poseWoman")) {
            /*姿势路线：以切换后的显示内容进行分享*/
            binding.imageContent.post(() -> {
                Bitmap bitmapCard = ImageUtils.view2Bitmap(binding.imageContent);// 当前证件照
                // Pose files get a unique name of the form pose_ plus the current milliseconds. ID
                // files reuse the size name, so a later save of the same size produces the same
                // base name.
                nameStr = "pose" + "_" + System.currentTimeMillis();
                showPopWindow(bitmapCard);
            });
        } else {
            ViewGroup.LayoutParams lp = binding.imageSaveLl.getLayoutParams();
            lp.width = cardSizeBean.width;
            lp.height = cardSizeBean.height;
            binding.imageSaveLl.setLayoutParams(lp);

            binding.imageSaveLl.post(() -> {

                Bitmap bitmap1 = ImageUtils.addBackgroundToBitmap(bitmap, Color.parseColor(bgList.get(bgIndex)));//将预览图 添加上背景

                Bitmap bitmapCard = ImageUtils.resizeBitmap(bitmap1, cardSizeBean.width, cardSizeBean.height);// 当前证件照

                nameStr = cardSizeBean.name;
                showPopWindow(bitmapCard);//显示分享弹窗
            });
        }
    }

    /**
     * Returns the print size in pixels for CARD_TYPE. Unlisted types fall back to 25×35 mm. The
     * pose override comes after the switch because pose types are matched with contains and not by
     * exact value.
     */
    public float[] calculateWidthHeightInPixels() {
        float widthInPixels = 0, heightInPixels = 0;

        switch (CARD_TYPE) {
            case "CetEnglish":
            case "cunConvention":
            case "newStudent":
            case "notes":
                widthInPixels = mmToPx(25);
                heightInPixels = mmToPx(35);
                break;

            case "CetHigh":
                widthInPixels = mmToPx(35);
                heightInPixels = mmToPx(53);
                break;

            case "ThailandBorn":
                widthInPixels = mmToPx(40);
                heightInPixels = mmToPx(60);
                break;

            case "visaCollection":
                widthInPixels = mmToPx(30);
                heightInPixels = mmToPx(40);
                break;

            case "bigCun":
            case "Cet":
            case "passport":
            case "chinaVisa":
                widthInPixels = mmToPx(33);
                heightInPixels = mmToPx(48);
                break;
            case "twoCun":
                widthInPixels = mmToPx(35);
                heightInPixels = mmToPx(49);
                break;
            case "litterCun":
                widthInPixels = mmToPx(22);
                heightInPixels = mmToPx(32);
                break;

            case "americaVisa":
                widthInPixels = mmToPx(51);
                heightInPixels = mmToPx(51);
                break;

            case "japanVisa":
            case "ThailandBusiness":
            case "SouthKorea":
            case "Vietnam":
                widthInPixels = mmToPx(35);
                heightInPixels = mmToPx(45);
                break;

            default:
                widthInPixels = mmToPx(25);
                heightInPixels = mmToPx(35);
                break;
        }

        if (CARD_TYPE.contains("poseMan") || CARD_TYPE.contains("poseWoman")) {
            widthInPixels = mmToPx(102);
            heightInPixels = mmToPx(136);
        }

        return new float[]{widthInPixels, heightInPixels};
    }


    /**
     * Eight values, as x and y radius pairs for the four corners, giving 20 px rounded corners to
     * each colour swatch.
     */
    float[] radii = new float[]{20, 20, 20, 20, 20, 20, 20, 20};//四个角的圆角半径

    //分享弹窗
    private void showPopWindow(Bitmap bitmapCard) {
        lightOff();
        View view = View.inflate(this, R.layout.popup_choose_out, null);
        popupWindow = getPopupWindow(view);

        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1f,
                Animation.RELATIVE_TO_PARENT, 0f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);

        view.findViewById(R.id.out_we_chat).setOnClickListener(v -> {//微信
            CacheFile("weChat", bitmapCard);
        });
        view.findViewById(R.id.out_qq).setOnClickListener(v -> {
            CacheFile("qq", bitmapCard);
        });
        view.findViewById(R.id.out_phone).setOnClickListener(v -> {
            CacheFile("phone", bitmapCard);
        });
        view.findViewById(R.id.out_more).setOnClickListener(v -> {
            CacheFile("more", bitmapCard);
        });
        // Anchored to the root layout at the bottom, centred horizontally.
        popupWindow.showAtLocation((View) findViewById(R.id.layout_card_make), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        view.startAnimation(animation);
    }

    /**
     * The dismiss listener calls lightOn, paired with the lightOff call in showPopWindow. The
     * background drawable together with outside-touchable and focusable lets a tap outside or Back
     * close the window.
     */
    private PopupWindow getPopupWindow(View view) {
        PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setOnDismissListener(this::lightOn);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return pop;
    }


    /**
     * Saves the card as a PNG and then moves on. Every call first empties the app's files/cache
     * directory, including calls that go on to save to DCIM. The "phone" type saves into a BchScan
     * folder under public DCIM, and every other type saves into that cache directory.
     */
    private void CacheFile(String type, Bitmap bitmapCard) {
        popupWindow.dismiss();
        //保存目录
        String path = mContext.getFilesDir() + "/cache";
        FileUtils.deleteAllInDir(path);//图片容量解决方案：删除目录下所有文件
        if (type.equals("phone")) {
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/BchScan";
        }

        /*将文件保存到本地*/
        File fileCard = com.model.camera.utils.FileUtils.createFileName(path, nameStr, "png");
        String filename = fileCard.getName();

        showLoading("证件生成中...");
        // The encode runs on the main thread between the show and hide calls. A false result ends
        // in a toast and nothing is shared.
        boolean cardSave = com.blankj.utilcode.util.ImageUtils.save(bitmapCard, path + "/" + filename, Bitmap.CompressFormat.PNG);
        hideLoading();
        if (cardSave) {
            FileUtils.notifySystemToScan(path + "/" + filename);
            generateFile(type, filename, path);
        } else {
            showToast("分享失败");
        }
    }

    /**
     * "phone" shows the saved path, and both dialog buttons go home and close this screen. Every
     * other type goes to sharing.
     */
    private void generateFile(String type, String filename, String path) {
        if (type.equals("phone")) {
            NormalDialog dialog = new NormalDialog.Builder()
                    .setDialogType(1)
                    .setTitle("保存成功")
                    .setTip("文件保存到:" + path)
                    .setNegativeListener((dialog1, which) -> {
                        RouteHelper.goHome(mContext, new Bundle());
                        finish();
                    }).setPositiveListener((dialog12, which) -> {
                        RouteHelper.goHome(mContext, new Bundle());
                        finish();
                    }).build(mContext);
            dialog.show();
        } else {
            shareVoid(path, filename, type);
        }
    }

    /**
     * Shares the saved file through FileProvider. The authority is the package name plus
     * ".FileProvider", which has to match the provider declared for the app and cover the
     * directory. "weChat" and "qq" pin the intent to one package, and "more" leaves the chooser
     * open to every app.
     */
    private void shareVoid(String path, String filename, String type) {
        String authority = mContext.getApplicationContext().getPackageName();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        switch (type) {
            case "weChat":
                shareIntent.setPackage("com.tencent.mm");
                break;
            case "qq":
                shareIntent.setPackage("com.tencent.mobileqq");
                break;
        }
        File file = new File(path + "/" + filename);
        Uri apkURI = FileProvider.getUriForFile(this, authority + ".FileProvider", file);

        shareIntent.putExtra(Intent.EXTRA_STREAM, apkURI);
        // Without this grant, the receiving app cannot read the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, filename));
    }

    @Override
    protected void addListener() {
        binding.tvBeauty.setOnClickListener(this);
        binding.tvBackground.setOnClickListener(this);
        binding.tvSkincare.setOnClickListener(this);

        binding.btnSure.setOnClickListener(this);

        binding.layoutSeek.seekProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the label follows the drag. The value is stored and a request sent just
                // once, when the finger lifts.
                binding.layoutSeek.tvProgress.setText(progress + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // Example: after tapping the thin-face tab, progressTypeIndex is 2, so releasing
                // at 40 sets thinFace to 40 and starts compressPicture.
                switch (progressTypeIndex) {
                    case 0:
                        offset = progress;
                        break;
                    case 1:
                        buffing = progress;
                        break;
                    case 2:
                        thinFace = progress;
                        break;
                    case 3:
                        whitening = progress;
                        break;
                    case 4:
                        redLips = progress;
                        break;
                }
                compressPicture();
            }
        });

        // Hold to compare: a press shows startBitmap and a release shows bitmap. Returning true is
        // what keeps the UP events coming to this listener.
        binding.layoutSeek.imageSeeNormal.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                /*原图页面*/
                GlideUtils.showImg(binding.imageDetail, startBitmap);//显示原图
                Log.v(TAG, "显示原图");
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                /*操作页面*/
                GlideUtils.showImg(binding.imageDetail, bitmap);//显示修改后
                Log.v(TAG, "显示修改后");
            }
            return true;
        });

        binding.layoutSeek.tvGrinding.setOnClickListener(this::skinClick);
        binding.layoutSeek.tvThin.setOnClickListener(this::skinClick);
        binding.layoutSeek.tvWhitening.setOnClickListener(this::skinClick);
        binding.layoutSeek.tvRedLips.setOnClickListener(this::skinClick);
    }

    /*修图*/
    private void skinClick(View view) {
        int viewId = view.getId();
        binding.layoutSeek.tvGrinding.setSelected(false);
        binding.layoutSeek.tvThin.setSelected(false);
        binding.layoutSeek.tvWhitening.setSelected(false);
        binding.layoutSeek.tvRedLips.setSelected(false);

        binding.layoutSeek.tvProgress.setText("0");
        binding.layoutSeek.seekProgress.setProgress(0);

        if (viewId == R.id.tv_grinding) {
            progressTypeIndex = 1;
            binding.layoutSeek.tvGrinding.setSelected(true);
            binding.layoutSeek.tvProgress.setText(String.valueOf(buffing));
            binding.layoutSeek.seekProgress.setProgress(buffing);
        }
        if (viewId == R.id.tv_thin) {
            progressTypeIndex = 2;
            binding.layoutSeek.tvThin.setSelected(true);
            binding.layoutSeek.tvProgress.setText(String.valueOf(thinFace));
            binding.layoutSeek.seekProgress.setProgress(thinFace);
        }
        if (viewId == R.id.tv_whitening) {
            progressTypeIndex = 3;
            binding.layoutSeek.tvWhitening.setSelected(true);
            binding.layoutSeek.tvProgress.setText(String.valueOf(whitening));
            binding.layoutSeek.seekProgress.setProgress(whitening);
        }
        if (viewId == R.id.tv_red_lips) {
            progressTypeIndex = 4;
            binding.layoutSeek.tvRedLips.setSelected(true);
            binding.layoutSeek.tvProgress.setText(String.valueOf(redLips));
            binding.layoutSeek.seekProgress.setProgress(redLips);
        }
    }


    @Override
    protected void onWidgetClick(View view) {
        int viewId = view.getId();
        // Non-members are sent to VipActivity and the method returns. For members, initCard runs
        // and control falls through, so every panel is hidden because no tab id matches.
        if (viewId == R.id.btn_sure) {
            if (CommonApplication.getUser_2() == null || CommonApplication.getUser_2().user == null || CommonApplication.getUser_2().user.type == 0) {
                go(VipActivity.class);
                return;
            } else {
                initCard();//保存
            }
        }

        binding.tvBeauty.setSelected(false);
        binding.tvBackground.setSelected(false);
        binding.tvSkincare.setSelected(false);

        binding.layoutSeek.layoutSeekBar.setVisibility(View.INVISIBLE);

        binding.layoutSeek.layoutBackground.setVisibility(View.GONE);
        binding.layoutSeek.layoutBeauty.setVisibility(View.GONE);
        binding.layoutSeek.layoutSkin.setVisibility(View.INVISIBLE);
        //开始选中
        if (viewId == R.id.tv_beauty) {
            binding.tvBeauty.setSelected(true);
            binding.layoutSeek.layoutSeekBar.setVisibility(View.INVISIBLE);
            binding.layoutSeek.layoutBeauty.setVisibility(View.VISIBLE);
            progressTypeIndex = 0;//默认美化开始使用0数据
        }
        if (viewId == R.id.tv_background) {
            binding.tvBackground.setSelected(true);
            binding.layoutSeek.layoutBackground.setVisibility(View.VISIBLE);
        }
        if (viewId == R.id.tv_skincare) {
            binding.tvSkincare.setSelected(true);
            //磨皮
            binding.layoutSeek.layoutSeekBar.setVisibility(View.VISIBLE);
            binding.layoutSeek.layoutSkin.setVisibility(View.VISIBLE);
            progressTypeIndex = 1;
            //默认磨皮开始
            binding.layoutSeek.tvGrinding.setSelected(true);
            binding.layoutSeek.tvProgress.setText(String.valueOf(0));
            binding.layoutSeek.seekProgress.setProgress(0);

        }
    }

    /**
     * Despite its name, leaves the bitmap unchanged and sets the colour behind both containers, so
     * it shows through transparent parts of the result. The hex string must be parseable by
     * Color.parseColor.
     */
    private void addBackgroundToBitmap(String hexColor) {
        binding.imageContent.setBackgroundColor(Color.parseColor(hexColor));
        binding.imageSaveLl.setBackgroundColor(Color.parseColor(hexColor));
    }
}
