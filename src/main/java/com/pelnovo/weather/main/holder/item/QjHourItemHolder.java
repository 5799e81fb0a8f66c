/*
 * Binds one hour of a 24-hour forecast strip: time label, sky icon, description, temperature and
 * wind. ButterKnife fills the view fields in the constructor. bindData picks the label source,
 * which is either the entry's date when time equals a decoded marker or the first two characters
 * of time, and turns it into a range with dealTimeArea. It also highlights the marked entry and
 * loads the icon through Glide unless the host Activity is finishing or destroyed.
 */
package com.pelnovo.weather.main.holder.item;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.holder.CommItemHolder;
import com.component.statistic.helper.QjStatisticHelper;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.main.bean.QjHourBean;
import com.pelnovo.weather.main.bean.QjHours72Bean;

import java.util.List;

import unnamed.StringDecoder;
import unnamed.DateUtils3;
import unnamed.DateUtils7;
import unnamed.NumberUtils;

public class QjHourItemHolder extends CommItemHolder<QjHourBean> {
    @BindView(R.id.hour_desc)
    public TextView desc;
    @BindView(R.id.root_hour)
    public View rootView;
    @BindView(R.id.hour_time)
    public TextView timeView;
    @BindView(R.id.hour_icon)
    public ImageView icon;
    @BindView(R.id.hour_temp)
    public TextView temp;
    @BindView(R.id.hour_wind)
    public TextView wind;
    @BindView(R.id.hour_wind_level)
    public TextView wind_level;

    public QjHourItemHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Reads the leading hour, adds one and wraps 24 to 0, then joins time and the next hour with
     * decoded text. Example: "13" gives hour 14 and the generic format; "23" gives 0, which
     * reaches the midnight format unless the prefix test matches first.
     */
    public String dealTimeArea(String time) {
        int hour = NumberUtils.parseInt(time);
        hour++;
        if (hour >= 24) {
            hour = 0;
        }
        if (time.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (hour == 10) {
                return time + StringDecoder.decode(new byte[]{}, new byte[]{}) + hour
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            return time + StringDecoder.decode(new byte[]{}, new byte[]{}) + hour
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (hour == 0) {
            return time + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return time + StringDecoder.decode(new byte[]{}, new byte[]{}) + hour
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void bindData(QjHourBean vp, List<Object> payloads) {
        super.bindData(vp, payloads);
        if (vp == null) {
            return;
        }
        // Set on every bind because holders are reused; the click reports timeView's text as it is
        // at click time.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                QjStatisticHelper.hour24Click(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        timeView.getText().toString(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // getHoursEntity must not return null; a null, empty or one-character time falls to the
        // fixed label below.
        QjHours72Bean.HoursEntity data = vp.getHoursEntity();
        if (TextUtils.isEmpty(data.time) || data.time.length() < 2) {
            timeView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));


        } else {
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(data.time)) {
                // The formatted date must be at least two characters long, or substring throws.
                String date = DateUtils3.formatDate(DateUtils7.parseDate(data.date));
                String exampleStr = date.substring(0, 2);
                timeView.setText(dealTimeArea(exampleStr));
            } else {
                timeView.setText(dealTimeArea(data.time.substring(0, 2)));
            }
        }
        // Both branches set a background because a recycled holder may still carry the highlight.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(data.time)) {
            rootView.setBackgroundResource(R.drawable.qj_bg_home_24hour_hor_select);
        } else {
            rootView.setBackgroundResource(R.drawable.ts_transparent_color);
        }
        // Glide rejects loads for a destroyed Activity, so those loads are skipped; other context
        // types load directly.
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (activity != null) {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    Glide.with(mContext).load(data.getSkyconDrawable()).into(icon);
                }
            }
        } else {
            Glide.with(mContext).load(data.getSkyconDrawable()).into(icon);
        }
        desc.setText(data.getSkyConDesc());
        temp.setText(data.getTemperValue() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        wind_level.setText(data.getWindSpeed());
        wind.setText(data.getWindSpeedDirect());


    }

}
