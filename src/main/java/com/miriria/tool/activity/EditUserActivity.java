/*
 * Shows the stored user's avatar and nick and edits them on the same LoginResponse object loaded
 * from AppPrefs. A picked avatar changes only that in-memory copy. Tapping info_text copies the
 * typed nick in, saves the whole response and closes. Tapping head_image closes without saving and
 * drops both edits.
 */
package com.miriria.tool.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.fmoduleu.video.R;
import com.miriria.base_self_innovate.base_.BaseActivity;
import com.miriria.base_self_innovate.model.LoginResponse;
import com.miriria.tool.databinding.ActivityEditUserBinding;

import common.base.core.util.AppPrefs;

/**
 * Edit profile: the avatar row picks a picture, the nick is typed; save stores both into the
 * stored login response.
 */
@Route(path = "/app/edit_user_activity")
public class EditUserActivity extends BaseActivity {
    public static final int PICK_FACE = 1;
    public ActivityEditUserBinding binding;
    public LoginResponse loginResponse;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_user);
        binding.setPresenter(new UserClickHandler());
        // Precondition: the stored response and its userVo must be non-null, since both are
        // dereferenced right below.
        loginResponse = AppPrefs.getLoginResponse();
        Glide.with(this).load(loginResponse.getUserVo().getFace()).circleCrop().into(binding.thumbImage);
        binding.nameText.setText(loginResponse.getUserVo().getNick());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_FACE && resultCode == RESULT_OK && data != null) {
            // Keeps the picked item's URI as a string in face; it reaches storage only on save.
            loginResponse.userVo.face = data.getData().toString();
            Glide.with(this).load(loginResponse.userVo.face).circleCrop().into(binding.thumbImage);
        }
    }

    public class UserClickHandler {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.head_image: {
                    finish();
                    break;
                }
                case R.id.content_layout: {
                    // Any app answering GET_CONTENT for images may reply, and the result returns
                    // under PICK_FACE.
                    startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_FACE);
                    break;
                }
                case R.id.name_layout: {
                    binding.nameText.requestFocus();
                    break;
                }
                case R.id.info_text: {
                    // Read at save time, so whatever the field holds then, even empty text,
                    // becomes the nick.
                    loginResponse.userVo.nick = binding.nameText.getText().toString();
                    AppPrefs.saveLoginResponse(loginResponse);
                    finish();
                    break;
                }
            }
        }
    }
}
