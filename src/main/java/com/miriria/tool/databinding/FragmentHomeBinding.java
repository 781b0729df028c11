/*
 * Holds the home fragment's views, a header View, a title TextView, three LinearLayouts, a
 * RecyclerView and a footer LinearLayout, along with a bindable presenter of the fragment's
 * HomeActionHandler type. The constructor only stores the views it receives in parameter order, so
 * the caller decides which view fills each field. Storing the presenter and any rebinding are left
 * to the subclass through the abstract setPresenter.
 */
package com.miriria.tool.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miriria.tool.fragment.HomeFragment;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final View headerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Marked bindable so a change can be announced under the presenter's property id when a subclass
   * sets it.
   */
  @Bindable
  public HomeFragment.HomeActionHandler mPresenter;

  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerView, TextView titleText, LinearLayout topLayout, LinearLayout middleLayout,
      LinearLayout bottomLayout, RecyclerView recyclerView, LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.titleText = titleText;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.recyclerView = recyclerView;
    this.footerLayout = footerLayout;
  }

  public abstract void setPresenter(@Nullable HomeFragment.HomeActionHandler presenter);
}
