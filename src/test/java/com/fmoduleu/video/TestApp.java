package com.fmoduleu.video;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;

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
}
