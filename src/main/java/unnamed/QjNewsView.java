/*
 * Contract for the news list page: it receives the list (null on failure), ends a refresh or
 * load-more, and supplies its Activity.
 */
package unnamed;

import android.app.Activity;

import com.module.weathernews.bean.QjInfoItemBean;

import java.util.List;

/**
 * 资讯列表页 View
 */
public interface QjNewsView extends BaseView {

    /**
     * 资讯列表数据（失败时为 null）
     */
    void getNewsList(String yd_userid, List<QjInfoItemBean> datas);

    /**
     * 结束加载（下拉刷新/加载更多）
     */
    void cancelLoading(boolean isSuccess);

    Activity getActivity();
}
