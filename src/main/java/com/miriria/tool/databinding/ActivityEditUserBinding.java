/*
 * Holds the user-edit screen's views, two LinearLayouts, two ImageViews and two TextViews, plus
 * the bindable presenter that handles their clicks. The constructor only stores the views in
 * parameter order, so the subclass that calls it decides which view lands in which field. That
 * subclass also implements setPresenter to store the presenter and trigger a rebind.
 */
package com.miriria.tool.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miriria.tool.activity.EditUserActivity;

public abstract class ActivityEditUserBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView infoText;

  @Bindable
  public EditUserActivity.UserClickHandler mPresenter;

  public ActivityEditUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout nameLayout, ImageView headImage, TextView nameText, ImageView thumbImage,
      LinearLayout contentLayout, TextView infoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameLayout = nameLayout;
    this.headImage = headImage;
    this.nameText = nameText;
    this.thumbImage = thumbImage;
    this.contentLayout = contentLayout;
    this.infoText = infoText;
  }

  public abstract void setPresenter(@Nullable EditUserActivity.UserClickHandler presenter);
}
