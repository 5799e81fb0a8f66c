/*
 * Weather summary card showing a tips line, a temperature range, air quality with an indicator
 * image beneath it, an icon and a scrolling description. QjCommDayView_ViewBinding fills the
 * @BindView fields. The setters only push values into those views, so they must not run before
 * binding or after unbind nulls the fields.
 */
package com.pelnovo.weather.comm;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelnovo.tianqi.R;
import com.pelnovo.weather.widget.QjFontTextView;

public class QjCommDayView extends RelativeLayout {

    @BindView(R.id.weather_weather_today) public TextView dayTipsTv;

    @BindView(R.id.weather_weather_today_temperature) public QjFontTextView temperatureTv;

    @BindView(R.id.weather_weather_today_airquality) public TextView airQualityTv;

    @BindView(R.id.weather_weather_today_icon) public ImageView dayIconIV;

    @BindView(R.id.weather_weather_today_desc) public TextView dayDescTv;

    public void setTempRang(String rang) {
        temperatureTv.setText(rang);
    }

    public void setAirQuality(String text) {
        airQualityTv.setText(text);
    }

    public void setArrQualityIndicator(Drawable arrQualityIndicator) {
        // Places the drawable below the air-quality text at its intrinsic size; passing null
        // removes it.
        airQualityTv.setCompoundDrawablesWithIntrinsicBounds(null,null,null,arrQualityIndicator);
    }
    public void setDayIcon(int resourceId){
        dayIconIV.setImageResource(resourceId);
    }
    public void setDayDesc(String text){

        // Marquee settings are reapplied before each new description so that long text scrolls on
        // one line.
        enableMarquee();
        dayDescTv.setText(text);
    }

    public void setDayTips(String text){
        dayTipsTv.setText(text);
    }
    public void enableMarquee(){
        dayDescTv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        dayDescTv.setSingleLine(true);
        // A marquee only runs while the view is selected, which is why setSelected(true) is paired
        // with single-line mode.
        dayDescTv.setSelected(true);
        dayDescTv.setFocusable(true);
        dayDescTv.setFocusableInTouchMode(true);
    }

    protected QjCommDayView() {
        super(null);
    }
}
