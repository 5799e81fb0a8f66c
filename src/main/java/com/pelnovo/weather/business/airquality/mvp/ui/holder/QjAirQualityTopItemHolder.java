/*
 * Renders the realtime air-quality header of a list item: the AQI number, a progress view, a
 * grade, the release time, six pollutant readings with coloured badges, and an advice text.
 * bindData stores the item's realtime bean and uses its AQI to choose between the data layout and
 * the no-data layout. With data, setSixContent caches the six readings in value0..value5.
 * onViewClicked checks those cached values before calling gotoH5, which re-reads the reading from
 * the stored bean to build a web-page URL. A click that arrives before any successful bind opens
 * nothing for the six targets, because gotoH5 finds no bean.
 */
package com.pelnovo.weather.business.airquality.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.comm.common_res.holder.CommItemHolder;
import com.component.statistic.helper.QjStatisticHelper;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.app.QjMainApp;
import com.pelnovo.weather.business.airquality.bean.QjAirQualityRealTimeBean;
import com.pelnovo.weather.business.airquality.bean.QjRealAqiBean;
import com.pelnovo.weather.widget.QjFontTextView;
import com.pelnovo.weather.widget.chart.QjNewAirQualityProgressView;
import com.pelnovo.weather.widget.radius.QjRadiusTextView;

import java.util.List;

import unnamed.AppNavigator;
import unnamed.JsActionCodes;
import unnamed.Logger;
import unnamed.NumberUtils;
import unnamed.RapidCallGuard;
import unnamed.StringDecoder;
import unnamed.WeatherIconUtil;

/**
 * The diffPayloads argument of bindData is ignored, so each bind redraws every field from the
 * item.
 */
public class QjAirQualityTopItemHolder extends CommItemHolder<QjAirQualityRealTimeBean> {

    @BindView(R.id.tv_aqi_number)
    public QjFontTextView tvAqiNumber;
    @BindView(R.id.air_quality_progress_view)
    public QjNewAirQualityProgressView mAirQualityProgressView;
    @BindView(R.id.air_propose)
    public TextView airPropose;
    @BindView(R.id.air_target0)
    public TextView tvValue0;
    @BindView(R.id.air_target1)
    public TextView tvValue1;
    @BindView(R.id.air_target2)
    public TextView tvValue2;
    @BindView(R.id.air_target3)
    public TextView tvValue3;
    @BindView(R.id.air_target4)
    public TextView tvValue4;
    @BindView(R.id.air_target5)
    public TextView tvValue5;
    @BindView(R.id.tv_value_0)
    public QjRadiusTextView viewBottomValue0;
    @BindView(R.id.tv_value_1)
    public QjRadiusTextView viewBottomValue1;
    @BindView(R.id.tv_value_2)
    public QjRadiusTextView viewBottomValue2;
    @BindView(R.id.tv_value_3)
    public QjRadiusTextView viewBottomValue3;
    @BindView(R.id.tv_value_4)
    public QjRadiusTextView viewBottomValue4;
    @BindView(R.id.tv_value_5)
    public QjRadiusTextView viewBottomValue5;
    @BindView(R.id.ll_aqi_detail)
    public ConstraintLayout llAqiDetail;

    @BindView(R.id.aqi_question)
    public TextView mAqiQuestion;
    @BindView(R.id.tv_kongqi_grade)
    public TextView tvKongqiGrade;
    @BindView(R.id.tv_fabu_time)
    public TextView tvFabuTime;
    //無數據時顯示
    @BindView(R.id.text_no_data_top)
    public TextView mTextNoDataTop;
    @BindView(R.id.text_no_data_bottom)
    public TextView mTextNoDataBottom;

    /**
     * Holds the realtime bean from the last bind whose bean was non-null. gotoH5 reads pollutant
     * values from it. It stays null until such a bind happens.
     */
    public QjRealAqiBean realAqiBean;
    /**
     * Set on every bind that reaches the AQI check, and read only within that same bind.
     */
    private boolean mHaveQualityValue;/*是否有空气质量数据*/
    /**
     * Integer readings cached by setSixContent, in the order PM2.5, PM10, SO2, NO2, CO and O3,
     * matching the getters used to fill them. A negative value marks a missing reading and blocks
     * the matching click. They start at 0, so before any bind the click check passes, but gotoH5
     * then returns because realAqiBean is null.
     */
    private long value0;
    private long value1;
    private long value2;
    private long value3;
    private long value4;
    private long value5;
    /**
     * Integer form of the bean's AQI, shown both as text and on the progress view.
     */
    private long mCurrentAirQuality;

    public QjAirQualityTopItemHolder(@NonNull View itemView) {
        super(itemView);
        // Fills the @BindView fields and wires the @OnClick method. The view fields stay null
        // until this runs.
        ButterKnife.bind(this, itemView);
    }

    @OnClick({R.id.aqi_question, R.id.air_target0, R.id.air_target1, R.id.air_target2, R.id.air_target3,
            R.id.air_target4, R.id.air_target5})
    public void onViewClicked(View view) {
        // When isRapidCall reports true, the click is dropped, so neither statistics nor
        // navigation happen.
        if (RapidCallGuard.isRapidCall()) {
            return;
        }
        switch (view.getId()) {
            case R.id.aqi_question:
                QjStatisticHelper.airQuality1Click(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String desAqi = StringDecoder.decode(new byte[]{}, new byte[]{});
                // The question mark opens a styled page whose URL is the fixed
                // JsActionCodes.serialHeaderPrefix, with no reading involved.
                AppNavigator.openStyledWebPage(mContext, JsActionCodes.serialHeaderPrefix,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), desAqi);
                break;
            case R.id.air_target0://PM 2.5
                // A negative cached reading means no data, so tapping that pollutant does nothing.
                // The same rule applies to the five cases below.
                if (value0 >= 0) {
                    gotoH5(0);
                }
                break;
            case R.id.air_target1://PM 10
                if (value1 >= 0) {
                    gotoH5(1);
                }
                break;
            case R.id.air_target2://二氧化硫
                if (value2 >= 0) {
                    gotoH5(2);
                }
                break;
            case R.id.air_target3://二氧化氮
                if (value3 >= 0) {
                    gotoH5(3);
                }
                break;
            case R.id.air_target4://一氧化碳
                if (value4 >= 0) {
                    gotoH5(4);
                }
                break;
            case R.id.air_target5://臭氧
                if (value5 >= 0) {
                    gotoH5(5);
                }
                break;
        }
    }

    @Override
    public void bindData(QjAirQualityRealTimeBean item, List<Object> diffPayloads) {
        // A null item, or a null realtime bean below, returns without touching any view, so the
        // previous bind's content stays on screen.
        if (item == null) {
            return;
        }
        Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        realAqiBean = item.realtimeBean;
        if (realAqiBean == null) {
            return;
        }
        mCurrentAirQuality = NumberUtils.toInt(realAqiBean.getAirAqi());
        tvAqiNumber.setText(String.valueOf(mCurrentAirQuality));
        mAirQualityProgressView.setValue(mCurrentAirQuality);

        // The grade is looked up from the raw AQI value, while the number above shows its integer
        // conversion.
        tvKongqiGrade.setText(WeatherIconUtil.getAqiLevelText(Double.valueOf(realAqiBean.getAirAqi())));
        tvFabuTime.setText(realAqiBean.getReleaseTime());
        // Only a raw AQI above zero counts as data. An AQI of 0 or below switches every AQI view
        // to the no-data layout.
        mHaveQualityValue = realAqiBean.getAirAqi() > 0;
        if (mHaveQualityValue) {
            // The six cached readings are refreshed only on this branch. On a no-data bind they
            // keep the values from the previous bind.
            setSixContent();
            llAqiDetail.setVisibility(View.VISIBLE);
            tvAqiNumber.setVisibility(View.VISIBLE);
            tvKongqiGrade.setVisibility(View.VISIBLE);
            mAqiQuestion.setVisibility(View.VISIBLE);
            mTextNoDataBottom.setVisibility(View.GONE);
            mTextNoDataTop.setVisibility(View.GONE);
            tvFabuTime.setVisibility(View.VISIBLE);
            showAirQualityDetail(realAqiBean.getAirAqiDetail());
        } else {
            llAqiDetail.setVisibility(View.GONE);
            tvAqiNumber.setVisibility(View.GONE);
            tvKongqiGrade.setVisibility(View.GONE);
            mAqiQuestion.setVisibility(View.GONE);
            mTextNoDataBottom.setVisibility(View.VISIBLE);
            mTextNoDataTop.setVisibility(View.VISIBLE);
            tvFabuTime.setVisibility(View.GONE);
            // Replaces any advice text from an earlier bind, so a recycled holder does not show
            // stale text.
            showAirQualityDetail(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles the six pollutants in the same way: it converts the reading, sets the badge
     * background from a WeatherIconUtil colour lookup, and then shows either the number or a
     * placeholder. For example, a PM2.5 reading of 35 shows "35" with a visible badge, while -1
     * shows the placeholder and hides the badge.
     */
    private void setSixContent() {
        value0 = NumberUtils.toInt(realAqiBean.getAirPm25());
        // The badge colour is set before the sign check, so it is applied even when the badge ends
        // up hidden.
        viewBottomValue0.getDelegate().setNormalBgColor(ContextCompat.getColor(QjMainApp.getContext(), WeatherIconUtil.getCoColor(value0)));
        if (value0 >= 0) {
            tvValue0.setText(String.valueOf(value0));
            viewBottomValue0.setVisibility(View.VISIBLE);
        } else {
            tvValue0.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            viewBottomValue0.setVisibility(View.GONE);
        }
        value1 = NumberUtils.toInt(realAqiBean.getAirPm10());
        viewBottomValue1.getDelegate().setNormalBgColor(ContextCompat.getColor(QjMainApp.getContext(), WeatherIconUtil.getO3Color(value1)));
        if (value1 >= 0) {
            tvValue1.setText(String.valueOf(value1));
            viewBottomValue1.setVisibility(View.VISIBLE);
        } else {
            tvValue1.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            viewBottomValue1.setVisibility(View.GONE);
        }

        value2 = NumberUtils.toInt(realAqiBean.getAirSo2());
        viewBottomValue2.getDelegate().setNormalBgColor(ContextCompat.getColor(QjMainApp.getContext(), WeatherIconUtil.getAqiLevelColor(value2)));
        if (value2 >= 0) {
            tvValue2.setText(String.valueOf(value2));
            viewBottomValue2.setVisibility(View.VISIBLE);
        } else {
            tvValue2.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            viewBottomValue2.setVisibility(View.GONE);
        }

        value3 = NumberUtils.toInt(realAqiBean.getAirNo2());
        viewBottomValue3.getDelegate().setNormalBgColor(ContextCompat.getColor(QjMainApp.getContext(), WeatherIconUtil.getPm10Color(value3)));
        if (value3 >= 0) {
            tvValue3.setText(String.valueOf(value3));
            viewBottomValue3.setVisibility(View.VISIBLE);
        } else {
            tvValue3.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            viewBottomValue3.setVisibility(View.GONE);
        }
        value4 = NumberUtils.toInt(realAqiBean.getAirCo());
        viewBottomValue4.getDelegate().setNormalBgColor(ContextCompat.getColor(QjMainApp.getContext(), WeatherIconUtil.getSo2Color(value4)));
        if (value4 >= 0) {
            tvValue4.setText(String.valueOf(value4));
            viewBottomValue4.setVisibility(View.VISIBLE);
        } else {
            tvValue4.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            viewBottomValue4.setVisibility(View.GONE);
        }
        value5 = NumberUtils.toInt(realAqiBean.getAirO3());
        viewBottomValue5.getDelegate().setNormalBgColor(ContextCompat.getColor(QjMainApp.getContext(), WeatherIconUtil.getNo2Color(value5)));
        if (value5 >= 0) {
            tvValue5.setText(String.valueOf(value5));
            viewBottomValue5.setVisibility(View.VISIBLE);
        } else {
            tvValue5.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            viewBottomValue5.setVisibility(View.GONE);
        }
    }

    /**
     * Takes index 0 to 5 in the same pollutant order as value0..value5, picks a title and
     * description, and formats the URL. It reads the reading again from realAqiBean rather than
     * using the cached values.
     */
    private void gotoH5(int index) {
        if (realAqiBean == null) {
            return;
        }
        String url = null;
        String title = null;
        String des = null;
        switch (index) {
            case 0:
                title = StringDecoder.decode(new byte[]{}, new byte[]{});
                des = StringDecoder.decode(new byte[]{}, new byte[]{});
                // signedHeaderPrefix is used as a format string with the pollutant index and its
                // integer reading. For example, index 1 with a PM10 reading of 80 formats as
                // (prefix, 1, 80).
                url = String.format(JsActionCodes.signedHeaderPrefix, 0, NumberUtils.toInt(realAqiBean.getAirPm25()));
                break;
            case 1:
                title = StringDecoder.decode(new byte[]{}, new byte[]{});
                des = StringDecoder.decode(new byte[]{}, new byte[]{});
                url = String.format(JsActionCodes.signedHeaderPrefix, 1, NumberUtils.toInt(realAqiBean.getAirPm10()));
                break;
            case 2:
                title = StringDecoder.decode(new byte[]{}, new byte[]{});
                des = StringDecoder.decode(new byte[]{}, new byte[]{});
                url = String.format(JsActionCodes.signedHeaderPrefix, 2, NumberUtils.toInt(realAqiBean.getAirSo2()));
                break;
            case 3:
                title = StringDecoder.decode(new byte[]{}, new byte[]{});
                des = StringDecoder.decode(new byte[]{}, new byte[]{});
                url = String.format(JsActionCodes.signedHeaderPrefix, 3, NumberUtils.toInt(realAqiBean.getAirNo2()));
                break;
            case 4:
                title = StringDecoder.decode(new byte[]{}, new byte[]{});
                des = StringDecoder.decode(new byte[]{}, new byte[]{});
                url = String.format(JsActionCodes.signedHeaderPrefix, 4, NumberUtils.toInt(realAqiBean.getAirCo()));
                break;
            case 5:
                title = StringDecoder.decode(new byte[]{}, new byte[]{});
                des = StringDecoder.decode(new byte[]{}, new byte[]{});
                url = String.format(JsActionCodes.signedHeaderPrefix, 5, NumberUtils.toInt(realAqiBean.getAirO3()));
                break;
        }
        // An index outside 0 to 5 leaves url null and returns here, before the statistics call and
        // the navigation.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        QjStatisticHelper.airQuality1Click(title);
        // The statistics call uses the same title that the opened page shows.
        AppNavigator.openStyledWebPage(mContext, url, title, des, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Receives the bean's detail text when data exists, or a fixed string on the no-data branch of
     * bindData.
     */
    private void showAirQualityDetail(String airPollutantDetail) {
        airPropose.setText(airPollutantDetail);
    }
}
