/*
 * Binds search results showing each spot's name and a location line built from province, city and
 * area. Each row's click opens the panorama detail when the item has a panorama, otherwise a page
 * for its URL, otherwise a no_panorama toast.
 */
package com.module.panorama.adapter;

import android.text.TextUtils;

import com.bytedance.applog.tracker.Tracker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.component.statistic.helper.QjStatisticHelper;
import com.service.panorama.QjPanoramaService;
import com.service.panorama.pojo.QjBaiduPoiPojo;
import com.pelnovo.tianqi.R;

import unnamed.RouteLauncher;
import unnamed.ServiceLocator;
import unnamed.StringDecoder;
import unnamed.ToastUtils;

public class QjSearchResultAdapter extends BaseQuickAdapter<QjBaiduPoiPojo, BaseViewHolder> {

    public QjSearchResultAdapter() {
        super(R.layout.qj_item_search_result);
    }

    public QjSearchResultAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, QjBaiduPoiPojo items) {

        // A separator is added after province and after city only when that part is non-empty;
        // with an empty province and a non-empty city, the line reads city, separator, area.
        holder.setText(R.id.tv_scene_name, items.getScenicName())
                .setText(R.id.tv_scenic_location, (items.getProvince() + (TextUtils.isEmpty(items.getProvince()) ? "" : StringDecoder.decode(new byte[]{}, new byte[]{})) + items.getCity()
                        + (TextUtils.isEmpty(items.getCity()) ? "" : StringDecoder.decode(new byte[]{}, new byte[]{})) + items.getArea()));

        holder.getView(R.id.rl_search_result_root).setOnClickListener(v->{

            Tracker.onClick(v);
            // Every click records the same page-click event before a target is chosen.
            QjStatisticHelper.threeDMapPageClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(items.hasPano()){
                // This passes a fixed source string and from value 2, the same value
                // QjScenicRecommendAdapter sets in its second source branch.
                ServiceLocator.getInstance().getService(QjPanoramaService.class).openPoiDetail(mContext, items, StringDecoder.decode(new byte[]{}, new byte[]{}),2);
            }else {
                if(!TextUtils.isEmpty(items.getUrl())){
                    // The page is opened with the item's name and URL, and a fixed source string
                    // takes the place of a source field.
                    RouteLauncher.openPage(mContext, items.getScenicName(), items.getUrl(), true,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }else {
                    ToastUtils.showCenteredToast(mContext.getResources().getString(R.string.no_panorama));
                }
            }
        });
    }
}
