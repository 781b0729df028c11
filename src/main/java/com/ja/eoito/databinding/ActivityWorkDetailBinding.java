/*
 * Holds the work-detail screen's resolved image view and the bindable click handler. The concrete
 * binding implements setHandler and decides when the handler reaches the views. The image view is
 * final and set once by the constructor.
 */
package com.ja.eoito.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ja.eoito.activity.WorkDetailActivity;

public abstract class ActivityWorkDetailBinding extends ViewDataBinding {
  @NonNull public final ImageView ivWork;

  @Bindable public WorkDetailActivity.WorkDetailClickHandler mHandler;

  public ActivityWorkDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivWork) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWork = ivWork;
  }

  public abstract void setHandler(@Nullable WorkDetailActivity.WorkDetailClickHandler handler);
}
