/*
 * Counting page that only supplies its layout's sub-category menu and ViewPager; TakePageFragment
 * builds the overlays, including the start tips.
 */
package com.model.camera.fragment;

import androidx.viewpager.widget.ViewPager;

import com.model.camera.bean.TakePicBean;
import com.model.camera.databinding.LayoutScanCountBinding;
import com.model.camera.utils.view.FlingRecycleView;

/**
 * 拍照页：计数（bid 1）的页面。
 */
public class ScanCountFragment extends TakePageFragment<LayoutScanCountBinding> {

    /**
     * No-argument constructor for system recreation; the data is read back from the arguments.
     */
    public ScanCountFragment() {
    }

    public ScanCountFragment(TakePicBean takePicBean, int secondaryListID) {
        super(takePicBean, secondaryListID);
    }

    @Override
    protected FlingRecycleView getSecondaryRv() {
        return binding.secondaryRv;
    }

    @Override
    protected ViewPager getViewPager() {
        return binding.viewPager;
    }
}
