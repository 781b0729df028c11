/*
 * Lets the user pick one image with Matisse, then opens another screen by ARouter route with the
 * picked path as imagePath and closes itself. The tapped view decides the request code, and
 * onActivityResult maps that same code back to the route, so the two must stay in step.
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
import com.miriria.tool.databinding.ActivityEditImgBinding;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

/**
 * Image edit entry: the image picks a picture for the image editor, the title one for the text
 * lines editor. The request code tells which editor opens.
 */
@Route(path = "/app/image_edit_activity")
public class EditImgActivity extends BaseActivity {
    public static final int REQUEST_EDITOR = 1;
    public static final int REQUEST_LINES = 2;
    public ActivityEditImgBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the content view is set, which is the order supportRequestWindowFeature
        // needs.
        initWindow();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_img);
        binding.setPresenter(new ImgClickHandler());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, missing data and other request codes fall through and leave the screen
        // open.
        if (resultCode == RESULT_OK && data != null && (requestCode == REQUEST_EDITOR || requestCode == REQUEST_LINES)) {
            String path = requestCode == REQUEST_EDITOR ? "/yy_image_editor/editor_image_activity" : "/layout_module/lines_activity";
            // With maxSelectable(1) the path list holds the single pick, which get(0) takes.
            ARouter.getInstance().build(path).withString("imagePath", Matisse.obtainPathResult(data).get(0)).navigation();
            finish();
        }
    }

    public class ImgClickHandler {
        public void onClick(View view) {
            // Any view other than edit_image opens the lines path, not just the title.
            int requestCode = view.getId() == R.id.edit_image ? REQUEST_EDITOR : REQUEST_LINES;
            Matisse.from(EditImgActivity.this).choose(MimeType.ofImage()).maxSelectable(1).imageEngine(new ImageLoadEngine()).forResult(requestCode);
        }
    }
}
