/*
 * Exposes the edit screen's id-carrying views as typed final fields and declares the setter for
 * its click handler; the concrete binding fills the fields from the views it maps out of the
 * layout.
 */
package com.ja.eoito.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ja.eoito.activity.EditActivity;

public abstract class ActivityEditBinding extends ViewDataBinding {
  @NonNull public final FrameLayout contentView;
  @NonNull public final ImageView imageView;
  @NonNull public final TextView textView;
  @NonNull public final ProgressBar loadingView;
  @NonNull public final LinearLayout inputPanel;
  @NonNull public final EditText editText;
  @NonNull public final LinearLayout colorPanel;
  @NonNull public final LinearLayout alignPanel;

  /**
   * Set only through setClickHandler, which also marks the binding dirty so the listener is
   * attached on the next binding pass.
   */
  @Bindable public EditActivity.EditClickListener mClickHandler;

  /**
   * The views must be passed in this fixed order; the concrete binding takes them from binding
   * slots 18 to 25.
   */
  public ActivityEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentView, ImageView imageView, TextView textView, ProgressBar loadingView, LinearLayout inputPanel, EditText editText, LinearLayout colorPanel, LinearLayout alignPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.imageView = imageView;
    this.textView = textView;
    this.loadingView = loadingView;
    this.inputPanel = inputPanel;
    this.editText = editText;
    this.colorPanel = colorPanel;
    this.alignPanel = alignPanel;
  }

  public abstract void setClickHandler(@Nullable EditActivity.EditClickListener clickHandler);
}
