/*
 * Collects feedback text and a contact, posts them to the backend's "feedback" endpoint and closes
 * the screen once the post succeeds. onCreate inflates the data-bound layout and gives it a
 * FeedbackClickHandler. The handler's onClick reads both inputs through the activity's binding
 * field, so the binding has to be set before any click is handled.
 */
package com.miriria.tool.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fmoduleu.video.R;
import com.miriria.base_self_innovate.base_.BaseActivity;
import com.miriria.base_self_innovate.base_network.Backend;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.tool.databinding.ActivityFeedbackBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * Feedback: the content (required) and a contact go to the backend.
 */
@Route(path = "/app/feed_back")
public class FeedbackActivity extends BaseActivity {
    /**
     * Set in onCreate and read by the click handler. It is null until then.
     */
    public ActivityFeedbackBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        // The handler is an inner class, so it reaches the binding, showToast and finish through
        // its outer activity.
        binding.setPresenter(new FeedbackClickHandler());
    }

    public class FeedbackClickHandler {
        public void onClick(View view) {
            // Views with any other id fall through the switch and do nothing.
            switch (view.getId()) {
                case R.id.img_back: {
                    finish();
                    break;
                }
                case R.id.tv_submit: {
                    String content = binding.contentInput.getText().toString();
                    // Empty content stops here with a toast, and nothing is sent. Text made only
                    // of spaces is not empty, so it passes this check. The contact has no check.
                    if (TextUtils.isEmpty(content)) {
                        showToast("请输入反馈内容");
                        return;
                    }
                    Map<String, String> params = new HashMap<>();
                    params.put("content", content);
                    params.put("contact", binding.contactInput.getText().toString());
                    // The callback decides whether the screen closes. Only a successful result
                    // finishes it; otherwise the backend's msg is shown and the inputs stay for
                    // another try.
                    Backend.post("feedback", params, new Backend.Callback() {
                        @Override
                        public void onResult(NetWordResult result) {
                            if (result.isSuccess()) {
                                showToast("提交成功");
                                finish();
                            } else {
                                showToast(result.msg);
                            }
                        }
                    });
                    break;
                }
            }
        }
    }
}
