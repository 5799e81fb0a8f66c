/*
 * Shows one three-image news item in the info feed list. The constructor keeps the adapter and
 * binds the annotated view fields from itemView. setData fills the title, source and formatted
 * update time, hands the item and the three image views to setThreePicData, and gives the three
 * images equal widths. It then attaches click listeners that capture the current item, so each
 * call on a recycled row replaces the previous ones.
 */
package com.module.weathernews.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.pelnovo.tianqi.R;

import com.bumptech.glide.request.RequestOptions;
import com.bytedance.applog.tracker.Tracker;
import com.component.statistic.QjPageId;
import com.component.statistic.helper.QjStatisticHelper;
import com.module.weathernews.adapter.QjInfoNewsAdapter;
import com.module.weathernews.bean.QjInfoItemBean;

import unnamed.ButterKnifeBinder;
import unnamed.DateFormatter2;
import unnamed.ScreenUtils;
import unnamed.StringDecoder;
import unnamed.TabNameStore;

/**
 * <pre>
 *     desc   : 三图消息
 * </pre>
 */
public class QjNewsThreePicHolder extends QjBaseViewHolder {


    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_source_time)
    public TextView tvSourceTime;
    @BindView(R.id.img_one)
    public ImageView imgOne;
    @BindView(R.id.img_two)
    public ImageView imgTwo;
    @BindView(R.id.img_three)
    public ImageView imgThree;
    @BindView(R.id.tv_gtime)
    public TextView tvGtime;
    @BindView(R.id.iv_delete)
    public ImageView ivDelete;
    @BindView(R.id.ll_info_stream_root)
    public LinearLayout llItem;

    public QjInfoNewsAdapter adapter;
    private RequestOptions requestOptionsCornerLeft;
    private RequestOptions requestOptionsCornerRight;

    public QjNewsThreePicHolder(@NonNull View itemView, QjInfoNewsAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        // Runs after super so itemView is set. Until binding happens, every @BindView field is
        // null and setData would throw.
        ButterKnifeBinder.bind(this, itemView);

    }

    public void setData(final QjInfoItemBean info, int position, boolean gtimeVisible) {
        // A null item returns early, leaving the row's views as an earlier binding left them.
        if (null == info) return;
        tvTitle.setText(info.getTitle());
        tvSourceTime.setText(info.getSource());

        setThreePicData(info, imgOne, imgTwo, imgThree);
        tvGtime.setText(DateFormatter2.format(info.getUpdate_time()));

        if(gtimeVisible){
            tvGtime.setVisibility(View.GONE);
        }else{
            tvGtime.setVisibility(View.VISIBLE);
        }


        setLayoutParam(imgOne);
        setLayoutParam(imgTwo);
        setLayoutParam(imgThree);


        // A row click reports to Tracker and to QjStatisticHelper.infoClick with the page id and
        // current tab name. It then passes the item to itemClickActionTwo with false, where the
        // video holder passes true.
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                String curTabName = TabNameStore.readTabName();
                QjStatisticHelper.infoClick(QjPageId.getInstance().getPageId(),curTabName, StringDecoder.decode(new byte[]{}, new byte[]{}));
                itemClickActionTwo(info, v, false);
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
            }
        });
    }

    /**
     * (屏width-22dp)/3
     */
    public void setLayoutParam(ImageView img) {
        // Splits the screen width minus 22dp evenly among three images and keeps a 324:211 aspect
        // ratio. For example, a 1080px screen at density 3 gives (1080 - 66) / 3 = 338px wide and
        // 338 * 211 / 324 = 220px high. The int cast comes before the division by 3, so both steps
        // truncate. The params must already be LinearLayout.LayoutParams or the cast throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img.getLayoutParams();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(itemView.getContext()) - ScreenUtils.dpToPx(itemView.getContext(), 22.0F)) / 3;
        layoutParams.height = layoutParams.width * 211 / 324;
        img.setLayoutParams(layoutParams);
    }
}
