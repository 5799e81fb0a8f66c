/*
 * Binds scenic-spot items to rows showing a name and an image. Each row stores its item and
 * position as view tags, so the one listener passed to the constructor can tell which row was
 * tapped.
 */
package com.module.panorama.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.service.panorama.pojo.QjBaiduPoiPojo;
import com.pelnovo.tianqi.R;

import unnamed.ImageLoader;
import unnamed.ViewUtilsKt;

public class QjPanoramaRecommendAdapter extends BaseQuickAdapter<QjBaiduPoiPojo, BaseViewHolder> {

    public View.OnClickListener listener;
    public QjPanoramaRecommendAdapter(View.OnClickListener listener) {
        this(listener, R.layout.qj_item_panorama_recommend);
    }

    public QjPanoramaRecommendAdapter(View.OnClickListener listener, int layoutResId) {
        super(layoutResId);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, QjBaiduPoiPojo items) {

        int position = holder.getLayoutPosition();
        holder.setText(R.id.tv_name, items.getScenicName());

        ViewGroup group = holder.getView(R.id.v_parent);
        // Keyed tags keep the item and its position apart on the same view, and the shared
        // listener can read both back from the clicked view.
        group.setTag(R.id.pojo, items);
        group.setTag(R.id.position, position);

        group.setOnClickListener(this.listener);
        ImageLoader.load(mContext, (ImageView) holder.getView(R.id.iv_img), items.getImg());

        // The first margin argument is 15dp only at position 0 and 0 otherwise, and the third is
        // 15dp only at the last position and 6dp otherwise; with three items, positions 0, 1 and 2
        // get (15, 6), (0, 6) and (0, 15), and a single item gets (15, 15).
        ViewUtilsKt.setMargins2(group, mContext.getResources().getDimensionPixelSize(position == 0 ? R.dimen.dp_15 : R.dimen.dp_0), 0,
                mContext.getResources().getDimensionPixelSize(position == getData().size() - 1 ? R.dimen.dp_15 : R.dimen.dp_6), 0);
    }
}
