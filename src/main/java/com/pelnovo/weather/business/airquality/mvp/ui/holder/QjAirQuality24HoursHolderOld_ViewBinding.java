/*
 * Fills the six view fields of a QjAirQuality24HoursHolderOld from an inflated item view and
 * clears them on unbind. The constructor looks up each field by resource id and declared class
 * through ViewFinder.findRequiredViewAsType, including the AdRelativeLayoutContainer for the
 * text-line ad. unbind drops the holder reference and then nulls the same six fields.
 */
package com.pelnovo.weather.business.airquality.mvp.ui.holder;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.comm.common_sdk.widget.AdRelativeLayoutContainer;
import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;
import unnamed.ViewFinder;

public class QjAirQuality24HoursHolderOld_ViewBinding implements Unbinder
{
    /**
     * Non-null from construction until unbind; unbind uses null here to reject a second call.
     */
    public QjAirQuality24HoursHolderOld holder;
  
    @UiThread
    public QjAirQuality24HoursHolderOld_ViewBinding(QjAirQuality24HoursHolderOld holder, View view)
    {
        this.holder = holder;
        holder.llTwentyFour = ViewFinder.findRequiredViewAsType(view, R.id.ll_twenty_four, StringDecoder.decode(new byte[] {}, new byte[] {}), LinearLayout.class);
        holder.homeHour24RootView = ViewFinder.findRequiredViewAsType(view, R.id.home_hour24_rootview, StringDecoder.decode(new byte[] {}, new byte[] {}), HorizontalScrollView.class);
        holder.llHomeHour24Layout = ViewFinder.findRequiredViewAsType(view, R.id.ll_home_hour24_layout, StringDecoder.decode(new byte[] {}, new byte[] {}), LinearLayout.class);
        holder.llHourClickView = ViewFinder.findRequiredViewAsType(view, R.id.ll_hour_click_view, StringDecoder.decode(new byte[] {}, new byte[] {}), LinearLayout.class);
        // The ad slot is looked up as AdRelativeLayoutContainer, the type the holder passes to its
        // ad controller's bindContainer.
        holder.flTextlineAd = ViewFinder.findRequiredViewAsType(view, R.id.fl_textline_ad, StringDecoder.decode(new byte[] {}, new byte[] {}), AdRelativeLayoutContainer.class);
        holder.tvModelTitle = ViewFinder.findRequiredViewAsType(view, R.id.tv_model_title, StringDecoder.decode(new byte[] {}, new byte[] {}), TextView.class);
    }
    
    @Override
    @CallSuper
    public void unbind()
    {
        QjAirQuality24HoursHolderOld holder = this.holder;
        // A repeated unbind throws IllegalStateException rather than clearing the fields again.
        if (holder == null)
        {
            throw new IllegalStateException(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        this.holder = null;
        holder.llTwentyFour = null;
        holder.homeHour24RootView = null;
        holder.llHomeHour24Layout = null;
        holder.llHourClickView = null;
        holder.flTextlineAd = null;
        holder.tvModelTitle = null;
    }
}
