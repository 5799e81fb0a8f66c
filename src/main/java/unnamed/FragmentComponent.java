/*
 * Injection contract for QjWeather15DetailFragment. Its Builder collects a WeatherHomeView module
 * and an AppComponent, and build() yields the component whose inject method fills the fragment.
 */
package unnamed;

import com.pelnovo.weather.business.weatherdetail.mvp.ui.activity.QjWeather15DetailFragment;

public interface FragmentComponent {
    void inject(QjWeather15DetailFragment qjWeather15DetailFragment);

    interface Builder {
        Builder fragmentModule(WeatherHomeView fragmentModule);

        Builder appComponent(AppComponent appComponent);

        FragmentComponent build();
    }
}
