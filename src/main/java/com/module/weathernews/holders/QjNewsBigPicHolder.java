/*
 * Binds a large-image news row that may also carry ad widgets. setData stores the row position for
 * the close button, loads the bean's image through Glide and sets the update time. It leaves the
 * title, source, creative text and ad-only widgets to base-class helpers, then routes row and
 * creative-text taps to base-class actions. The image view is sized once in the constructor with
 * 20dp of horizontal padding, and the Glide options are built once per holder and reused on every
 * bind.
 */
package com.module.weathernews.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.pelnovo.tianqi.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.applog.tracker.Tracker;
import com.module.weathernews.adapter.QjInfoNewsAdapter;
import com.module.weathernews.bean.QjInfoItemBean;

import unnamed.ButterKnifeBinder;
import unnamed.DateFormatter2;
import unnamed.DensityUtils;
import unnamed.StringDecoder;

public class QjNewsBigPicHolder extends QjBaseViewHolder {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_source)
    public TextView tvSource;
    @BindView(R.id.tv_creative_content)
    public TextView tvCreativeContent;
    @BindView(R.id.tv_ad_identity)
    public TextView tvAdIdentity;
    @BindView(R.id.tv_gtime)
    public TextView tvGtime;
    @BindView(R.id.tv_see_count)
    public TextView tvSeeCount;
    @BindView(R.id.iv_big_img)
    public ImageView ivBigImg;
    @BindView(R.id.ll_info_stream_root)
    public LinearLayout llItem;
    @BindView(R.id.iv_ad_close)
    public ImageView ivAdClose;
    /**
     * Field initializers run after super(itemView) returns, which is why itemView is already
     * usable here. The options apply center-crop, then 5dp rounded corners, and are shared by all
     * binds of this holder.
     */
    public RequestOptions requestOptions = new RequestOptions()
            .transform(new CenterCrop(), new RoundedCorners(DensityUtils.dpToPxInt(itemView.getContext(), 5)));
    public QjInfoNewsAdapter adapter;
    private int currentPos;

    public QjNewsBigPicHolder(@NonNull View itemView, QjInfoNewsAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        ButterKnifeBinder.bind(this, itemView);
        // Sizing happens once per holder rather than per bind, because its inputs here are the
        // context and a fixed 20dp padding, neither of which depends on the bean.
        setOneImageLayoutParams178ForNormal(ivBigImg, itemView.getContext(), DensityUtils.dpToPxInt(itemView.getContext(), 20));

    }

    /**
     * The parameter shadows the field. The field is copied first so that the close lambda, which
     * reads this.currentPos at click time, reports the position of the latest bind.
     */
    public void setData(final QjInfoItemBean bean, int currentPos, boolean isFullVisiable) {
        this.currentPos = currentPos;

        // The close listener is installed before the null-bean check, so even a row bound with a
        // null bean keeps a close button tied to its current position.
        if (ivAdClose != null) {
            ivAdClose.setOnClickListener(v -> {
                Tracker.onClick(v);
                // adCloseListener may be unset; a click then is only tracked.
                if (adCloseListener != null) {
                    adCloseListener.onAdClose(this.currentPos);
                }
            });
        }
        if (bean == null) {
            return;
        }

        // Loads only the single image_url, crossfading in, and first shows a thumbnail at a tenth
        // of the target size while the full image loads.
        Glide.with(itemView.getContext())
                .load(bean.getImage_url())
                .transition(new DrawableTransitionOptions().crossFade())
                .apply(requestOptions)
                .thumbnail(0.1f)
                .into(ivBigImg);
        if (tvGtime != null) {
            tvGtime.setText(DateFormatter2.formatTime(bean.getUpdate_time()));
        }
        // setViewData and setAdLayoutShow come from the base holder. They receive the widgets to
        // fill: title, creative content, source, ad label, view count and close icon.
        setViewData(bean, tvTitle, tvCreativeContent, tvSource, StringDecoder.decode(new byte[]{}, new byte[]{}));

        setAdLayoutShow(bean, tvAdIdentity, tvCreativeContent, tvSeeCount, ivAdClose);
        // Both listeners capture this bind's bean and replace those from earlier binds, so a tap
        // on a recycled row acts on the item it now shows.
        llItem.setOnClickListener(v -> {
            Tracker.onClick(v);
            itemClickAction(bean, v);
        });
        tvCreativeContent.setOnClickListener(v -> {
            Tracker.onClick(v);
            creativeViewClickAction(bean, tvCreativeContent);
        });
    }
}
