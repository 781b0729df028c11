/*
 * Exposes the jigsaw screen's five id views as typed final fields and declares the click-handler
 * setter that the concrete binding implements.
 */
package com.ja.eoito.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ja.eoito.activity.JigsawActivity;

public abstract class ActivityJigsawBinding extends ViewDataBinding {
  @NonNull public final FrameLayout contentView;
  @NonNull public final ImageView imageView;
  @NonNull public final ImageView frameView;
  @NonNull public final ProgressBar loadingView;
  @NonNull public final RecyclerView recyclerView;

  /**
   * Written by setClickHandler, which also marks the binding dirty; executeBindings reads it to
   * build the shared click listener.
   */
  @Bindable public JigsawActivity.JigsawClickListener mClickHandler;

  /**
   * Argument order matches binding slots 3 to 7 in the concrete binding.
   */
  public ActivityJigsawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentView, ImageView imageView, ImageView frameView, ProgressBar loadingView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.imageView = imageView;
    this.frameView = frameView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  public abstract void setClickHandler(@Nullable JigsawActivity.JigsawClickListener clickHandler);
}
