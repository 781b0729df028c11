/*
 * Runs an image editor screen. onCreate binds the layout, injects the path extra, picks a fresh
 * save file and loads the bitmap into the editor view in pen mode. ClickHandler routes each click:
 * it swaps the pen and filter panels, changes the pen colour, undoes, runs filters on the editor's
 * current bitmap, or starts a save. SaveBitmapTask writes the bitmap to savePath on a background
 * thread; on success it scans the file, adds a WorkItem to the JSON list kept in preferences and
 * closes the screen. penIndex and penColorViews together hold the pen-selection state that drives
 * the scale animations.
 */
package com.miriria.yy_image_editor.activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.miriria.base_self_innovate.base_.BaseActivity;
import com.miriria.yy_image_editor.R;
import com.miriria.yy_image_editor.databinding.YyActivityEditorImageBinding;
import com.miriria.yy_image_editor.view.PenColorView;

import common.base.core.model.WorkItem;
import lib.common.base.util.BitmapUtils;
import lib.common.base.util.ImageFileUtils;
import common.base.core.util.JsonUtil;
import lib.common.base.util.LogUtils;
import common.base.core.util.AppPrefs;
import lib.common.editor.filter.BlackWhiteFilter;
import lib.common.editor.filter.InvertFilter;
import lib.common.editor.filter.OilPaintFilter;
import lib.common.editor.filter.OldPhotoFilter;
import lib.common.editor.pen.PenColor;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/yy_image_editor/editor_image_activity")
public class EditorImageActivity extends BaseActivity {

  private YyActivityEditorImageBinding mBinding;


  @Autowired(name = "imagePath")
  String imagePath = "";//要编辑的图片路径

  private String savePath;//图片保存路径

  private SaveBitmapTask saveTask;

  /**
   * -1 means no colour has been chosen yet; any other value is an index into penColorViews.
   */
  int penIndex = -1;

  /**
   * The position in this list is the index setPenColor receives, so penColor6 at position 1 is the
   * view highlighted for WHITE.
   */
  private List<PenColorView> penColorViews = new ArrayList<>();

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initWindow();
    mBinding = DataBindingUtil
        .setContentView(this, R.layout.yy_activity_editor_image);
    mBinding.setClickHandler(new ClickHandler());


    // Must run before loadImage, which reads imagePath; initPenColorViews needs mBinding, so it
    // must follow setContentView.
    ARouter.getInstance().inject(this);
    initPenColorViews();

    // savePath is chosen only once per activity instance, so every save from this screen writes to
    // the same file.
    savePath = ImageFileUtils.createImageFile().getAbsolutePath();
    loadImage();
  }


  private void initPenColorViews() {
    penColorViews.clear();
    penColorViews.add(mBinding.penColor1);
    penColorViews.add(mBinding.penColor6);
    penColorViews.add(mBinding.penColor5);
    penColorViews.add(mBinding.penColor7);
    penColorViews.add(mBinding.penColor3);
    penColorViews.add(mBinding.penColor2);
    penColorViews.add(mBinding.penColor4);
  }

  private void loadImage() {
    // A missing extra leaves imagePath null after injection, so loading stops here with a toast.
    if (imagePath == null) {
      showToast("图片路径为空");
      return;
    }
    Bitmap bitmap = BitmapUtils.loadBitmap(imagePath);
    //设置图片
    mBinding.imageEditor.setImage(bitmap);
    //切换为画笔编辑模式
    mBinding.imageEditor.setMode(1);
  }


  public final class ClickHandler {

    /**
     * Each branch matches one clicked view id; an id that matches no branch has no effect.
     */
    public void onClick(View v) {
      int id = v.getId();
      if (R.id.back == id) {
        finish();
      } else if (R.id.pen == id) {
        // Returns early when the pen panel is already open, so tapping pen again does not reset
        // the colour to black.
        if (mBinding.penTypeLayout.getVisibility() == View.VISIBLE) {
          return;
        }
        mBinding.penTypeLayout.setVisibility(View.VISIBLE);
        mBinding.filterLayout.setVisibility(View.GONE);
        mBinding.mosaicLayout.setVisibility(View.GONE);
        // Opening the pen panel resets the colour to black (index 0) and sets mode 1, the same
        // mode loadImage uses; the filter branch switches to mode 0.
        setPenColor(0, PenColor.BLACK);
        mBinding.imageEditor.setMode(1);
      } else if (R.id.pen_color_black == id) {
        setPenColor(0, PenColor.BLACK);
      } else if (R.id.pen_color_white == id) {
        setPenColor(1, PenColor.WHITE);
      } else if (R.id.pen_color_red == id) {
        setPenColor(2, PenColor.RED);
      } else if (R.id.pen_color_yellow == id) {
        setPenColor(3, PenColor.YELLOW);
      } else if (R.id.pen_color_green == id) {
        setPenColor(4, PenColor.GREEN);
      } else if (R.id.pen_color_blue == id) {
        setPenColor(5, PenColor.BLUE);
      } else if (R.id.pen_color_purple == id) {
        setPenColor(6, PenColor.PURPLE);
      } else if (R.id.pen_cancel == id) {
        mBinding.imageEditor.undo();
      } else if (R.id.tv_done == id) {
        // Saves the bitmap the editor holds now, which is also the input the filter branches read.
        saveImage(mBinding.imageEditor.getTempBitmap());
      } else if (R.id.filter == id) {
        mBinding.penTypeLayout.setVisibility(View.GONE);
        mBinding.filterLayout.setVisibility(View.VISIBLE);
        mBinding.mosaicLayout.setVisibility(View.GONE);
        mBinding.imageEditor.setMode(0);
      } else if (R.id.tv_origin == id) {
        LogUtils.log("tv_origin");
        // Restores the image by reloading the file at imagePath rather than undoing each step.
        mBinding.imageEditor.setImage(BitmapUtils.loadBitmap(imagePath));
        mBinding.filterLayout.setVisibility(View.GONE);
      } else if (R.id.tv_black == id) {
        LogUtils.log("tv_black");
        // The filter output is set as the editor image, and the next filter again reads
        // getTempBitmap, so each filter takes the editor's latest bitmap rather than the file.
        mBinding.imageEditor
            .setImage(BlackWhiteFilter.apply(mBinding.imageEditor.getTempBitmap()));
        mBinding.filterLayout.setVisibility(View.GONE);
      } else if (R.id.tv_oil == id) {
        LogUtils.log("tv_oil");
        mBinding.imageEditor
            .setImage(OilPaintFilter.apply(mBinding.imageEditor.getTempBitmap()));
        mBinding.filterLayout.setVisibility(View.GONE);
      } else if (R.id.tv_old == id) {
        LogUtils.log("tv_old");
        mBinding.imageEditor
            .setImage(OldPhotoFilter.apply(mBinding.imageEditor.getTempBitmap()));
        mBinding.filterLayout.setVisibility(View.GONE);
      } else if (R.id.tv_oppo == id) {
        LogUtils.log("tv_oppo");
        mBinding.imageEditor
            .setImage(InvertFilter.apply(mBinding.imageEditor.getTempBitmap()));
        mBinding.filterLayout.setVisibility(View.GONE);
      }
    }
  }

  private void saveImage(Bitmap bitmap) {
    // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so only the newest save can
    // show a result toast or finish the activity.
    if (null != saveTask) {
      saveTask.cancel(true);
    }
    saveTask = new SaveBitmapTask();
    saveTask.execute(bitmap);
  }


  //选取画笔
  private void setPenColor(int index, PenColor color) {
    // updatePenSelection compares against the old penIndex, so it must run before penIndex is
    // overwritten.
    updatePenSelection(index);
    penIndex = index;
    mBinding.imageEditor.setPenColor(color);

  }

  private void updatePenSelection(int index) {
    // On the first selection only the chosen view grows by 0.2, because nothing else is marked
    // chosen yet.
    if (penIndex == -1) {
      penColorViews.get(index).animate().scaleXBy(0.2f).scaleYBy(0.2f)
          .start();
      penColorViews.get(index).setChosen(true);
    } else {
      // Tapping the current colour again is ignored; otherwise that view would grow by another
      // 0.2.
      if (index == penIndex) {
        return;
      }
      for (int i = 0; i < penColorViews.size(); i = i + 1) {
        // The scale changes are relative. Moving the choice from index 2 to index 4 gives view 4
        // +0.2 and view 2 -0.2, which undoes its earlier growth, and gives every other view 0.
        float scale = i == index ? 0.2f
            : penColorViews.get(i).getChosen() ? -0.2f : 0f;
        penColorViews.get(i).animate().scaleXBy(scale).scaleYBy(scale)
            .start();
        penColorViews.get(i).setChosen(i == index);
      }
    }
  }


  private final class SaveBitmapTask extends AsyncTask<Bitmap, Void, Boolean> {

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Bitmap... bitmaps) {
      // A null or empty path returns false, which leads to the failure toast.
      if (TextUtils.isEmpty(savePath)) {
        return false;
      }
      // Only the first bitmap passed to execute is written.
      return BitmapUtils.saveBitmap(bitmaps[0], savePath);
    }

    @Override
    protected void onPostExecute(Boolean result) {
      super.onPostExecute(result);
      if (result) {
        ImageFileUtils.scanFile(getBaseContext(), savePath);
        // Reads the stored works list, appends the new path and writes the whole list back as
        // JSON.
        List<WorkItem> workItems = JsonUtil
            .toList(AppPrefs.getWorksJson(), WorkItem.class);
        WorkItem workItem = new WorkItem();
        workItem.setPath(savePath);
        workItems.add(workItem);
        AppPrefs.saveWorksJson(
            JsonUtil.toJson(workItems));
        Toast.makeText(getBaseContext(), "保存成功", Toast.LENGTH_SHORT).show();
        // The screen closes only on success; after a failure the user stays on the screen and can
        // try again.
        finish();
      } else {
        Toast.makeText(getBaseContext(), "保存失败", Toast.LENGTH_SHORT).show();
      }
    }

    @Override
    protected void onCancelled(Boolean result) {
      super.onCancelled(result);
    }

    @Override
    protected void onCancelled() {
      super.onCancelled();
    }
  }
}
