/*
 * Serves ViewPager pages that are already-built views held in each DocViewBean, so every page
 * object is its view. Views are reused rather than inflated, so a view is detached from any old
 * parent before being added again. Page titles come from the bean's secondary category name.
 */
package com.model.camera.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.model.camera.bean.DocViewBean;

import java.util.List;

/**
 * 拍照页二级分类的页面：每页就是 DocViewBean 里已建好的 View。
 */
public class DocViewPagerAdapter extends PagerAdapter {

    private final List<DocViewBean> list;

    public DocViewPagerAdapter(List<DocViewBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object returned by instantiateItem is the view itself.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = list.get(position).getView();
        // Adding a view that still has a parent throws, and a reused page may still be attached
        // from an earlier pass.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        DocViewBean bean = list.get(position);
        // A page with no secondary category gets no title.
        return bean.getSecondary() == null ? null : bean.getSecondary().getName();
    }
}
