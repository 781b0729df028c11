package com.fmoduleu.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.miriria.tool.fragment.HomeFragment;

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
        addTab(R.string.tab_home, new HomeFragment());
    }

    public final void addTab(int title, Fragment fragment) {
        TextView tab = new TextView(this);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTab(fragment);
            }
        });
        tabs.addView(tab);
        if (current == null) {
            showTab(fragment);
        }
    }

    public final void showTab(Fragment fragment) {
        current = fragment;
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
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
