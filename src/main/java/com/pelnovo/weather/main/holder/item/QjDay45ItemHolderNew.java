/*
 * Shows one forecast day in a list row: the date label, date, sky icon, weather text and
 * temperature range, all read from the bean's weatherX. When the holder was built for the home
 * screen, tapping the row records a statistic and opens that day's detail page; otherwise the row
 * is made unclickable.
 */
package com.pelnovo.weather.main.holder.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.holder.CommItemHolder;
import com.component.statistic.helper.QjStatisticHelper;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.main.bean.QjDayBean;

import java.util.List;

import unnamed.AppNavigator;
import unnamed.AppPreferences;
import unnamed.ClickGuard;
import unnamed.StringDecoder;

public class QjDay45ItemHolderNew extends CommItemHolder<QjDayBean> {

    @BindView(R.id.root_view)
    public View rootView;
    @BindView(R.id.tv_dateinfo)
    public TextView time;
    @BindView(R.id.tv_date)
    public TextView date;
    @BindView(R.id.iv_weather)
    public ImageView icon;
    @BindView(R.id.tv_weather)
    public TextView skycon;
    @BindView(R.id.tv_wendu)
    public TextView temp;

    @BindView(R.id.viewDivider)
    public View divide;

    private boolean mFromHome;

    public QjDay45ItemHolderNew(@NonNull View view, boolean fromHome) {
        super(view);
        ButterKnife.bind(this, view);
        mFromHome = fromHome;
    }

    /**
     * The divider under the row is hidden only for the last row, so no line is drawn below the
     * final item.
     */
    @Override
    public void setLastView(boolean isLast) {
        if (isLast) {
            divide.setVisibility(View.GONE);
        } else {
            divide.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindData(QjDayBean bean, List<Object> payload) {
        super.bindData(bean, payload);
        // A null bean returns early and leaves the views showing whatever the recycled row held
        // before.
        if (bean == null) {
            return;
        }
        time.setText(bean.weatherX.getDateDesc(Integer.valueOf(3)));
        date.setText(bean.weatherX.getCurrentDateForNormal());
        icon.setImageDrawable(bean.weatherX.getSkycon(mContext));
        skycon.setText(bean.weatherX.getWeatherStatus(true));
        temp.setText(bean.weatherX.getTempScopeValue());
        if (mFromHome) {
            // A new listener replaces the previous one on each bind, so a tap always uses the bean
            // of the current binding.
            rootView.setOnClickListener(view -> {
                Tracker.onClick(view);
                // Taps that come too soon after the last one are dropped before any statistic or
                // navigation.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // If the shown date label equals any of three decoded labels, that label text is
                // reported; otherwise the day's normal date is reported.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(time.getText()
                        .toString()) ||
                        StringDecoder.decode(new byte[]{}, new byte[]{}).equals(time.getText()
                                .toString()) ||
                        StringDecoder.decode(new byte[]{}, new byte[]{}).equals(time.getText()
                                .toString())) {
                    QjStatisticHelper.nearbydayClick(time.getText().toString(), "");
                } else {
                    QjStatisticHelper.nearbydayClick(bean.weatherX.getCurrentDateForNormal(),
                            "");
                }
                AppNavigator.launchEverydayDetail(getContext(),
                        AppPreferences.getInstance()
                                .getName(),
                        AppPreferences.getInstance()
                                .getAddress(),
                        bean.weatherX.getDateStr());
            });
        } else {
            // mFromHome is fixed per holder, so rows not built for home never get a listener and
            // are simply made unclickable.
            rootView.setClickable(false);
        }
    }


}
