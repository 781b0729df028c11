/*
 * Holds typed references to the views of the mine screen as final fields, set once by the
 * constructor. It also holds a bindable MineMenuHandler variable that the layout's expressions can
 * read. Fragment code reaches the views through these fields and passes its handler in through
 * setHandler. A concrete subclass implements setHandler to store the handler and schedule the
 * refresh.
 */
package com.miriria.tool.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miriria.tool.fragment.MineFragment;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final TextView exit;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgSex;

  @NonNull
  public final LinearLayout llCallUs;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llPrivance;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final TextView tvConstellation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final LinearLayout vipLl;

  @NonNull
  public final TextView vipTime;

  @Bindable
  public MineFragment.MineMenuHandler mHandler;

  /**
   * Argument order must match the call made by the concrete subclass. Each view is stored exactly
   * as given, so a swapped argument binds the wrong view.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView exit, ImageView imgHead, ImageView imgSex, LinearLayout llCallUs,
      LinearLayout llFeedback, LinearLayout llLogout, LinearLayout llPrivance, LinearLayout llTag,
      LinearLayout llUser, RelativeLayout rlInfo, TextView tvConstellation, TextView tvName,
      TextView tvSign, TextView tvVersion, LinearLayout vipLl, TextView vipTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exit = exit;
    this.imgHead = imgHead;
    this.imgSex = imgSex;
    this.llCallUs = llCallUs;
    this.llFeedback = llFeedback;
    this.llLogout = llLogout;
    this.llPrivance = llPrivance;
    this.llTag = llTag;
    this.llUser = llUser;
    this.rlInfo = rlInfo;
    this.tvConstellation = tvConstellation;
    this.tvName = tvName;
    this.tvSign = tvSign;
    this.tvVersion = tvVersion;
    this.vipLl = vipLl;
    this.vipTime = vipTime;
  }

  /**
   * Callers pass the fragment's handler here rather than writing mHandler directly, so the
   * implementation can update the layout.
   */
  public abstract void setHandler(@Nullable MineFragment.MineMenuHandler handler);
}
