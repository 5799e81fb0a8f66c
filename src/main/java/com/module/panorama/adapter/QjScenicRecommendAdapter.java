/*
 * Shows scenic spots mixed with ad rows. A MultiTypeDelegate maps each item's ItemType value to a
 * view type. Common rows get a name, an image, margins and a click handler, while the three ad
 * types share one ad layout built by a custom holder in onCreateViewHolder. A click sends
 * statistics chosen by source, then opens the panorama detail through QjPanoramaService when the
 * item has a panorama, otherwise a page for its URL, otherwise a toast.
 */
package com.module.panorama.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.applog.tracker.Tracker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.common_res.holder.BravhCommItemAdHolder;
import com.component.statistic.helper.QjStatisticHelper;
import com.service.panorama.QjPanoramaService;
import com.service.panorama.pojo.QjBaiduPoiPojo;
import com.pelnovo.tianqi.R;

import unnamed.ImageLoader;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import unnamed.RouteLauncher;
import unnamed.ServiceLocator;
import unnamed.StringDecoder;
import unnamed.ToastUtils;
import unnamed.ViewUtilsKt;

public class QjScenicRecommendAdapter extends BaseQuickAdapter<QjBaiduPoiPojo, BaseViewHolder> {

    /**
     * source selects which statistics are sent on click and is passed on to both the detail opener
     * and the page opener.
     */
    public String source;
    /**
     * from starts at 0 and changes only inside a click handler, to 1 or 2; when source matches
     * neither branch it keeps its earlier value, which is then passed to openPoiDetail.
     */
    public int from;
    public QjScenicRecommendAdapter(String source) {
        // null is passed as the initial data list, so the adapter starts with no items; layouts
        // come from the delegate registered below.
        super(null);
        this.source = source;
        setMultiTypeDelegate(new MultiTypeDelegate<QjBaiduPoiPojo>() {
            @Override
            public int getItemType(QjBaiduPoiPojo pojo) {
                return pojo.getItemType().getValue();
            }
        });
        // All three ad types register the same ad layout, but onCreateViewHolder inflates that
        // layout itself for them, so only the COMMON registration is used by
        // super.onCreateViewHolder.
        getMultiTypeDelegate().registerItemType(QjBaiduPoiPojo.ItemType.COMMON.getValue(), R.layout.qj_item_scenic_recommend_common)
                .registerItemType(QjBaiduPoiPojo.ItemType.AD1.getValue(), R.layout.comm_item_holder_ad)
                .registerItemType(QjBaiduPoiPojo.ItemType.AD2.getValue(), R.layout.comm_item_holder_ad)
                .registerItemType(QjBaiduPoiPojo.ItemType.AD3.getValue(), R.layout.comm_item_holder_ad);
    }

    @Override
    public void convert(BaseViewHolder holder, QjBaiduPoiPojo items) {

        holder.getLayoutPosition();

        if(holder.getItemViewType() == QjBaiduPoiPojo.ItemType.COMMON.getValue()){
            holder.setText(R.id.tv_name, items.getScenicName());

            ViewGroup group = holder.getView(R.id.v_parent);
            // A new listener replaces the old one on every bind, so a recycled row always acts on
            // the item currently bound to it.
            group.setOnClickListener(v->{
                Tracker.onClick(v);
                if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)){
                    QjStatisticHelper.addcityClick("", StringDecoder.decode(new byte[]{}, new byte[]{}));
                    QjStatisticHelper.threeDAddcityEntryClick(StringDecoder.decode(new byte[]{}, new byte[]{}), items.getScenicId());
                    from = 1;
                }else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)){
                    QjStatisticHelper.threeDMapPageClick(items.getScenicId());
                    from = 2;
                }
                // hasPano chooses between the in-app panorama detail and the URL fallback; an item
                // with neither shows the no_panorama toast.
                if(items.hasPano()){
                    ServiceLocator.getInstance().getService(QjPanoramaService.class).openPoiDetail(mContext, items, source, from);
                }else {
                    if(!TextUtils.isEmpty(items.getUrl())){
                        RouteLauncher.openPage(mContext, items.getScenicName(), items.getUrl(), true,
                                source);
                    }else {
                        ToastUtils.showCenteredToast(mContext.getResources().getString(R.string.no_panorama));
                    }
                }
            });
            ImageLoader.load(mContext, (ImageView) holder.getView(R.id.iv_img), items.getImg());

            //item的边距处理
            ViewUtilsKt.setMargins2(group, mContext.getResources().getDimensionPixelSize(R.dimen.dp_4), 0,
                    mContext.getResources().getDimensionPixelSize(R.dimen.dp_4), mContext.getResources().getDimensionPixelSize(R.dimen.dp_8));

        }else if(holder.getItemViewType() == QjBaiduPoiPojo.ItemType.AD1.getValue()
        || holder.getItemViewType() == QjBaiduPoiPojo.ItemType.AD2.getValue()
        || holder.getItemViewType() == QjBaiduPoiPojo.ItemType.AD3.getValue()){

            // The cast holds because onCreateViewHolder returns a BravhCommItemAdHolder for every
            // ad view type.
            BravhCommItemAdHolder holderAd = (BravhCommItemAdHolder) holder;
            holderAd.bindData(items, null);

        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if(viewType == QjBaiduPoiPojo.ItemType.AD1.getValue()
                || viewType == QjBaiduPoiPojo.ItemType.AD2.getValue()
                || viewType == QjBaiduPoiPojo.ItemType.AD3.getValue()){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comm_item_holder_ad, parent, false);
            // Negative 8dp start and end padding on the ad container pulls its content outward by
            // 8dp on each side.
            view.findViewById(R.id.comm_ad_container).setPadding(-mContext.getResources().getDimensionPixelSize(R.dimen.dp_8), 0,
                    -mContext.getResources().getDimensionPixelSize(R.dimen.dp_8), 0);
            // mContext must be a LifecycleOwner, or this cast throws ClassCastException; the
            // holder receives that lifecycle.
            return new BravhCommItemAdHolder(view, ((LifecycleOwner)(mContext)).getLifecycle());
        }else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }
}
