/*
 * Shows a list of air-quality monitoring stations. Each row gets the station name, its distance, a
 * grade view fed the raw AQI, and the AQI as a whole number, and the first row is drawn on a
 * highlighted background. The adapter keeps the caller's list by reference, not a copy.
 */
package com.pelnovo.weather.business.airquality.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnovo.tianqi.R;
import com.pelnovo.weather.business.airquality.bean.QjAqiPositionBean;
import com.pelnovo.weather.widget.radius.QjRadiusTextView;

import java.util.ArrayList;
import java.util.List;

public class QjAqiPositionAdapter extends RecyclerView.Adapter<QjAqiPositionAdapter.AqiPositionHolder> {

    private List<QjAqiPositionBean> mList = new ArrayList<>();

    public QjAqiPositionAdapter(List<QjAqiPositionBean> list) {
        this.mList = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached while mList is null.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AqiPositionHolder holder, int position) {
        holder.bindData(mList.get(position), position);
    }

    @NonNull
    @Override
    public AqiPositionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext()).
                        inflate(R.layout.qj_layout_item_air_quatlity_aqiposition, parent, false);
        return new AqiPositionHolder(view);
    }

    public static class AqiPositionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_address)
        public TextView tvAddress;
        @BindView(R.id.tv_distance)
        public TextView tvDistance;
        @BindView(R.id.tv_grade)
        public QjRadiusTextView tvGrade;
        @BindView(R.id.tv_number)
        public TextView tvNumber;


        public AqiPositionHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the four @BindView fields before bindData can use them.
            ButterKnife.bind(this, itemView);
        }

        public void bindData(QjAqiPositionBean bean, int position) {
            // Rows are recycled, so every row after the first must reset its background to none
            // (resource 0). Otherwise a holder that once showed row 0 would keep the highlight.
            if (position == 0) {
                itemView.setBackgroundResource(R.drawable.qj_bg_air_quality_select_horizontal);
            } else {
                itemView.setBackgroundResource(0);
            }
            tvAddress.setText(bean.getStation());
            tvAddress.setSelected(true);
            tvDistance.setText(bean.getDistance());
            tvGrade.setAirQualityGrade(bean.getAqi());
            // The double AQI is truncated toward zero, so 57.9 shows as "57", while tvGrade above
            // receives the unrounded value.
            tvNumber.setText(String.valueOf((int) bean.getAqi()));
        }
    }
}
