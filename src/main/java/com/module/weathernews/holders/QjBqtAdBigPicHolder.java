/*
 * Binds one news-feed row that shows an ad item with a single large picture. setData fills the
 * title, source and formatted update time, loads one image and wires a delete button. When the
 * bean carries an IBasicCPUData, setData also registers the row with that SDK object and logs its
 * status callbacks. setData dereferences the bound view fields without null checks, so binding in
 * the constructor has to happen first. A separate helper sizes a view to a fixed aspect ratio
 * taken from the screen width.
 */
package com.module.weathernews.holders;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.applog.tracker.Tracker;
import com.module.weathernews.adapter.QjInfoNewsAdapter;
import com.module.weathernews.bean.QjInfoItemBean;
import com.pelnovo.tianqi.R;

import java.util.ArrayList;

import unnamed.AnimationUtil;
import unnamed.ButterKnifeBinder;
import unnamed.DateFormatter2;
import unnamed.DensityUtils;
import unnamed.ListUtils;
import unnamed.ScreenUtils;
import unnamed.StringDecoder;

public class QjBqtAdBigPicHolder extends QjBaseViewHolder {

    @BindView(R.id.v_parent)
    public LinearLayout v_parent;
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
    @BindView(R.id.iv_delete)
    public ImageView ivDelete;
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public RequestOptions requestOptions;
    public QjInfoNewsAdapter adapter;

    /**
     * Binding runs before the adapter is stored; the context parameter is not kept, and the holder
     * reads its context from itemView where needed.
     */
    public QjBqtAdBigPicHolder(Context context, @NonNull View itemView, QjInfoNewsAdapter adapter) {
        super(itemView);
        ButterKnifeBinder.bind(this, itemView);
        this.adapter = adapter;
    }

    /**
     * A null bean returns before any view is touched, leaving whatever the recycled row showed
     * last.
     */
    public void setData(final QjInfoItemBean bean, int position, boolean isFullVisiable) {
        if (bean == null) {
            return;
        }
        // Rebuilt on each bind: center-crop first, then round the corners by 5dp converted to
        // pixels for this screen, with the same rounded default drawable used while loading, for a
        // null model and on error.
        requestOptions = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(DensityUtils.dpToPxInt(itemView.getContext(), 5)))
                .placeholder(R.drawable.qj_common_img_default_corner_5)
                .fallback(R.drawable.qj_common_img_default_corner_5)
                .error(R.drawable.qj_common_img_default_corner_5);
        videoTitle.setText(bean.getTitle());
        videoAuthor.setText(bean.getSource());
        tvGtime.setText(DateFormatter2.formatTime(bean.getUpdate_time()));
        // Prefers the first entry of the image list when the list has entries, otherwise falls
        // back to the single image_url field; a bean with two list URLs shows only the first.
        if (!ListUtils.isEmpty(bean.getImage_urls())) {
            String imgurl = bean.getImage_urls().get(0);
            loadImageView(videoImage, imgurl);
        } else {
            String imgurl = bean.getImage_url();
            loadImageView(videoImage, imgurl);
        }
        // setOnClickListener replaces the listener from the previous bind, so a recycled row never
        // keeps a stale one.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // Only the outer container view is hidden through AnimationUtil; this click does
                // not touch the adapter or the bean.
                AnimationUtil.hideWithDefaults(v_parent);
            }
        });
        // The list holds just itemView, so the whole row is the view handed to the SDK in the list
        // argument, next to the title view passed as the first argument.
        ArrayList arrayList = new ArrayList();
        arrayList.add(itemView);

        // Declared final so the anonymous callback below can read it; a bean without this SDK
        // object skips registration and ends up with only the delete button wired.
        final IBasicCPUData cpuData = bean.getIBasicCPUData();
        if (cpuData != null) {
            // The third argument is null, so no second list of views is registered. Each callback
            // below only writes an error-level log entry and changes no state.
            cpuData.registerViewForInteraction(videoTitle, arrayList, null, new IBasicCPUData.CpuNativeStatusCB() {
                @Override
                public void onAdDownloadWindowShow() {
                    Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onPermissionShow() {
                    //权限页展示
                    Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onPermissionClose() {
                    //权限页关闭
                    Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onPrivacyClick() {
                    Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onPrivacyLpClose() {
                    Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onNotifyPerformance(String feature) {
                    // The reported feature and the hash of cpuData are both put into the message,
                    // so entries from different ad objects can be told apart.
                    Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + feature + StringDecoder.decode(new byte[]{}, new byte[]{}) + cpuData.hashCode());
                }

                @Override
                public void onAdStatusChanged(String status, int percent) {
                    // Logs the status string and the percent value exactly as the SDK reports
                    // them.
                    Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}) + percent);
                }
            });

        }

    }

    /**
     * Sets the width to the screen width minus the given horizontal padding in pixels, and the
     * height at a 386:680 ratio; a null view is ignored. It casts to MarginLayoutParams, so the
     * view's current layout params must be of that type or the cast throws.
     */
    public void setOneImageLayoutParams178(View view, int qu_left_right_padding) {
        if (view == null) {
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int parentWidth = (int) (ScreenUtils.getScreenWidth(itemView.getContext()) - qu_left_right_padding);
        layoutParams.width = parentWidth;
        // Integer math truncates. A 1080px screen with 40px padding gives width 1040 and height
        // 1040*386/680 = 590 (590.35 rounded down). Multiplying before dividing keeps the
        // precision that dividing first would lose.
        layoutParams.height = parentWidth * 386 / 680;
        view.setLayoutParams(layoutParams);
    }
}
