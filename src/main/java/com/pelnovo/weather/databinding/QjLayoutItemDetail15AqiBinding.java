/*
 * Binds a FrameLayout-rooted detail item holding a RelativeLayout and a QjAirQualityItemView. As
 * in the other bindings, both inflate overloads defer to bind, which resolves the children by id
 * and throws when one is absent. bind also stores the root itself as layoutRootView, so that field
 * and getRoot return the same FrameLayout.
 */
package com.pelnovo.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnovo.tianqi.R;
import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.ui.view.QjAirQualityItemView;

import unnamed.StringDecoder;

public final class QjLayoutItemDetail15AqiBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Not looked up by id: bind casts the root view itself into this field.
     */
    @NonNull
    public final FrameLayout layoutRootView;

    @NonNull
    public final RelativeLayout rlFirstGuideLayout;

    @NonNull
    public final QjAirQualityItemView viewAirQuality;

    private QjLayoutItemDetail15AqiBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout layoutRootView, @NonNull RelativeLayout rlFirstGuideLayout,
            @NonNull QjAirQualityItemView viewAirQuality) {
        this.rootView = rootView;
        this.layoutRootView = layoutRootView;
        this.rlFirstGuideLayout = rlFirstGuideLayout;
        this.viewAirQuality = viewAirQuality;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QjLayoutItemDetail15AqiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QjLayoutItemDetail15AqiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; a true attachToParent relies on addView
        // below and so needs a non-null parent.
        View root = inflater.inflate(R.layout.qj_layout_item_detail15_aqi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QjLayoutItemDetail15AqiBinding bind(@NonNull View rootView) {
        // Looks up each child view; the first one missing is reported by its resource name.
        int id;
        missingId: {
            // Cast first, so a root that is not a FrameLayout throws ClassCastException before any
            // child is searched.
            FrameLayout layoutRootView = (FrameLayout) rootView;

            // rl_first_guide_layout is searched before view_air_quality; if it is missing, the
            // break leaves id on it and view_air_quality is not searched.
            id = R.id.rl_first_guide_layout;
            RelativeLayout rlFirstGuideLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlFirstGuideLayout == null) {
                break missingId;
            }

            id = R.id.view_air_quality;
            QjAirQualityItemView viewAirQuality = ViewBindings.findChildViewById(rootView, id);
            if (viewAirQuality == null) {
                break missingId;
            }

            // This second cast is on the same object already cast into layoutRootView, so it
            // cannot fail here.
            return new QjLayoutItemDetail15AqiBinding((FrameLayout) rootView, layoutRootView,
                    rlFirstGuideLayout, viewAirQuality);
        }
        // The message ends with the resource name of whichever id was set last before the break.
        String missingId = StringDecoder.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
