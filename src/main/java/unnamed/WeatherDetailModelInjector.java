package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.pelnovo.weather.business.weatherdetail.mvp.model.QjWeatherDetailModel;

public final class WeatherDetailModelInjector {

    /**
     * Injects the mApplication into this instance.
     */
    public static void injectMApplication(QjWeatherDetailModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    /**
     * Injects the mGson into this instance.
     */
    public static void injectMGson(QjWeatherDetailModel instance, Gson mGson) {
        instance.mGson = mGson;
    }
}
