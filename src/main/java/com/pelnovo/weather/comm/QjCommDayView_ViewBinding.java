/*
 * Binds and releases the five child views of a QjCommDayView. The constructor fills each target
 * field from ViewFinder.findViewOfType, using the view's id and its expected class. unbind clears
 * those fields and drops the target, so it can succeed only once per binding.
 */
package com.pelnovo.weather.comm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelnovo.tianqi.R;
import com.pelnovo.weather.widget.QjFontTextView;

import unnamed.StringDecoder;
import unnamed.ViewFinder;

public class QjCommDayView_ViewBinding implements Unbinder {

    public QjCommDayView target;

    @UiThread
    public QjCommDayView_ViewBinding(QjCommDayView target, View source) {
        // The target is kept so that unbind can clear the same fields later.
        this.target = target;

        target.dayTipsTv = ViewFinder.findViewOfType(source, R.id.weather_weather_today, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);

        target.temperatureTv = ViewFinder.findViewOfType(source, R.id.weather_weather_today_temperature, StringDecoder.decode(new byte[]{}, new byte[]{}), QjFontTextView.class);

        target.airQualityTv = ViewFinder.findViewOfType(source, R.id.weather_weather_today_airquality, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);

        target.dayIconIV = ViewFinder.findViewOfType(source, R.id.weather_weather_today_icon, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);

        target.dayDescTv = ViewFinder.findViewOfType(source, R.id.weather_weather_today_desc, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QjCommDayView target = this.target;
        // A second unbind finds the target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The reference is cleared before the fields, so the binding holds nothing from the view
        // afterwards.
        this.target = null;

        target.dayTipsTv = null;
        target.temperatureTv = null;
        target.airQualityTv = null;
        target.dayIconIV = null;
        target.dayDescTv = null;
    }
}
