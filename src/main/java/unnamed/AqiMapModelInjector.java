/*
 * Static setters assign a Gson instance and an Application straight into the public fields of a
 * QjAqiMapModel, one field per method.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.pelnovo.weather.business.aqimap.mvp.model.QjAqiMapModel;

public final class AqiMapModelInjector {

    public static void injectMGson(QjAqiMapModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(QjAqiMapModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
