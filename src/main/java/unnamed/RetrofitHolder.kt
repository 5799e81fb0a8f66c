/*
 * Lazily builds the single Retrofit from NetworkClient's current config and builds it again after
 * reset. The interceptor added here chooses each request's host. It first uses a host set for the
 * current thread through setHeaderValue or setBaseUrl, which serves one request and is then
 * cleared. Otherwise it uses the host that the config's params give for the request's Domain-Name
 * header.
 */
package unnamed

import android.text.TextUtils
import android.util.Log
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * 持有按 NetworkClient 配置创建的 Retrofit。
 * 请求头拦截器按 Domain-Name 选出域名后调用 setHeaderValue/setBaseUrl，本类的域名拦截器随后把该请求改发到这个域名；
 * 选出的域名只对当前线程上的这次请求有效。
 */
class RetrofitHolder private constructor() {

    /**
     * Volatile, so the unlocked read in getRetrofit sees a Retrofit built on another thread.
     */
    @Volatile
    private var built: Retrofit? = null

    private val requestHost = ThreadLocal<String?>()

    fun getRetrofit(): Retrofit? {
        var retrofit = built
        if (retrofit == null) {
            synchronized(this) {
                // If create returns null, built stays null and the next call tries again.
                retrofit = built ?: create()
                built = retrofit
            }
        }
        return retrofit
    }

    @get:JvmName("retrofitValue")
    val retrofit: Retrofit?
        get() = getRetrofit()

    fun retrofit(): Retrofit? = getRetrofit()

    /** 当前请求改用的域名；空串表示用默认域名 */
    fun setHeaderValue(value: String?) {
        requestHost.set(value)
    }

    fun setBaseUrl(url: String?) {
        requestHost.set(url)
    }

    /** 配置变化后重新创建 */
    fun reset() {
        synchronized(this) {
            built = null
        }
    }

    private fun create(): Retrofit? {
        val config = NetworkClient.getInstance().current()
        // No Retrofit is built when the config's label is missing or is not a valid HTTP URL.
        val baseUrl = config.label?.toHttpUrlOrNull() ?: return null
        val builder = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
        // The config's interceptor runs before the host interceptor, so a host it sets for this
        // thread is seen there.
        config.interceptor?.let { builder.addInterceptor(it) }
        builder.addInterceptor(hostInterceptor(config))
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    private fun hostInterceptor(config: NetworkClient.Config): Interceptor = Interceptor { chain ->
        var request = chain.request()
        var host = requestHost.get()
        // The value is cleared at once, so a chosen host serves a single request and is not
        // carried into the next one on this thread.
        requestHost.remove()
        if (TextUtils.isEmpty(host)) {
            // 未经请求头拦截器处理时，按配置中的域名标识选域名
            val domain = request.header(DOMAIN_HEADER)
            if (domain != null) {
                host = config.getParams()[domain]
                // The routing header is removed so it is not sent to the server.
                request = request.newBuilder().removeHeader(DOMAIN_HEADER).build()
            }
        }
        val target: HttpUrl? = host?.toHttpUrlOrNull()
        if (target != null) {
            // Only the scheme, host and port change, so a request for /weatapi/rank/aqi keeps that
            // path and its query on the chosen host.
            val url = request.url.newBuilder()
                .scheme(target.scheme)
                .host(target.host)
                .port(target.port)
                .build()
            request = request.newBuilder().url(url).build()
        }
        if (config.debug) {
            Log.d(TAG, request.method + " " + request.url)
        }
        chain.proceed(request)
    }

    companion object {
        private const val TAG = "RetrofitHolder"
        private const val DOMAIN_HEADER = "Domain-Name"

        @JvmField
        val instance = RetrofitHolder()

        @JvmStatic
        fun getInstance(): RetrofitHolder = instance

        @JvmStatic
        fun instance(): RetrofitHolder = instance

        @JvmStatic
        fun get(): RetrofitHolder = instance

        @JvmStatic
        fun getClient(): RetrofitHolder = instance

        @JvmStatic
        fun holder(): RetrofitHolder = instance
    }
}
