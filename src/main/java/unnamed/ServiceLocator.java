package unnamed;

import android.app.Activity;
import android.app.Application;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The app's way into ARouter: service (IProvider) look-ups, route navigation and extras injection.
 */
public final class ServiceLocator {

    private static final String TAG = "ServiceLocator";
    private static final String ROUTES_PACKAGE = "com.alibaba.android.arouter.routes.ARouter$$";
    /** Modules whose generated route tables are loaded by name: ARouter's own and the app's. */
    private static final String[] MODULES = {"arouterapi", "app"};

    private static final ServiceLocator INSTANCE = new ServiceLocator();

    private ServiceLocator() {
    }

    /**
     * Starts ARouter. The generated route tables are put into ARouter's warehouse by name first, since ARouter finds
     * them by scanning the dex files, which is not possible where there is no dex (local JVM tests).
     */
    public static void init(Application application) {
        loadRouteTables();
        ARouter.init(application);
    }

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public static ServiceLocator get() {
        return INSTANCE;
    }

    public static ServiceLocator instance() {
        return INSTANCE;
    }

    public static ServiceLocator getRouter() {
        return INSTANCE;
    }

    /** The app's provider for the service interface, or null if none is registered. */
    public <T> T getService(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }

    public <T> T get(Class<? extends T> service) {
        return getService(service);
    }

    public <T> T navigation(Class<? extends T> service) {
        return getService(service);
    }

    public Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    public Postcard buildRoute(String path) {
        return build(path);
    }

    public void inject(Object target) {
        ARouter.getInstance().inject(target);
    }

    /** Fills the activity's autowired fields from the extras it was opened with. */
    public void addActivity(Activity activity) {
        inject(activity);
    }

    @SuppressWarnings("unchecked")
    private static void loadRouteTables() {
        try {
            Map<String, Class<? extends IRouteGroup>> groups =
                    (Map<String, Class<? extends IRouteGroup>>) warehouseField("groupsIndex");
            Map<String, RouteMeta> providers = (Map<String, RouteMeta>) warehouseField("providersIndex");
            Map<Integer, Class<? extends IInterceptor>> interceptors =
                    (Map<Integer, Class<? extends IInterceptor>>) warehouseField("interceptorsIndex");
            for (String module : MODULES) {
                Object root = newTable("Root$$" + module);
                if (root instanceof IRouteRoot) {
                    ((IRouteRoot) root).loadInto(groups);
                }
                Object providerGroup = newTable("Providers$$" + module);
                if (providerGroup instanceof IProviderGroup) {
                    ((IProviderGroup) providerGroup).loadInto(providers);
                }
                Object interceptorGroup = newTable("Interceptors$$" + module);
                if (interceptorGroup instanceof IInterceptorGroup) {
                    ((IInterceptorGroup) interceptorGroup).loadInto(interceptors);
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, String.valueOf(e));
        }
    }

    private static Object warehouseField(String name) throws Exception {
        Field field = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    private static Object newTable(String suffix) {
        try {
            return Class.forName(ROUTES_PACKAGE + suffix).newInstance();
        } catch (ClassNotFoundException e) {
            return null;
        } catch (Exception e) {
            Logger.e(TAG, String.valueOf(e));
            return null;
        }
    }
}
