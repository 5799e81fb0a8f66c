/*
 * Abstract binding for the feedback layout. Its final public fields hold the title bar and four
 * TextViews: feedbackNoWant, feedbackHowPay, feedbackPrice and feedbackMoney. The static inflate
 * overloads default a missing component to DataBindingUtil's default and a missing parent to null
 * with no attaching, then call inflateInternal with qj_activity_feedback_layout. bind wraps an
 * existing view through ViewDataBinding.bind.
 */
package com.module.core.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.comm.widget.title.CommonTitleLayout;
import com.pelnovo.tianqi.R;

public abstract class QjActivityFeedbackLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleLayout feedbackCommontitle;

  @NonNull
  public final TextView feedbackHowPay;

  @NonNull
  public final TextView feedbackMoney;

  @NonNull
  public final TextView feedbackNoWant;

  @NonNull
  public final TextView feedbackPrice;

  /**
   * Only assigns fields; each argument must be the view for its matching field, which the subclass
   * ensures by casting from fixed slots.
   */
  public QjActivityFeedbackLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleLayout feedbackCommontitle, TextView feedbackHowPay, TextView feedbackMoney, TextView feedbackNoWant, TextView feedbackPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackCommontitle = feedbackCommontitle;
    this.feedbackHowPay = feedbackHowPay;
    this.feedbackMoney = feedbackMoney;
    this.feedbackNoWant = feedbackNoWant;
    this.feedbackPrice = feedbackPrice;
  }

  @NonNull
  public static QjActivityFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivityFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Default parent: none, and the root is not attached.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static QjActivityFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent gives the root layout params generated from it even when attachToParent is
    // false, as LayoutInflater does.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivityFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<QjActivityFeedbackLayoutBinding>inflateInternal(inflater, R.layout.qj_activity_feedback_layout, parent, attachToParent, component);
  }

  public static QjActivityFeedbackLayoutBinding bind(@NonNull View view) {
    // Uses the default component, like the one-argument inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QjActivityFeedbackLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the library's bind with this layout's id.
    return (QjActivityFeedbackLayoutBinding)bind(component, view, R.layout.qj_activity_feedback_layout);
  }
}
