/*
 * Gives typed access to the views of the qj_item_home_3days_view layout, whose root is a
 * FrameLayout. Both inflate overloads create the tree and pass it to bind, which checks for the
 * seven required children in a fixed order. bind then wraps the root and the children in an
 * instance through the private constructor. If any child is absent, no instance is made, and the
 * NullPointerException carries the resource name of the first id not found. The fields are final
 * and set once, so a binding stays tied to the tree it was built from.
 */
package com.pelnovo.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.comm.common_res.view.FontSizeTextView;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.main.view.QjMarqueeTextView;
import com.pelnovo.weather.widget.QjFontTextView;
import com.pelnovo.weather.widget.radius.QjRadiusTextView;

import unnamed.StringDecoder;

public final class QjItemHome3daysViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout itemContent;

  @NonNull
  public final QjMarqueeTextView itemHoursDesc;

  @NonNull
  public final ImageView itemHoursIcon;

  @NonNull
  public final QjFontTextView itemHoursTempe;

  @NonNull
  public final FontSizeTextView itemHoursTime;

  /**
   * This holds the same object as rootView, so getRoot() and this field return one FrameLayout.
   */
  @NonNull
  public final FrameLayout itemViewRoot;

  @NonNull
  public final QjRadiusTextView textAirQuality;

  @NonNull
  public final View viewDivider;

  private QjItemHome3daysViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout itemContent, @NonNull QjMarqueeTextView itemHoursDesc,
      @NonNull ImageView itemHoursIcon, @NonNull QjFontTextView itemHoursTempe,
      @NonNull FontSizeTextView itemHoursTime, @NonNull FrameLayout itemViewRoot,
      @NonNull QjRadiusTextView textAirQuality, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemHoursDesc = itemHoursDesc;
    this.itemHoursIcon = itemHoursIcon;
    this.itemHoursTempe = itemHoursTempe;
    this.itemHoursTime = itemHoursTime;
    this.itemViewRoot = itemViewRoot;
    this.textAirQuality = textAirQuality;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QjItemHome3daysViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attaching, so the returned root has no parent and
    // its XML layout params go unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QjItemHome3daysViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, not by the inflater, so the parent's layout params are
    // still generated when one is given. A null parent together with attachToParent true would be
    // dereferenced here.
    View root = inflater.inflate(R.layout.qj_item_home_3days_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QjItemHome3daysViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call, and id keeps the value of the lookup
    // that returned null. That value is then used to name the missing view.
    missingId: {
      id = R.id.item_content;
      LinearLayout itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_hours_desc;
      QjMarqueeTextView itemHoursDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemHoursDesc == null) {
        break missingId;
      }

      id = R.id.item_hours_icon;
      ImageView itemHoursIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemHoursIcon == null) {
        break missingId;
      }

      id = R.id.item_hours_tempe;
      QjFontTextView itemHoursTempe = ViewBindings.findChildViewById(rootView, id);
      if (itemHoursTempe == null) {
        break missingId;
      }

      id = R.id.item_hours_time;
      FontSizeTextView itemHoursTime = ViewBindings.findChildViewById(rootView, id);
      if (itemHoursTime == null) {
        break missingId;
      }

      // The root is cast, not searched for, because the lookup helper only scans descendants. A
      // layout whose root is not a FrameLayout throws ClassCastException here, before
      // textAirQuality and viewDivider are checked.
      FrameLayout itemViewRoot = (FrameLayout) rootView;

      id = R.id.textAirQuality;
      QjRadiusTextView textAirQuality = ViewBindings.findChildViewById(rootView, id);
      if (textAirQuality == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // viewDivider is typed as plain View, so any view class carrying this id satisfies the
      // lookup.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new QjItemHome3daysViewBinding((FrameLayout) rootView, itemContent, itemHoursDesc,
          itemHoursIcon, itemHoursTempe, itemHoursTime, itemViewRoot, textAirQuality, viewDivider);
    }
    // The message is a decoded prefix joined with the resource name, such as the name of
    // R.id.textAirQuality when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
