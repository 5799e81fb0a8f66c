/*
 * Contract a presenter uses to push broadcast news and typhoon data to the screen that shows them.
 */
package unnamed;

import android.app.Activity;

import com.pelnovo.weather.business.typhoon.mvp.entitynew.QjTyphoonSingleNew;

import java.util.ArrayList;

/**
 * 天气、新闻播报View
 */
public interface WeatherNewsView extends BaseView {

    /**
     * 获取新闻数据
     */
    void showFlipperNews(ConfigResponse response);

    /**
     * 获取台风数据
     */
    void getTyphoonInfo(ArrayList<QjTyphoonSingleNew> arrayList);

    /**
     * Supplies the host Activity for work that needs an Activity context.
     */
    Activity getActivity();
}
