/*
 * Robolectric tests, using native graphics, for the image editor. Before each test a 40x30 PNG is
 * written whose left half is LEFT and right half RIGHT. open() goes through the ARouter route and
 * builds EditorImageActivity from the intent the route started. pixelAt maps a view point back
 * through the editor's computeTransform into its temp bitmap, so checks hold whatever scale and
 * offset the picture is drawn at. drag draws one horizontal stroke with touch events, and idle
 * advances the looper clock one second so delayed work runs.
 */
package com.miriria.yy_image_editor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.miriria.yy_image_editor.R;
import com.miriria.yy_image_editor.view.ImageEditorView;

import common.base.core.model.WorkItem;
import common.base.core.util.AppPrefs;
import common.base.core.util.JsonUtil;
import lib.common.base.util.BitmapUtils;
import lib.common.editor.filter.BlackWhiteFilter;
import lib.common.editor.filter.InvertFilter;
import lib.common.editor.filter.OilPaintFilter;
import lib.common.editor.filter.OldPhotoFilter;
import lib.common.editor.pen.PenColor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorImageActivityTest {
    /**
     * Two distinct colours let one pixel tell which half of the picture it came from.
     */
    static final int LEFT = Color.rgb(230, 140, 40), RIGHT = Color.rgb(40, 120, 220);
    String picture;
    EditorImageActivity activity;
    ImageEditorView editor;

    /** A 40x30 picture: its left half orange, its right half blue. */
    @Before
    public void writePicture() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(LEFT);
        Canvas canvas = new Canvas(bitmap);
        // Clipping to x 20..40 makes drawColor paint only the right half, leaving the left half in
        // LEFT.
        canvas.clipRect(20, 0, 40, 30);
        canvas.drawColor(RIGHT);
        picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "in.png").getPath();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Opens the editor as the app does: through its route, then the activity the route asked for. */
    void open(Postcard route) {
        // navigation() starts the activity through Robolectric, which records the intent. Building
        // from that intent keeps extras such as imagePath.
        route.navigation();
        activity = Robolectric.buildActivity(EditorImageActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        idle();
        editor = activity.findViewById(R.id.image_editor);
    }

    void open() {
        open(ARouter.getInstance().build("/yy_image_editor/editor_image_activity").withString("imagePath", picture));
    }

    void idle() {
        // Advancing the clock one second also runs delayed messages, not just those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** Drags a finger across the editor at height y (view pixels), from 10% to 90% of its width. */
    void drag(float y) {
        // The stroke goes DOWN at 10%, MOVE at 50% and MOVE at 90%, then UP at 90%. All events use
        // time 0, so the stroke depends only on positions.
        float[] xs = {0.1f, 0.5f, 0.9f};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE};
        for (int i = 0; i < 3; i++) {
            editor.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], editor.getWidth() * xs[i], y, 0));
        }
        editor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, editor.getWidth() * 0.9f, y, 0));
        idle();
    }

    /** The edited bitmap's pixel under view point (x, y). */
    int pixelAt(float x, float y) {
        ImageEditorView.ImageTransform t = editor.computeTransform(editor.getTempBitmap());
        // This inverts the drawing transform: bitmap coordinate = (view coordinate - offset) /
        // scale, truncated toward zero. For example, with scale 10 and offsetX 0, view x 250 maps
        // to bitmap x 25, in the right half.
        return editor.getTempBitmap().getPixel((int) ((x - t.getOffsetX()) / t.getScale()), (int) ((y - t.getOffsetY()) / t.getScale()));
    }

    void waitForToast() throws Exception {
        // Waits up to 100 rounds of 20 ms for any toast and then returns without asserting;
        // callers check the text.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    @Test
    public void picturePenColoursAndStrokes() {
        open();
        int w = editor.getWidth(), h = editor.getHeight();
        // The editor opens in mode 1; the filter panel switches it to 0.
        assertEquals(1, editor.mode);
        assertEquals(LEFT, pixelAt(w / 4f, h / 2f));
        assertEquals(RIGHT, pixelAt(w * 3 / 4f, h / 2f));
        // the pen draws black before any colour is picked
        drag(h / 2f);
        // Before any colour is picked, the stroke through the middle turns the centre pixel black.
        assertEquals(Color.BLACK, pixelAt(w / 2f, h / 2f));
        click(R.id.pen);
        assertEquals(View.VISIBLE, visibility(R.id.pen_type_ll));
        int[] ids = {R.id.pen_color_black, R.id.pen_color_white, R.id.pen_color_red, R.id.pen_color_yellow,
                R.id.pen_color_green, R.id.pen_color_blue, R.id.pen_color_purple};
        for (int i = 0; i < ids.length; i++) {
            // black is chosen by pen already: picking it again does not grow it twice
            click(ids[i]);
            // The id order must match the PenColor constant order, because the expected colour is
            // the constant at the same index.
            int colour = Color.parseColor(PenColor.values()[i].getColor());
            View swatch = activity.findViewById(ids[i]);
            assertEquals(colour, ((ColorDrawable) swatch.getBackground()).getColor());
            assertEquals(1.2f, swatch.getScaleX(), 0.01f);
            // Selecting a swatch shrinks the previously selected one back to scale 1, so only one
            // swatch stays at 1.2.
            if (i > 0) assertEquals(1f, activity.findViewById(ids[i - 1]).getScaleX(), 0.01f);
            // The strokes go at 1/9 through 7/9 of the height, a separate row for each colour, so
            // each check reads only its own stroke.
            float y = h * (i + 1) / 9f;
            drag(y);
            assertEquals(colour, pixelAt(w / 2f, y));
        }
        // pen with the colour row open keeps the colour
        click(R.id.pen);
        drag(h * 0.95f);
        assertEquals(Color.parseColor(PenColor.PURPLE.getColor()), pixelAt(w / 2f, h * 0.95f));
    }

    @Test
    public void undoRemovesTheLastStroke() {
        open();
        int w = editor.getWidth(), h = editor.getHeight();
        click(R.id.pen);
        drag(h / 3f);
        click(R.id.pen_color_red);
        drag(h * 2 / 3f);
        // One undo removes only the red stroke at two thirds of the height; the black stroke above
        // it stays and the picture shows through below.
        click(R.id.pen_cancel);
        assertEquals(Color.BLACK, pixelAt(w / 4f, h / 3f));
        assertEquals(LEFT, pixelAt(w / 4f, h * 2 / 3f));
        assertEquals(RIGHT, pixelAt(w * 3 / 4f, h * 2 / 3f));
        // the pen keeps its colour; with no strokes left, undo leaves the picture
        drag(h / 2f);
        assertEquals(Color.RED, pixelAt(w / 4f, h / 2f));
        // Three undos remove the red stroke and the black one, and the third has nothing left to
        // remove, leaving the picture unchanged.
        for (int i = 0; i < 3; i++) click(R.id.pen_cancel);
        assertEquals(LEFT, pixelAt(w / 4f, h / 3f));
        assertEquals(RIGHT, pixelAt(w * 3 / 4f, h / 2f));
    }

    @Test
    public void filtersStackAndOriginalReloads() {
        open();
        int[] ids = {R.id.tv_black, R.id.tv_oil, R.id.tv_old, R.id.tv_oppo};
        List<UnaryOperator<Bitmap>> filters = Arrays.asList(BlackWhiteFilter::apply, OilPaintFilter::apply,
                OldPhotoFilter::apply, InvertFilter::apply);
        for (int i = 0; i < ids.length; i++) {
            click(R.id.filter);
            assertEquals(View.VISIBLE, visibility(R.id.ll_filter));
            assertEquals(0, editor.mode);
            // The expected bitmap is computed from the current temp bitmap before the click, so
            // each filter must apply on top of the previous ones.
            Bitmap expected = filters.get(i).apply(editor.getTempBitmap());
            click(ids[i]);
            assertTrue(expected.sameAs(editor.getTempBitmap()));
            assertEquals(View.GONE, visibility(R.id.ll_filter));
        }
        click(R.id.filter);
        click(R.id.tv_origin);
        // The original option reloads the file from imagePath, discarding all stacked filters.
        assertTrue(BitmapUtils.loadBitmap(picture).sameAs(editor.getTempBitmap()));
    }

    @Test
    public void doneSavesRecordsAWorkAndCloses() throws Exception {
        open();
        click(R.id.pen);
        drag(editor.getHeight() / 2f);
        click(R.id.tv_done);
        waitForToast();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        List<WorkItem> works = JsonUtil.toList(AppPrefs.getWorksJson(), WorkItem.class);
        assertEquals(1, works.size());
        // The saved work's file decodes to the same pixels as the edited bitmap.
        assertTrue(BitmapUtils.loadBitmap(works.get(0).getPath()).sameAs(editor.getTempBitmap()));
    }

    @Test
    public void failedSaveToastsAndStays() throws Exception {
        // no picture path: nothing loads, so done has nothing to save
        open(ARouter.getInstance().build("/yy_image_editor/editor_image_activity"));
        assertEquals("图片路径为空", ShadowToast.getTextOfLatestToast());
        // The reset clears the opening toast, so waitForToast waits for the save result instead of
        // returning on the old toast.
        ShadowToast.reset();
        click(R.id.pen);
        drag(editor.getHeight() / 2f);
        click(R.id.tv_done);
        waitForToast();
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        // A failed save shows its toast and keeps the editor open.
        assertFalse(activity.isFinishing());
    }
}
