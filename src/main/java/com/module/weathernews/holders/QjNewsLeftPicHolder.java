/*
 * Binds a news row with one image beside the title. setData writes the title, source and formatted
 * update time, shows the time only when isFullVisiable is false, and loads one image. A row tap
 * records a statistics click with the current page id and tab name, then runs the base class's
 * second item-click action. The adapter is kept on the holder, and the bound view fields are used
 * without null checks.
 */
package com.module.weathernews.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.pelnovo.tianqi.R;

import com.bytedance.applog.tracker.Tracker;
import com.component.statistic.QjPageId;
import com.component.statistic.helper.QjStatisticHelper;
import com.module.weathernews.adapter.QjInfoNewsAdapter;
import com.module.weathernews.bean.QjInfoItemBean;

import unnamed.ButterKnifeBinder;
import unnamed.DateFormatter2;
import unnamed.DensityUtils;
import unnamed.ListUtils;
import unnamed.RoundedCornersTransform;
import unnamed.StringDecoder;
import unnamed.TabNameStore;

public class QjNewsLeftPicHolder extends QjBaseViewHolder {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_source_time)
    public TextView tvSourceTime;
    @BindView(R.id.tv_gtime)
    public TextView tvGtime;
    @BindView(R.id.img_one)
    public ImageView imgOne;
    @BindView(R.id.iv_delete)
    public ImageView ivDelete;
    @BindView(R.id.ll_info_stream_root)
    public LinearLayout llItem;
    public QjInfoNewsAdapter adapter;

    public QjNewsLeftPicHolder(@NonNull View itemView, QjInfoNewsAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        ButterKnifeBinder.bind(this, itemView);
    }

    /**
     * A null bean returns early, leaving the row's previous content and listeners in place.
     */
    public void setData(final QjInfoItemBean bean, int currentPos, boolean isFullVisiable) {
        if (bean == null) {
            return;
        }
        // The corner radius is 3dp converted to pixels for this display, with all four corners
        // enabled.
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(itemView.getContext(), DensityUtils.dpToPx(itemView.getContext(), 3));
        roundedCornersTransform.setCorners(true, true, true, true);

        tvTitle.setText(bean.getTitle());
        tvSourceTime.setText(bean.getSource());

        tvGtime.setText(DateFormatter2.formatTime(bean.getUpdate_time()));
        // Both branches set visibility because a recycled row keeps whatever visibility its last
        // bind left: true hides the time, false shows it.
        if (isFullVisiable) {
            tvGtime.setVisibility(View.GONE);
        } else {
            tvGtime.setVisibility(View.VISIBLE);
        }
        // Takes the first URL of the list when the list has entries, otherwise the single
        // image_url.
        if (!ListUtils.isEmpty(bean.getImage_urls())) {
            String imgurl = bean.getImage_urls().get(0);
            loadImageView(imgOne, imgurl);
        } else {
            String imgurl = bean.getImage_url();
            loadImageView(imgOne, imgurl);
        }

        llItem.setOnClickListener(v -> {
            Tracker.onClick(v);

            TabNameStore.readTabName();
            TabNameStore.readTabNameOrDefault();

            // The statistic gets the page id from the QjPageId singleton and the tab name read
            // from TabNameStore. The click is then passed on to itemClickActionTwo with false as
            // its third argument.
            QjStatisticHelper.infoClick(QjPageId.getInstance().getPageId(), TabNameStore.readTabName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            itemClickActionTwo(bean, v, false);
        });
        ivDelete.setOnClickListener(v -> {
            Tracker.onClick(v);
        });
    }
}
