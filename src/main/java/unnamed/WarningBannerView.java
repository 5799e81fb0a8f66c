/*
 * Shows weather warnings as a ViewFlipper of tappable rows inside an inflated layout, with a badge
 * showing how many warnings there are. setData stores the context, list, city id and a fromDetail
 * flag, then refreshViews rebuilds every row and decides the badge from a per-city boolean in
 * PrefsStore. Tapping a row sets that boolean and opens the detail screen at the tapped position,
 * so the badge stays hidden on later refreshes made with fromDetail true.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bumptech.glide.Glide;
import com.bytedance.applog.tracker.Tracker;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.app.QjMainApp;
import com.pelnovo.weather.business.alertDetail.mvp.ui.activity.QjAlertWarnDetailActivity;
import com.pelnovo.weather.databinding.QjLayoutItemTopWarningBinding;
import com.pelnovo.weather.entitys.push.QjWarnWeatherPushEntity;

import java.util.ArrayList;

public class WarningBannerView {

    public final String tag = this.getClass().getSimpleName();

    public View rootView;
    public TextView warningTips;
    public ViewFlipper viewFlipper;
    public RelativeLayout rootLayout;

    public Context context;
    public ArrayList<QjWarnWeatherPushEntity> entities;
    public String cityId;
    public boolean fromDetail;

    /**
     * The layout is inflated here, but context, entities and cityId stay null until setData is
     * called.
     */
    public WarningBannerView(Context context) {
        initView(context);
    }

    private void onItemClick(int position, View v) {
        Tracker.onClick(v);
        // Rapid repeated taps are dropped before any state changes.
        if (RapidCallGuard.isRapidCall()) {
            return;
        }
        if (warningTips != null) {
            warningTips.setVisibility(View.INVISIBLE);
        }
        // Marks this city's warnings as seen before the detail screen opens.
        PrefsStore.putBoolean2(cityId, true);
        QjAlertWarnDetailActivity.launch(context, position, entities, cityId);
    }

    public View getView() {
        return rootView;
    }

    public final void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.qj_view_warning, null, false);
        bindViews(rootView);
    }

    public final void bindViews(View view) {
        warningTips = view.findViewById(R.id.voice_item_warningtips);
        viewFlipper = view.findViewById(R.id.voice_item_viewflipper);
        rootLayout = view.findViewById(R.id.voice_item_rootview);
    }

    /**
     * 根据状态更新视图滚动
     */
    public void updateFlipping() {
        // Auto-flipping runs only with two or more rows; a single row or an empty flipper stays
        // still.
        if (viewFlipper != null) {
            if (viewFlipper.getChildCount() > 1) {
                viewFlipper.startFlipping();
            } else {
                viewFlipper.stopFlipping();
            }
        }
    }

    public void setData(Context context, ArrayList<QjWarnWeatherPushEntity> entities, String cityId, boolean fromDetail) {
        this.context = context;
        this.entities = entities;
        this.cityId = cityId;
        this.fromDetail = fromDetail;
        refreshViews();
    }

    /**
     * 刷新数据
     */
    public final void refreshViews() {
        // Without data, the previous rows and badge are left untouched.
        if (entities == null) return;
        try {
            warningTips.setVisibility(View.VISIBLE);
            // Old rows are removed so each call rebuilds the list from scratch, and row i captures
            // index i so a tap opens the detail screen at the same position.
            viewFlipper.removeAllViews();
            int size = entities.size();
            for (int i = 0; i < size; i++) {
                final int index = i;
                QjWarnWeatherPushEntity entity = entities.get(i);
                Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + entity.getIconSlicesUrl());
                QjLayoutItemTopWarningBinding binding = QjLayoutItemTopWarningBinding.inflate(LayoutInflater.from(context), null, false);
                // Icons load through the application context, and a failed load shows the default
                // warning image.
                Glide.with(QjMainApp.getContext())
                        .load(entity.getIconSlicesUrl())
                        .error(R.mipmap.qj_warning_default)
                        .into(binding.imageIconWarning);
                binding.textWarningContent.setText(entity.getTitle());
                binding.getRoot().setOnClickListener(v -> onItemClick(index, v));
                viewFlipper.addView(binding.getRoot());
            }

            // A refresh from outside the detail screen clears the seen flag, so the badge can show
            // again.
            if (!fromDetail) {
                PrefsStore.putBoolean2(cityId, false);//重置状态
            }

            boolean check = PrefsStore.getBoolean2(cityId);
            // For example, three unseen warnings show a badge of 3, while a single warning or an
            // already-seen city hides the badge.
            if (!check) {
                int childCount = viewFlipper.getChildCount();
                if (childCount > 1) {
                    warningTips.setVisibility(View.VISIBLE);
                    warningTips.setText(String.valueOf(childCount));
                } else {
                    warningTips.setVisibility(View.INVISIBLE);
                }
            } else {
                warningTips.setVisibility(View.INVISIBLE);
            }
            updateFlipping();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
