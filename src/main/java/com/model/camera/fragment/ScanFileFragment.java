/*
 * Scan-type page that only supplies its layout's sub-category menu and ViewPager; TakePageFragment
 * builds the overlays for each sub-category.
 */
package com.model.camera.fragment;

import androidx.viewpager.widget.ViewPager;

import com.model.camera.bean.TakePicBean;
import com.model.camera.databinding.LayoutScanFileBinding;
import com.model.camera.utils.view.FlingRecycleView;

/**
 * 拍照页：扫描、转Office、老照片修复（bid 4、5、2）的页面。
 */
public class ScanFileFragment extends TakePageFragment<LayoutScanFileBinding> {

    /**
     * No-argument constructor for system recreation; the data is read back from the arguments.
     */
    public ScanFileFragment() {
    }

    public ScanFileFragment(TakePicBean takePicBean, int secondaryListID) {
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
