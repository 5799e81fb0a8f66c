/*
 * Wraps the fifteen-day forecast top item layout, a LinearLayout root with one TsFontTextView
 * child, in a binding object. inflate creates the view tree and passes it to bind. bind finds that
 * child by id and either returns the binding or throws a NullPointerException naming the missing
 * id.
 */
package com.module.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrilor.libary.font.TsFontTextView;
import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;

public final class QjViewAnglingsiteItemFifteenForecastTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TsFontTextView agricultureIndexChartMax;

  private QjViewAnglingsiteItemFifteenForecastTopBinding(@NonNull LinearLayout rootView,
      @NonNull TsFontTextView agricultureIndexChartMax) {
    this.rootView = rootView;
    this.agricultureIndexChartMax = agricultureIndexChartMax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QjViewAnglingsiteItemFifteenForecastTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QjViewAnglingsiteItemFifteenForecastTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true the root is added to parent,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.qj_view_anglingsite_item_fifteen_forecast_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QjViewAnglingsiteItemFifteenForecastTopBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the error path below always reports agriculture_index_chart_max.
    missingId: {
      id = R.id.agriculture_index_chart_max;
      TsFontTextView agricultureIndexChartMax = ViewBindings.findChildViewById(rootView, id);
      if (agricultureIndexChartMax == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after the child was found, so a wrong root
      // type shows up as ClassCastException.
      return new QjViewAnglingsiteItemFifteenForecastTopBinding((LinearLayout) rootView,
          agricultureIndexChartMax);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
