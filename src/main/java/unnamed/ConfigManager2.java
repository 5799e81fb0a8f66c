/*
 * Fetches remote configuration and applies it. fetchConfig posts the screen width, height and
 * current date as JSON, and applyConfigJson decodes the returned string through DataCodec, parses
 * it into ConfigPayload, stores the raw string in AppPrefs and hands the primary and secondary
 * sections to AppSettings. When the request fails or the response cannot be applied, the raw
 * string held in AppPrefs is replayed through the same path. One lazily created instance shares a
 * static ConfigApi.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.comm.common_sdk.base.response.BaseResponse;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ConfigManager2 {

    public static final String TAG = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    public static volatile ConfigManager2 instance;
    public static ConfigApi apiService;
    public final Gson gson = new Gson();

    public ConfigManager2() {
        if (apiService == null) {
            apiService = ApiFactory.create(ConfigApi.class);
        }
    }

    public static ConfigManager2 getInstance() {
        if (instance == null) {
            synchronized (ConfigManager2.class) {
                if (instance == null) {
                    instance = new ConfigManager2();
                }
            }
        }

        return instance;
    }

    /**
     * Errors are printed, not thrown, so a failed fallback never reaches the caller. Within this
     * class the stored value is written only after a successful parse.
     */
    public final void applyCachedConfig() {
        String cached = AppPrefs.getInstance().getCachedValue();
        try {
            applyConfigJson(cached);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final ConfigApi getApi() {
        if (apiService == null) {
            apiService = ApiFactory.create(ConfigApi.class);
        }
        return apiService;
    }

    public final void applyConfigJson(String raw) throws Exception {
        String decoded = DataCodec.unpack(DataCodec.decode(raw));
        // Empty decoded text, unparsable JSON and a null payload each log and throw, leaving the
        // stored value and the settings untouched.
        if (TextUtils.isEmpty(decoded)) {
            Logger.e(TAG, StringDecoder.decode(new byte[0], new byte[0]));
            throw new Exception(StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else {
            ConfigPayload payload;
            try {
                payload = gson.fromJson(decoded, ConfigPayload.class);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.e(TAG, StringDecoder.decode(new byte[0], new byte[0]));
                throw new Exception(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            if (payload == null) {
                Logger.e(TAG, StringDecoder.decode(new byte[0], new byte[0]));
                throw new Exception(StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else {
                // The raw, still-encoded string is stored, so a later replay repeats the same
                // decode and parse. Storing happens before AppSettings is updated.
                AppPrefs.getInstance().setCachedValue(raw);
                AppSettings.getInstance().applyPrimary(payload.primary);
                AppSettings.getInstance().applySecondary(payload.secondary);
            }
        }
    }

    public void fetchConfig(Context context, final ConfigCallback callback) {
        if (context == null) return;

        int w = DensityUtils.getScreenWidth(context);
        int h = DensityUtils.getScreenHeight(context);
        String[] emptyArray = {};

        Map<String, Object> body = new HashMap<>();
        // The first entry joins width and height around a decoded separator, for example 1080,
        // separator, 2340. The remaining entries hold each dimension, the date and an empty array.
        body.put(StringDecoder.decode(new byte[] {}, new byte[] {}), w + StringDecoder.decode(new byte[] {}, new byte[] {}) + h);
        body.put(StringDecoder.decode(new byte[] {}, new byte[] {}), w);
        body.put(StringDecoder.decode(new byte[] {}, new byte[] {}), h);
        body.put(StringDecoder.decode(new byte[] {}, new byte[] {}), DateUtils7.getCurrentDate());

        body.put(StringDecoder.decode(new byte[] {}, new byte[] {}), emptyArray);
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[] {}, new byte[] {})), gson.toJson(body));

        Observable<BaseResponse<String>> observable = getApi().requestConfig(requestBody);
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // callbacks and settings updates happen there.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseResponse<String> stringBaseResponse) {
                // A null response returns with neither a fallback nor a callback.
                if (stringBaseResponse == null) return;

                if (stringBaseResponse.isSuccess()) {
                    String config = stringBaseResponse.getData();
                    if (!TextUtils.isEmpty(config)) {
                        Logger.i(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + config);
                        try {
                            // If applying throws, or onConfigSuccess itself throws, the stored
                            // config is replayed and no callback is made for this result.
                            applyConfig(ConfigManager2.this, config);
                            if (callback != null) callback.onConfigSuccess();
                        } catch (Exception e) {
                            e.printStackTrace();
                            //cache
                            useCachedConfig(ConfigManager2.this);
                        }
                    } else {
                        //cache
                        useCachedConfig(ConfigManager2.this);
                        // Every failure path passes the same code 444 after the replay.
                        if(callback != null) callback.onConfigFailed(444);
                    }

                } else {
                    //cache
                    useCachedConfig(ConfigManager2.this);
                    if(callback != null) callback.onConfigFailed(444);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                //cache
                useCachedConfig(ConfigManager2.this);
                // Errors from the observable take the same replay-then-fail path as an
                // unsuccessful response.
                if(callback != null) callback.onConfigFailed(444);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     *   applyCachedConfig   使用缓存配置
     */
    public static void useCachedConfig(ConfigManager2 configManager2) {
        configManager2.applyCachedConfig();
    }

    /**
     * Unlike useCachedConfig, this wrapper lets the exception reach the caller, and onNext relies
     * on that to choose the fallback.
     */
    public static void applyConfig(ConfigManager2 configManager2, String config) throws Exception {
        configManager2.applyConfigJson(config);
    }
}
