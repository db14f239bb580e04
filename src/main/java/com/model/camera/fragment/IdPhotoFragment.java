/*
 * Runs the ID-photo capture screen inside TakePicActivity. A ViewPager holds a certificate page
 * (sid 70) and a pose page (sid 71), and a horizontal tab strip laid out by GalleryLayoutManager
 * sits with it. The page data comes from the arguments, and each page is inflated from its own
 * binding and set up with the activity as its camera preview listener. A tab selection moves the
 * pager, and each page change calls the activity's showLayout and switchLayOut, which shows that
 * page's tips overlay. Size and pose choices are written to the static cardType and cardSizeBean,
 * and getCropHeight reports the visible guide frame's insets to the activity.
 */
package com.model.camera.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.model.camera.R;
import com.model.camera.activity.card.ChooseCardSizeActivity;
import com.model.camera.activity.take.GalleryLayoutManager;
import com.model.camera.activity.take.TakePicActivity;
import com.model.camera.adapter.DocViewPagerAdapter;
import com.model.camera.adapter.TakeSecondaryMenuAdapter;
import com.model.camera.bean.DocViewBean;
import com.model.camera.bean.TakePicBean;
import com.model.camera.databinding.LayoutCertificatePhotoBinding;
import com.model.camera.databinding.LayoutIdPhotoV1Binding;
import com.model.camera.databinding.LayoutPosePhotoBinding;
import com.model.camera.network.entity.CardSizeBean;
import com.model.common.base.fragment.BaseFragment;
import com.model.network.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IdPhotoFragment extends BaseFragment<LayoutIdPhotoV1Binding> {

    private TakePicBean takePicBean;
    /**
     * Sid of the page on screen. It starts from the layoutID argument, and getCropHeight only acts
     * when it is 70 or 71.
     */
    private int secondaryListID = 0;
    /**
     * A list index here also serves as the ViewPager page index and the tab position.
     */
    private List<TakePicBean.Secondary> secondaryList = new ArrayList<>();
    /**
     * Pages in the order they are built: certificate first, then pose.
     */
    private List<DocViewBean> secondaryViewList = new ArrayList<>();
    /**
     * Index of the selected preset, 0 to 2. The entry at index 3 opens the size picker and is
     * never stored here.
     */
    private int sizeCurrent = 0;
    LayoutCertificatePhotoBinding certificatePhotoBinding;
    LayoutPosePhotoBinding posePhotoBinding;
    /**
     * Index into PoseType.values() of the highlighted pose. The pose "go" button resets it to 0.
     */
    private int attitudeCurrent = 0;
    private TakePicActivity activity;

    /**
     * Static, so the value outlives this fragment and is shared by every instance. It is written
     * by changeSizeDetail, the size-picker result and the certificate "go" button.
     */
    public static CardSizeBean.DetailDTO cardSizeBean;
    /**
     * A pending size-picker choice, held apart from cardSizeBean so "go" can restore it after a
     * preset would otherwise overwrite it.
     */
    public CardSizeBean.DetailDTO tempcardSizeBean;
    /**
     * Starts as the code that changeSizeDetail writes for preset 0.
     */
    public static String cardType = "cunConvention";
    /**
     * Set true by a size-picker result. It goes back to false when "go" consumes the result or
     * when a preset is tapped.
     */
    public boolean iscardType = false;
    private String tempcardType = "";

    /**
     * The framework needs a public no-argument constructor to re-create the fragment. The data
     * then comes from the saved arguments.
     */
    public IdPhotoFragment() {
    }

    /**
     * The keys written here must match the ones onCreate reads.
     */
    public IdPhotoFragment(TakePicBean takePicBean, int layoutID) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("takePicBean", takePicBean);
        arguments.putInt("layoutID", layoutID);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page's data travels in the arguments, so a fragment that the system re-creates
        // reads the same data.
        this.takePicBean = (TakePicBean) requireArguments().getSerializable("takePicBean");
        this.secondaryListID = requireArguments().getInt("layoutID");
    }

    /**
     * Created together with the fragment. initIdPhotoRv attaches it to the tab strip at the
     * starting position.
     */
    GalleryLayoutManager layoutManager = new GalleryLayoutManager(LinearLayoutManager.HORIZONTAL);


    @Override
    protected void initViewsAndEvents() {
        // After this block secondaryList must be non-empty. The lookups below pass
        // secondaryList.get(0) to orElse, and that argument is evaluated even when a match exists.
        if (null != takePicBean && !takePicBean.getSecondaryList().isEmpty()) {
            secondaryList.clear();
            this.secondaryList.addAll(takePicBean.getSecondaryList());
        }
        // This must be assigned before the pages are built. Both init methods pass activity as the
        // preview listener and capture it in click handlers. The host must be a TakePicActivity,
        // or the cast throws.
        activity = (TakePicActivity) getActivity();
        // Cleared so that a repeated call does not append both pages a second time.
        secondaryViewList.clear();
        // The certificate page is built before the pose page, so it becomes page 0 in the adapter.
        certificatePhotoBinding = LayoutCertificatePhotoBinding.inflate(getLayoutInflater());
        initCertificate();
        posePhotoBinding = LayoutPosePhotoBinding.inflate(getLayoutInflater());
        initPosePhoto();
        initIdPhotoRv();
        DocViewPagerAdapter adapter = new DocViewPagerAdapter(secondaryViewList);
        binding.viewPager.setAdapter(adapter);
        // The limit equals the page count, so no page falls outside the range the pager keeps
        // alive while the other page is shown.
        binding.viewPager.setOffscreenPageLimit(secondaryViewList.size());
        // Picks the entry whose sid came in the arguments, or the first entry if none matches.
        // secondaryListID is then rewritten to the sid actually shown, so an unknown id becomes
        // the first entry's sid.
        TakePicBean.Secondary secondary = secondaryList.stream().filter(secondary1 -> secondary1.getSid() == secondaryListID).findFirst().orElse(secondaryList.get(0));
        int position = secondaryList.indexOf(secondary);
        secondaryListID = secondary.getSid();
        binding.viewPager.setCurrentItem(position);
        // The tinted background goes with the tips overlay. The "go" and close handlers switch it
        // to transparent.
        binding.layoutContainer.setBackgroundColor(getResources().getColor(R.color.colorTakePic));

    }


    /**
     * Measures the current page's guide image in pixels relative to its parent and passes the
     * insets to the activity. Top and left are the guide's own offsets, and right is the parent
     * width minus the guide's right edge. Bottom is the parent height minus the guide's bottom,
     * plus 60dp. Example: a 1000 px parent, the guide's bottom at 700 and density 3 (180 px) give
     * a bottom of 480. For any other sid, or while the binding is null, nothing is sent.
     */
    public void getCropHeight() {
        // The 60dp margin, converted to pixels for the current density, is added to the bottom
        // inset only.
        float cropSize = DisplayUtils.INSTANCE.dip2px(mContext, 60.0F);

        int bottom, left, right, top;

        if (secondaryListID == 70) {
            if (certificatePhotoBinding != null) {
                top = certificatePhotoBinding.imageUserGuide.getTop();
                bottom = (int) ((((View) certificatePhotoBinding.imageUserGuide.getParent()).getHeight() - certificatePhotoBinding.imageUserGuide.getBottom()) + cropSize);
                //获取left,right位置
                left = certificatePhotoBinding.imageUserGuide.getLeft();
                right = ((View) certificatePhotoBinding.imageUserGuide.getParent()).getWidth() - certificatePhotoBinding.imageUserGuide.getRight();
                // A negative top is clamped to 0. Bottom, left and right are not clamped.
                top = top >= 0 ? top : 0;
                activity.setCropTop(top);
                activity.setCropBottom(bottom);
                activity.setCropLeft(left);
                activity.setCropRight(right);
            }
        } else if (secondaryListID == 71) {
            if (posePhotoBinding != null) {
                top = posePhotoBinding.posePhoto.getTop();
                // Same computation as the certificate branch, but measured against posePhoto,
                // whose drawable changes with the selected pose.
                bottom = (int) ((((View) posePhotoBinding.posePhoto.getParent()).getHeight() - posePhotoBinding.posePhoto.getBottom()) + cropSize);
                //获取left,right位置
                left = posePhotoBinding.posePhoto.getLeft();
                right = ((View) posePhotoBinding.posePhoto.getParent()).getWidth() - posePhotoBinding.posePhoto.getRight();
                top = top >= 0 ? top : 0;
                activity.setCropTop(top);
                activity.setCropBottom(bottom);
                activity.setCropLeft(left);
                activity.setCropRight(right);
            }
        }
    }

    /**
     * 证件照
     */
    private void initCertificate() {
        // The certificate page is bound to the sid-70 entry, or to the first entry if none has
        // that sid. The same entry goes to switchMiddleLayout on "go".
        TakePicBean.Secondary idCard = secondaryList.stream().filter(secondary -> secondary.getSid() == 70).findFirst().orElse(secondaryList.get(0));
        //初始化相机
        certificatePhotoBinding.cameraFocus.setOnCameraPreViewListener(activity);
        secondaryViewList.add(new DocViewBean(idCard, certificatePhotoBinding.getRoot()));
        certificatePhotoBinding.tvCertificateGo.setOnClickListener(view -> {
            // When "go" is pressed, a size picked in ChooseCardSizeActivity (iscardType) wins over
            // the preset. Otherwise cardType and cardSizeBean are set from the selected preset.
            // Either way the pending choice is consumed, so it applies once only.
            activity.switchMiddleLayout(idCard, null);
            if (iscardType) {
                cardType = tempcardType;
                cardSizeBean = tempcardSizeBean;
            } else {
                changeSizeDetail(sizeCurrent);
            }
            iscardType = false;
            tempcardType = "";
            certificatePhotoBinding.certificateLayoutSizeCl.setVisibility(View.VISIBLE);
            certificatePhotoBinding.tvCertificateCardSize.setVisibility(View.VISIBLE);
            certificatePhotoBinding.cameraCertificateTipsCl.setVisibility(View.GONE);
            certificatePhotoBinding.certificateLayoutSize.setVisibility(View.GONE);
            binding.layoutContainer.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        });
        // Opens the size panel. INVISIBLE, unlike GONE, keeps the button's space in the layout.
        certificatePhotoBinding.tvCertificateCardSize.setOnClickListener(view -> {
            certificatePhotoBinding.certificateLayoutSize.setVisibility(View.VISIBLE);
            certificatePhotoBinding.tvCertificateCardSize.setVisibility(View.INVISIBLE);
            certificatePhotoBinding.cameraCertificateTipsCl.setVisibility(View.GONE);
            binding.layoutContainer.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        });
        // Collapses the size panel and shows the size button again, without bringing back the tips
        // overlay.
        certificatePhotoBinding.tvCertificateClose.setOnClickListener(view -> {
            certificatePhotoBinding.tvCertificateCardSize.setVisibility(View.VISIBLE);
            certificatePhotoBinding.certificateLayoutSize.setVisibility(View.GONE);
            certificatePhotoBinding.cameraCertificateTipsCl.setVisibility(View.GONE);
            binding.layoutContainer.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        });
        // Runs last because it calls changeSizeDetail, which fills the labels and cardSizeBean for
        // the starting preset.
        initCertificateAdapter();
    }

    /**
     * Builds the horizontal size strip: three presets at indices 0 to 2, and a last entry at index
     * 3 that opens ChooseCardSizeActivity instead of being selected.
     */
    private void initCertificateAdapter() {
        List<String> sizes = new ArrayList<>();
        sizes.add("一寸照");
        sizes.add("英语四六级");
        sizes.add("港澳通行证");
        sizes.add("全部规格");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        certificatePhotoBinding.certificateRecyclerSize.setLayoutManager(linearLayoutManager);
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_card_size, sizes) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, String item) {
                // The extra icon shows only on the index-3 entry, and that entry is never drawn as
                // selected either.
                helper.setGone(R.id.image_all, getItemPosition(item) != 3);
                helper.setText(R.id.item_size, item);
                LinearLayout layout = helper.getView(R.id.layout_size);
                boolean isSelected = sizeCurrent == getItemPosition(item) && getItemPosition(item) != 3;
                layout.setSelected(isSelected);
            }
        };
        certificatePhotoBinding.certificateRecyclerSize.setAdapter(adapter);
        // Sets the labels and cardSizeBean for the preset selected at startup.
        changeSizeDetail(sizeCurrent);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (position == 3) {
                // Request code 16 is the code that onActivityResult checks for.
                goForResult(ChooseCardSizeActivity.class, 16);
            } else {
                sizeCurrent = position;
                // Tapping a preset drops any pending size-picker result, so "go" then applies this
                // preset.
                iscardType = false;
                changeSizeDetail(position);
                // A full rebind lets both the old and the new entry redraw their selected state.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Selects the tab for layoutID from outside the fragment, using the first entry for an unknown
     * id. It updates the overlay, the pager and the tab strip together, and does nothing when the
     * list is empty.
     */
    public void refreshTab(int layoutID) {
        //刷新tab选中
        if (secondaryList.isEmpty()) {
            return;
        }
        TakePicBean.Secondary secondary = secondaryList.stream().filter(secondaryBean -> secondaryBean.getSid() == layoutID).findFirst().orElse(secondaryList.get(0));
        int position = secondaryList.indexOf(secondary);
        switchLayOut(secondary.getSid());
        // If this changes the page, onPageSelected also fires, which calls showLayout and repeats
        // switchLayOut.
        binding.viewPager.setCurrentItem(position);
        binding.idPhotoRv.smoothScrollToPosition(position);
    }

    /**
     * Returns both pages to their collapsed state: size button shown, panel hidden, tips overlay
     * off. It returns early if any binding does not exist yet.
     */
    public void refreshView() {
        //重置相机页面
        if (certificatePhotoBinding == null || posePhotoBinding == null || binding == null) {
            return;
        }
        certificatePhotoBinding.tvCertificateCardSize.setVisibility(View.VISIBLE);
        certificatePhotoBinding.certificateLayoutSize.setVisibility(View.GONE);
        certificatePhotoBinding.cameraCertificateTipsCl.setVisibility(View.GONE);
        posePhotoBinding.tvPoseCardSize.setVisibility(View.VISIBLE);
        posePhotoBinding.poseLayoutSize.setVisibility(View.GONE);
        posePhotoBinding.cameraPoseTipsCl.setVisibility(View.GONE);
        binding.layoutContainer.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
    }

    //提示层是否显示
    public boolean isTipsShowing() {
        // True while one of the tips overlays is visible, before "go" is pressed. Both bindings
        // must already exist, or this throws.
        return certificatePhotoBinding.cameraCertificateTipsCl.getVisibility() == View.VISIBLE || posePhotoBinding.cameraPoseTipsCl.getVisibility() == View.VISIBLE;
    }

    /**
     * Fills the labels and a new cardSizeBean for preset index 0 to 2 and sets cardType. Any other
     * index leaves cardType unchanged and writes empty labels with a 0x0 pixel size. Example:
     * index 1 sets "Cet" and pixel label 390x567px.
     */
    private void changeSizeDetail(int sizeCurrent) {
        int width = 0;
        int height = 0;
        String small = "";
        String name = "";
        String size = "";
        switch (sizeCurrent) {
            case 0: //一寸照
                cardType = "cunConvention";
                certificatePhotoBinding.viewGray.setVisibility(View.VISIBLE);
                certificatePhotoBinding.viewRed.setVisibility(View.VISIBLE);
                name = "一寸照";
                size = "尺寸\t\t：25x35mm";
                width = 295;
                height = 413;
                small = "大小：无限制";
                break;
            case 1: //英语四六级
                cardType = "Cet";
                certificatePhotoBinding.viewGray.setVisibility(View.VISIBLE);
                certificatePhotoBinding.viewRed.setVisibility(View.VISIBLE);
                name = "英语四六级";
                size = "尺寸\t\t：33x48mm";
                width = 390;
                height = 567;
                small = "大小：无限制";
                break;
            case 2: //港澳通行证
                cardType = "passport";
                // This preset hides the gray and red swatches, which presets 0 and 1 show.
                // viewWhite and viewBlue are not touched here, so they keep the state the last
                // size-picker result gave them.
                certificatePhotoBinding.viewGray.setVisibility(View.GONE);
                certificatePhotoBinding.viewRed.setVisibility(View.GONE);
                name = "港澳通行证";
                size = "尺寸\t\t：33x48mm";
                width = 390;
                height = 567;
                small = "大小：无限制";
                break;
        }
        certificatePhotoBinding.tvName.setText(name);
        certificatePhotoBinding.tvSize.setText(size);
        certificatePhotoBinding.tvPixel.setText("像素：" + width + "x" + height + "px");
        certificatePhotoBinding.tvSmall.setText(small);
        certificatePhotoBinding.tvCertificateCardSize.setText(name + " | 更多尺寸");
        CardSizeBean.DetailDTO bean = new CardSizeBean.DetailDTO();
        bean.name = name;
        bean.width = width;
        bean.height = height;
        bean.size = size;
        cardSizeBean = bean;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode && requestCode == 16) {
            if (data != null) {
                CardSizeBean.DetailDTO bean = (CardSizeBean.DetailDTO) data.getSerializableExtra("sizeDetail");
                if (bean != null) {
                    // Runs first so the panels collapse before the labels change.
                    refreshView();
                    cardSizeBean = bean;
                    certificatePhotoBinding.tvName.setText(bean.name);
                    certificatePhotoBinding.tvSize.setText(bean.size);
                    certificatePhotoBinding.tvPixel.setText("像素：" + bean.width + "x" + bean.height + "px");
                    certificatePhotoBinding.tvSmall.setText(bean.small);
                    // Applied at once and also stored with iscardType set. Without that, the
                    // certificate "go" handler would overwrite cardType and cardSizeBean from
                    // sizeCurrent.
                    cardType = bean.cardType;
                    tempcardType = bean.cardType;
                    tempcardSizeBean = bean;
                    iscardType = true;
                    certificatePhotoBinding.tvCertificateCardSize.setText(bean.name + " | 更多尺寸");
                    // Hides all four background swatches, then shows only the colors the bean
                    // lists. A name other than white, red, gray or blue matches no case and shows
                    // nothing.
                    certificatePhotoBinding.viewWhite.setVisibility(View.GONE);
                    certificatePhotoBinding.viewRed.setVisibility(View.GONE);
                    certificatePhotoBinding.viewGray.setVisibility(View.GONE);
                    certificatePhotoBinding.viewBlue.setVisibility(View.GONE);
                    for (int i = 0; i < bean.background.size(); i++) {
                        String color = bean.background.get(i).color;
                        switch (color) {
                            case "white":
                                certificatePhotoBinding.viewWhite.setVisibility(View.VISIBLE);
                                break;
                            case "red":
                                certificatePhotoBinding.viewRed.setVisibility(View.VISIBLE);
                                break;
                            case "gray":
                                certificatePhotoBinding.viewGray.setVisibility(View.VISIBLE);
                                break;
                            case "blue":
                                certificatePhotoBinding.viewBlue.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the pose page, bound to the sid-71 entry or else the first entry, with a strip of
     * every PoseType. The chosen pose sets both the guide drawable and cardType.
     */
    private void initPosePhoto() {
        TakePicBean.Secondary idCard = secondaryList.stream().filter(secondary -> secondary.getSid() == 71).findFirst().orElse(secondaryList.get(0));
        posePhotoBinding.cameraFocus.setOnCameraPreViewListener(activity);
        secondaryViewList.add(new DocViewBean(idCard, posePhotoBinding.getRoot()));
        // List order equals enum declaration order, so an adapter position is also an index into
        // values(). MAN1 is position 0.
        List<PoseType> sizes = Arrays.asList(PoseType.values());
        BaseQuickAdapter<PoseType, BaseViewHolder> adapter = new BaseQuickAdapter<PoseType, BaseViewHolder>(R.layout.item_post_photo, sizes) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, PoseType item) {
                ImageView imageView = baseViewHolder.getView(R.id.post_image);
                imageView.setBackgroundResource(item.getPoseResourceId());
                // Picks the selected or unselected background for the highlighted pose. Every row
                // is compared again on each rebind.
                if (attitudeCurrent == getItemPosition(item)) {
                    baseViewHolder.setBackgroundResource(R.id.layout_post, R.drawable.item_post_photo_bg_true);
                } else {
                    baseViewHolder.setBackgroundResource(R.id.layout_post, R.drawable.item_post_photo_bg_false);
                }
            }
        };
        posePhotoBinding.poseRecyclerSize.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            attitudeCurrent = position;
            PoseType type = sizes.get(position);
            posePhotoBinding.posePhoto.setImageDrawable(getResources().getDrawable(type.getTipResourceId()));
            // Writes the static cardType that the certificate page also writes, so whichever page
            // last set it decides the value.
            cardType = type.getCardType();
            adapter.notifyDataSetChanged();
        });
        // "go" resets to the first pose: cardType becomes "poseMan1", matching MAN1's code, and
        // attitudeCurrent goes back to 0 with MAN1's guide drawable.
        posePhotoBinding.tvPoseGo.setOnClickListener(view -> {
            activity.switchMiddleLayout(idCard, null);
            cardType = "poseMan1";
            posePhotoBinding.poseLayoutSizeCl.setVisibility(View.VISIBLE);
            posePhotoBinding.tvPoseCardSize.setVisibility(View.VISIBLE);
            posePhotoBinding.cameraPoseTipsCl.setVisibility(View.GONE);
            posePhotoBinding.poseLayoutSize.setVisibility(View.GONE);
            binding.layoutContainer.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
            attitudeCurrent = 0;
            PoseType type = sizes.get(0);
            posePhotoBinding.posePhoto.setImageDrawable(getResources().getDrawable(type.getTipResourceId()));
        });
        // Works the same way as the certificate page's size button: it opens the pose panel and
        // keeps the button's space.
        posePhotoBinding.tvPoseCardSize.setOnClickListener(view -> {
            posePhotoBinding.poseLayoutSize.setVisibility(View.VISIBLE);
            posePhotoBinding.tvPoseCardSize.setVisibility(View.INVISIBLE);
            posePhotoBinding.cameraPoseTipsCl.setVisibility(View.GONE);
            binding.layoutContainer.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        });
        // Collapses the pose panel and shows the button again, as the certificate close button
        // does.
        posePhotoBinding.tvPoseClose.setOnClickListener(view -> {
            posePhotoBinding.tvPoseCardSize.setVisibility(View.VISIBLE);
            posePhotoBinding.poseLayoutSize.setVisibility(View.GONE);
            posePhotoBinding.cameraPoseTipsCl.setVisibility(View.GONE);
            binding.layoutContainer.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        });
    }

    /**
     * Each pose pairs three things: the thumbnail drawable shown in the strip, the guide drawable
     * drawn over the preview, and the cardType code written when it is chosen. Declaration order
     * sets the strip order.
     */
    public enum PoseType {
        MAN1(R.drawable.pose_baseline_man1, R.drawable.pose_baseline_man1_tip, "poseMan1"),
        MAN2(R.drawable.pose_baseline_man2, R.drawable.pose_baseline_man2_tip, "poseMan2"),
        MAN3(R.drawable.pose_baseline_man3, R.drawable.pose_baseline_man3_tip, "poseMan3"),
        WOMAN1(R.drawable.pose_baseline_woman1, R.drawable.pose_baseline_woman1_tip, "poseWoman1"),
        WOMAN2(R.drawable.pose_baseline_woman2, R.drawable.pose_baseline_woman2_tip, "poseWoman2"),
        WOMAN3(R.drawable.pose_baseline_woman3, R.drawable.pose_baseline_woman3_tip, "poseWoman3");
        private final int poseResourceId;
        private final int tipResourceId;
        private final String cardType;

        PoseType(int poseResourceId, int tipResourceId, String cardType) {
            this.poseResourceId = poseResourceId;
            this.tipResourceId = tipResourceId;
            this.cardType = cardType;
        }

        public String getCardType() {
            return cardType;
        }

        public int getPoseResourceId() {
            return poseResourceId;
        }

        public int getTipResourceId() {
            return tipResourceId;
        }
    }


    /**
     * Wires up the tab strip. GalleryLayoutManager starts at the entry for secondaryListID, and
     * its selection callback drives the activity, the overlay and the pager.
     */
    private void initIdPhotoRv() {
        TakePicBean.Secondary secondary = secondaryList.stream().filter(secondaryBean -> secondaryBean.getSid() == secondaryListID).findFirst().orElse(secondaryList.get(0));
        int position = secondaryList.indexOf(secondary);
        // Fires when the gallery settles on an item. position1 is used both as the list index and
        // as the pager index.
        layoutManager.setOnItemSelectedListener((recyclerView, item, position1) -> {
            if (position1 <= secondaryList.size()) {
                TakePicBean.Secondary secondaryBean = secondaryList.get(position1);
                if (secondaryBean != null) {
                    activity.showLayout(takePicBean.getBid(), secondaryBean.getSid());
                    switchLayOut(secondaryBean.getSid());
                    binding.viewPager.setCurrentItem(position1);
                    binding.idPhotoRv.smoothScrollToPosition(position1);
                }
            }
        });
        layoutManager.attach(binding.idPhotoRv, position);
        TakeSecondaryMenuAdapter adapter = new TakeSecondaryMenuAdapter(secondaryList);
        binding.idPhotoRv.setAdapter(adapter);
        // A tap only moves the pager and scrolls. onPageSelected then calls showLayout and
        // switchLayOut.
        adapter.setOnItemClickListener((adapter1, view, position1) -> {
            binding.viewPager.setCurrentItem(position1);
            binding.idPhotoRv.smoothScrollToPosition(position1);
        });
    }

    /**
     * Records the sid and shows that page's tips overlay on the tinted background, so "go" must be
     * pressed again after every page change. Sids other than 70 and 71 only update
     * secondaryListID.
     */
    private void switchLayOut(int layoutID) {
        secondaryListID = layoutID;
        switch (secondaryListID) {
            case 70: //证件照
                certificatePhotoBinding.cameraCertificateTipsCl.setVisibility(View.VISIBLE);
                certificatePhotoBinding.certificateLayoutSizeCl.setVisibility(View.GONE);
                certificatePhotoBinding.certificateLayoutSize.setVisibility(View.GONE);
                certificatePhotoBinding.tvCertificateCardSize.setVisibility(View.VISIBLE);
                binding.layoutContainer.setBackgroundColor(getResources().getColor(R.color.colorTakePic));
                break;
            case 71: //姿势照
                posePhotoBinding.cameraPoseTipsCl.setVisibility(View.VISIBLE);
                posePhotoBinding.poseLayoutSizeCl.setVisibility(View.GONE);
                certificatePhotoBinding.certificateLayoutSize.setVisibility(View.GONE);
                binding.layoutContainer.setBackgroundColor(getResources().getColor(R.color.colorTakePic));
                break;
        }
    }

    @Override
    protected void addListener() {
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions at or beyond size() are skipped, so get() stays in range.
                if (position < secondaryList.size()) {
                    TakePicBean.Secondary secondaryBean = secondaryList.get(position);
                    if (secondaryBean != null) {
                        // The activity gets the bean's bid together with the sid of the newly
                        // shown page.
                        activity.showLayout(takePicBean.getBid(), secondaryBean.getSid());
                        switchLayOut(secondaryBean.getSid());
                        binding.idPhotoRv.smoothScrollToPosition(position);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


}
