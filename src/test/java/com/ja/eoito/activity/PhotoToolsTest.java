/*
 * Drives the photo tools end to end under Robolectric with native graphics: each test starts a
 * screen from the intent the previous screen fired, taps views, and checks views, toasts and the
 * works list stored in AppPrefs. setUp grants storage, mounts it, stores a signed-in user and
 * makes the photo the pickers return. start and tap idle the main looper after acting, so posted
 * work has run before any assertion; pickFromHome and assertSaved chain these into the shared
 * pick, edit and save path.
 */
package com.ja.eoito.activity;

import static com.miriria.tool.fragment.HomeFragmentTest.next;
import static com.miriria.tool.fragment.HomeFragmentTest.picked;
import static com.miriria.tool.fragment.HomeFragmentTest.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.fmoduleu.video.MainActivity;
import com.fmoduleu.video.TestApp;
import com.ja.eoito.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import common.base.core.model.WorkItem;
import common.base.core.util.AppPrefs;
import common.base.core.util.JsonUtil;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoToolsTest {
    /**
     * The picture file made in setUp; pickers return it, and saved and shown paths are compared
     * with its path.
     */
    File photo;

    @Before
    public void setUp() throws Exception {
        // Storage is granted by default; the watermark test denies it on purpose to reach the
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Mounted storage lets saving succeed; the no-storage test unmounts it to reach the
        // failure toast.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TestApp.signIn();
        photo = picture("photo.png", 60, 40, Color.GREEN);
    }

    /**
     * Builds the activity through create, start and resume, then drains the main looper so work
     * posted during setup, such as list binding, is done before the caller looks.
     */
    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // An intent without a component, such as a bare action, fails here with a
        // NullPointerException, so a test stops at the wrong screen instead of running it.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Fails with a NullPointerException when the id is not in the activity's layout; the idle lets
     * click handlers' posted work finish.
     */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the Home tool, then the entry screen's view, picks the photo: the editor's intent. */
    Intent pickFromHome(int tool, Class<? extends Activity> entry, int view) {
        // A fresh MainActivity per pick; next() gives the intent the tool tap fired, and start
        // checks it targets entry.
        tap(start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)), tool);
        Activity screen = start(entry, next());
        tap(screen, view);
        Intent pick = next();
        // The entry screen must ask a content picker for one item: ACTION_GET_CONTENT without
        // EXTRA_ALLOW_MULTIPLE.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertFalse(pick.hasExtra(Intent.EXTRA_ALLOW_MULTIPLE));
        // Delivers a picker result carrying the photo, which must make the entry screen open its
        // editor.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, picked(photo));
        Intent editor = next();
        // The editor receives the picked file as a path in the imagePath extra.
        assertEquals(photo.getPath(), editor.getStringExtra("imagePath"));
        return editor;
    }

    /** Waits for the save (some editors save on a worker thread) and checks the one recorded work. */
    static void assertSaved(Activity editor) throws Exception {
        // Polls at most 100 times at 50 ms, about 5 seconds, until a works JSON is stored, idling
        // the looper each round so a save posted back from a worker thread can finish.
        for (int i = 0; i < 100 && AppPrefs.getWorksJson().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<WorkItem> works = JsonUtil.toList(AppPrefs.getWorksJson(), WorkItem.class);
        // Exactly one work must be recorded, and its file must be non-empty, so a path stored
        // without a written image fails.
        assertEquals(1, works.size());
        assertTrue(new File(works.get(0).getPath()).length() > 0);
        // The expected toast and the editor finishing are part of every save.
        assertEquals("图片已保存", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void myWorksShowsTwoColumnsOrTheEmptyViewAndOpensTheTappedWork() {
        // Started before any work is saved, so only the empty view shows.
        MyWorkActivity empty = start(MyWorkActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyWorkActivity.class));
        assertEquals(View.VISIBLE, empty.binding.emptyView.getVisibility());
        assertEquals(View.GONE, empty.binding.rvWorks.getVisibility());

        // Two works written by hand in the JSON form WorkItem parses; the first is the setUp
        // photo.
        AppPrefs.saveWorksJson("[{\"path\":\"" + photo.getPath() + "\"},{\"path\":\"/sdcard/2.png\"}]");
        // My works is opened through MainActivity's more button, so the intent that button fires
        // is checked too.
        tap(start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)), R.id.home_work_more);
        MyWorkActivity works = start(MyWorkActivity.class, next());
        assertEquals(View.GONE, works.binding.emptyView.getVisibility());
        assertEquals(2, ((GridLayoutManager) works.binding.rvWorks.getLayoutManager()).getSpanCount());
        // Tapping the first grid item must open its detail with the photo's path in content.
        works.binding.rvWorks.findViewHolderForAdapterPosition(0).itemView.performClick();
        WorkDetailActivity detail = start(WorkDetailActivity.class, next());
        assertEquals(photo.getPath(), detail.content);
    }

    @Test
    public void jigsawLaysTheTappedFrameOverThePictureAndSavesAWork() throws Exception {
        // Jigsaw is reached from the mould tool; tapping position 2, the third frame, must show a
        // frame bitmap whose top-left pixel is 0xFFFDD835.
        JigsawActivity jigsaw = start(JigsawActivity.class, pickFromHome(R.id.ll_mould, com.miriria.tool.activity.ImageJigsawActivity.class, R.id.jigsaw_text));
        jigsaw.binding.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(0xFFFDD835, ((BitmapDrawable) jigsaw.binding.frameView.getDrawable()).getBitmap().getPixel(0, 0));
        tap(jigsaw, R.id.tv_done);
        assertSaved(jigsaw);
    }

    @Test
    public void watermarkTakesTextColourSizeAndDragThenSavesAWork() throws Exception {
        EditActivity edit = start(EditActivity.class, pickFromHome(R.id.ll_water, com.miriria.tool.activity.ImageWaterActivity.class, R.id.water_text));
        // The typed text must land on the text view through tv_add, and the input panel must
        // close.
        tap(edit, R.id.fl_typeface);
        edit.binding.editText.setText("Hello");
        tap(edit, R.id.tv_add);
        assertEquals("Hello", edit.binding.textView.getText().toString());
        assertEquals(View.GONE, edit.binding.inputPanel.getVisibility());
        // Tapping fl_color then fl_color2 must set the text colour 0xffff6666.
        tap(edit, R.id.fl_color);
        tap(edit, R.id.fl_color2);
        assertEquals(0xffff6666, edit.binding.textView.getCurrentTextColor());
        tap(edit, R.id.tv_plus);
        assertEquals(17f, edit.textSize, 0);
        float x = edit.binding.textView.getX();
        long now = SystemClock.uptimeMillis();
        // A down at (5, 5) then a move to (25, 5) must drag the text 20 px right of where it was
        // before the drag.
        edit.binding.textView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        edit.binding.textView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 25, 5, 0));
        assertEquals(x + 20, edit.binding.textView.getX(), 0.01);
        // done without storage permission asks for it; the grant saves
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // With storage denied, done must request both permissions instead of saving.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(storage);
        tap(edit, R.id.tv_done);
        assertEquals(Arrays.asList(storage), Arrays.asList(shadowOf(edit).getLastRequestedPermission().requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        // The test delivers the grant itself with request code 2, the answer to the request made
        // above.
        edit.onRequestPermissionsResult(2, storage, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertSaved(edit);
    }

    @Test
    public void linesAddsColouredLinesDeletesOneAndSavesAWork() throws Exception {
        // The lines editor is reached from the edit tool.
        LinesActivity lines = start(LinesActivity.class, pickFromHome(R.id.ll_edit, com.miriria.tool.activity.EditImgActivity.class, R.id.edit_title));
        // Each round adds one line with the typed text and the fl_color3 colour.
        for (String text : new String[]{"one", "two"}) {
            tap(lines, R.id.img_add);
            lines.binding.etInput.setText(text);
            tap(lines, R.id.fl_color3);
            tap(lines, R.id.tv_add);
        }
        TextView second = lines.textViews.get(1);
        assertEquals(0xffffb366, second.getCurrentTextColor());
        // Three children: one non-line view at index 0 plus the two lines; after the delete the
        // second line must sit at index 1.
        assertEquals(3, lines.binding.flCanvas.getChildCount());
        // Deleting row 0 removes the first line from texts and from the canvas, leaving "two"
        // first.
        lines.binding.rvLines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        assertEquals("two", lines.texts.get(0));
        assertEquals(1, lines.texts.size());
        assertEquals(second, lines.binding.flCanvas.getChildAt(1));
        tap(lines, R.id.tv_done);
        assertSaved(lines);
    }

    @Test
    public void saveWithoutStorageToastsAndRecordsNoWork() {
        // Unmounted storage makes done fail in each of the three editors, which are started
        // directly with imagePath, skipping the pick.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        for (Class<? extends Activity> cls : Arrays.asList(EditActivity.class, JigsawActivity.class, LinesActivity.class)) {
            tap(start(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("imagePath", photo.getPath())), R.id.tv_done);
            assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        }
        // No failed save records a work, so the works JSON stays "", AppPrefs' default.
        assertEquals("", AppPrefs.getWorksJson());
    }

    @Test
    public void linesAreAtMostFive() {
        LinesActivity lines = start(LinesActivity.class, new Intent(RuntimeEnvironment.getApplication(), LinesActivity.class).putExtra("imagePath", photo.getPath()));
        // Five adds with empty text still count as lines, bringing texts to 5.
        for (int i = 0; i < 5; i++) {
            tap(lines, R.id.img_add);
            tap(lines, R.id.tv_add);
        }
        // The sixth add must be refused with a toast, keep the input panel hidden and leave five
        // lines.
        tap(lines, R.id.img_add);
        assertEquals("最多添加五个", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, lines.binding.inputPanel.getVisibility());
        assertEquals(5, lines.texts.size());
    }

    @Test
    public void textSizeStaysWithin10And50() {
        // One intent with the photo path is aimed at each class; the lines one is copied first so
        // the edit intent keeps its target.
        Intent intent = new Intent().putExtra("imagePath", photo.getPath());
        EditActivity edit = start(EditActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), EditActivity.class));
        LinesActivity lines = start(LinesActivity.class, new Intent(intent).setClass(RuntimeEnvironment.getApplication(), LinesActivity.class));
        for (Activity screen : new Activity[]{edit, lines}) {
            // The edit screen shows its size on the text view, the lines screen on its preview.
            TextView text = screen == edit ? edit.binding.textView : lines.binding.tvPreview;
            // Seven taps down then 41 up: the size must end clamped at 10 and then 50 sp, with the
            // limit toast as the latest toast each time; pixels divided by scaledDensity give sp.
            for (int i = 0; i < 7; i++) tap(screen, R.id.tv_reduce);
            assertEquals("当前是最小字号", ShadowToast.getTextOfLatestToast());
            assertEquals(10f, text.getTextSize() / screen.getResources().getDisplayMetrics().scaledDensity, 0.01);
            for (int i = 0; i < 41; i++) tap(screen, R.id.tv_plus);
            assertEquals("当前是最大字号", ShadowToast.getTextOfLatestToast());
            assertEquals(50f, text.getTextSize() / screen.getResources().getDisplayMetrics().scaledDensity, 0.01);
        }
    }
}
