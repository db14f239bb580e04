/*
 * Text-recognition and translation page that only supplies its layout's sub-category menu and
 * ViewPager; TakePageFragment does the rest.
 */
package com.model.camera.fragment;

import androidx.viewpager.widget.ViewPager;

import com.model.camera.bean.TakePicBean;
import com.model.camera.databinding.LayoutExtractTextBinding;
import com.model.camera.utils.view.FlingRecycleView;

/**
 * 拍照页：文字识别、翻译（bid 6、3）的页面。
 */
public class ExtractTextFragment extends TakePageFragment<LayoutExtractTextBinding> {

    /**
     * No-argument constructor for system recreation; the data is read back from the arguments.
     */
    public ExtractTextFragment() {
    }

    public ExtractTextFragment(TakePicBean takePicBean, int secondaryListID) {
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
