package com.fmoduleu.video.signin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fmoduleu.video.R;
import com.miriria.base_self_innovate.model.LoginResponse;
import com.miriria.base_self_innovate.model.vo.SwitchVo;
import com.miriria.base_self_innovate.model.vo.UserVo;

import common.base.core.util.AppPrefs;
import common.base.core.util.ToastUtil;

import java.util.UUID;

/**
 * Stand-in for the sign-in module's login screen: the account typed signs in. It stores what a
 * sign-in stores (the login response with the user and the switches, a token, the account) and
 * opens the app's main screen.
 */
@Route(path = "/login_register/login")
public class LoginActivity extends AppCompatActivity {
    public EditText account;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        account = new EditText(this);
        account.setId(R.id.edt_account);
        account.setHint(R.string.sign_in_account);
        layout.addView(account);
        Button signIn = new Button(this);
        signIn.setId(R.id.btn_sign_in);
        signIn.setText(R.string.sign_in);
        signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signIn(account.getText().toString());
            }
        });
        layout.addView(signIn);
        setContentView(layout);
    }

    /**
     * Without a sign-in there is no screen to go back to: back leaves the app.
     */
    @Override
    public void onBackPressed() {
        finishAffinity();
    }

    public final void signIn(String name) {
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(this, getString(R.string.sign_in_account));
            return;
        }
        LoginResponse loginResponse = new LoginResponse();
        loginResponse.userVo = new UserVo();
        loginResponse.userVo.nick = name;
        loginResponse.switchVo = new SwitchVo();
        loginResponse.switchVo.hasVipEntrance = true;
        AppPrefs.saveLoginResponse(loginResponse);
        AppPrefs.saveToken(UUID.randomUUID().toString());
        AppPrefs.saveAccount(name);
        ARouter.getInstance().build("/app/main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation(this);
        finish();
    }
}
