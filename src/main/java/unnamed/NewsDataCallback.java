package unnamed;

import com.module.weathernews.bean.QjInfoItemBean;

import java.util.List;

/**
 * The news list that {@link HotNewsPresenter} fills: it hands over each page of news it fetched and asks the list for
 * the listener that hears of the load.
 */
public interface NewsDataCallback {

    DataLoadListener getLoadDataListener();

    void getNewsList(String userid, List<QjInfoItemBean> result);
}
