/*
 * Serves as the weather-list entry card: it inflates its binding into itself and wires three tiles
 * to open the ranking screens. The high and low temperature tiles both start
 * QjWeatherListTempActivity and differ only in the boolean stored under a decoded extra key. The
 * air-quality tile starts QjWeatherListAqiActivity with no extras. Each click is handled in the
 * same order: Tracker.onClick, the ClickGuard.isFastClick check, the screen launch, then a decoded
 * label sent to QjWeatherListStatisticHelper.
 */
package com.module.weatherlist.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.applog.tracker.Tracker;
import com.component.statistic.helper.QjWeatherListStatisticHelper;
import com.module.weatherlist.activity.QjWeatherListAqiActivity;
import com.module.weatherlist.activity.QjWeatherListTempActivity;
import com.module.weatherlist.databinding.QjWeatherlistViewBinding;

import unnamed.ClickGuard;
import unnamed.StringDecoder;

public class QjWeatherListItemView extends ConstraintLayout {
    public Context mContext;
    private QjWeatherlistViewBinding bindingView;

    public QjWeatherListItemView(@NonNull Context context) {
        super(context);
        this.mContext = context;
        initData();
    }

    private void initData() {
        // Passing this view as parent with attach set to true adds the inflated layout as its
        // child. This must run before the listeners are set, because they are attached to views
        // taken from the binding.
        bindingView = QjWeatherlistViewBinding.inflate(LayoutInflater.from(mContext), this, true);
        bindingView.highTemp.setOnClickListener(view -> {
            Tracker.onClick(view);
            // Returning here skips the intent, so a fast repeated tap neither opens a second
            // screen nor reaches the statistics helper, though Tracker.onClick has already run.
            if (ClickGuard.isFastClick()) {
                return;
            }
            // This tile stores true under the key and the low-temperature tile stores false; that
            // flag is the only difference between the two launches.
            Bundle bundle = new Bundle();
            bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            Intent intent = new Intent(mContext, QjWeatherListTempActivity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
            QjWeatherListStatisticHelper.weatherlistClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
        bindingView.lowTemp.setOnClickListener(view -> {
            Tracker.onClick(view);
            if (ClickGuard.isFastClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            Intent intent = new Intent(mContext, QjWeatherListTempActivity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
            QjWeatherListStatisticHelper.weatherlistClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
        bindingView.airQuality.setOnClickListener(view -> {
            Tracker.onClick(view);
            if (ClickGuard.isFastClick()) {
                return;
            }
            Intent intent = new Intent(mContext, QjWeatherListAqiActivity.class);
            mContext.startActivity(intent);
            QjWeatherListStatisticHelper.weatherlistClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
    }
}
