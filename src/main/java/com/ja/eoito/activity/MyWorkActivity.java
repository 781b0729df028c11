/*
 * Shows saved works as a two-column grid read from the works JSON in AppPrefs, or an empty view
 * when there are none. Tapping an item opens WorkDetailActivity with that item's file path.
 * setupAdapter has to run before loadWorks because loadWorks notifies the adapter.
 */
package com.ja.eoito.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.miriria.base_self_innovate.base_.BaseActivity;
import com.ja.eoito.R;
import com.ja.eoito.databinding.ActivityMyWorkBinding;
import com.miriria.tool.adapter.MyWorkAdapter;

import common.base.core.model.WorkItem;
import common.base.core.util.AppPrefs;
import common.base.core.util.JsonUtil;

import java.util.ArrayList;

@Route(path = "/layout_module/my_work_activity")
public class MyWorkActivity extends BaseActivity {
    public ActivityMyWorkBinding binding;
    /**
     * The same list instance is handed to the adapter, so filling it in place is what the grid
     * displays.
     */
    public ArrayList<WorkItem> works = new ArrayList<>();
    public MyWorkAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_work);
        binding.setHandler(new MyWorkClickHandler());
        setupAdapter();
        loadWorks();
    }

    public final void loadWorks() {
        // addAll appends, so calling this again would duplicate every entry; onCreate calls it
        // once.
        works.addAll(JsonUtil.toList(AppPrefs.getWorksJson(), WorkItem.class));
        adapter.notifyDataSetChanged();
        // Toggles the grid and the empty view after loading, so exactly one of them is visible.
        if (works.size() == 0) {
            binding.rvWorks.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.rvWorks.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        }
    }


    public final void setupAdapter() {
        adapter = new MyWorkAdapter(this, works, new MyWorkAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The route matches WorkDetailActivity, and the "content" key is the extra its
                // injector reads into the content field.
                ARouter.getInstance().build("/layout_module/work_detail_activity").withString("content", works.get(position).getPath()).navigation();
            }
        });
        binding.rvWorks.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvWorks.setAdapter(adapter);
    }

    public class MyWorkClickHandler {
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.back) {
                finish();
            }
        }
    }
}
