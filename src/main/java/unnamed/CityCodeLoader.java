/*
 * Builds a set of string codes and hands it on. Codes come from two sources: local state (a mode
 * label plus channel labels switched by stored preference flags) and the followed city (its area
 * code plus a prefixed area or parent code). loadAndPublish gathers them on an io thread. Back on
 * the main thread it may start a weather update, limited by the static retryCount, and then passes
 * the set to ContextChecker. All state is static, so every caller shares one counter.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.service.dbcitys.entity.AttentionCityEntity;
import com.caldara.main.app.QjMainApp;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.Set;

public class CityCodeLoader {
    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Counts tryUpdateWeather attempts since the last reset; loadAndPublish sets it back to 0.
     */
    public static int retryCount;
    public static final String areaCodePrefix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static int maxCityCount = 100;
    public static int cacheLimit = 300;

    public static void tryUpdateWeather(Context mContext) {
        Logger.info(TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}) + maxCityCount);
        // 最多重试 3 次
        if (retryCount < 3 && mContext != null) {
            retryCount++;
            ContextChecker.INSTANCE.requireContext(mContext, maxCityCount);
        }
    }

    /**
     * 收集所有城市代码（从本地和关注城市）
     */
    public static Set<String> collectCityCodes() {
        // The HashSet drops codes that appear in both sources, so each code is handed on once.
        Set<String> cityCodes = new HashSet<>();

        Set<String> localCodes = loadLocalCodes();
        if (localCodes != null && !localCodes.isEmpty()) {
            cityCodes.addAll(localCodes);
        }


        Set<String> attentionCityCodes = loadAttentionCodes();
        if (attentionCityCodes != null && !attentionCityCodes.isEmpty()) {
            cityCodes.addAll(attentionCityCodes);
        }

        for (String code : cityCodes) {
            Log.d(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + code);
        }

        return cityCodes;
    }

    /**
     * 获取关注城市的代码
     */
    public static Set<String> loadAttentionCodes() {
        AttentionCityEntity city = CityManager.getInstance().getAttentionCity();
        return buildCodesFromEntity(city);
    }

    /**
     * 从城市实体中提取城市代码
     */
    public static Set<String> buildCodesFromEntity(AttentionCityEntity entity) {
        // Always returns a set, empty for a null entity, so callers need no null check.
        Set<String> codes = new HashSet<>();
        if (entity == null) {
            return codes;
        }

        String areaCode = entity.getAreaCode();
        // The raw area code is kept alongside the prefixed one, so an ordinary city yields two
        // entries.
        if (!TextUtils.isEmpty(areaCode)) {
            codes.add(areaCode);
        }

        // 类型为 4 或 5 时使用上级区域代码
        if (4 == entity.getCityType() || 5 == entity.getCityType()) {
            String parentCode = entity.getParentAreaCode();
            if (!TextUtils.isEmpty(parentCode)) {
                codes.add(areaCodePrefix + parentCode);
            }
        } else {
            if (!TextUtils.isEmpty(areaCode)) {
                codes.add(areaCodePrefix + areaCode);
            }
        }

        return codes;
    }

    /**
     * 从本地数据中加载代码
     */
    public static Set<String> loadLocalCodes() {
        Set<String> codes = new HashSet<>();
        String locationCode = ModeLogger.getModeLabel();
        // The mode label joins the set only when it is non-empty.
        if (!TextUtils.isEmpty(locationCode)) {
            codes.add(locationCode);
        }

        // Each of the three flags defaults to true, so with nothing stored all three channel
        // labels are added.
        boolean tqkg = PreferenceHelper.getInstance().getBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), true);
        boolean pmkg = PreferenceHelper.getInstance().getBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), true);
        boolean jtzdkg = PreferenceHelper.getInstance().getBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), true);

        if (tqkg) {
            codes.add(ChannelLabels.getLabelForCode(0));
        }
        if (pmkg) {
            codes.add(ChannelLabels.getLabelForCode(2));
        }
        if (jtzdkg) {
            codes.add(ChannelLabels.getLabelForCode(3));
        }
        // The label for code 7 is added regardless of any preference.
        codes.add(ChannelLabels.getLabelForCode(7));
        return codes;
    }

    public static void loadAndPublish() {
        Observable.create(new ObservableOnSubscribe<Set<String>>() {
            @Override
            public void subscribe(ObservableEmitter<Set<String>> emitter) throws Exception {
                // If collecting throws, the exception is printed and neither onNext nor onComplete
                // fires, so the consumer below never runs and nothing is handed on.
                try {
                    emitter.onNext(collectCityCodes());
                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Set<String>>() {
                    @Override
                    public void accept(Set<String> codeSet) throws Exception {
                        // While this stored flag (false by default) is unset, the retry counter is
                        // reset and an update attempt is made before the codes are passed on.
                        if (!PreferenceHelper.getInstance().getBoolean(StringDecoder.decode(new byte[]{},
                                new byte[]{}), false)) {
                            retryCount = 0;
                            tryUpdateWeather(QjMainApp.getContext());
                        }
                        // Runs on the main thread because of observeOn above.
                        ContextChecker.INSTANCE.requireContextAndTags(QjMainApp.getContext(), codeSet);
                    }
                });
    }

}
