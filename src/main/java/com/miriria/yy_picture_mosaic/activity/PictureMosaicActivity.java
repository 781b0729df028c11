/*
 * Runs all of its work inside onCreate on the main thread. stitch decodes each path through
 * decode, scales each picture to the given width and paints the parts onto one canvas. The
 * resulting bitmap is shown in a scrolling ImageView and then passed to save. An error thrown by
 * decode propagates out of onCreate.
 */
package com.miriria.yy_picture_mosaic.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fmoduleu.video.R;
import com.miriria.base_self_innovate.base_.BaseActivity;

import common.base.core.model.WorkItem;
import common.base.core.util.AppPrefs;
import common.base.core.util.JsonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Long picture: the pictures of the "photoPaths" extra, scaled to the screen width and stacked
 * top to bottom into one bitmap, which is shown, saved as a PNG and recorded as a work.
 */
@Route(path = "/yy_picture_mosaic/picture_mosaic_activity")
public class PictureMosaicActivity extends BaseActivity {
    public ArrayList<String> photoPaths;
    public ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        photoPaths = getIntent().getStringArrayListExtra("photoPaths");
        // Screen width in pixels becomes the width of every part and of the final bitmap.
        Bitmap bitmap = stitch(photoPaths, getResources().getDisplayMetrics().widthPixels);
        imageView = new ImageView(this);
        // Makes the view keep the bitmap's aspect ratio, so the tall picture keeps its full height
        // and scrolls inside the ScrollView.
        imageView.setAdjustViewBounds(true);
        imageView.setImageBitmap(bitmap);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(imageView);
        setContentView(scrollView);
        save(bitmap);
    }

    public final Bitmap stitch(List<String> paths, int width) {
        List<Bitmap> parts = new ArrayList<>();
        // Sum of the scaled heights, which sizes the final bitmap.
        int height = 0;
        for (String path : paths) {
            Bitmap picture = decode(path);
            // The height keeps the aspect ratio using integer division, done after the
            // multiplication. For example, a 2000x3000 picture at width 1080 gives 3000*1080/2000
            // = 1620.
            Bitmap part = Bitmap.createScaledBitmap(picture, width, picture.getHeight() * width / picture.getWidth(), true);
            parts.add(part);
            height += part.getHeight();
        }
        // ARGB_8888 uses four bytes per pixel, so memory grows with the summed height. A single
        // 1080x1620 part is already about 7 MB.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Each part is drawn at x 0, directly below the previous one, so parts neither overlap nor
        // leave gaps.
        int top = 0;
        for (Bitmap part : parts) {
            canvas.drawBitmap(part, 0, top, null);
            top += part.getHeight();
        }
        return result;
    }

    /**
     * A path is a file path, or the Uri string of a picture that has none.
     */
    public final Bitmap decode(String path) {
        Uri uri = path.startsWith("/") ? Uri.fromFile(new File(path)) : Uri.parse(path);
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            // Open and read errors become an unchecked exception that carries the path.
            throw new IllegalStateException("cannot read " + path, e);
        }
    }

    /**
     * Writes the PNG to the external storage root and appends it to the stored works.
     */
    public final void save(Bitmap bitmap) {
        // The file name is the current time in milliseconds, so saves made in different
        // milliseconds get different names.
        File file = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the encoder ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // A write failure returns here, before the stored works are touched.
            showToast("保存失败");
            return;
        }
        // Reads the stored works JSON, appends the new item at the end and writes the whole list
        // back.
        List<WorkItem> works = JsonUtil.toList(AppPrefs.getWorksJson(), WorkItem.class);
        WorkItem work = new WorkItem();
        work.setPath(file.getAbsolutePath());
        works.add(work);
        AppPrefs.saveWorksJson(JsonUtil.toJson(works));
        showToast(getString(R.string.tupianyibaocun));
    }
}
