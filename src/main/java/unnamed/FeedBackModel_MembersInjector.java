/*
 * Static setters that write a Gson and an Application straight into the public fields of a
 * QjFeedBackModel, each replacing whatever the field held.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.caldara.main.modules.feedback.mvp.model.QjFeedBackModel;

public final class FeedBackModel_MembersInjector {

    public static void injectMGson(QjFeedBackModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(QjFeedBackModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
