/*
 * Binds a FrameLayout-rooted layout built from two included layouts, each wrapped in its own
 * nested binding rather than a plain view. bind finds each include's root view by id and hands it
 * straight to that layout's own bind, so both nested bindings are complete before this one is
 * constructed. Callers reach the inner views through layoutWeatherTop and weathDetailDetailsview.
 */
package com.pelnovo.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;

public final class QjLayoutItemDetail15WeatherBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds a nested binding, not a view; its root is the view found under
     * R.id.layout_weather_top.
     */
    @NonNull
    public final QjNewWeatherDetailTop2Binding layoutWeatherTop;

    @NonNull
    public final QjItemDetailDays15WeatherDetailsViewBinding weathDetailDetailsview;

    private QjLayoutItemDetail15WeatherBinding(@NonNull FrameLayout rootView,
            @NonNull QjNewWeatherDetailTop2Binding layoutWeatherTop,
            @NonNull QjItemDetailDays15WeatherDetailsViewBinding weathDetailDetailsview) {
        this.rootView = rootView;
        this.layoutWeatherTop = layoutWeatherTop;
        this.weathDetailDetailsview = weathDetailDetailsview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QjLayoutItemDetail15WeatherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QjLayoutItemDetail15WeatherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; when attachToParent is true, addView below does the
        // attaching, so parent must not be null then.
        View root = inflater.inflate(R.layout.qj_layout_item_detail15_weather, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QjLayoutItemDetail15WeatherBinding bind(@NonNull View rootView) {
        // Looks up each included layout; the first one missing is reported by its resource name.
        int id;
        missingId: {
            id = R.id.layout_weather_top;
            // Only the include's id is known at this level, so it is looked up as a plain View and
            // typed by the nested bind.
            View layoutWeatherTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutWeatherTop == null) {
                break missingId;
            }
            // Runs before the second lookup, so if this nested bind throws, the exception
            // propagates from here and the details include is never searched.
            QjNewWeatherDetailTop2Binding binding__layoutWeatherTop = QjNewWeatherDetailTop2Binding.bind(layoutWeatherTop);

            id = R.id.weath_detail_detailsview;
            View weathDetailDetailsview = ViewBindings.findChildViewById(rootView, id);
            if (weathDetailDetailsview == null) {
                break missingId;
            }
            QjItemDetailDays15WeatherDetailsViewBinding binding__weathDetailDetailsview = QjItemDetailDays15WeatherDetailsViewBinding.bind(weathDetailDetailsview);

            return new QjLayoutItemDetail15WeatherBinding((FrameLayout) rootView,
                    binding__layoutWeatherTop, binding__weathDetailDetailsview);
        }
        // Reached only when one of the two include roots is absent; the message ends with that
        // include's resource name.
        String missingId = StringDecoder.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
