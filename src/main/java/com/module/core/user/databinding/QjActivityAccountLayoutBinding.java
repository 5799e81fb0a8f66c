/*
 * Abstract binding for the account layout. It holds the avatar image, the exit and nickname texts
 * and the title bar as final public fields, plus static factories that inflate the layout or wrap
 * an already inflated view. The shorter inflate overloads fill in the default component and, when
 * absent, a null parent without attaching, then all reach inflateInternal with this layout's id.
 * Both bind overloads end in ViewDataBinding.bind the same way.
 */
package com.module.core.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.comm.widget.title.CommonTitleLayout;
import com.pelnovo.tianqi.R;

public abstract class QjActivityAccountLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView accountCommonAvatar;

  @NonNull
  public final TextView accountCommonExit;

  @NonNull
  public final TextView accountCommonNickname;

  @NonNull
  public final CommonTitleLayout accountCommonTitle;

  /**
   * Only stores the views it receives; the subclass locates them and passes them in.
   */
  public QjActivityAccountLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView accountCommonAvatar, TextView accountCommonExit, TextView accountCommonNickname, CommonTitleLayout accountCommonTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountCommonAvatar = accountCommonAvatar;
    this.accountCommonExit = accountCommonExit;
    this.accountCommonNickname = accountCommonNickname;
    this.accountCommonTitle = accountCommonTitle;
  }

  @NonNull
  public static QjActivityAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivityAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root is neither attached nor given layout params from a parent, so
    // the caller must add it to a view tree itself.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static QjActivityAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivityAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<QjActivityAccountLayoutBinding>inflateInternal(inflater, R.layout.qj_activity_account_layout, parent, attachToParent, component);
  }

  public static QjActivityAccountLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QjActivityAccountLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding type to build, and the cast expects this
    // layout's binding.
    return (QjActivityAccountLayoutBinding)bind(component, view, R.layout.qj_activity_account_layout);
  }
}
