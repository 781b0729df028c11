/*
 * Holds the image-edit screen's two views, editImage and editTitle, and the bindable presenter
 * that handles their clicks. A subclass passes the views to the constructor and implements
 * setPresenter to store the presenter and request a rebind.
 */
package com.miriria.tool.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miriria.tool.activity.EditImgActivity;

public abstract class ActivityEditImgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView editImage;

  @NonNull
  public final TextView editTitle;

  @Bindable
  public EditImgActivity.ImgClickHandler mPresenter;

  public ActivityEditImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView editImage, TextView editTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editImage = editImage;
    this.editTitle = editTitle;
  }

  public abstract void setPresenter(@Nullable EditImgActivity.ImgClickHandler presenter);
}
