/*
 * Gathers device, app, channel, user and signing values into a map of common request parameters,
 * and can copy that map into OkHttp headers. Device values are read once into static string fields
 * and reused while non-empty. The statistic and weather services are looked up through
 * ServiceLocator on demand and kept in instance fields. buildRequestParams reads the clock once
 * and uses that value for the signature, the optional hash and the timestamp entry, so the three
 * agree. Exceptions are caught inside, so callers always get a map, though it may be missing
 * entries.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.zalrilor.libary.utils.TsNetworkUtils;
import com.service.getui.GetuiSeverDelegate;
import com.service.statistic.QjStatisticService;
import com.service.weather.service.QjWeatherServerDelegate;

import okhttp3.Headers;

public class RequestParamsBuilder {
    /**
     * Created lazily by getInstance on its first call; the field is public and can be replaced
     * from outside.
     */
    public static RequestParamsBuilder instance;


    public static RequestParamsBuilder getInstance() {
        if (instance == null) {
            instance = new RequestParamsBuilder();
        }
        return instance;
    }

    public QjStatisticService statisticService;
    public QjWeatherServerDelegate weatherDelegate;

    public static String UPLOAD_DEVICE_ID = "";
    public static String SERIAL_NUMBER = "";
    public static String OAID;
    public static String LANGUAGE = "";
    public static String MOBILE_MODEL = "";

    /**
     * Returns DeviceUtil.getLanguage2() cached in LANGUAGE; an empty result is fetched again on
     * the next call.
     */
    public static String getMacAddress() {
        if (TextUtils.isEmpty(LANGUAGE)) {
            LANGUAGE = DeviceUtil.getLanguage2();
        }
        return LANGUAGE;
    }

    public static String getSerialNumber() {
        if (TextUtils.isEmpty(SERIAL_NUMBER)) {
            SERIAL_NUMBER = AppVersionProvider.getSerialNumber();
        }
        return SERIAL_NUMBER;
    }

    /**
     * Caches DeviceUtil.getModel() in MOBILE_MODEL with the same retry-on-empty rule.
     */
    public static String getAppVersion() {
        if (TextUtils.isEmpty(MOBILE_MODEL)) {
            MOBILE_MODEL = DeviceUtil.getModel();
        }
        return MOBILE_MODEL;
    }

    public static String getDeviceId() {
        if (TextUtils.isEmpty(UPLOAD_DEVICE_ID)) {
            // A failure is ignored and the field keeps its previous value, which is empty at
            // start. The caller then gets an empty ID and the next call retries.
            try {
                UPLOAD_DEVICE_ID = DeviceIdProvider.getDeviceId();
            } catch (Exception e) {
                //ignore
            }
        }
        return UPLOAD_DEVICE_ID;
    }

    public static String getOaid() {
        // OAID starts as null, which TextUtils.isEmpty treats as empty, so the first call always
        // fetches it.
        if (TextUtils.isEmpty(OAID)) {
            OAID = AppVersionProvider.getOaid();
        }
        return OAID;
    }


    /**
     * 构建公共请求参数
     */
    public ArrayMap<String, String> buildRequestParams(String signCityId, String appDistinctId) {
        ArrayMap<String, String> keyValues = new ArrayMap();
        // The outer try means a throw anywhere below stops further entries but still returns the
        // map filled so far.
        try {
            long timeMillis = System.currentTimeMillis();
            // The city id entry is omitted when null or empty.
            if (!TextUtils.isEmpty(signCityId)) {
                keyValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signCityId);
            }
            keyValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            keyValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signRequest(timeMillis));
            keyValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            keyValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            keyValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceId());
            keyValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceIdHelper.getDeviceId());
            keyValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + DeviceUtil.getSdkVersion());
            keyValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAppVersion());
            keyValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND.toLowerCase());
            keyValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TsNetworkUtils.getInstance().getNetworkType());
            // This preference switch defaults to true when never set, and is sent as "1" or "0".
            boolean switchOn = PreferenceHelper.getInstance().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + switchOn);
            keyValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + (switchOn ? 1 : 0));
            GetuiSeverDelegate getuiService = ServiceLocator.getInstance().getService(GetuiSeverDelegate.class);
            // The push cid is added only when ServiceLocator returns a GetuiSeverDelegate.
            if (getuiService != null) {
                keyValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getuiService.getCid());
                //个推cid
            }
            // A failure in this inner block skips its remaining entries, from the area code
            // through the OS version. The outer code still continues from the OAID entry.
            try {
                // With no weather delegate the area code is empty and falls back to a decoded
                // default. A null weather card throws and is caught by the inner catch.
                String weatherInfo = getWeatherDelegate() != null ? getWeatherDelegate().getWeatherCardData().getAreaCode() : "";
                if (TextUtils.isEmpty(weatherInfo)) {
                    weatherInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                keyValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), weatherInfo);
                String userId = AppPreferences.getInstance().getName();
                keyValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
                String appSecret = SignHelper.getInstance().getSign(AppContext.getContext());
                // The hash entry exists only when appDistinctId is given. Its input joins decoded
                // separators with the area code, the timestamp, the app sign from SignHelper and
                // the distinct id, in that order, and HashUtil.hash digests it.
                if (!TextUtils.isEmpty(appDistinctId)) {
                    String stringBuilder = StringDecoder.decode(new byte[]{}, new byte[]{}) + weatherInfo +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + timeMillis +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            appSecret +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            appDistinctId;
                    String stringBuilderValue = HashUtil.hash(stringBuilder);
                    keyValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stringBuilderValue);
                }
                final String appMk = ApkChannelReader.getChannel();
                keyValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appMk);
                final String humeChannel = ApkChannelReader.getHumeChannel(AppContext.getContext());
                keyValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), humeChannel);
                final String defaultChannel = StringDecoder.decode(new byte[]{}, new byte[]{});
                // A channel equal to the decoded default maps to a fixed decoded value. Any other
                // channel has every match of a decoded pattern removed, because replaceAll treats
                // its first argument as a regular expression. A null channel throws here and is
                // caught by the inner catch.
                final String cleanChannel = appMk.equals(defaultChannel) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : appMk.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                keyValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cleanChannel);
                final String osversion = android.os.Build.VERSION.RELEASE;
                keyValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + osversion);
                // Keeps the OS release up to the first occurrence of a decoded separator, or the
                // whole release when it is absent, then appends a decoded suffix. For example, a
                // separator at index 2 keeps the first two characters.
                int dot = osversion.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String max = dot != -1 ? osversion.substring(0, dot) : osversion;
                keyValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), max + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception ee) {
            }
            String oaid = getOaid();
            keyValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
            keyValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + AppVersionProvider.getVersionCode());
            keyValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            keyValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + timeMillis);
            keyValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + DateUtils7.current());
            keyValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSerialNumber());
            // getAppSecret returns a fixed decoded string, so this entry is the same on every
            // request.
            keyValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAppSecret());
            keyValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PreferenceHelper.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
            keyValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PreferenceHelper.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
            // These three entries are always sent with empty values.
            keyValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            keyValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            keyValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            keyValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            keyValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getMacAddress());
            // The service is looked up only until a non-null one is found. The same bddid is
            // stored under two decoded keys, and activation type and start times are added only
            // when non-empty.
            if (getStatisticService() != null) {
                keyValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getStatisticService().getBddid());
                keyValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getStatisticService().getBddid());
                String activationType = getStatisticService().getActivationType();
                if (!TextUtils.isEmpty(activationType)) {
                    keyValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activationType);
                }
                String startTimes = getStatisticService().getStartTimes();
                if (!TextUtils.isEmpty(startTimes)) {
                    keyValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), startTimes);
                }
            }
            // GlobalParams.extraValue is read afresh on each build and added only when non-empty.
            if (!TextUtils.isEmpty(GlobalParams.extraValue)) {
                keyValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), GlobalParams.extraValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return keyValues;

    }

    /**
     * Builds the parameter map afresh on each call and adds one header per entry, in map order.
     * Headers.Builder.add throws on a null value or on characters outside printable ASCII, and
     * nothing here catches it, so every value in the map must meet those rules.
     */
    public Headers buildHeaders(String signCityId, String appDistinctId) {
        Headers.Builder headersBuild = new Headers.Builder();
        ArrayMap<String, String> analyseArray = buildRequestParams(signCityId, appDistinctId);
        for (String key : analyseArray.keySet()) {
            headersBuild.add(key, analyseArray.get(key));
        }
        return headersBuild.build();
    }


    public String getAppSecret() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Builds two strings in one reused builder. KEY1 is the app secret plus two decoded parts;
     * KEY2 is the app secret, three decoded parts and the timestamp. SignatureUtil.sign combines
     * them.
     */
    public final String signRequest(long timestamp) {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(getAppSecret())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String KEY1 = stringBuilder.toString();
        // Clearing the builder keeps KEY1's text out of KEY2.
        stringBuilder.delete(0, stringBuilder.length());
        stringBuilder.append(getAppSecret())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(timestamp);

        final String KEY2 = stringBuilder.toString();
        return SignatureUtil.sign(KEY1, KEY2);
    }


    /**
     * Keeps the first non-null service from ServiceLocator; while the lookup returns null, it is
     * retried on every call.
     */
    public QjStatisticService getStatisticService() {
        if (statisticService == null) {
            statisticService = ServiceLocator.getInstance().getService(QjStatisticService.class);
        }
        return statisticService;
    }


    /**
     * Same lazy lookup, for the weather delegate.
     */
    public QjWeatherServerDelegate getWeatherDelegate() {
        if (weatherDelegate == null) {
            weatherDelegate = ServiceLocator.getInstance().getService(QjWeatherServerDelegate.class);
        }
        return weatherDelegate;
    }
}
