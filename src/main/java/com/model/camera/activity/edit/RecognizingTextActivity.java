/*
 * Shows recognised text with one page per screen in a horizontal RecyclerView that
 * PagingScrollHelper snaps page by page, reporting back through onPageChange, which keeps
 * currentPosition. Each page item holds a nested list of its lines built by lineAdapter. Selected
 * line indices live in one set that belongs only to the current page: it is cleared on page change
 * and when selection mode toggles, and lineAdapter ignores clicks and highlights elsewhere. Every
 * copy action goes through copy(), which sends users without a loaded user or with type 0 to
 * VipActivity.
 */
package com.model.camera.activity.edit;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.model.camera.R;
import com.model.camera.databinding.ActivityRecognizingTextBinding;
import com.model.camera.network.entity.ExtractTextBean;
import com.model.camera.network.entity.TextInBean;
import com.model.camera.utils.view.PagingScrollHelper;
import com.model.common.base.activity.BaseActivity;
import com.model.common.base.basic.CommonApplication;
import com.model.vip.activity.VipActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * PDF 识别文字结果：每页一屏，逐行列出识别出的文字。可复制全部页、当前页，
 * 或进入选择模式点选若干行后复制所选（复制为会员功能）。
 */
public class RecognizingTextActivity extends BaseActivity<ActivityRecognizingTextBinding> implements PagingScrollHelper.onPageChangeListener {

    /**
     * Starts empty so a missing extra shows no pages instead of failing.
     */
    private List<ExtractTextBean> pages = new ArrayList<>();
    private final PagingScrollHelper scrollHelper = new PagingScrollHelper();
    private int currentPosition = 0;
    private boolean selecting = false;
    /**
     * 当前页被选中的行号
     */
    private final Set<Integer> selected = new HashSet<>();
    private BaseQuickAdapter<ExtractTextBean, BaseViewHolder> pageAdapter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The extra must be a serialized List of ExtractTextBean; anything else fails the cast.
        List<ExtractTextBean> list = (List<ExtractTextBean>) extras.getSerializable("extractTextBeans");
        if (list != null) {
            pages = list;
        }
    }

    @Override
    protected void initViewsAndEvents() {
        scrollHelper.setUpRecycleView(binding.recyclerPicture);
        scrollHelper.setOnPageChangeListener(this);
        binding.recyclerPicture.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        scrollHelper.updateLayoutManger();
        pageAdapter = new BaseQuickAdapter<ExtractTextBean, BaseViewHolder>(R.layout.item_rec_txt_single, pages) {
            @Override
            protected void convert(BaseViewHolder helper, ExtractTextBean item) {
                // The page index is passed into lineAdapter so its clicks and highlights know
                // which page they belong to.
                int page = getItemPosition(item);
                RecyclerView lines = helper.getView(R.id.item_pic_to_txt_rv);
                // Each bind builds a fresh layout manager and line adapter, so a recycled page
                // view shows the new page's lines and selection.
                lines.setLayoutManager(new LinearLayoutManager(getContext()));
                lines.setAdapter(lineAdapter(item.getLines(), page));
            }
        };
        binding.recyclerPicture.setAdapter(pageAdapter);
        scrollHelper.scrollToPosition(0);
    }

    private BaseQuickAdapter<TextInBean.LinesDTO, BaseViewHolder> lineAdapter(List<TextInBean.LinesDTO> lines, int page) {
        BaseQuickAdapter<TextInBean.LinesDTO, BaseViewHolder> adapter = new BaseQuickAdapter<TextInBean.LinesDTO, BaseViewHolder>(R.layout.item_rec_txt_line, lines) {
            @Override
            protected void convert(BaseViewHolder helper, TextInBean.LinesDTO item) {
                // A line is marked only when its page is current and its index is in selected; the
                // same index on another page stays plain.
                boolean on = page == currentPosition && selected.contains(getItemPosition(item));
                helper.setText(R.id.item_line_tv, item.text);
                helper.getView(R.id.item_line_tv).setSelected(on);
                helper.setBackgroundColor(R.id.item_line_tv, on ? Color.parseColor("#332F80ED") : Color.TRANSPARENT);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            // Taps count only in selection mode and on the current page, since a neighbouring page
            // can be partly visible while scrolling.
            if (!selecting || page != currentPosition) return;
            // remove returns false when the index was absent, so one tap toggles the line.
            if (!selected.remove(position)) {
                selected.add(position);
            }
            a.notifyItemChanged(position);
        });
        return adapter;
    }

    @Override
    protected void addListener() {
        binding.checkLeft.setOnClickListener(this);
        binding.checkRight.setOnClickListener(this);
        binding.allCopy.setOnClickListener(this);
        binding.btnCopy.setOnClickListener(this);
        binding.wordSelectionAndCopy.setOnClickListener(this);
        binding.selectedSectionCopy.setOnClickListener(this);
    }

    @Override
    protected void onWidgetClick(View view) {
        int id = view.getId();
        // The arrows do nothing at the first or last page; onPageChange then updates the position
        // and label.
        if (id == R.id.check_left && currentPosition > 0) {
            scrollHelper.scrollToPosition(currentPosition - 1);
        } else if (id == R.id.check_right && currentPosition < pages.size() - 1) {
            scrollHelper.scrollToPosition(currentPosition + 1);
        } else if (id == R.id.all_copy) {
            StringBuilder all = new StringBuilder();
            for (ExtractTextBean page : pages) {
                // Pages are separated by a blank line; inside a page pageText decides the breaks.
                if (all.length() > 0) all.append("\n\n");
                all.append(pageText(page.getLines()));
            }
            copy(all.toString());
        } else if (id == R.id.btn_copy) {
            // With no pages, position 0 has nothing to copy, so the guard skips it.
            if (currentPosition < pages.size()) {
                copy(pageText(pages.get(currentPosition).getLines()));
            }
        } else if (id == R.id.word_selection_and_copy) {
            // Entering or leaving selection drops the earlier selection, and the full refresh
            // clears highlights on every page.
            selecting = !selecting;
            selected.clear();
            binding.wordSelectionAndCopy.setText(selecting ? "取消选择" : "选择文字");
            pageAdapter.notifyDataSetChanged();
        } else if (id == R.id.selected_section_copy) {
            // Also covers an empty page list, where currentPosition 0 has no page.
            if (selected.isEmpty() || currentPosition >= pages.size()) {
                showToast("请先选择文字");
                return;
            }
            List<TextInBean.LinesDTO> lines = pages.get(currentPosition).getLines();
            StringBuilder text = new StringBuilder();
            // Walking lines in order, rather than the set, keeps copied text in page order
            // whatever the tap order.
            for (int i = 0; i < lines.size(); i++) {
                if (selected.contains(i)) {
                    if (text.length() > 0) text.append("\n");
                    text.append(lines.get(i).text);
                }
            }
            copy(text.toString());
        }
    }

    /**
     * 同一段落的行连在一起，换段落另起一行
     */
    private static String pageText(List<TextInBean.LinesDTO> lines) {
        StringBuilder sb = new StringBuilder();
        // Starting from the first line's area avoids a leading newline; areas 0,0,1 with texts
        // "a","b","c" give "ab\nc".
        int area = lines.isEmpty() ? 0 : lines.get(0).area_index;
        for (TextInBean.LinesDTO line : lines) {
            if (line.area_index != area) {
                sb.append("\n");
                area = line.area_index;
            }
            sb.append(line.text);
        }
        return sb.toString();
    }

    private void copy(String text) {
        // The user check comes first: with no user or type 0 the VIP screen opens even when there
        // is nothing to copy.
        if (CommonApplication.getUser_2() == null || CommonApplication.getUser_2().user == null || CommonApplication.getUser_2().user.type == 0) {
            go(VipActivity.class);
        } else if (!TextUtils.isEmpty(text)) {
            ClipboardUtils.copyText(text);
            showToast("复制成功");
        } else {
            showToast("复制失败");
        }
    }

    @Override
    public void onPageChange(int index) {
        // Only a real page change clears the selection; repeated reports for the same page keep
        // it.
        if (index != currentPosition) {
            selected.clear();
            if (pageAdapter != null) pageAdapter.notifyDataSetChanged();
        }
        currentPosition = index;
        // The label is 1-based: index 0 of 3 pages shows "1/3".
        binding.tvPageTotal.setText((index + 1) + "/" + pages.size());
    }
}
