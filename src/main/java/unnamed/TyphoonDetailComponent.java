/*
 * Dagger component contract for the typhoon detail screen. The Builder takes the view module and
 * the app component, build() returns the component, and inject fills the activity.
 */
package unnamed;

import com.pelnovo.weather.business.typhoon.mvp.ui.activity.QjTyphoonDetailActivity;

/**
 * <pre>
 *     @desc   : 台风详情页面-Dagger组件接口
 * </pre>
 */
public interface TyphoonDetailComponent {

    void inject(QjTyphoonDetailActivity activity);


    interface Builder {

        Builder activityModule(WeatherNewsView activityModule);

        Builder appComponent(AppComponent appComponent);

        TyphoonDetailComponent build();
    }

}
