/*
 * Abstract binding for the complaint layout, with seven final public fields. They hold two
 * EditTexts (complainQuesttypeEt and complainPhoneEt), three question-type TextViews for pay,
 * order and login, the complainPhoneOk TextView and the title bar. Static factories either inflate
 * qj_activity_complain_layout or wrap a view inflated from it. Each shorter overload delegates to
 * a longer one with defaults until inflateInternal or ViewDataBinding.bind is reached.
 */
package com.module.core.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.comm.widget.title.CommonTitleLayout;
import com.pelnovo.tianqi.R;

public abstract class QjActivityComplainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText complainPhoneEt;

  @NonNull
  public final TextView complainPhoneOk;

  @NonNull
  public final EditText complainQuesttypeEt;

  @NonNull
  public final TextView complainQuesttypeLogin;

  @NonNull
  public final TextView complainQuesttypeOrder;

  @NonNull
  public final TextView complainQuesttypePay;

  @NonNull
  public final CommonTitleLayout paycenterCommontitle;

  /**
   * Only stores the views; the subclass passes them in this parameter order.
   */
  public QjActivityComplainLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText complainPhoneEt, TextView complainPhoneOk, EditText complainQuesttypeEt, TextView complainQuesttypeLogin, TextView complainQuesttypeOrder, TextView complainQuesttypePay, CommonTitleLayout paycenterCommontitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.complainPhoneEt = complainPhoneEt;
    this.complainPhoneOk = complainPhoneOk;
    this.complainQuesttypeEt = complainQuesttypeEt;
    this.complainQuesttypeLogin = complainQuesttypeLogin;
    this.complainQuesttypeOrder = complainQuesttypeOrder;
    this.complainQuesttypePay = complainQuesttypePay;
    this.paycenterCommontitle = paycenterCommontitle;
  }

  @NonNull
  public static QjActivityComplainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: default component, no parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivityComplainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static QjActivityComplainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the caller's parent and attach choice and supplies only the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivityComplainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // All inflate paths end here with this layout's resource id.
    return ViewDataBinding.<QjActivityComplainLayoutBinding>inflateInternal(inflater, R.layout.qj_activity_complain_layout, parent, attachToParent, component);
  }

  public static QjActivityComplainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QjActivityComplainLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view rather than inflating a new one.
    return (QjActivityComplainLayoutBinding)bind(component, view, R.layout.qj_activity_complain_layout);
  }
}
