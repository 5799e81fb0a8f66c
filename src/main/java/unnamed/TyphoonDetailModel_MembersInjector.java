/*
 * Assigns a Gson and an Application directly into the public fields of a QjTyphoonDetailModel, so
 * an injector can fill them after construction. Neither value is checked for null.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.pelnovo.weather.business.typhoon.mvp.model.QjTyphoonDetailModel;

public final class TyphoonDetailModel_MembersInjector {

    public static void injectMGson(QjTyphoonDetailModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(QjTyphoonDetailModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

}
