/*
 * Declares an injection contract for the alert warning detail screen, built from a WarnWeatherView
 * module and an AppComponent before build() returns it.
 */
package unnamed;

import com.pelnovo.weather.business.alertDetail.mvp.ui.activity.QjAlertWarnDetailActivity;

public interface AlertDetailComponent {
    void inject(QjAlertWarnDetailActivity qjHomeWarnDetailActivity);


    interface Builder {
        Builder view(WarnWeatherView module);

        Builder appComponent(AppComponent appComponent);
        AlertDetailComponent build();
    }


}
