/*
 * Holds the feedback screen's views and the bindable presenter for their clicks. The views are a
 * back ImageView, two EditText inputs for content and contact, and a submit TextView. A subclass
 * supplies them to the constructor in that order and implements setPresenter.
 */
package com.miriria.tool.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miriria.tool.activity.FeedbackActivity;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final EditText contactInput;

  @NonNull
  public final TextView submitText;

  @Bindable
  public FeedbackActivity.FeedbackClickHandler mPresenter;

  public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, EditText contentInput, EditText contactInput, TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.contentInput = contentInput;
    this.contactInput = contactInput;
    this.submitText = submitText;
  }

  public abstract void setPresenter(@Nullable FeedbackActivity.FeedbackClickHandler presenter);
}
