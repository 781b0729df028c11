/*
 * Holds the watermark screen's image view and action text view, plus the bindable presenter for
 * their clicks. A subclass passes in both views and implements setPresenter to store the presenter
 * and schedule a rebind.
 */
package com.miriria.tool.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miriria.tool.activity.ImageWaterActivity;

public abstract class ActivityImageWaterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView waterImage;

  @NonNull
  public final TextView actionText;

  @Bindable
  public ImageWaterActivity.ImageWaterClickHandler mPresenter;

  public ActivityImageWaterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView waterImage, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.waterImage = waterImage;
    this.actionText = actionText;
  }

  public abstract void setPresenter(@Nullable ImageWaterActivity.ImageWaterClickHandler presenter);
}
