package unnamed;

import com.module.weathernews.bean.QjInfoStreamAd;

/**
 * 视频资讯列表页 View
 */
public interface QjNewsVideoView extends BaseView {

    /**
     * 插入首条信息流广告
     */
    void insertHotWeatherFirstAd(QjInfoStreamAd data);

    /**
     * 关闭信息流广告
     */
    void closeAd(QjInfoStreamAd advertisingBean);
}
