/*
 * Robolectric tests for the home tab of MainActivity. Before each test, storage permissions are
 * granted, external storage is mounted and a user is signed in, and then the activity is built and
 * its looper drained. Helpers write solid-colour PNGs and wrap them as a picker result. The
 * long-picture button's picker intent is answered with that result, and the test follows the next
 * started intent into PictureMosaicActivity. Works go through AppPrefs as JSON, and a pause/resume
 * cycle makes the tab read them again.
 */
package com.miriria.tool.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fmoduleu.video.MainActivity;
import com.fmoduleu.video.TestApp;
import com.fmoduleu.video.R;
import com.miriria.yy_picture_mosaic.activity.PictureMosaicActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import common.base.core.model.WorkItem;
import common.base.core.util.AppPrefs;
import common.base.core.util.JsonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeFragmentTest {
    ActivityController<MainActivity> controller;
    MainActivity main;

    @Before
    public void start() {
        // Both permissions are granted up front because the long-picture button checks them before
        // opening a picker; the last test revokes the write permission to reach the refusal path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TestApp.signIn();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Draining the looper runs work posted during setup, so views are in their final state
        // before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes a width-by-height bitmap filled with one colour into the cache directory as PNG,
     * replacing any file of that name. PNG is lossless, so the 100 quality argument has no effect
     * and pixel colours survive the round trip.
     */
    public static File picture(String name, int width, int height, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Builds the result a multi-select picker returns. The first file is both the intent data and
     * the first clip item, and the rest are appended in order. At least one file is required,
     * because files[0] is read unconditionally.
     */
    public static Intent picked(File... files) {
        ClipData clip = ClipData.newRawUri("picked", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        Intent result = new Intent().setData(Uri.fromFile(files[0]));
        result.setClipData(clip);
        return result;
    }

    /**
     * Takes the next intent off the application's started-activity queue. Each call consumes one
     * intent and returns null once none are left, which the refusal test relies on.
     */
    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsWorksInThreeColumnsOrTheHeaderWhenThereAreNone() {
        RecyclerView grid = main.findViewById(R.id.rlv);
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty).getVisibility());
        assertEquals(View.GONE, grid.getVisibility());

        // With two stored works and a resume, the grid replaces the empty header, uses three
        // columns and has one cell per work.
        AppPrefs.saveWorksJson("[{\"path\":\"/sdcard/1.png\"},{\"path\":\"/sdcard/2.png\"}]");
        controller.pause().resume();
        assertEquals(View.GONE, main.findViewById(R.id.empty).getVisibility());
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getAdapter().getItemCount());

        AppPrefs.saveWorksJson("[]");
        controller.pause().resume();
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty).getVisibility());
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    @Test
    public void longPictureStitchesThePickedPicturesAndSavesAWork() throws Exception {
        File top = picture("top.png", 40, 30, Color.RED);
        File bottom = picture("bottom.png", 20, 40, Color.BLUE);
        main.findViewById(R.id.spell_long).performClick();
        // The click must start a multi-select GET_CONTENT picker; next() removes it from the queue
        // so the following call sees the mosaic screen.
        Intent pick = next();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertTrue(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, picked(top, bottom));

        Intent mosaic = next();
        assertEquals(PictureMosaicActivity.class.getName(), mosaic.getComponent().getClassName());
        // The paths reach the mosaic screen in pick order, which decides which picture ends up on
        // top.
        assertEquals(Arrays.asList(top.getPath(), bottom.getPath()), mosaic.getStringArrayListExtra("photoPaths"));
        PictureMosaicActivity screen = Robolectric.buildActivity(PictureMosaicActivity.class, mosaic).setup().get();
        Bitmap shown = ((BitmapDrawable) screen.imageView.getDrawable()).getBitmap();
        int width = shown.getWidth();
        // Each picture is scaled to the shown width, keeping its aspect ratio, and the pictures
        // are stacked. The 40x30 top picture becomes width*30/40 tall and the 20x40 bottom one
        // width*40/20. With width 40 the total height is 30 + 80 = 110.
        assertEquals(width * 30 / 40 + width * 40 / 20, shown.getHeight());
        // A red top row and a blue bottom row confirm the stacking order and that no gap is left
        // at either edge.
        assertEquals(Color.RED, shown.getPixel(width / 2, 0));
        assertEquals(Color.BLUE, shown.getPixel(width / 2, shown.getHeight() - 1));
        // Stitching also records exactly one work whose file holds bytes, and a toast reports the
        // save.
        List<WorkItem> works = JsonUtil.toList(AppPrefs.getWorksJson(), WorkItem.class);
        assertEquals(1, works.size());
        assertTrue(new File(works.get(0).getPath()).length() > 0);
        assertEquals("图片已保存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longPictureNeedsTwoPicturesAndTheStoragePermissions() throws Exception {
        main.findViewById(R.id.spell_long).performClick();
        // A single picked picture starts no mosaic screen and only shows the count toast.
        shadowOf(main).receiveResult(next(), Activity.RESULT_OK, picked(picture("one.png", 10, 10, Color.RED)));
        assertNull(next());
        assertEquals("拼接需要图片数量大于2", ShadowToast.getTextOfLatestToast());

        // With write permission revoked, the button shows the permission toast and starts no
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.spell_long).performClick();
        assertNull(next());
        assertEquals("未授予读写SD卡权限，请手动授权", ShadowToast.getTextOfLatestToast());
    }
}
