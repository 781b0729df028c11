/*
 * Abstract binding for the single-list video layout. It exposes the layout's RecyclerView as
 * rcvVideo, fixed once by the constructor, for callers to configure.
 */
package com.vd.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentVideoFiveBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvVideo;

  public FragmentVideoFiveBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rcvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvVideo = rcvVideo;
  }
}
