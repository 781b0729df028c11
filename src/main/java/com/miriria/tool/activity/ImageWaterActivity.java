/*
 * Starts the image picker for a single picture on a tap, then forwards the chosen path to the
 * watermark editor route and closes itself. The click handler launches the picker with
 * REQUEST_PICK, and onActivityResult routes only when that same code comes back, so the two must
 * stay equal.
 */
package com.miriria.tool.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.media.picker.ImageLoadEngine;
import com.fmoduleu.video.R;
import com.miriria.base_self_innovate.base_.BaseActivity;
import com.miriria.tool.databinding.ActivityImageWaterBinding;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

/**
 * Watermark entry: a tap picks one picture, which opens the text watermark editor.
 */
@Route(path = "/app/image_water_activity")
public class ImageWaterActivity extends BaseActivity {
    /**
     * Request code shared by forResult and the check in onActivityResult.
     */
    public static final int REQUEST_PICK = 1;
    public ActivityImageWaterBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_water);
        binding.setPresenter(new ImageWaterClickHandler());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves this screen open, and nothing is routed.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null) {
            // With maxSelectable(1), the first path is the only one. It is sent as the "imagePath"
            // string extra before this screen finishes.
            ARouter.getInstance().build("/layout_module/edit_activity").withString("imagePath", Matisse.obtainPathResult(data).get(0)).navigation();
            finish();
        }
    }

    public class ImageWaterClickHandler {
        /**
         * There is no view id check, so any view bound to this handler starts the picker.
         */
        public void onClick(View view) {
            Matisse.from(ImageWaterActivity.this).choose(MimeType.ofImage()).maxSelectable(1).imageEngine(new ImageLoadEngine()).forResult(REQUEST_PICK);
        }
    }
}
