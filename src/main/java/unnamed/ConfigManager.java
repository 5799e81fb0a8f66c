/*
 * Fetches a remote configuration, decodes and decrypts it, and parses the JSON into a payload. It
 * then stores the payload's main and extra parts in the app settings and keeps the raw string as a
 * cache. When a fetch fails or returns bad data, the last cached string is parsed again instead,
 * so settings fall back to the previous good config. It also fetches splash data bound to a
 * lifecycle owner and offers key-value accessors over the preference store. A lazily created
 * instance and a static API client shared by all instances back these calls.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.comm.common_sdk.base.response.BaseResponse;
import com.google.gson.Gson;
import com.caldara.main.modules.flash.entitys.QjSplashEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ConfigManager {
    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Double-checked lazy singleton. Being volatile makes the fully built instance visible to
     * other threads.
     */
    public static volatile ConfigManager instance;
    /**
     * Static and shared by all instances. It is created by the constructor, or lazily by
     * getConfigApi if still null.
     */
    public static WeatherService configApi;
    
    public final Gson gson = new Gson();
    public volatile boolean loading = false;
    
    public ConfigManager() {
        if (configApi == null) {
            configApi = ApiFactory.create(WeatherService.class);
        }
    }
    
    /**
     * These static wrappers let the anonymous observer in requestConfig call the outer instance's
     * methods.
     */
    public static void applyConfigString(ConfigManager manager, String configString) throws Exception {
        manager.parseAndApply(configString);
    }
    
    public static void reloadCachedConfig(ConfigManager manager) {
        manager.applyCachedConfig();
    }
    
    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }
    
    /**
     * Reparses the string that parseAndApply last saved. Any failure is only printed, so the
     * current settings stay as they are.
     */
    public final void applyCachedConfig() {
        String cachedValue = AppPrefs.getInstance().getCachedValue();
        try {
            parseAndApply(cachedValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /** A value kept in the config store under the given key, or the default. */
    public String getString(String key, String defaultValue) {
        return AppPrefs.getStore().getString(key, defaultValue);
    }

    /**
     * getBoolean and putString use the same store as getString, so a value written by key can be
     * read back by that key.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return AppPrefs.getStore().getBoolean(key, defaultValue);
    }

    public void putString(String key, String value) {
        AppPrefs.getStore().putString(key, value);
    }

    public final WeatherService getConfigApi() {
        if (configApi == null) {
            configApi = ApiFactory.create(WeatherService.class);
        }
        return configApi;
    }
    
    /**
     * The string is decoded, then decrypted, then parsed. Only after all three succeed is it
     * cached and applied, so a bad payload never overwrites the cache or the settings.
     */
    public final void parseAndApply(String configString) throws Exception {
        String decodedString = DataCodec.decrypt(DataCodec.decode(configString));
        
        // An empty result after decryption, a JSON error and a null parse result each log and
        // throw, and callers treat the throw as failure.
        if (TextUtils.isEmpty(decodedString)) {
            Logger.e(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        ConfigPayload config;
        try {
            config = gson.fromJson(decodedString, ConfigPayload.class);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        // Gson can return null without throwing, for example for the JSON literal null.
        if (config == null) {
            Logger.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        // The original encoded string is cached, not the decoded text, so applyCachedConfig can
        // run it through the same decode, decrypt and parse steps.
        AppPrefs.getInstance().setCachedValue(configString);
        AppSettings.getInstance().setMainConfig(config.mainConfig);
        AppSettings.getInstance().setExtraConfig(config.extraConfig);
    }
    
    /**
     * Posts the screen size and the current date as a JSON body and handles the reply. On success
     * the data is applied and the listener is told. An unsuccessful response, empty data or a
     * network error reapplies the cache and reports failure code 444.
     */
    public void requestConfig(Context context, final ConfigCallback listener) {
        int width = DensityUtils.getScreenWidth(context);
        int height = DensityUtils.getScreenHeight(context);
        
        // The map holds a combined width, separator and height value, then width and height alone,
        // the current date, and an empty string array, which Gson writes as [].
        final HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
        requestMap.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), width);
        requestMap.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), height);
        requestMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                DateUtils7.getCurrentDate());
        requestMap.put(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                new String[]{});
        String jsonStr = gson.toJson(requestMap);
        RequestBody body = RequestBody.create(
                MediaType.parse(StringDecoder.decode(new byte[]{},
                        new byte[]{})), jsonStr);
        
        // Network work runs on the io scheduler and callbacks run on the main thread, so listeners
        // may update the UI directly.
        getConfigApi().postData(body)
                .subscribeOn(Schedulers.io())
                .observeOn(
                        AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                    }
                    
                    @Override
                    public void onNext(@NonNull BaseResponse<String> response) {
                        // A null response returns without touching the cache or notifying the
                        // listener.
                        if (response == null) {
                            return;
                        }
                        if (!response.isSuccess()) {
                            applyCachedConfig();
                            if (listener != null) {
                                listener.onConfigFailed(444);
                            }
                            return;
                        }
                        String data = response.getData();
                        if (!TextUtils.isEmpty(data)) {
                            Logger.i(StringDecoder.decode(new byte[]{},
                                            new byte[]{}),
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}) + data);
                            
                            try {
                                applyConfigString(ConfigManager.this, data);
                                if (listener != null) {
                                    listener.onConfigSuccess();
                                }
                            } catch (Exception e) {
                                // When new data fails to parse, the cache is reapplied, but the
                                // listener gets neither a success nor a failure call.
                                e.printStackTrace();
                                reloadCachedConfig(ConfigManager.this);
                            }
                        } else {
                            reloadCachedConfig(ConfigManager.this);
                            if (listener != null) {
                                listener.onConfigFailed(444);
                            }
                        }
                    }
                    
                    @Override
                    public void onError(@NonNull Throwable e) {
                        reloadCachedConfig(ConfigManager.this);
                        if (listener != null) {
                            listener.onConfigFailed(444);
                        }
                    }
                    
                    @Override
                    public void onComplete() {
                    }
                });
    }
    
    /**
     * Returns early with no callback when the owner is null. An unsuccessful response, null data
     * or an error calls onSplashFinished, and valid data goes to onSplashLoaded. The stream is
     * composed with RxLifecycleUtils.bindLifecycle for the owner.
     */
    public void requestSplash(LifecycleView lifecycleOwner, final SplashCallback callback) {
        if (lifecycleOwner == null) {
            return;
        }
        
        getConfigApi().getSplashInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Observer<BaseResponse<QjSplashEntity>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                    
                    @Override
                    public void onNext(BaseResponse<QjSplashEntity> response) {
                        if (response == null || !response.isSuccess()) {
                            if (callback != null) {
                                callback.onSplashFinished();
                            }
                            return;
                        }
                        
                        QjSplashEntity splash = response.getData();
                        if (splash != null) {
                            if (callback != null) {
                                callback.onSplashLoaded(splash);
                            }
                        } else {
                            if (callback != null) {
                                callback.onSplashFinished();
                            }
                        }
                    }
                    
                    @Override
                    public void onError(Throwable throwable) {
                        if (callback != null) {
                            callback.onSplashFinished();
                        }
                    }
                    
                    @Override
                    public void onComplete() {
                    }
                });
    }
}
