/*
 * ButterKnife Unbinder for QjHourItemHolder: the constructor looks up seven views in source by id
 * and stores them in the holder's public fields, and unbind releases them.
 */
package com.pelnovo.weather.main.holder.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelnovo.tianqi.R;

import unnamed.ViewFinder;
import unnamed.StringDecoder;

public class QjHourItemHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which uses it as the already-unbound
     * marker.
     */
    public QjHourItemHolder holder;

    @UiThread
    public QjHourItemHolder_ViewBinding(QjHourItemHolder holder, View source) {
        this.holder = holder;
        holder.rootView = ViewFinder.findRequiredView(source, R.id.root_hour,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The typed lookups also receive the expected class, so each view comes back as a TextView
        // or ImageView.
        holder.timeView = ViewFinder.findRequiredViewAsType(source, R.id.hour_time,
                StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        holder.icon = ViewFinder.findRequiredViewAsType(source, R.id.hour_icon,
                StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
        holder.desc = ViewFinder.findRequiredViewAsType(source, R.id.hour_desc,
                StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        holder.temp = ViewFinder.findRequiredViewAsType(source, R.id.hour_temp,
                StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        holder.wind = ViewFinder.findRequiredViewAsType(source, R.id.hour_wind,
                StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        holder.wind_level = ViewFinder.findRequiredViewAsType(source, R.id.hour_wind_level,
                StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QjHourItemHolder holder1 = this.holder;
        // A second unbind finds holder null and throws IllegalStateException.
        if (holder1 == null) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Clearing the binding and every view field drops the holder's references to the item's
        // views.
        this.holder = null;
        holder1.rootView = null;
        holder1.timeView = null;
        holder1.icon = null;
        holder1.desc = null;
        holder1.temp = null;
        holder1.wind = null;
        holder1.wind_level = null;
    }
}
