/*
 * ARouter provider contract for the panorama module: it opens the scenic-recommend page and POI
 * details, shows feedback dialogs, and hands out a view and a fragment keyed by a hashCode string.
 */
package com.service.panorama;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.service.panorama.pojo.QjBaiduPoiPojo;

import unnamed.DialogDismissListener;
import unnamed.FeedbackType;

/** 全景（景点推荐）服务。 */
public interface QjPanoramaService extends IProvider {

    void startScenicRecommendActivity(Context context);

    void showFeedbackDialog(ComponentActivity context, FeedbackType feedback, DialogDismissListener dialogListener);

    void initApplication(Context applictionContext);

    void openPoiDetail(Context context, QjBaiduPoiPojo baiduPoiPojo, String source, int from);

    /**
     * Returns a ready RecyclerView rather than a layout id, so the caller adds it to its own
     * container.
     */
    RecyclerView getScenicRecommendView(String hashCode, Context context);

    Fragment getFragment(String hashCode);
}
