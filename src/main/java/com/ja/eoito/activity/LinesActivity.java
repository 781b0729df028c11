/*
 * Lets the user place short text captions over an image loaded from imagePath, style and drag
 * them, then save the combined canvas as a PNG that is added to the stored works list. The img_add
 * button opens the input panel with size and colour reset, and tv_add turns the typed text into a
 * TextView inside flCanvas. It also records that TextView in two parallel lists, textViews and
 * texts, and texts feeds the LinesAdapter whose delete callback removes by index from both. The
 * tv_done button posts saveViewToFile through handler, which captures flCanvas, writes the file,
 * appends a WorkItem and closes the activity.
 */
package com.ja.eoito.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.miriria.base_self_innovate.base_.BaseActivity;
import com.ja.eoito.R;
import com.ja.eoito.adapter.LinesAdapter;
import com.ja.eoito.databinding.ActivityLinesBinding;

import common.base.core.model.WorkItem;
import common.base.core.util.AppPrefs;
import common.base.core.util.JsonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/layout_module/lines_activity")
public class LinesActivity extends BaseActivity {
    public ActivityLinesBinding binding;
    public LinesAdapter adapter;
    /**
     * texts and textViews are kept parallel: index i in each refers to the same caption, and every
     * add and delete updates both in the same order. Only texts is handed to the adapter.
     */
    public ArrayList<String> texts = new ArrayList<>();
    public ArrayList<TextView> textViews = new ArrayList<>();
    /**
     * Size in sp for the next caption, changed in steps of 1 and bounded by exact equality checks
     * at 10 and 50, so it must start at a whole number. For example, 16 reaches 50 after 34
     * presses of plus.
     */
    public float textSize = 16f;
    /**
     * Finger position at ACTION_DOWN, relative to the touched caption, used to compute drag
     * offsets. All captions share these fields.
     */
    public float touchX, touchY;
    /**
     * Colour given to the next caption added. It is set by the colour buttons and reset to white
     * when the input panel opens.
     */
    public int textColor = Color.WHITE;
    @Autowired
    public String imagePath;
    /**
     * Created when the activity is constructed on the main thread, so posted runnables run on the
     * main thread.
     */
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lines);
        binding.setHandler(new LinesClickHandler());
        // Injection must happen before the Glide load because it is what fills imagePath.
        ARouter.getInstance().inject(this);
        Glide.with(this).load(imagePath).centerInside().into(binding.ivImage);
        // Creates the adapter, which addTextView and the delete callback rely on, so it must run
        // after the binding exists.
        initViews();
    }

    public final void addTextView(String text, int textColor) {
        TextView textView = new TextView(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // New captions start centred in flCanvas until they are dragged.
        layoutParams.gravity = Gravity.CENTER;
        textView.setLayoutParams(layoutParams);
        textView.setTextColor(textColor);
        textView.setTextSize(textSize);
        textView.setText(text);
        // 拖动文字
        textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true on ACTION_DOWN claims the gesture, so this listener also receives
                // the following ACTION_MOVE events.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    touchX = motionEvent.getX();
                    touchY = motionEvent.getY();
                    return true;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    // The event coordinates are relative to the caption itself, so shifting it by
                    // the distance from the down point keeps the finger on the same spot. For
                    // example, down at x=20 and a move at x=35 shift the view by 15.
                    textView.setX(textView.getX() + motionEvent.getX() - touchX);
                    textView.setY(textView.getY() + motionEvent.getY() - touchY);
                }
                return false;
            }
        });
        // Adding the caption to flCanvas makes it part of the bitmap that saveViewToFile captures.
        binding.flCanvas.addView(textView);
        textViews.add(textView);
        texts.add(text);
        adapter.notifyDataSetChanged();
    }

    public final void initViews() {
        adapter = new LinesAdapter(this, texts, new LinesAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // The view must be looked up before either list is shortened. Because position is
                // an int, both remove calls remove by index, not by value.
                binding.flCanvas.removeView(textViews.get(position));
                textViews.remove(position);
                texts.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The preview mirrors whatever is typed, using the current size and colour.
                binding.tvPreview.setText(editable.toString());
            }
        });
        binding.rvLines.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvLines.setAdapter(adapter);
    }

    /**
     * Receives clicks from the data-bound layout and dispatches on the clicked view's id.
     */
    public class LinesClickHandler {
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.back) {
                finish();
            } else if (id == R.id.tv_done) {
                // The PNG is written on the UI thread, posted through handler; saveViewToFile posts
                // the work record the same way.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        saveViewToFile(binding.flCanvas);
                    }
                });
            } else if (id == R.id.tv_plus) {
                // At a limit, a toast is shown and returns early, so the preview keeps its size.
                if (textSize == 50) {
                    showToast("当前是最大字号");
                    return;
                } else {
                    textSize = textSize + 1;
                }
                binding.tvPreview.setTextSize(textSize);
            } else if (id == R.id.tv_reduce) {
                if (textSize == 10) {
                    showToast("当前是最小字号");
                    return;
                } else {
                    textSize = textSize - 1;
                }
                binding.tvPreview.setTextSize(textSize);
            } else if (id == R.id.fl_color1) {
                // Each colour button sets both the preview and textColor, so the next caption
                // added uses the chosen colour.
                binding.tvPreview.setTextColor(Color.WHITE);
                textColor = Color.WHITE;
            } else if (id == R.id.fl_color2) {
                binding.tvPreview.setTextColor(0xffff6666);
                textColor = 0xffff6666;
            } else if (id == R.id.fl_color3) {
                binding.tvPreview.setTextColor(0xffffb366);
                textColor = 0xffffb366;
            } else if (id == R.id.fl_color4) {
                binding.tvPreview.setTextColor(0xffffcc33);
                textColor = 0xffffcc33;
            } else if (id == R.id.fl_color5) {
                binding.tvPreview.setTextColor(0xff5ce65c);
                textColor = 0xff5ce65c;
            } else if (id == R.id.fl_color6) {
                binding.tvPreview.setTextColor(0xff5ce6a1);
                textColor = 0xff5ce6a1;
            } else if (id == R.id.fl_color7) {
                binding.tvPreview.setTextColor(0xff5ce6e6);
                textColor = 0xff5ce6e6;
            } else if (id == R.id.fl_color8) {
                binding.tvPreview.setTextColor(0xff66ccff);
                textColor = 0xff66ccff;
            } else if (id == R.id.fl_color9) {
                binding.tvPreview.setTextColor(0xff171c26);
                textColor = 0xff171c26;
            } else if (id == R.id.tv_add) {
                // The caption uses the current textColor and textSize, and empty input still adds
                // an empty caption. Only the preview is reset to white here; textColor keeps its
                // value until img_add.
                binding.inputPanel.setVisibility(View.GONE);
                binding.tvPreview.setTextColor(Color.WHITE);
                String content = binding.etInput.getText().toString();
                addTextView(content, textColor);
                binding.etInput.setText("");
            } else if (id == R.id.img_add) {
                // Allows at most 5 captions, checked before the panel opens, so a sixth never
                // reaches tv_add this way.
                if (textViews.size() >= 5) {
                    showToast(getString(R.string.zuiduotianjiawuge));
                    return;
                }
                textSize = 16f;
                textColor = Color.WHITE;
                binding.tvPreview.setTextColor(textColor);
                binding.tvPreview.setTextSize(textSize);
                binding.inputPanel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Renders the view into a new ARGB_8888 bitmap of its current size over a white background.
     * Bitmap.createBitmap throws if the width or height is 0.
     */
    public final Bitmap captureView(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        Bitmap destBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(destBitmap);
        canvas.drawColor(Color.WHITE);//一定要调用,否则canvas没有背景
        // Lays the view out at the origin, keeping its size, so that draw fills the bitmap from
        // (0,0).
        view.layout(0, 0, width, height);
        view.draw(canvas);
        return destBitmap;
    }

    /**
     * Saves the canvas as a PNG in the external storage root, asks the media scanner to index it,
     * then appends a WorkItem on the main thread and closes. Returns the path, or "" if storage
     * isn't mounted or writing fails; then a failure toast is shown and nothing is recorded.
     */
    public final String saveViewToFile(View view) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(Color.TRANSPARENT);
        Bitmap bitmap = captureView(view);
        String savePath = "";
        File fileDir = null;
        File file = null;
        FileOutputStream fos = null;
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { // 判断外部存储是否已挂载
                fileDir = Environment.getExternalStorageDirectory();
                // The name is the current time in milliseconds, so two saves in the same
                // millisecond would target the same file.
                file = new File(fileDir, System.currentTimeMillis() + ".png");
                fos = new FileOutputStream(file);
                savePath = file.getAbsolutePath();
                // PNG is lossless, so the quality argument of 90 has no effect here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.flush();
                fos.close();
                // Tells the media scanner about the new file so that gallery apps can list it.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.parse("file://" + savePath)));
            } else {
                throw new Exception("创建文件失败");
            }
        } catch (Exception e) {
            // Any exception, including unmounted storage, leaves the path empty, and the posted
            // runnable reads that as the failure signal.
            savePath = "";
            try {
                if (fos != null) fos.close();
            } catch (Exception ignored) {
            }
        }
        view.destroyDrawingCache();
        // Copies the result into a local that never changes, so the anonymous Runnable can capture
        // it.
        String path = savePath;
        // 回到主线程保存作品记录并提示
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (path.isEmpty()) {
                    showToast("保存失败");
                    return;
                }
                // Reads, appends to and rewrites the same works JSON that MyWorkActivity loads,
                // storing only the file path.
                List<WorkItem> workList = JsonUtil.toList(AppPrefs.getWorksJson(), WorkItem.class);
                WorkItem workItem = new WorkItem();
                workItem.setPath(path);
                workList.add(workItem);
                AppPrefs.saveWorksJson(JsonUtil.toJson(workList));
                showToast(getString(R.string.tupianyibaocun));
            }
        });
        // The activity is finished straight away, before the posted record-and-toast runnable
        // runs.
        finish();
        return path;
    }
}
