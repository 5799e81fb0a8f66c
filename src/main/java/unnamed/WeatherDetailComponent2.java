/*
 * Component contract: inject fills a 15-day detail fragment, and its builder takes the view and
 * the app component before build.
 */
package unnamed;

import com.pelnovo.weather.business.weatherdetail.mvp.ui.activity.QjWeather15DetailFragment;

/**
 * 15日天气详情页的依赖注入组件
 */
public interface WeatherDetailComponent2 {
    void inject(QjWeather15DetailFragment fragment);

    interface Builder {

        Builder fragmentModule(WeatherHomeView view);

        Builder appComponent(AppComponent appComponent);

        WeatherDetailComponent2 build();
    }
}
