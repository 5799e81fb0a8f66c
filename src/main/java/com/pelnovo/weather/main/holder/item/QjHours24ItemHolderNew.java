/*
 * Binds one hourly forecast row: a time-range label, a weather icon loaded with Glide, a sky
 * description, a temperature, and a click that records a statistic. bindData picks the
 * two-character hour from either the entry's time or its formatted date, and dealTimeArea turns
 * that hour into the label.
 */
package com.pelnovo.weather.main.holder.item;

import android.app.Activity;
import android.content.Context;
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
import com.component.statistic.QjPageId;
import com.component.statistic.helper.QjStatisticHelper;
import com.pelnovo.weather.main.bean.QjHourBean;
import com.pelnovo.weather.main.bean.QjHours72Bean;

import java.util.List;

import unnamed.DateUtils7;
import unnamed.NumberUtils;
import unnamed.StringDecoder;

/**
 * 未来24小时
 */
public class QjHours24ItemHolderNew extends CommItemHolder<QjHourBean> {

    @BindView(com.pelnovo.tianqi.R.id.root_view)
    public View rootView;

    @BindView(com.pelnovo.tianqi.R.id.text_date)
    public TextView timeView;

    @BindView(com.pelnovo.tianqi.R.id.image_icon_weather)
    public ImageView icon;

    @BindView(com.pelnovo.tianqi.R.id.text_weather_status)
    public TextView desc;

    @BindView(com.pelnovo.tianqi.R.id.text_temperature)
    public TextView temp;

    public QjHours24ItemHolderNew(@NonNull View root) {
        super(root);
        ButterKnife.bind(this, root);
    }

    /**
     * Parses the hour with NumberUtils and adds one, wrapping 23 to 0: "23" gives 0 and "08" gives
     * 9. It then picks a label format from a decoded prefix check and from whether the next hour
     * is 10 or 0.
     */
    public String dealTimeArea(String time) {
        int nextHour = NumberUtils.parseInt(time);
        nextHour = nextHour + 1;

        if (nextHour >= 24) {
            nextHour = 0;
        }

        if (time.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (nextHour == 10) {
                return time + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextHour
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                return time + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextHour
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            if (nextHour == 0) {
                return time + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                return time + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextHour
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }

    }

    @Override
    public void bindData(QjHourBean dataBean, List<Object> payloads) {
        super.bindData(dataBean, payloads);
        if (dataBean == null) {
            return;
        }

        QjHours72Bean.HoursEntity hoursEntity = dataBean.getHoursEntity();

        // A missing time, or one shorter than the two characters needed for substring(0, 2), gets
        // a fixed fallback label.
        if (TextUtils.isEmpty(hoursEntity.time) || hoursEntity.time.length() < 2) {
            timeView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        } else {
            // When time equals a decoded marker, the hour is taken from the entry's date, parsed
            // and reformatted by DateUtils7, instead of from the time field.
            if (StringDecoder.decode(new byte[]{}, new byte[]{})
                    .equals(hoursEntity.time)) {
                String dateStr = DateUtils7.formatTime(DateUtils7.parseDate(hoursEntity.date));

                timeView.setText(dealTimeArea(dateStr.substring(0, 2)));
            } else {
                timeView.setText(dealTimeArea(hoursEntity.time.substring(0, 2)));
            }
        }

        // Skips the icon load for a finishing or destroyed activity, because Glide rejects loads
        // for a destroyed activity; other context types always load.
        Context mContext = this.mContext;
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (activity == null
                    || activity.isFinishing()
                    || activity.isDestroyed()) {

            } else {
                Glide.with(this.mContext)
                        .load(hoursEntity.getSkyconDrawable())
                        .into(icon);
            }
        } else {
            Glide.with(mContext)
                    .load(hoursEntity.getSkyconDrawable())
                    .into(icon);
        }

        desc.setText(hoursEntity.getSkyConDesc());
        // The temperature value is concatenated with a decoded suffix.
        temp.setText(hoursEntity.getTemperValue() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The click reports the page id and the label currently shown. The try/catch logs any
        // failure from the statistics call instead of letting it crash the click.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                try {
                    QjStatisticHelper.hour24Click(
                            QjPageId.Companion.getInstance().getPageId(),
                            timeView.getText().toString(),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
