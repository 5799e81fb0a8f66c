/*
 * Holds the global network settings as one Config: default domain, debug flag, interceptor and a
 * map from domain key to domain. config() hands out a fresh builder; apply() swaps it in as the
 * current Config and resets RetrofitHolder, so clients are built again from it.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;

/**
 * 网络请求的全局配置：默认域名、拦截器和各业务域名；apply() 后由 RetrofitHolder 按此配置重新创建 Retrofit
 */
public class NetworkClient {

    private static volatile NetworkClient instance;

    /**
     * Volatile so a Config applied on one thread is seen by others; a new client starts with an
     * empty Config.
     */
    private volatile Config current = new Config();

    public static NetworkClient getInstance() {
        if (instance == null) {
            synchronized (NetworkClient.class) {
                if (instance == null) {
                    instance = new NetworkClient();
                }
            }
        }
        return instance;
    }

    /** 新建一份配置，调用 apply() 后生效 */
    public Config config() {
        // Each call starts empty; nothing from the current Config is carried over.
        return new Config();
    }

    Config current() {
        return current;
    }

    public class Config {
        String label;
        boolean debug;
        Interceptor interceptor;
        final Map<String, String> params = new LinkedHashMap<>();

        /** 默认域名 */
        public Config setLabel(String label) {
            this.label = label;
            return this;
        }

        public Config setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Config setInterceptor(Interceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        /** 域名标识 → 域名 */
        public Config addParam(String key, String value) {
            params.put(key, value);
            return this;
        }

        Map<String, String> getParams() {
            // A read-only view; entries are changed only through addParam.
            return Collections.unmodifiableMap(params);
        }

        public void apply() {
            current = this;
            RetrofitHolder.getInstance().reset();
        }
    }
}
