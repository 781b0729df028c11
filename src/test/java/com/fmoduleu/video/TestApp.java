package com.fmoduleu.video;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.miriria.base_self_innovate.model.LoginResponse;
import com.miriria.base_self_innovate.model.vo.UserVo;

import common.base.core.util.AppPrefs;

/**
 * The app under test: ARouter's static state from an earlier test is dropped first (ARouter
 * destroys only in debug mode), so each test starts it anew.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        ARouter.openDebug();
        try {
            ARouter.getInstance().destroy();
        } catch (InitException firstTest) {
        }
        super.onCreate();
    }

    /**
     * Stores a signed-in user, as sign-in does, so the start opens the tabs.
     */
    public static void signIn() {
        LoginResponse login = new LoginResponse();
        login.userVo = new UserVo();
        AppPrefs.saveLoginResponse(login);
    }
}
