/*
 * Shows one video news item in the feed. The constructor binds the annotated views and keeps the
 * adapter. setData builds fresh Glide options, fills the title, author and formatted update time,
 * and sizes the cover to the screen width minus 20dp. It loads the cover when the item has an
 * image URL and writes the duration as minutes and seconds. Clicking the whole row reports
 * statistics and then calls itemClickActionTwo with true.
 */
package com.module.weathernews.holders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.applog.tracker.Tracker;
import com.component.statistic.QjPageId;
import com.component.statistic.helper.QjStatisticHelper;
import com.module.weathernews.adapter.QjInfoNewsAdapter;
import com.module.weathernews.bean.QjInfoItemBean;
import com.pelnovo.tianqi.R;

import unnamed.ButterKnifeBinder;
import unnamed.DateFormatter2;
import unnamed.DensityUtils;
import unnamed.ScreenUtils;
import unnamed.StringDecoder;
import unnamed.TabNameStore;

public class QjNewsVideoHolder extends QjBaseViewHolder {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});


    @BindView(R.id.info_video_rlyt)
    public ConstraintLayout videoRlyt;

    @BindView(R.id.info_video_image)
    public ImageView videoImage;
    @BindView(R.id.info_video_title)
    public TextView videoTitle;

    @BindView(R.id.info_video_btom_author)
    public TextView videoAuthor;
    @BindView(R.id.tv_gtime)
    public TextView tvGtime;
    @BindView(R.id.tv_times)
    public TextView tvTimes;
    @BindView(R.id.iv_delete)
    public ImageView ivDelete;

    public QjInfoNewsAdapter adapter;

    /**
     * Rebuilt on every setData call. The options apply center-crop and then 5dp rounded corners,
     * using one default drawable for the placeholder, a null model and a load error.
     */
    public RequestOptions requestOptions;



    public QjNewsVideoHolder(Context context, @NonNull View itemView, QjInfoNewsAdapter adapter) {
        super(itemView);
        ButterKnifeBinder.bind(this, itemView);
        this.adapter = adapter;
    }

    public void setData(final QjInfoItemBean info, int position, boolean gtimeVisible) {

        if (null == info) return;
        requestOptions = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(DensityUtils.dpToPx(itemView.getContext(), 5.0F)))
                .placeholder(R.drawable.qj_common_img_default_corner_5)
                .fallback(R.drawable.qj_common_img_default_corner_5)
                .error(R.drawable.qj_common_img_default_corner_5);

        videoTitle.setText(info.getTitle());
        videoAuthor.setText(info.getSource());
        tvGtime.setText(DateFormatter2.format(info.getUpdate_time()));

        setOneImageLayoutParams178(videoImage, (int) ScreenUtils.dpToPx(itemView.getContext(), 20.0F));

        String picUrl = info.getImage_url();
        // A null or empty URL skips the Glide load entirely, so a recycled row keeps whatever
        // image videoImage already showed.
        if (picUrl != null && !picUrl.isEmpty()) {
            // The substring replacement runs only when the URL contains the match, and always
            // before the load.
            if(picUrl.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                picUrl = picUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Glide.with(itemView.getContext()).load(picUrl).apply(requestOptions).into(videoImage);

        }
        // Splits the duration into whole minutes and leftover seconds. For example, 125 gives
        // seconds 5 and minutes (125 - 5) / 60 = 2.
        int seconds = info.getDuration() % 60;
        int miniute = (info.getDuration() - seconds) / 60;
        String tsM = "";
        String tsS = "";
        // Values under 10 get a decoded prefix, while larger values print as plain numbers.
        // Minutes can exceed 59 because no hours are split out.
        if(miniute < 10){
            tsM = StringDecoder.decode(new byte[]{}, new byte[]{}) + miniute;
        }else{
            tsM = miniute + "";
        }
        if(seconds < 10){
            tsS = StringDecoder.decode(new byte[]{}, new byte[]{}) + seconds;
        }else{
            tsS = seconds + "";
        }
        tvTimes.setText("" + tsM + StringDecoder.decode(new byte[]{}, new byte[]{}) + tsS);
        // The listener is set on itemView itself, not on a bound child view as in the three-image
        // holder.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                String curTabName = TabNameStore.readTabName();
                QjStatisticHelper.infoClick(QjPageId.getInstance().getPageId(),curTabName, StringDecoder.decode(new byte[]{}, new byte[]{}));
                itemClickActionTwo(info, v, true);
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
            }
        });
    }

    public void setOneImageLayoutParams178(View view, int margin) {
        if (null == view ) return;
        // The params must be MarginLayoutParams or the cast throws. Only width and height are
        // changed; the margins are left as they are.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(itemView.getContext()) - margin);
        // Keeps a 680:386 aspect ratio, multiplying before dividing. For example, a 1080px screen
        // minus a 60px margin gives width 1020 and height 1020 * 386 / 680 = 579.
        layoutParams.height = layoutParams.width * 386 / 680;
        view.setLayoutParams(layoutParams);
    }

}
