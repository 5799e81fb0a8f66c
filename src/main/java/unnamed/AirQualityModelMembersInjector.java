/*
 * Static setters that write a Gson and an Application straight into the model's fields; the
 * factory calls both of them right after constructing the model.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.pelnovo.weather.business.airquality.mvp.model.QjAirQutalityFragmentModel;

public final class AirQualityModelMembersInjector {
    public static void injectMGson(QjAirQutalityFragmentModel instance, Gson gson) {
        instance.mGson = gson;
    }

    public static void injectMApplication(QjAirQutalityFragmentModel instance, Application application) {
        instance.mApplication = application;
    }
}
