package unnamed;

import android.app.Activity;

import com.module.fortyfivedays.mvp.entity.QjD45AllWeather;

/**
 * The view of the main page and of the 45-day page. Only the 45-day page shows the 45-day weather, so those
 * steps do nothing by default.
 */
public interface MainView extends BaseView {

    default void setWeatherData(QjD45AllWeather weather) {
    }

    default void setNoWeatherData() {
    }

    default void showMessage(String message) {
    }

    default void onSelected(int checkedIndex, int lastIndex) {
    }

    default Activity getActivity() {
        return this instanceof Activity ? (Activity) this : null;
    }
}
