/*
 * Abstract binding for a three-list video layout. rcvNew, rcvHot and rcvWelcome are its
 * RecyclerViews, each fixed once by the constructor in that order. Callers fill and configure them
 * through these fields.
 */
package com.vd.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentVideoOneBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvNew;

  @NonNull
  public final RecyclerView rcvHot;

  @NonNull
  public final RecyclerView rcvWelcome;

  public FragmentVideoOneBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rcvNew, RecyclerView rcvHot, RecyclerView rcvWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvNew = rcvNew;
    this.rcvHot = rcvHot;
    this.rcvWelcome = rcvWelcome;
  }
}
