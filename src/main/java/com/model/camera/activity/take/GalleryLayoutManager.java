/*
 * Lays out a RecyclerView as a gallery menu in which the selected item rests at the centre of the
 * list. attach wires everything up: it installs this manager, a snap helper that measures by the
 * item's own centre, a decoration that pads the first and last items by half the leftover space,
 * and a scroll listener. When scrolling stops, the listener takes the child nearest the centre as
 * the new selection, marks it and reports it. offsetFromCenter is the one measure shared by
 * snapping, initial centring and selection, and selectedPosition is the state they all read.
 */
package com.model.camera.activity.take;

import android.content.Context;
import android.util.DisplayMetrics;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 画廊式菜单：选中项停在列表中间，首尾两项也能滑到中间；滑动停下后，若居中项变了就回调
 * OnItemSelectedListener。居中项的 View 处于 selected 状态。
 */
public class GalleryLayoutManager extends LinearLayoutManager {

    /**
     * Called only when the list comes to rest on a different centred item than the last one, with
     * the centred view and its adapter position.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }

    //按 View 本身的中心对齐：首尾项的留白算在装饰里，不能计入
    private final LinearSnapHelper snapHelper = new LinearSnapHelper() {
        // Moves the target's centre onto the layout's centre along the scrolling axis and returns
        // 0 on the other axis.
        @Override
        public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
            return new int[]{layoutManager.canScrollHorizontally() ? offsetFromCenter(targetView) : 0,
                    layoutManager.canScrollVertically() ? offsetFromCenter(targetView) : 0};
        }

        // Picks the child whose centre lies nearest the layout's centre, or null when there are no
        // children. A tie keeps the earlier child, because only a strictly smaller offset replaces
        // it.
        @Override
        public View findSnapView(RecyclerView.LayoutManager layoutManager) {
            View closest = null;
            for (int i = 0; i < layoutManager.getChildCount(); i++) {
                View child = layoutManager.getChildAt(i);
                if (closest == null || Math.abs(offsetFromCenter(child)) < Math.abs(offsetFromCenter(closest))) {
                    closest = child;
                }
            }
            return closest;
        }
    };
    /**
     * Null until attach runs, and centerSelected checks it before scrolling.
     */
    private RecyclerView recyclerView;
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * Starts at 0. The scroll listener replaces it only when the centred position changes, and
     * attach raises a negative value to 0.
     */
    private int selectedPosition = 0;

    /**
     * reverseLayout is false, so items run from start to end in the given orientation.
     */
    public GalleryLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * 绑定到列表，并把 position 放到中间（列表布局完成后生效）。
     */
    public void attach(RecyclerView recyclerView, int position) {
        this.recyclerView = recyclerView;
        this.selectedPosition = Math.max(position, 0);
        recyclerView.setLayoutManager(this);
        // LinearSnapHelper.attachToRecyclerView throws if an OnFlingListener is already set, so
        // any existing one is cleared first.
        recyclerView.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                // Only the first and last items get extra space. In a one-item list, position 0 is
                // also the last, so it gets space on both sides.
                if (pos != 0 && pos != state.getItemCount() - 1) {
                    return;
                }
                //首尾留出半屏，使其能居中
                view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                boolean horizontal = getOrientation() == HORIZONTAL;
                // Uses the size from the unconstrained measure just above. For example, a parent
                // 1080 wide and an item 200 wide give (1080-200)/2 = 440, which puts the item's
                // centre at 440+100 = 540, the middle of the parent.
                int space = horizontal ? (parent.getWidth() - view.getMeasuredWidth()) / 2 : (parent.getHeight() - view.getMeasuredHeight()) / 2;
                // An item wider than the parent would give a negative space, so it gets no padding
                // instead.
                space = Math.max(space, 0);
                if (pos == 0) {
                    if (horizontal) outRect.left = space; else outRect.top = space;
                }
                if (pos == state.getItemCount() - 1) {
                    if (horizontal) outRect.right = space; else outRect.bottom = space;
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // Runs only once motion, including the snap's settle, has fully stopped, so the
                // child found next is the one actually resting at the centre.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                View snap = snapHelper.findSnapView(GalleryLayoutManager.this);
                if (snap == null) {
                    return;
                }
                int pos = getPosition(snap);
                // Landing again on the current item changes nothing and fires no callback.
                if (pos != selectedPosition) {
                    selectedPosition = pos;
                    markSelected();
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(rv, snap, pos);
                    }
                }
            }
        });
        // Posted so that it runs after the list's first layout, when children exist to find and
        // measure.
        recyclerView.post(this::centerSelected);
    }

    /**
     * Returns the child's centre minus the layout's centre, halved as one sum. With width 1080 and
     * a child spanning 600..800, (1400-1080)/2 = 160, and scrolling by 160 centres the child.
     * Integer division truncates odd sums.
     */
    private int offsetFromCenter(View child) {
        return getOrientation() == HORIZONTAL
                ? (child.getLeft() + child.getRight() - getWidth()) / 2
                : (child.getTop() + child.getBottom() - getHeight()) / 2;
    }

    /**
     * If the selected view is not laid out yet, it jumps there with scrollToPosition and posts one
     * retry. The retry calls back in only if the view then exists, so a position with no view ends
     * the attempt rather than looping.
     */
    private void centerSelected() {
        View child = findViewByPosition(selectedPosition);
        if (child == null) {
            scrollToPosition(selectedPosition);
            if (recyclerView != null) {
                recyclerView.post(() -> {
                    if (findViewByPosition(selectedPosition) != null) centerSelected();
                });
            }
            return;
        }
        // Corrects the residual offset so the item sits exactly at the centre, not merely
        // somewhere on screen.
        int[] distance = snapHelper.calculateDistanceToFinalSnap(this, child);
        if (distance != null && recyclerView != null) {
            recyclerView.scrollBy(distance[0], distance[1]);
        }
        markSelected();
    }

    /**
     * Only attached children are touched, so views laid out later get their state from
     * onLayoutCompleted.
     */
    private void markSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null) {
                child.setSelected(getPosition(child) == selectedPosition);
            }
        }
    }

    /**
     * Runs after each layout pass so that rebound children show the selected state that matches
     * selectedPosition.
     */
    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        markSelected();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        Context context = recyclerView.getContext();
        LinearSmoothScroller scroller = new LinearSmoothScroller(context) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Ignores snapPreference and aligns centres: box 0..1080 (centre 540) and a view
                // 800..1000 (centre 900) give -360.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Gives 60 ms per inch of travel; at 480 dpi that is 0.125 ms per pixel, so 1000
                // px takes 125 ms.
                return 60f / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
