/*
 * Holds the my-work screen's resolved views, the works list and the empty-state text, plus the
 * bindable click handler. The concrete binding implements setHandler and decides when the handler
 * reaches the views. Every view field is final and set once by the constructor.
 */
package com.ja.eoito.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ja.eoito.activity.MyWorkActivity;

public abstract class ActivityMyWorkBinding extends ViewDataBinding {
  @NonNull public final RecyclerView rvWorks;
  @NonNull public final TextView emptyView;

  @Bindable public MyWorkActivity.MyWorkClickHandler mHandler;

  public ActivityMyWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvWorks, TextView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvWorks = rvWorks;
    this.emptyView = emptyView;
  }

  public abstract void setHandler(@Nullable MyWorkActivity.MyWorkClickHandler handler);
}
