/*
 * Exposes the lines screen's six id views as typed final fields and declares setHandler, whose
 * variable is bindable id 2 rather than the clickHandler id 1 used by the other two screens.
 */
package com.ja.eoito.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ja.eoito.activity.LinesActivity;

public abstract class ActivityLinesBinding extends ViewDataBinding {
  @NonNull public final FrameLayout flCanvas;
  @NonNull public final ImageView ivImage;
  @NonNull public final RecyclerView rvLines;
  @NonNull public final LinearLayout inputPanel;
  @NonNull public final TextView tvPreview;
  @NonNull public final EditText etInput;

  /**
   * Assigned by setHandler; the concrete binding reads it when building the click listener for its
   * tagged views.
   */
  @Bindable public LinesActivity.LinesClickHandler mHandler;

  /**
   * Parameters follow binding slots 16 to 21 of the concrete binding.
   */
  public ActivityLinesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flCanvas, ImageView ivImage, RecyclerView rvLines, LinearLayout inputPanel, TextView tvPreview, EditText etInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flCanvas = flCanvas;
    this.ivImage = ivImage;
    this.rvLines = rvLines;
    this.inputPanel = inputPanel;
    this.tvPreview = tvPreview;
    this.etInput = etInput;
  }

  public abstract void setHandler(@Nullable LinesActivity.LinesClickHandler handler);
}
