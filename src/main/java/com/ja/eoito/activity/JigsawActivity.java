/*
 * Shows the routed image above a horizontal strip of five thumbnails. Tapping thumbnail n puts the
 * matching large image into frameView, and done saves contentView as a PNG recorded in the stored
 * works list. onCreate sets the layout, attaches JigsawClickListener, injects imagePath and then
 * builds the list. The done click calls saveViewToFile directly, with no permission request and no
 * post. The bitmap and save helpers live inside the click listener.
 */
package com.ja.eoito.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.miriria.base_self_innovate.base_.BaseActivity;
import com.ja.eoito.R;
import com.ja.eoito.adapter.JigsawAdapter;
import com.ja.eoito.databinding.ActivityJigsawBinding;

import common.base.core.model.WorkItem;
import common.base.core.util.AppPrefs;
import common.base.core.util.JsonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/layout_module/jigsaw_activity")
public class JigsawActivity extends BaseActivity {

    public ActivityJigsawBinding binding;

    @Autowired
    public String imagePath;
    /**
     * Thumbnail ids, filled in initJigsawList. Index n here pairs with index n in bigImageResIds.
     */
    public ArrayList<Integer> imageResIds = new ArrayList<>();

    /**
     * Indexed by the adapter position on click. Both lists hold five ids in the same order, so
     * positions 0 to 4 map one to one.
     */
    public int[] bigImageResIds = {R.mipmap.img_big_jigsaw_1, R.mipmap.img_big_jigsaw_2, R.mipmap.img_big_jigsaw_3, R.mipmap.img_big_jigsaw_4, R.mipmap.img_big_jigsaw_5};

    public JigsawAdapter adapter;


    /**
     * Needs imagePath already injected and binding already set. Each call appends the five
     * thumbnail ids again, so it runs once, from onCreate.
     */
    public final void initJigsawList() {

        Glide.with(this)
                .load(imagePath)
                .centerCrop()
                .into(binding.imageView);
        imageResIds.add(R.mipmap.img_jigsaw_1);
        imageResIds.add(R.mipmap.img_jigsaw_2);
        imageResIds.add(R.mipmap.img_jigsaw_3);
        imageResIds.add(R.mipmap.img_jigsaw_4);
        imageResIds.add(R.mipmap.img_jigsaw_5);
        // The click callback receives the tapped position and uses it as an index into
        // bigImageResIds.
        adapter = new JigsawAdapter(this, imageResIds, new JigsawAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                binding.frameView.setImageResource(bigImageResIds[position]);
            }
        });
        // A horizontal, non-reversed strip of thumbnails.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_jigsaw);
        binding.setClickHandler(new JigsawClickListener());
        // Injection must come before initJigsawList, which loads imagePath.
        ARouter.getInstance().inject(this);

        initJigsawList();
    }

    public class JigsawClickListener {
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.back) {
                finish();
            } else if (id == R.id.tv_done) {
                // saveViewToFile finishes the activity at its end, so the loading view stays up
                // until the screen closes.
                binding.loadingView.setVisibility(View.VISIBLE);
                saveViewToFile(binding.contentView);
            }
        }

        /**
         * Draws the view at its current size onto a white bitmap. The view must be laid out,
         * because a zero width or height makes createBitmap throw.
         */
        public final Bitmap getViewBitmap(View view) {
            int w = view.getWidth();
            int h = view.getHeight();
            Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bmp);
            c.drawColor(Color.WHITE); /** 如果不设置canvas画布为白色，则生成透明 */
            view.layout(0, 0, w, h);
            view.draw(c);
            return bmp;
        }

        /**
         * Same as EditActivity.saveViewToFile. It returns "" when storage is not mounted or the
         * file cannot be written, and then records no work.
         */
        public final String saveViewToFile(View view) {
            view.setDrawingCacheEnabled(true);
            view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            view.setDrawingCacheBackgroundColor(Color.TRANSPARENT);
            String fileName = "";
            FileOutputStream fos = null;
            Bitmap bitmap = getViewBitmap(view);
            try {
                // Without mounted storage, control jumps to the catch block and the returned path
                // is "".
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    File sd = Environment.getExternalStorageDirectory();
                    File dest = new File(sd, System.currentTimeMillis() + ".png");
                    fos = new FileOutputStream(dest);
                    fileName = dest.getAbsolutePath();
                    // PNG is lossless, so the quality value of 90 is ignored.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                    fos.flush();
                    fos.close();
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fileName)));
                } else {
                    throw new Exception("创建文件失败");
                }
            } catch (Exception e) {
                // Resets the path so the runnable reports failure, and closes the stream if it was
                // opened.
                fileName = "";
                try {
                    if (fos != null) fos.close();
                } catch (Exception ignored) {
                }
            }
            // A copy that the Runnable can capture, because fileName is reassigned above.
            String path = fileName;
            // Called from a click on the UI thread, this runs at once. The stored list is read,
            // extended by one WorkItem and saved back whole.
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
            view.destroyDrawingCache();
            // Inside this inner class, finish, runOnUiThread, sendBroadcast and showToast all act
            // on the enclosing JigsawActivity.
            finish();
            return fileName;
        }

    }

}
