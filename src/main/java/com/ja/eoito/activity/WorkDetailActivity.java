/*
 * Displays one saved work full screen: the file path arrives as the "content" extra, is injected
 * into the content field, and Glide loads it into ivWork. The back button only closes the
 * activity.
 */
package com.ja.eoito.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.miriria.base_self_innovate.base_.BaseActivity;
import com.ja.eoito.R;
import com.ja.eoito.databinding.ActivityWorkDetailBinding;

@Route(path = "/layout_module/work_detail_activity")
public class WorkDetailActivity extends BaseActivity {
    public ActivityWorkDetailBinding binding;
    @Autowired
    public String content;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_work_detail);
        binding.setHandler(new WorkDetailClickHandler());
        // Injection must come before the Glide load, since it is what fills content with the path
        // passed from MyWorkActivity.
        ARouter.getInstance().inject(this);
        Glide.with(this).load(content).into(binding.ivWork);
    }

    public class WorkDetailClickHandler {
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.back) {
                finish();
            }
        }
    }
}
