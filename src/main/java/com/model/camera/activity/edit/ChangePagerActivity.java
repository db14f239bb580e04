/*
 * Shows the page paths from "picStrings" in a three-column grid with drag reordering through
 * ItemTouchHelper. The adapter and the activity share one ArrayList, so confirming returns exactly
 * the order shown on screen.
 */
package com.model.camera.activity.edit;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.model.camera.adapter.DragAdapter;
import com.model.camera.adapter.SimpleItemTouchHelperCallback;
import com.model.camera.databinding.ActivityChangePagerBinding;
import com.model.common.base.activity.BaseActivity;

import java.util.ArrayList;

/**
 * 调整页序（请求码 48）：长按拖动页面，确定后按新顺序返回 "picStrings"。
 */
public class ChangePagerActivity extends BaseActivity<ActivityChangePagerBinding> {

    private ArrayList<String> picStrings;

    @Override
    protected void getBundleExtras(Bundle extras) {
        picStrings = extras.getStringArrayList("picStrings");
    }

    @Override
    protected void initViewsAndEvents() {
        // A missing extra becomes an empty list, so the count shows zero pages and confirm returns
        // an empty list.
        if (picStrings == null) {
            picStrings = new ArrayList<>();
        }
        binding.tvPageSize.setText("共" + picStrings.size() + "页");
        // DragAdapter reorders picStrings itself, so the list is what goes back
        DragAdapter adapter = new DragAdapter(this, picStrings);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(adapter);
        // SimpleItemTouchHelperCallback routes drag gestures to the adapter that reorders the
        // shared list.
        new ItemTouchHelper(new SimpleItemTouchHelperCallback(adapter)).attachToRecyclerView(binding.recyclerView);
    }

    @Override
    protected void addListener() {
        binding.btnSure.setOnClickListener(v -> {
            Intent data = new Intent();
            // The same list object the adapter changed, already in dragged order.
            data.putStringArrayListExtra("picStrings", picStrings);
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
