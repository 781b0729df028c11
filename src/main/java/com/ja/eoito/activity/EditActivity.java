/*
 * Shows an image under a draggable text label, lets the user edit, recolor and resize that label,
 * and saves contentView as a PNG recorded in the stored works list. onCreate sets the layout,
 * attaches EditClickListener, injects imagePath, loads it with Glide and makes textView draggable.
 * On Android M and later, the done button first checks storage permission; with it, or on older
 * versions, it shows the loading view and posts saveViewToFile. saveViewToFile renders contentView
 * to a bitmap, writes it, appends a WorkItem and finishes the activity. A granted request replays
 * the done click from onRequestPermissionsResult, and a picture chosen through initImagePicker
 * replaces the shown one in onActivityResult.
 */
package com.ja.eoito.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.media.picker.ImageLoadEngine;
import com.app.media.picker.ImageSpec;
import com.miriria.base_self_innovate.base_.BaseActivity;
import com.ja.eoito.R;
import com.ja.eoito.databinding.ActivityEditBinding;
import com.bumptech.glide.Glide;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;

import common.base.core.model.WorkItem;
import common.base.core.util.AppPrefs;
import common.base.core.util.JsonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

@Route(path = "/layout_module/edit_activity")
public class EditActivity extends BaseActivity {
    /**
     * Set in onCreate. Every listener reaches its views through this binding, so it must exist
     * before any click or touch is handled.
     */
    public ActivityEditBinding binding;

    @Autowired
    public String imagePath;
    /**
     * Starts empty. After a successful pick, it holds the string form of the first selected Uri.
     */
    public String imageUri = "";

    /**
     * Changed in steps of 1 by tv_reduce and tv_plus and kept between 10 and 50. Because the steps
     * are whole numbers, the exact equality checks are reached: six reduce taps from 16 land on
     * 10.
     */
    public float textSize = 16;
    /**
     * The touch point of the last ACTION_DOWN, in the label's own coordinates.
     */
    public float touchX;
    public float touchY;

    public EditActivity() {
        // the Handler is created but not kept
        new Handler();
    }

    /**
     * The builder finishes with request code 4, which onActivityResult matches.
     */
    public final void initImagePicker() {
        // maxSelectable(1) allows one image, so onActivityResult only reads the first result.
        SelectionCreator imagePickerBuilder = Matisse.from(this).choose(MimeType.ofImage());
        imagePickerBuilder.countable(true);
        imagePickerBuilder.maxSelectable(1);
        ImageSpec imageSpec = new ImageSpec(320, 320, 5 * 1024 * 1024);
        imagePickerBuilder.addFilter(imageSpec);
        // -1 is ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, so the picker does not fix its
        // orientation.
        imagePickerBuilder.restrictOrientation(-1);
        imagePickerBuilder.thumbnailScale(0.85f);
        imagePickerBuilder.imageEngine(new ImageLoadEngine());
        // request code 4 is handled in onActivityResult
        imagePickerBuilder.forResult(4);
    }

    /**
     * Draws the view at its current size onto a white ARGB_8888 bitmap. The view must already be
     * laid out, because a zero width or height makes createBitmap throw.
     */
    public final Bitmap getViewBitmap(View view) {
        int w = view.getWidth();
        int h = view.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE); /** 如果不设置canvas画布为白色，则生成透明 */
        // Places the view at 0,0 with the same width and height, so its size matches the bitmap
        // before draw.
        view.layout(0, 0, w, h);
        view.draw(c);
        return bmp;
    }

    /**
     * Writes the view as a PNG in the external storage root and returns its path. The path is ""
     * when storage is not mounted or the file cannot be written; then no work item is recorded and
     * a failure toast is shown. tv_done posts this to the UI thread.
     */
    public final String saveViewToFile(View view) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(Color.TRANSPARENT);
        String fileName = "";
        FileOutputStream fos = null;
        Bitmap bitmap = getViewBitmap(view);
        try {
            // If storage is not mounted, the thrown exception sends control to the catch block,
            // which leaves fileName empty.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File sd = Environment.getExternalStorageDirectory();
                // The file goes in the storage root, named after the current time in milliseconds.
                File dest = new File(sd, System.currentTimeMillis() + ".png");
                fos = new FileOutputStream(dest);
                // fileName is set before compress, so a failure during the write is reset to "" in
                // the catch block.
                fileName = dest.getAbsolutePath();
                // PNG is lossless, so Bitmap.compress ignores the quality value of 90.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.flush();
                fos.close();
                // Asks the media scanner to index the new file so gallery apps can find it.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fileName)));
            } else {
                throw new Exception("创建文件失败");
            }
        } catch (Exception e) {
            // An empty path makes the runnable below show the failure toast instead of recording a
            // work item.
            fileName = "";
            try {
                if (fos != null) fos.close();
            } catch (Exception ignored) {
            }
        }
        view.destroyDrawingCache();
        // fileName is reassigned above, so the anonymous Runnable cannot capture it. It captures
        // this copy instead.
        String path = fileName;
        // Called on the UI thread, so this runs at once. The stored JSON list is read, extended by
        // one item and written back whole.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (path.isEmpty()) {
                    showToast("保存失败");
                    return;
                }
                List<WorkItem> workList = JsonUtil.toList(AppPrefs.getWorksJson(), WorkItem.class);
                WorkItem workItem = new WorkItem();
                workItem.setPath(path);
                workList.add(workItem);
                AppPrefs.saveWorksJson(JsonUtil.toJson(workList));
                showToast(getString(R.string.tupianyibaocun));
            }
        });
        // The activity finishes whether or not the write succeeded, after the toast call above has
        // already run.
        finish();
        return fileName;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves the displayed image unchanged.
        if (resultCode == RESULT_OK && requestCode == 4) {

            List<Uri> selected = Matisse.obtainResult(data);
            imageUri = selected.get(0).toString();
            Glide.with(this)
                    .load(imageUri)
                    .centerCrop()
                    .into(binding.imageView);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit);
        binding.setClickHandler(new EditClickListener());
        // Must come before the Glide load below, because imagePath stays null until injection.
        ARouter.getInstance().inject(this);

        Glide.with(this)
                .load(imagePath)
                .centerCrop()
                .into(binding.imageView);
        binding.textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, @NonNull MotionEvent event) {
                // Returning true on DOWN makes this view receive the rest of the gesture,
                // including MOVE events.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchX = event.getX();
                    touchY = event.getY();
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // getX is relative to the label, which moves with the finger, so each move
                    // adds the finger's offset from the DOWN point. Example: DOWN at x 20 with the
                    // label at X 100, then MOVE at x 30 puts the label at X 110. The finger is
                    // again at local x 20, so touchX still holds.
                    binding.textView.setX(binding.textView.getX() + event.getX() - touchX);
                    binding.textView.setY(binding.textView.getY() + event.getY() - touchY);
                }
                // Moves and other actions return false, but the gesture keeps coming here because
                // DOWN was consumed.
                return false;
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 2 comes from tv_done's permission request. A grant taps done again, which now saves.
        if (requestCode == 2) {
            if (!isAllGranted(grantResults)) {
                showToast("请开启权限");
            } else {
                findViewById(R.id.tv_done).performClick();
            }
        }
    }

    /**
     * Set on the binding in onCreate. onClick picks its action from the clicked view's id.
     */
    public class EditClickListener {

        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.back) {
                finish();
            } else if (id == R.id.fl_typeface) {
                // Opens the text input with the label's current text. tv_add copies the edited
                // text back and hides the panel again.
                binding.colorPanel.setVisibility(View.GONE);
                binding.alignPanel.setVisibility(View.GONE);
                binding.inputPanel.setVisibility(View.VISIBLE);
                binding.editText.setText(binding.textView.getText().toString());
            } else if (id == R.id.fl_color) {
                // The color and align panels are shown one at a time. The input panel keeps its
                // state.
                binding.colorPanel.setVisibility(View.VISIBLE);
                binding.alignPanel.setVisibility(View.GONE);
            } else if (id == R.id.fl_align) {
                binding.colorPanel.setVisibility(View.GONE);
                binding.alignPanel.setVisibility(View.VISIBLE);
            } else if (id == R.id.fl_color1) {
                // The nine color buttons each set a fixed, fully opaque ARGB color on the label.
                binding.textView.setTextColor(0xffffffff);
            } else if (id == R.id.fl_color2) {
                binding.textView.setTextColor(0xffff6666);
            } else if (id == R.id.fl_color3) {
                binding.textView.setTextColor(0xffffb366);
            } else if (id == R.id.fl_color4) {
                binding.textView.setTextColor(0xffffcc33);
            } else if (id == R.id.fl_color5) {
                binding.textView.setTextColor(0xff5ce65c);
            } else if (id == R.id.fl_color6) {
                binding.textView.setTextColor(0xff5ce6a1);
            } else if (id == R.id.fl_color7) {
                binding.textView.setTextColor(0xff5ce6e6);
            } else if (id == R.id.fl_color8) {
                binding.textView.setTextColor(0xff66ccff);
            } else if (id == R.id.fl_color9) {
                binding.textView.setTextColor(0xff171c26);
            } else if (id == R.id.tv_reduce) {
                // 10 is the lower bound. A tap at 10 only shows a toast and leaves the size
                // unchanged.
                if (textSize == 10) {
                    showToast("当前是最小字号");
                } else {
                    textSize--;
                    binding.textView.setTextSize(textSize);
                }
            } else if (id == R.id.tv_plus) {
                // 50 is the upper bound, handled the same way as the lower one.
                if (textSize == 50) {
                    showToast("当前是最大字号");
                } else {
                    textSize++;

                    binding.textView.setTextSize(textSize);
                }
            } else if (id == R.id.tv_done) {
                // Before Android M, permissions are granted at install, so the save runs without
                // asking.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // The loading view is shown before the posted save runs on the UI thread.
                        binding.loadingView.setVisibility(View.VISIBLE);
                        binding.contentView.post(new Runnable() {
                            @Override
                            public void run() {

                                saveViewToFile(binding.contentView);
                            }
                        });

                    } else {
                        // Requests read and write storage permission with code 2. The result
                        // handler taps done again once both are granted.
                        ActivityCompat.requestPermissions(EditActivity.this
                                , new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                    }
                } else {
                    // Same save path as the granted branch: show the loading view, then post the
                    // save to contentView.
                    binding.loadingView.setVisibility(View.VISIBLE);
                    binding.contentView.post(new Runnable() {
                        @Override
                        public void run() {

                            saveViewToFile(binding.contentView);
                        }
                    });
                }
            } else if (id == R.id.tv_add) {
                // Copies the typed text onto the label and closes the input panel.
                binding.textView.setText(binding.editText.getText().toString());
                binding.inputPanel.setVisibility(View.GONE);
            }
        }
    }
}
