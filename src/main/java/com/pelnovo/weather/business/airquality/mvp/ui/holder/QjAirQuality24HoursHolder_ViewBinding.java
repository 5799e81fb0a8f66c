/*
 * Fills the three view fields of a QjAirQuality24HoursHolder from an inflated item view and clears
 * them on unbind; each field is looked up by resource id and declared class through
 * ViewFinder.findRequiredViewAsType.
 */
package com.pelnovo.weather.business.airquality.mvp.ui.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelnovo.tianqi.R;
import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.ui.view.QjAirQualityItemView;

import unnamed.StringDecoder;
import unnamed.ViewFinder;

public class QjAirQuality24HoursHolder_ViewBinding implements Unbinder
{
    public QjAirQuality24HoursHolder holder;
  
    @UiThread
    public QjAirQuality24HoursHolder_ViewBinding(QjAirQuality24HoursHolder holder, View view)
    {
        this.holder = holder;
        // This view must be a QjAirQualityItemView, since the holder calls bindAirQuality and
        // setOnClickListener on it.
        holder.airQualityItemView = ViewFinder.findRequiredViewAsType(view, R.id.view_air_quality, StringDecoder.decode(new byte[] {}, new byte[] {}), QjAirQualityItemView.class);
        holder.mLayoutRoot = ViewFinder.findRequiredViewAsType(view, R.id.layout_root_view, StringDecoder.decode(new byte[] {}, new byte[] {}), FrameLayout.class);
        holder.firstGuideLayout = ViewFinder.findRequiredViewAsType(view, R.id.rl_first_guide_layout, StringDecoder.decode(new byte[] {}, new byte[] {}), RelativeLayout.class);
    }
    
    @Override
    @CallSuper
    public void unbind()
    {
        QjAirQuality24HoursHolder holder = this.holder;
        // A second unbind finds the holder null and throws IllegalStateException; otherwise the
        // holder reference and all three fields are cleared.
        if (holder == null) {
            throw new IllegalStateException(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        this.holder = null;
        holder.airQualityItemView = null;
        holder.mLayoutRoot = null;
        holder.firstGuideLayout = null;
    }
}
