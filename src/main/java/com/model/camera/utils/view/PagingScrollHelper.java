/*
 * Reports which item a paging RecyclerView settles on. setUpRecycleView stores the view and
 * listens for scrolling to stop. The PagerSnapHelper is attached only by updateLayoutManger, so
 * that must be called once a layout manager is set before pages snap. When scrolling goes idle,
 * the snap helper's chosen view gives the index sent to the listener.
 */
package com.model.camera.utils.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 让横向 RecyclerView 一次翻一页：松手后停在最近的一页，页码变化时回调 onPageChange。
 * 页数即条目数。
 */
public class PagingScrollHelper {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private RecyclerView recyclerView;
    private onPageChangeListener listener;

    public interface onPageChangeListener {
        void onPageChange(int index);
    }

    public void setUpRecycleView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Each call adds another scroll listener, so setting up the same view twice reports every
        // stop twice.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && rv.getLayoutManager() != null) {
                    View snap = snapHelper.findSnapView(rv.getLayoutManager());
                    if (snap != null) {
                        // Fires on every idle state, even when the page did not change.
                        changePage(rv.getLayoutManager().getPosition(snap));
                    }
                }
            }
        });
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 设置或更换 LayoutManager 之后调用，翻页吸附跟随新的 LayoutManager。
     */
    public void updateLayoutManger() {
        // Detaching first matters, because attaching to the view it already holds returns without
        // doing anything.
        snapHelper.attachToRecyclerView(null);
        snapHelper.attachToRecyclerView(recyclerView);
    }

    public void scrollToPosition(int position) {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(position);
        }
        // The listener hears the position at once, with no range check, even when no view is set.
        changePage(position);
    }

    public int getPageCount() {
        RecyclerView.Adapter<?> adapter = recyclerView == null ? null : recyclerView.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private void changePage(int page) {
        if (listener != null) {
            listener.onPageChange(page);
        }
    }
}
