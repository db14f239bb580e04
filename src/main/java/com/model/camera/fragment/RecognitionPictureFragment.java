/*
 * Recognition page that supplies its layout's menu and ViewPager to TakePageFragment and also runs
 * a scan-line animation over the viewfinder.
 */
package com.model.camera.fragment;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.viewpager.widget.ViewPager;

import com.model.camera.bean.TakePicBean;
import com.model.camera.databinding.FragmentRecognitionPictureBinding;
import com.model.camera.utils.view.FlingRecycleView;

/**
 * 拍照页：识物（bid 8）的页面，取景区有上下往复的扫描线。
 */
public class RecognitionPictureFragment extends TakePageFragment<FragmentRecognitionPictureBinding> {

    public RecognitionPictureFragment() {
    }

    public RecognitionPictureFragment(TakePicBean takePicBean, int secondaryListID) {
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

    @Override
    protected void initViewsAndEvents() {
        // The shared pages and menu are set up first; the animation is started after them.
        super.initViewsAndEvents();
        // The line moves down from its place by 80% of the parent's height over 2.5 s, then back
        // up, repeating without end.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0.8f);
        animation.setDuration(2500);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        binding.scanLine.startAnimation(animation);
    }
}
