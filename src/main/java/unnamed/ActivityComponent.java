/*
 * Declares a component that injects into QjAqiMapActivity; its nested Builder takes an AppModule
 * and an AppComponent before build().
 */
package unnamed;

import com.pelnovo.weather.business.aqimap.mvp.ui.activity.QjAqiMapActivity;

public interface ActivityComponent {
    void inject(QjAqiMapActivity qjAqiMapActivity);

    public interface Builder {
        Builder setAppModule (AppModule appModule);
        Builder appComponent(AppComponent app);
        ActivityComponent build();
    }
 
}
