/*
 * Shows the health-advice card of an air-quality page as a RecyclerView item. bindData renders the
 * card on a full bind, or on a partial bind only when the payloads contain the HEALTH item type.
 * showHealth keeps the advice list and fills four text views by matching each bean's type against
 * decoded keys. A tap on one of four rows searches that kept list for a type and opens the
 * air-quality dialog for the first match, so a tap does nothing until showHealth has stored a
 * non-empty list. The first bind, or any bind whose bean has refresh set, also calls
 * loadTextChainAd.
 */
package com.pelnovo.weather.business.airquality.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.comm.common_res.holder.CommItemHolder;
import com.component.statistic.helper.QjStatisticHelper;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.business.airquality.bean.QjAirQualityHealthBean;
import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.adapter.QjWeatherDetailTypeAdapter;
import com.pelnovo.weather.entitys.QjHealthAdviceBean;

import java.util.Iterator;
import java.util.List;

import unnamed.DialogFactory;
import unnamed.ListUtils;
import unnamed.Logger;
import unnamed.RapidCallGuard;
import unnamed.StringDecoder;

public class QjAirQualityHealthHolder extends CommItemHolder<QjAirQualityHealthBean> {
    /**
     * True from construction until the first bindData that gets past the null check, which clears
     * it after calling loadTextChainAd.
     */
    private boolean isFirstLoad;
    @BindView(R.id.ll_health)
    public LinearLayout llHealth;
    /**
     * Written only by showHealth when it receives a non-empty list, and read by showHealthyDialog.
     * It stays null until then, and a later empty list leaves the previous one in place.
     */
    private List<QjHealthAdviceBean> mHealthAdviceBeanList;
    @BindView(R.id.tv_chenglian)
    public TextView tvChenglian;
    @BindView(R.id.tv_guomin)
    public TextView tvGuomin;
    @BindView(R.id.tv_kongqi)
    public TextView tvKongqi;
    @BindView(R.id.tv_kongtiao)
    public TextView tvKongtiao;
    @BindView(R.id.tv_model_title)
    public TextView tvModelTitle;
    @BindView(R.id.fl_textline_ad)
    public FrameLayout flTextlineAd;

    public QjAirQualityHealthHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The title is set once here and is not changed on later binds.
        this.tvModelTitle.setText(StringDecoder.decode(new byte[0], new byte[0]));
        this.isFirstLoad = true;
    }

    /**
     * An empty or null list hides the section and returns before the list field or texts change.
     * Otherwise visibility follows haveQualityValue, and the list is stored and the texts are
     * filled even when the section is hidden.
     */
    private void showHealth(List<QjHealthAdviceBean> healthAdviceBeanList, boolean haveQualityValue) {
        if (ListUtils.isEmpty(healthAdviceBeanList)) {
            this.llHealth.setVisibility(View.GONE);
            return;
        }
        if (haveQualityValue) {
            this.llHealth.setVisibility(View.VISIBLE);
        } else {
            this.llHealth.setVisibility(View.GONE);
        }
        this.mHealthAdviceBeanList = healthAdviceBeanList;
        // A bean whose type matches none of the keys is skipped. Two beans of the same type leave
        // the later brief showing, and a view whose type is absent keeps the text from the
        // previous bind.
        for (QjHealthAdviceBean healthAdviceBean : healthAdviceBeanList) {
            if (StringDecoder.decode(new byte[0], new byte[0]).equals(healthAdviceBean.getType())) {
                this.tvKongtiao.setText(healthAdviceBean.getBrief());
            } else if (StringDecoder.decode(new byte[0], new byte[0]).equals(healthAdviceBean.getType())) {
                this.tvChenglian.setText(healthAdviceBean.getBrief());
            } else if (StringDecoder.decode(new byte[0], new byte[0]).equals(healthAdviceBean.getType())) {
                this.tvGuomin.setText(healthAdviceBean.getBrief());
            } else if (StringDecoder.decode(new byte[0], new byte[0]).equals(healthAdviceBean.getType())) {
                this.tvKongqi.setText(healthAdviceBean.getBrief());
            }
        }
    }

    /**
     * Uses a linear search, so with duplicate types the first bean of that type wins. An empty
     * name, an empty stored list or no match returns without a dialog.
     */
    private void showHealthyDialog(String filedName) {
        QjHealthAdviceBean healthAdviceBean;
        if (TextUtils.isEmpty(filedName) || ListUtils.isEmpty(this.mHealthAdviceBeanList)) {
            return;
        }
        Iterator<QjHealthAdviceBean> it = this.mHealthAdviceBeanList.iterator();
        // The loop ends with healthAdviceBean holding either the first bean whose type equals
        // filedName or null once the iterator is exhausted.
        while (true) {
            if (it.hasNext()) {
                healthAdviceBean = it.next();
                if (filedName.equals(healthAdviceBean.getType())) {
                    break;
                }
            } else {
                healthAdviceBean = null;
                break;
            }
        }
        if (healthAdviceBean == null) {
            return;
        }
        DialogFactory.createAirQualityDialog(this.mContext, healthAdviceBean);
    }

    @OnClick
    public void onViewClicked(View view) {
        // Taps that come too soon after an earlier call are dropped before any dialog or
        // statistics work.
        if (RapidCallGuard.isRapidCall()) {
            return;
        }
        int id = view.getId();
        // Each of the four rows passes its own decoded type to showHealthyDialog and then records
        // one statistics event, even when no dialog opens.
        if (id == R.id.ll_healthy0) {
            showHealthyDialog(StringDecoder.decode(new byte[0], new byte[0]));
            QjStatisticHelper.healthClick(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        } else if (id == R.id.ll_healthy1) {
            showHealthyDialog(StringDecoder.decode(new byte[0], new byte[0]));
            QjStatisticHelper.healthClick(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        } else if (id == R.id.ll_healthy2) {
            showHealthyDialog(StringDecoder.decode(new byte[0], new byte[0]));
            QjStatisticHelper.healthClick(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        } else if (id == R.id.ll_healthy3) {
            showHealthyDialog(StringDecoder.decode(new byte[0], new byte[0]));
            QjStatisticHelper.healthClick(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void bindData(QjAirQualityHealthBean data, List<Object> payloads) {
        if (data == null) {
            return;
        }
        Logger.log(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        // Empty or null payloads mean a full bind. With payloads, only a HEALTH entry refreshes
        // the views; any other type leaves them unchanged.
        if (payloads == null || payloads.isEmpty()) {
            showHealth(data.healthAdviceBeanList, data.mHaveQualityValue);
        } else {
            int size = payloads.size();
            for (int i = 0; i < size; i++) {
                // Every payload must be an ItemType, or this cast throws a ClassCastException.
                QjWeatherDetailTypeAdapter.ItemType itemType = (QjWeatherDetailTypeAdapter.ItemType) payloads.get(i);
                if (itemType != null && itemType == QjWeatherDetailTypeAdapter.ItemType.HEALTH) {
                    showHealth(data.healthAdviceBeanList, data.mHaveQualityValue);
                    break;
                }
            }
        }
        // Clearing refresh on the bean itself stops the same bean from triggering the load again
        // when it is rebound.
        if (this.isFirstLoad || data.refresh) {
            loadTextChainAd();
            this.isFirstLoad = false;
            data.refresh = false;
        }
    }

    public void loadTextChainAd() {
    }
}
