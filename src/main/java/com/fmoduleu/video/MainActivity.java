package com.fmoduleu.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.miriria.tool.fragment.HomeFragment;
import com.miriria.tool.fragment.MineFragment;
import com.vd.video.fragment.VideoFiveFragment;
import com.vd.video.fragment.VideoFourFragment;
import com.vd.video.fragment.VideoOneFragment;

import common.base.core.util.AppPrefs;

/**
 * The launcher: one tab per module screen, shown in the container above the tab row.
 */
@Route(path = "/app/main")
public class MainActivity extends AppCompatActivity {
    public LinearLayout tabs;
    public Fragment current;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = findViewById(R.id.tabs);
        // no signed-in user stored: sign in first, which comes back to /app/main
        if (AppPrefs.getLoginResponse().getUserVo() == null) {
            ARouter.getInstance().build("/login_register/login").navigation(this);
            finish();
            return;
        }
        addTab(R.string.tab_home, new HomeFragment());
        addTab(R.string.tab_video_one, new VideoOneFragment());
        addTab(R.string.tab_video_four, new VideoFourFragment());
        addActivityTab(R.string.tab_video_five, VideoFiveFragment.class);
        addTab(R.string.tab_mine, new MineFragment());
    }

    public final void addTab(int title, Fragment fragment) {
        addTabView(title, view -> showTab(fragment));
        if (current == null) {
            showTab(fragment);
        }
    }

    /**
     * A tab that starts a screen of its own instead of showing a fragment.
     */
    public final void addActivityTab(int title, Class<? extends Activity> activity) {
        addTabView(title, view -> startActivity(new Intent(this, activity)));
    }

    public final void addTabView(int title, View.OnClickListener listener) {
        TextView tab = new TextView(this);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        tab.setOnClickListener(listener);
        tabs.addView(tab);
    }

    /**
     * Tabs once shown stay added and are only hidden, so each keeps its view and lists.
     */
    public final void showTab(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) transaction.hide(current);
        if (fragment.isAdded()) transaction.show(fragment); else transaction.add(R.id.container, fragment);
        transaction.commit();
        current = fragment;
    }

    /**
     * A fragment that starts a picker through its activity gets the result here, so it is handed
     * on to the fragment on screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (current != null) {
            current.onActivityResult(requestCode, resultCode, data);
        }
    }
}
