/*
 * Static setters that put a Gson instance and the Application into fields of an alert-warning
 * detail model after it is built, one field per call.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.pelnovo.weather.business.alertDetail.mvp.model.QjAlertWarnDetailModel;

public final class AlertWarnDetailModelInjector implements FieldInjector<QjAlertWarnDetailModel> {

    public static void injectMGson(QjAlertWarnDetailModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(QjAlertWarnDetailModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
