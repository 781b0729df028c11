/*
 * Abstract binding for a three-list video layout. rcvTop, rcvChoice and rcvPopular are its
 * RecyclerViews, each fixed once by the constructor in that order. Callers fill and configure them
 * through these fields.
 */
package com.vd.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentVideoFourBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvTop;

  @NonNull
  public final RecyclerView rcvChoice;

  @NonNull
  public final RecyclerView rcvPopular;

  public FragmentVideoFourBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rcvTop, RecyclerView rcvChoice, RecyclerView rcvPopular) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvTop = rcvTop;
    this.rcvChoice = rcvChoice;
    this.rcvPopular = rcvPopular;
  }
}
