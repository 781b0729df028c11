package com.ja.eoito.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import common.base.core.util.AppPrefs;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DebugTest {
    @Test
    public void t() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), JigsawActivity.class).putExtra("imagePath", "/tmp/a.png");
        JigsawActivity a = Robolectric.buildActivity(JigsawActivity.class, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("state " + Environment.getExternalStorageState() + " " + Environment.getExternalStorageDirectory());
        System.out.println("size " + a.binding.contentView.getWidth() + "x" + a.binding.contentView.getHeight());
        a.findViewById(com.ja.eoito.R.id.tv_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("works " + AppPrefs.getWorksJson());
    }
}
