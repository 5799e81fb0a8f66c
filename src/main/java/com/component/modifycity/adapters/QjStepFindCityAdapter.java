/*
 * Grid adapter showing areas as tappable labels, each row a single TextView from one layout bound
 * by the inner ViewHolder. Followed areas use the highlight style and others the plain style; a
 * tap applies the highlight and passes the entity to the listener given through
 * setAreaOnClickListener. setData refills the list held by the base adapter and redraws all rows.
 */
package com.component.modifycity.adapters;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bytedance.applog.tracker.Tracker;
import com.component.modifycity.entitys.QjAreaInfoResponseEntity;
import com.component.modifycity.liseners.QjAreaOnClickListener;
import com.jess.arms.base.BaseAdapter;
import com.jess.arms.base.BaseHolder;
import com.pelnovo.tianqi.R;

import java.util.List;

import unnamed.StringDecoder;

public class QjStepFindCityAdapter extends BaseAdapter<QjAreaInfoResponseEntity> {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final Activity mActivity;
    /**
     * Must be set before any label is tapped, because the click lambda calls it without a null
     * check.
     */
    private QjAreaOnClickListener areaOnClickListener;

    public QjStepFindCityAdapter(List<QjAreaInfoResponseEntity> infos, Activity activity) {
        super(infos);
        this.mActivity = activity;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.qj_grid_area_item;
    }

    @NonNull
    @Override
    public BaseHolder<QjAreaInfoResponseEntity> getHolder(@NonNull View v, int viewType) {
        return new ViewHolder(v);
    }

    public void setAreaOnClickListener(QjAreaOnClickListener areaOnClickListener) {
        this.areaOnClickListener = areaOnClickListener;
    }

    /**
     * Copies the entries into the base adapter's own list instead of keeping the caller's
     * reference, then redraws every row.
     */
    public void setData(List<QjAreaInfoResponseEntity> list) {
        mInfos.clear();
        mInfos.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseHolder<QjAreaInfoResponseEntity> {
        @BindView(R.id.tv_area_name)
        public TextView areaName;

        public ViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void setData(@NonNull final QjAreaInfoResponseEntity areaInfoResponseEntity, int position) {
            if (areaInfoResponseEntity == null) return;
            try {
                // Names longer than 7 characters get 13dp text, shorter ones 14dp; an 8-character
                // name gives 13dp and a 7-character one 14dp.
                if (areaInfoResponseEntity.getAreaName().length() > 7) {
                    areaName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
                } else {
                    areaName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                }
                areaName.setText(areaInfoResponseEntity.getAreaName());


                if (areaInfoResponseEntity.isHasAttentioned()) {
                    areaName.setBackgroundResource(R.drawable.qj_rect_solid_0f1e9dff_border_corner_4);
                    areaName.setTextColor(mActivity.getResources().getColor(R.color.app_theme_blue_color));
                } else {
                    areaName.setTextColor(mActivity.getResources().getColor(R.color.app_theme_text_color_70));
                    areaName.setBackgroundResource(R.drawable.qj_add_city_bg_unattention);
                }
                // The highlight is applied at once on tap before the listener runs; the row is not
                // rebound here, so the style stays until the next bind sets it from the entity.
                areaName.setOnClickListener(v -> {
                    Tracker.onClick(v);
                    areaName.setTextColor(mActivity.getResources().getColor(R.color.app_theme_blue_color));
                    areaName.setBackgroundResource(R.drawable.qj_rect_solid_0f1e9dff_border_corner_4);
                    areaOnClickListener.onClickArea(areaInfoResponseEntity);
                });
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


}
