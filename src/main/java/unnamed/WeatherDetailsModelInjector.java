/*
 * Assigns an Application and a Gson to the matching public fields of a QjWeatherdetailsModel; each
 * method sets exactly one field.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.model.QjWeatherdetailsModel;

/**
 * 描述：注入类
 */
public final class WeatherDetailsModelInjector {

    public static void injectApplication(QjWeatherdetailsModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectGson(QjWeatherdetailsModel instance, Gson mGson) {
        instance.mGson = mGson;
    }
}
