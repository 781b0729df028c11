package com.miriria.base_self_innovate.base_;

import android.content.pm.PackageManager;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import common.base.core.util.ToastUtil;

/**
 * Base of every screen of the modules: window setup, toasts and permission checks.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Screens draw their own title bar, so the window has none. Call before setContentView.
     */
    public void initWindow() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void showToast(String message) {
        ToastUtil.show(this, message);
    }

    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isAllGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
