/*
 * Collects configuration modules through MetaDataServiceLoader and passes the application's
 * lifecycle on to them. The constructor only gathers each module's application hooks and activity
 * callbacks. attachBaseContext forwards to those hooks. onCreate builds the AppComponent from
 * options every module applied, registers the callbacks and then runs the hooks. onTerminate
 * unregisters everything and clears the fields. Calls must come in that order, since each step
 * reads state the previous one filled.
 */
package unnamed;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * ================================================
 * 展示 {@link AppLifecycle} 的用法
 *
 *
 * ================================================
 */
public class AppDelegate implements ComponentProvider, AppLifecycle {
    public AppComponent component;
    public Application application;
    public List<ConfigModule> moduleList;
    /**
     * Filled by the modules in the constructor; each entry receives attachBaseContext, onCreate
     * and onTerminate in list order.
     */
    public List<AppLifecycle> moduleLifecycles = new ArrayList<>();
    public List<Application.ActivityLifecycleCallbacks> activityCallbackList = new ArrayList<>();
    public Application.ActivityLifecycleCallbacks activityCallbacks;
    public Application.ActivityLifecycleCallbacks secondActivityCallbacks;
    public ComponentCallbacks2 componentCallbacks;

    public AppDelegate(@NonNull Context context) {
        // Both lists the modules fill below are created at field initialisation, so they already
        // exist when this loop runs.
        this.moduleList = new MetaDataServiceLoader(context).loadServices();

        for (ConfigModule module : moduleList) {
            // 将外部 App 实现的 Application 的生命周期回调 (AppLifecycle) 存入 moduleLifecycles 集合 (此时还未注册回调)
            module.injectAppLifecycle(context, moduleLifecycles);

            // 将外部 App 实现的 Activity 的生命周期回调 (ActivityLifecycleCallbacks) 存入 activityCallbackList 集合 (此时还未注册回调)
            module.injectActivityLifecycle(context, activityCallbackList);
        }

    }

    @NonNull
    @Override
    public AppComponent getComponent() {
        // The message names AppComponent, this class and the application's class, or Application
        // itself when onCreate has not stored one; component is set only between onCreate and
        // onTerminate.
        Preconditions2.requireNonNullWithTemplate(component, StringDecoder.decode(new byte[]{}, new byte[]{}), AppComponent.class.getName(), getClass().getName(), (application == null ? Application.class : application.getClass()).getName());
        return component;
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
        for (AppLifecycle lifecycle : moduleLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    /**
     * Every module edits the same builder in list order, so a later module can overwrite an
     * earlier one's options; an empty list builds the builder's defaults.
     */
    public final HttpClientConfig buildConfig(Context context, List<ConfigModule> modules) {
        HttpClientConfig.Builder builder = HttpClientConfig.newBuilder();
        for (ConfigModule module : modules) {
            // 应用全局配置信息，外部可以通过实现 ConfigModule#applyOptions 方法，做自定义配置
            module.applyOptions(context, builder);
        }
        return builder.build();
    }

    @Override
    public void onCreate(@NonNull Application application) {
        this.application = application;
        // 初始化 AppComponent
        this.component = ComponentBuilder.builder()
                .setApplication(application)
                .setModules(buildConfig(application, moduleList))
                .build();
        // Attached before component.extras() is read or the component is handed to
        // MemoryCallbacks.
        this.component.attach(this);

        // 将 ConfigModule 的实现类集合存入 extras
        component.extras().put(PrefixedCache.addPrefix(ConfigModule.class.getName()), moduleList);
        // From here the module list is reachable only through the prefixed extras entry; the field
        // reads null, so it cannot be passed to buildConfig again.
        this.moduleList = null;

        // 注册 Activity 生命周期回调
        this.application.registerActivityLifecycleCallbacks(activityCallbacks);
        this.application.registerActivityLifecycleCallbacks(secondActivityCallbacks);
        for (Application.ActivityLifecycleCallbacks callbacks : activityCallbackList) {
            this.application.registerActivityLifecycleCallbacks(callbacks);
        }
        // 注册 ComponentCallbacks2 接口回调, 对应逻辑见 MemoryCallbacks 类
        this.componentCallbacks = new MemoryCallbacks(this.application, component);
        this.application.registerComponentCallbacks(componentCallbacks);


        //执行框架外部, 开发者实现的 Application 的 onCreate 方法
        for (AppLifecycle lifecycle : moduleLifecycles) {
            // Module hooks run last, after the component exists and the callbacks are registered,
            // so they can call getComponent.
            lifecycle.onCreate(this.application);
        }
    }

    /**
     * Uses the application stored by onCreate, not the argument, so onCreate must have run first.
     */
    @Override
    public void onTerminate(@NonNull Application application) {
        //反注册生命周期回调
        if (activityCallbacks != null)
            this.application.unregisterActivityLifecycleCallbacks(activityCallbacks);
        if (secondActivityCallbacks != null)
            this.application.unregisterActivityLifecycleCallbacks(secondActivityCallbacks);
        if (componentCallbacks != null)
            this.application.unregisterComponentCallbacks(componentCallbacks);

        //反注册Activity生命周期
        if (activityCallbackList != null && activityCallbackList.size() > 0) {
            for (Application.ActivityLifecycleCallbacks callbacks : activityCallbackList) {
                this.application.unregisterActivityLifecycleCallbacks(callbacks);
            }
        }
        //通知所有注册的生命周期实现
        if (moduleLifecycles != null && moduleLifecycles.size() > 0) {
            for (AppLifecycle lifecycle : moduleLifecycles) {
                lifecycle.onTerminate(this.application);
            }
        }
        // Fields are cleared only after the hooks have run, so the hooks can still reach the
        // component; afterwards getComponent's null check fails.
        component = null;
        activityCallbacks = null;
        secondActivityCallbacks = null;
        activityCallbackList = null;
        componentCallbacks = null;
        moduleLifecycles = null;
        application = null;

    }

    /**
     * 内存警告监听
     *
     */
    public static class MemoryCallbacks implements ComponentCallbacks2 {

        public MemoryCallbacks(Application context, AppComponent appComponent) {


        }

        @Override
        public void onTrimMemory(int level) {


        }

        @Override
        public void onConfigurationChanged(Configuration configuration) {

        }

        @Override
        public void onLowMemory() {

        }
    }

}
