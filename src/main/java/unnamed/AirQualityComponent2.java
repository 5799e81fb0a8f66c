/*
 * Declares a component that injects dependencies into the air-quality fragment; its Builder takes
 * an AirQualityView and an AppComponent before build creates it.
 */
package unnamed;

import com.pelnovo.weather.business.airquality.mvp.ui.fragment.QjAirQualityFragment;

public interface AirQualityComponent2 {
    void inject(QjAirQualityFragment activity);

    interface Builder {
        AirQualityComponent2.Builder setModule(AirQualityView view);

        AirQualityComponent2.Builder appComponent(AppComponent appComponent);

        AirQualityComponent2 build();
    }
}
