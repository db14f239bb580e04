/*
 * Builds one top-level category's page: one camera overlay per sub-category inside a ViewPager,
 * kept in step with a snapping sub-category menu. The category and starting sid live in the
 * arguments, so the page is rebuilt the same way after recreation; initViewsAndEvents turns them
 * into pages and picks the start position. During use, selectPage changes the sub-category: it
 * moves the ViewPager and the menu and reports the pair to TakePicActivity.showLayout. The
 * activity steers back through refreshTab and asks isTipsShowing and isDoublePage about the shown
 * overlay.
 */
package com.model.camera.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.model.camera.activity.take.GalleryLayoutManager;
import com.model.camera.activity.take.TakePicActivity;
import com.model.camera.adapter.ContactChooseAdapter;
import com.model.camera.adapter.DocViewPagerAdapter;
import com.model.camera.adapter.TakeSecondaryMenuAdapter;
import com.model.camera.bean.ChooseTranslateBean;
import com.model.camera.bean.DocViewBean;
import com.model.camera.bean.TakePicBean;
import com.model.camera.databinding.LayoutAnswerQuestionsBinding;
import com.model.camera.databinding.LayoutCountSignBinding;
import com.model.camera.databinding.LayoutFileBinding;
import com.model.camera.databinding.LayoutTranslateBinding;
import com.model.camera.databinding.PopupChooseTranslateBinding;
import com.model.camera.utils.view.FlingRecycleView;
import com.model.common.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 拍照页一个一级分类（bid）的页面，证件照以外的分类共用：二级分类画廊菜单与 ViewPager 联动，
 * 每个二级分类一页取景层。计数页先显示拍摄提示，点"开始"后才能拍；扫描文件/书籍页有单双页选择；
 * 翻译页可选择目标语言。二级分类变化时通知 TakePicActivity.showLayout。
 */
public abstract class TakePageFragment<VB extends ViewBinding> extends BaseFragment<VB> {

    //翻译目标语言（百度图片翻译的 to 参数）
    public static final List<ChooseTranslateBean> TRANSLATE_LANGUAGES = Arrays.asList(
            new ChooseTranslateBean("中文", "zh", "zhongwen"),
            new ChooseTranslateBean("英语", "en", "yingyu"),
            new ChooseTranslateBean("日语", "jp", "riyu"),
            new ChooseTranslateBean("韩语", "kor", "hanyu"),
            new ChooseTranslateBean("法语", "fra", "fayu"),
            new ChooseTranslateBean("西班牙语", "spa", "xibanyayu"),
            new ChooseTranslateBean("俄语", "ru", "eyu"),
            new ChooseTranslateBean("葡萄牙语", "pt", "putaoyayu"),
            new ChooseTranslateBean("德语", "de", "deyu"),
            new ChooseTranslateBean("意大利语", "it", "yidaliyu"),
            new ChooseTranslateBean("荷兰语", "nl", "helanyu"),
            new ChooseTranslateBean("泰语", "th", "taiyu"),
            new ChooseTranslateBean("越南语", "vie", "yuenanyu"),
            new ChooseTranslateBean("阿拉伯语", "ara", "alaboyu"));

    /**
     * Category data and starting sid, both taken from the arguments; secondaryListID then tracks
     * the selected page.
     */
    private TakePicBean takePicBean;
    private int secondaryListID;
    /**
     * secondaryList, secondaryViewList and pageBindings are filled in the same loop, so index i in
     * each refers to the same sub-category.
     */
    private final List<TakePicBean.Secondary> secondaryList = new ArrayList<>();
    private final List<DocViewBean> secondaryViewList = new ArrayList<>();
    private final List<ViewBinding> pageBindings = new ArrayList<>();
    private final GalleryLayoutManager layoutManager = new GalleryLayoutManager(LinearLayoutManager.HORIZONTAL);
    /**
     * Host activity, set at the start of initViewsAndEvents; createPage and selectPage use it, so
     * they need that to have run first.
     */
    private TakePicActivity activity;

    /**
     * The system uses the no-argument constructor when recreating the fragment; onCreate then
     * reads the arguments.
     */
    public TakePageFragment() {
    }

    /**
     * Values go into arguments instead of fields so they survive recreation.
     */
    public TakePageFragment(TakePicBean takePicBean, int secondaryListID) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("takePicBean", takePicBean);
        arguments.putInt("secondaryListID", secondaryListID);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 页面数据放在 arguments 里，系统重建页面时读回同样的数据
        takePicBean = (TakePicBean) requireArguments().getSerializable("takePicBean");
        secondaryListID = requireArguments().getInt("secondaryListID");
    }

    protected abstract FlingRecycleView getSecondaryRv();

    protected abstract ViewPager getViewPager();

    @Override
    protected void initViewsAndEvents() {
        // Assigned before the page loop because createPage registers this activity as each
        // overlay's preview listener.
        activity = (TakePicActivity) getActivity();
        secondaryList.clear();
        if (takePicBean.getSecondaryList() != null) {
            secondaryList.addAll(takePicBean.getSecondaryList());
        }
        secondaryViewList.clear();
        pageBindings.clear();
        for (TakePicBean.Secondary secondary : secondaryList) {
            ViewBinding page = createPage(secondary);
            pageBindings.add(page);
            secondaryViewList.add(new DocViewBean(secondary, page.getRoot()));
        }
        getViewPager().setAdapter(new DocViewPagerAdapter(secondaryViewList));
        // Keeping as many off-screen pages as there are sub-categories, at least 1, stops overlays
        // from being torn down when swiped away, so pageBindings keeps matching the views in use.
        getViewPager().setOffscreenPageLimit(Math.max(1, secondaryViewList.size()));
        // An unknown sid falls back to position 0, and secondaryListID is rewritten to that
        // entry's real sid; for example, a starting sid of 0 with sub-categories 41, 42 and 44
        // selects 41.
        int position = indexOf(secondaryListID);
        secondaryListID = secondaryList.isEmpty() ? secondaryListID : secondaryList.get(position).getSid();
        // false jumps to the page without animation.
        getViewPager().setCurrentItem(position, false);

        layoutManager.setOnItemSelectedListener((recyclerView, item, position1) -> selectPage(position1));
        // The menu starts at the same position; its snap and click callbacks both go through
        // selectPage.
        layoutManager.attach(getSecondaryRv(), position);
        TakeSecondaryMenuAdapter adapter = new TakeSecondaryMenuAdapter(secondaryList);
        getSecondaryRv().setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position1) -> selectPage(position1));
    }

    @Override
    protected void addListener() {
        // Swipes on the ViewPager also go through selectPage.
        getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPage(position);
            }
        });
    }

    /**
     * Linear search by sid that returns the first match, or 0 when nothing matches, so a non-empty
     * list always yields a valid index.
     */
    private int indexOf(int sid) {
        for (int i = 0; i < secondaryList.size(); i++) {
            if (secondaryList.get(i).getSid() == sid) {
                return i;
            }
        }
        return 0;
    }

    private void selectPage(int position) {
        if (position < 0 || position >= secondaryList.size()) {
            return;
        }
        secondaryListID = secondaryList.get(position).getSid();
        getViewPager().setCurrentItem(position);
        getSecondaryRv().smoothScrollToPosition(position);
        // Each call reports to the activity. The ViewPager, the menu and clicks can each trigger
        // it for the same position; on the repeat, showLayout sees the same pair and keeps the
        // collected shots.
        activity.showLayout(takePicBean.getBid(), secondaryListID);
    }

    /**
     * 选中 sid 对应的二级分类（找不到时为第一个）。
     */
    public void refreshTab(int sid) {
        // Does nothing until the view exists, and nothing when there are no sub-categories.
        if (secondaryList.isEmpty() || binding == null) {
            return;
        }
        selectPage(indexOf(sid));
    }

    private ViewBinding currentPage() {
        if (binding == null || secondaryList.isEmpty()) {
            return null;
        }
        // The index comes from secondaryListID and is aligned with pageBindings as built in
        // initViewsAndEvents.
        return pageBindings.get(indexOf(secondaryListID));
    }

    //当前页的拍摄提示还在显示（未点"开始"）时不能拍照
    public boolean isTipsShowing() {
        ViewBinding page = currentPage();
        // Only counting overlays have this tips layer, so pages of other kinds never block the
        // shutter here.
        return page instanceof LayoutCountSignBinding
                && ((LayoutCountSignBinding) page).cameraCertificateTipsCl.getVisibility() == View.VISIBLE;
    }

    //扫描书籍选择了双页
    public boolean isDoublePage() {
        ViewBinding page = currentPage();
        // True only for the book overlay (sid 44), whose single/double group is visible, with the
        // double option checked.
        return page instanceof LayoutFileBinding
                && ((LayoutFileBinding) page).layoutTopRgCl.getVisibility() == View.VISIBLE
                && ((LayoutFileBinding) page).topRbDoublePage.isChecked();
    }

    private ViewBinding createPage(TakePicBean.Secondary secondary) {
        int bid = takePicBean.getBid();
        int sid = secondary.getSid();
        // Chooses the overlay by bid and sid: 1 is counting with start tips, 3 is translation with
        // a target-language picker, 4 with sid 41 or 44 is the file overlay, and anything else the
        // generic overlay. Every overlay's focus view forwards its gestures to the activity.
        if (bid == 1) {
            LayoutCountSignBinding page = LayoutCountSignBinding.inflate(getLayoutInflater());
            page.cameraFocus.setOnCameraPreViewListener(activity);
            // Tips start visible; the start button records the sub-category through
            // switchMiddleLayout and hides them, which is what lets takePicture go ahead.
            page.cameraCertificateTipsCl.setVisibility(View.VISIBLE);
            page.tvCertificateGo.setOnClickListener(v -> {
                activity.switchMiddleLayout(secondary, null);
                page.cameraCertificateTipsCl.setVisibility(View.GONE);
            });
            return page;
        } else if (bid == 3) {
            LayoutTranslateBinding page = LayoutTranslateBinding.inflate(getLayoutInflater());
            page.cameraFocus.setOnCameraPreViewListener(activity);
            // The label shows the name whose code equals the activity's current target; the
            // default "en", for example, shows the English entry. An unknown code leaves the
            // layout's own text.
            for (ChooseTranslateBean language : TRANSLATE_LANGUAGES) {
                if (language.code.equals(activity.getToType())) {
                    page.tvTo.setText(language.name);
                }
            }
            page.layoutChoose.setOnClickListener(v -> showTranslateLanguages(page));
            return page;
        } else if (bid == 4 && (sid == 41 || sid == 44)) {
            LayoutFileBinding page = LayoutFileBinding.inflate(getLayoutInflater());
            page.cameraFocus.setOnCameraPreViewListener(activity);
            // 只有扫描书籍有单双页之分，默认双页
            page.layoutTopRgCl.setVisibility(sid == 44 ? View.VISIBLE : View.GONE);
            // Book overlays start on double page, file overlays on single page.
            page.topRbDoublePage.setChecked(sid == 44);
            page.topRbSinglePage.setChecked(sid != 44);
            return page;
        }
        LayoutAnswerQuestionsBinding page = LayoutAnswerQuestionsBinding.inflate(getLayoutInflater());
        page.cameraFocus.setOnCameraPreViewListener(activity);
        return page;
    }

    /**
     * 翻译目标语言选择：按拼音首字母分组的列表，选中后更新页面并告知 TakePicActivity。
     */
    private void showTranslateLanguages(LayoutTranslateBinding page) {
        // A new dialog is built on each tap. Choosing an entry updates only this overlay's label,
        // stores the code in the activity and closes the dialog.
        Dialog dialog = new Dialog(mContext);
        PopupChooseTranslateBinding popup = PopupChooseTranslateBinding.inflate(getLayoutInflater());
        dialog.setContentView(popup.getRoot());
        ContactChooseAdapter adapter = new ContactChooseAdapter(mContext);
        popup.indexLayout.setLayoutManager(new LinearLayoutManager(mContext));
        popup.indexLayout.setAdapter(adapter);
        adapter.setDatas(TRANSLATE_LANGUAGES);
        adapter.setOnItemContentClickListener((v, originalPosition, currentPosition, entity) -> {
            page.tvTo.setText(entity.name);
            activity.setToType(entity.code);
            dialog.dismiss();
        });
        dialog.show();
    }
}
