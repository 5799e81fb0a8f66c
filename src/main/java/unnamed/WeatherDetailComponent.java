/*
 * Injection component that fills in a QjWeatherDetailsFragment; its Builder takes a
 * HourlyWeatherView module and an AppComponent before build.
 */
package unnamed;

import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.ui.fragment.QjWeatherDetailsFragment;

public interface WeatherDetailComponent {
    void inject(QjWeatherDetailsFragment instance);

    interface Builder {

        Builder setModule(HourlyWeatherView module);

        Builder appComponent(AppComponent appComponent);

        WeatherDetailComponent build();
    }

}
