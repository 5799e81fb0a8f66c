package com.service.panorama;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.service.panorama.pojo.QjBaiduPoiPojo;

import unnamed.DialogDismissListener;
import unnamed.FeedbackType;

/**
 * 全景（景点推荐）服务。callers use a second set of names for the same calls; the default methods
 * below pass them on to the methods the implementation (com.module.panorama.delegate.QjServiceDelegate) provides.
 */
public interface QjPanoramaService extends IProvider {

    void startScenicRecommendActivity(Context context);

    void showFeedbackDialog(ComponentActivity context, FeedbackType feedback, DialogDismissListener dialogListener);

    void initApplication(Context applictionContext);

    void openPoiDetail(Context context, QjBaiduPoiPojo baiduPoiPojo, String source, int from);

    RecyclerView getScenicRecommendView(String hashCode, Context context);

    Fragment getFragment(String hashCode);

    default void openPanorama(Context context) {
        startScenicRecommendActivity(context);
    }

    default void openPanorama(Context context, QjBaiduPoiPojo baiduPoiPojo, String source, int from) {
        openPoiDetail(context, baiduPoiPojo, source, from);
    }

    default RecyclerView createPanoramaView(String hashCode, Context context) {
        return getScenicRecommendView(hashCode, context);
    }

    default Fragment getPanoramaFragment(String hashCode) {
        return getFragment(hashCode);
    }

    default void openFeedback(ComponentActivity context, FeedbackType feedback, DialogDismissListener dialogListener) {
        showFeedbackDialog(context, feedback, dialogListener);
    }

    default void initialize(Context context) {
        init(context);
    }

    default void attach(Context applicationContext) {
        initApplication(applicationContext);
    }
}
