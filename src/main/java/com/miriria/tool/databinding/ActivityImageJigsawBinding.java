/*
 * Holds the jigsaw screen's image view and action text view, plus the bindable presenter that
 * handles taps on them. A subclass passes in the two views and implements setPresenter to store
 * the presenter and request a rebind.
 */
package com.miriria.tool.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miriria.tool.activity.ImageJigsawActivity;

public abstract class ActivityImageJigsawBinding extends ViewDataBinding {
  @NonNull
  public final ImageView jigsawImage;

  @NonNull
  public final TextView actionText;

  @Bindable
  public ImageJigsawActivity.ImageJigsawClickHandler mPresenter;

  public ActivityImageJigsawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView jigsawImage, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jigsawImage = jigsawImage;
    this.actionText = actionText;
  }

  public abstract void setPresenter(@Nullable ImageJigsawActivity.ImageJigsawClickHandler presenter);
}
