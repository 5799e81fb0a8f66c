package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The app-wide component: hands the feature components the shared objects they build their presenters and models
 * from. Built once by {@link ComponentBuilder} in {@link AppDelegate#onCreate}.
 */
public interface AppComponent {

    Application application();

    AppActivityManager appManager();

    RepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();

    ImageLoader3 imageLoader();

    Gson gson();

    /** Values shared across the app, kept for the app's lifetime (e.g. the loaded ConfigModules). */
    Cache<String, Object> extras();

    /** Wires the framework's activity callbacks into the delegate before it registers them. */
    void attach(AppDelegate delegate);
}
