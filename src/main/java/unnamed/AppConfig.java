/*
 * Exposes remotely delivered switch and global settings as typed static getters, plus a singleton
 * that supplies app info and colours for dialogs. Every static getter goes through getSwitchConfig
 * or getGlobalConfig, which read the entities held in memory by AppSettings. When one is missing
 * they call loadRemoteConfig, which decrypts and decodes the cached string from AppPrefs, parses
 * it with Gson and stores both entities. If that fails, the getters read a newly built entity, so
 * callers never see a null entity. Switch getters count a flag as on only when its value is
 * exactly 1.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.jalriria.component.regular.bean.OsRegularBean;

import com.comm.common_sdk.config.bean.GlobalEntity;
import com.comm.common_sdk.config.bean.SwitchEntity;
import com.google.gson.Gson;

/**
 * 动态开关
 */
public class AppConfig {

    public static boolean isAoscEnabled() {
        // Reads the field directly rather than through a getter; any value other than 1 means off.
        return 1 == getSwitchConfig().aoscc;
    }

    public static boolean isAohbEnabled() {
        return 1 == getSwitchConfig().getAohb();
    }

    public static boolean isAosapEnabled() {
        return 1 == getSwitchConfig().aosap;
    }

    public static boolean isAohbrEnabled() {
        return 1 == getSwitchConfig().getAohbr();
    }

    public static boolean isAohcEnabled() {
        return 1 == getSwitchConfig().getAohc();
    }

    public static boolean isAosdcEnabled() {
        return 1 == getSwitchConfig().aosdc;
    }

    public static boolean isAohsEnabled() {
        return 1 == getSwitchConfig().getAohs();
    }

    public static boolean isAohEnabled() {
        return 1 == getSwitchConfig().getAoh();
    }

    public static int getAhpp2Value() {
        return getGlobalConfig().getAhpp2();
    }

    public static int getAppRefreshTime() {
        return getGlobalConfig().getAprt();
    }

    public static String[] getAhppList() {
        // Returns null rather than an empty array when the setting is absent, so callers must
        // null-check before iterating.
        if (getGlobalConfig().getAhpp() == null) return null;
        String ahppStr = getGlobalConfig().getAhpp();
        // String.split treats the decoded separator as a regular expression and drops trailing
        // empty entries from the result.
        String[] split = ahppStr.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return split;
    }

    public static int getAppGlobalTime() {
        return getGlobalConfig().getApgt();
    }

    public static boolean isAoatEnabled() {
        return 1 == getSwitchConfig().getAoat();
    }

    public static String getAppAuthUrl() {
        return getGlobalConfig().apau;
    }

    public static boolean isAopdkEnabled() {
        return getSwitchConfig().getAodk() == 1;
    }

    public static boolean isAosjp3Enabled() {
        return 1 == getSwitchConfig().getAosjp3();
    }

    public static boolean isAosjp1Enabled() {
        return 1 == getSwitchConfig().getAosjp1();
    }

    public static boolean isAosjp5Enabled() {
        return 1 == getSwitchConfig().getAosjp5();
    }

    public static boolean isAosjp29Enabled() {
        return 1 == getSwitchConfig().getAosjp29();
    }

    public static boolean isAosdhEnabled() {
        return 1 == getSwitchConfig().aosdh;
    }

    public static boolean isAosmEnabled() {
        return 1 == getSwitchConfig().getAosm();
    }

    public static boolean isAosldEnabled() {
        return 1 == getSwitchConfig().getAosld();
    }

    public static boolean isAoswEnabled() {
        return 1 == getSwitchConfig().getAosw();
    }

    public static boolean isAoshhEnabled() {
        return 1 == getSwitchConfig().aoshh;
    }

    public static boolean isAossdEnabled() {
        return 1 == getSwitchConfig().getAossd();
    }

    public static int getAcdb() {
        return getGlobalConfig().getAcdb();
    }

    public static boolean isAoctEnabled() {
        return 1 == getSwitchConfig().getAoct();
    }

    public static boolean isAovEnabled() {
        return 1 == getSwitchConfig().getAov();
    }

    public static boolean isAoldEnabled() {
        return 1 == getSwitchConfig().getAoldd();
    }

    public static int getAppGlobalDisplayTime() {
        return getGlobalConfig().getApgdt();
    }

    public static int getRetryCount() {
        return getGlobalConfig().getRet();
    }

    public static int getApnId() {
        return getGlobalConfig().getApnid();
    }

    public static int getAppSortOrder() {
        return getGlobalConfig().getApso();
    }

    public static int getApdp() {
        return getGlobalConfig().getApdp();
    }

    public static int getApdid() {
        // Non-positive values fall back to 7: for example 0 or -2 gives 7, while 3 passes through
        // unchanged.
        if (getGlobalConfig().getApdid() <= 0) return 7;
        return getGlobalConfig().getApdid();
    }

    public static int getHeartbeatPeriod29() {
        return getGlobalConfig().getAhpt29();
    }

    public static int getFetchFrequency() {
        return getGlobalConfig().getAhfq();
    }

    public static int getRefreshIntervalHours() {
        // Clamps to a minimum of 1: 0 and 1 both give 1, while 5 gives 5.
        if (getGlobalConfig().getRidh() <= 1) return 1;
        return getGlobalConfig().getRidh();
    }

    public static boolean enabled = true;

    public static boolean isAsuRequired() {
        // Calling equals on the decoded constant means a null asu value gives false instead of
        // throwing.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(getGlobalConfig().getAsu());
    }

    public static boolean isAsuRequiredCheck() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(getGlobalConfig().getAsu());
    }

    public static boolean isAsuFlagged() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(getGlobalConfig().getAsu());
    }

    public static int getAdVideoPlayScore() {
        return getGlobalConfig().getAvps();
    }

    public static boolean isAo3daEnabled() {
        return 1 == getSwitchConfig().getAo3da();
    }

    public static boolean isAo3dmEnabled() {
        return 1 == getSwitchConfig().getAo3dm();
    }

    public static int getFeedInterval3dfn() {
        return getGlobalConfig().getAfi3dfn();
    }

    public static boolean isAobEnabled() {
        return 1 == getSwitchConfig().getAob();
    }

    public static int getAbsoluteSortOrder() {
        return getGlobalConfig().getAbso();
    }

    public static boolean isAomopEnabled() {
        return 1 == getSwitchConfig().getAomop();
    }

    public static int getAppVersionFdt() {
        // Same floor of 1 as getRefreshIntervalHours: -1 gives 1, and 4 gives 4.
        if (getGlobalConfig().getApvfdt() <= 1) return 1;
        return getGlobalConfig().getApvfdt();
    }

    public static int getGlobalPollPeriod() {
        return getGlobalConfig().getAgpp();
    }

    public static int getJumpToThreeDayTime() {
        return getGlobalConfig().getAjut3d();
    }

    public static String[] getAcp28pList() {
        // Same null rule as getAhppList: an absent setting yields null, otherwise the text is
        // split on the decoded separator.
        if (getGlobalConfig().getAcp28p() == null) return null;
        String p28pStr = getGlobalConfig().getAcp28p();
        String[] split = p28pStr.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return split;
    }

    public static boolean isAotddEnabled() {
        return 1 == getSwitchConfig().getAotdd();
    }

    public static boolean isAotEnabled() {
        return 1 == getSwitchConfig().getAot();
    }

    public static int getSplashShowCount() {
        // Any value of 1 or below becomes 3. A configured 1 therefore also yields 3, while 2
        // passes through as 2.
        if (getGlobalConfig().getAssc() <= 1) return 3;
        return getGlobalConfig().getAssc();
    }

    public static boolean isAomcpEnabled() {
        return 1 == getSwitchConfig().getAomcp();
    }

    public static boolean isAopdcEnabled() {
        return 1 == getSwitchConfig().aopdc;
    }

    public static boolean isAogtEnabled() {
        return 1 == getSwitchConfig().getAogt();
    }

    public static int getHcd() {
        // Negative values are mapped to 0, so the result is never negative; for example -5 gives 0
        // and 12 gives 12.
        if (getGlobalConfig().getHcd() <= 0) return 0;
        return getGlobalConfig().getHcd();
    }

    public static int getD45cd() {
        if (getGlobalConfig().getD45cd() <= 0) return 0;
        return getGlobalConfig().getD45cd();
    }

    public static int getRidd() {
        // Floor of 1: 0 gives 1, and 6 gives 6.
        if (getGlobalConfig().getRidd() <= 1) return 1;
        return getGlobalConfig().getRidd();
    }

    public static int getAln() {
        return getGlobalConfig().aln;
    }

    public static int getApidl() {
        return getGlobalConfig().getApidl();
    }

    public static boolean isAospdEnabled() {
        return 1 == getSwitchConfig().getAospd();
    }

    public static int getApidl29() {
        // Non-positive values give 7, matching getApdid and getAsdid.
        if (getGlobalConfig().getApidl29() <= 0) return 7;
        return getGlobalConfig().getApidl29();
    }

    public static boolean isAstenDisabled() {
        // True only for exactly 0; every other value, including negatives, reads as not disabled.
        return getGlobalConfig().getAsten() == 0;
    }

    public static boolean isAosyjEnabled() {
        return 1 == getSwitchConfig().getAosyj();
    }

    public static boolean isAosaEnabled() {
        return 1 == getSwitchConfig().getAosa();
    }

    public static int getApt3d1() {
        return getGlobalConfig().getApt3d1();
    }

    public static int getApt3d2() {
        return getGlobalConfig().getApt3d2();
    }

    public static boolean isAotdEnabled() {
        return 1 == getSwitchConfig().getAotd();
    }

    public static boolean isAovbEnabled() {
        return 1 == getSwitchConfig().getAovb();
    }

    /** The video ad of the home day cards: the video-banner switch. */
    public static boolean isVideoAdEnabled() {
        return isAovbEnabled();
    }

    public static int getApdidc() {
        return getGlobalConfig().getApdidc();
    }

    public static boolean isAoviEnabled() {
        return 1 == getSwitchConfig().getAovi();
    }

    public static int getApdidr() {
        return getGlobalConfig().getApdidr();
    }

    public static boolean isAotnEnabled() {
        return 1 == getSwitchConfig().getAotn();
    }

    public static int getAprft() {
        // Non-positive values give 600: -1 gives 600, and 900 stays 900.
        if (getGlobalConfig().aprft <= 0) return 600;
        return getGlobalConfig().aprft;
    }

    public static boolean isAovtEnabled() {
        return 1 == getSwitchConfig().getAovt();
    }

    public static boolean isAovmEnabled() {
        return 1 == getSwitchConfig().getAovm();
    }

    public static int getApht() {
        return getGlobalConfig().getApht();
    }

    public static int getAppCode() {
        return getGlobalConfig().getApp_code();
    }

    public static int getAsdid() {
        if (getGlobalConfig().getAsdid() <= 0) return 7;
        return getGlobalConfig().getAsdid();
    }

    public static boolean isAos29pEnabled() {
        return 1 == getSwitchConfig().getAos29p();
    }

    public static String getAppSource() {
        return getGlobalConfig().getApp_source();
    }

    /** Seconds before an ad slot requests again. */
    public static int getRequestRetryTimes() {
        return getRrt();
    }

    public static int getRrt() {
        return getGlobalConfig().getRrt();
    }

    public static int getApwrt() {
        return getGlobalConfig().getApwrt();
    }

    public static boolean isAopsmEnabled() {
        return 1 == getSwitchConfig().getAopsm();
    }

    public static boolean isAodvEnabled() {
        return 1 == getSwitchConfig().getAodv();
    }

    public static String getAppWebsite() {
        return getGlobalConfig().getApp_website();
    }

    public static boolean isAopdrEnabled() {
        return 1 == getSwitchConfig().aopdr;
    }

    public static boolean isAofEnabled() {
        return 1 == getSwitchConfig().getAof();
    }

    public static boolean isAogcdEnabled() {
        return 1 == getSwitchConfig().getAogcd();
    }

    public static boolean isAogpaEnabled() {
        return 1 == getSwitchConfig().getAogpa();
    }

    public static String getAppEmail() {
        return getGlobalConfig().getAppEmail();
    }

    public static int getAcranValue() {
        return getGlobalConfig().getAcran();
    }

    public static boolean isAohheEnabled() {
        return 1 == getSwitchConfig().getAohhe();
    }

    /**
     * 配置值为秒，返回毫秒；未配置时默认 600000 毫秒
     */
    public static long getAcdtMillis() {
        // The 1000L literal makes the product a long, so large second counts cannot overflow int;
        // for example 30 gives 30000.
        if (getGlobalConfig().getAcdt() <= 0L) return 600000L;
        return getGlobalConfig().getAcdt() * 1000L;
    }

    public static boolean isAohyEnabled() {
        return 1 == getSwitchConfig().getAohy();
    }

    public static boolean isAstanDisabled() {
        return getGlobalConfig().getAstan() == 0;
    }

    public static boolean isAolpEnabled() {
        return 1 == getSwitchConfig().aolp;
    }

    public static boolean isAolfEnabled() {
        return 1 == getSwitchConfig().getAolf();
    }

    public static String getApgu() {
        return getGlobalConfig().apgu;
    }

    public static String[] getAhppp2List() {
        if (getGlobalConfig().getAhppp2() == null) return null;
        // An absent setting yields null; otherwise the text is split on the decoded separator,
        // with the same rules as the other list getters.
        return getGlobalConfig().getAhppp2().split(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isAoeEnabled() {
        return 1 == getSwitchConfig().getAoe();
    }

    public static int getAhppp2c() {
        return getGlobalConfig().getAhppp2c();
    }

    public static int getAhm29p() {
        return getGlobalConfig().getAhm29p();
    }

    public static boolean isAoltEnabled() {
        return 1 == getSwitchConfig().getAolt();
    }

    /**
     * 读取全局配置，内存中没有时先从本地缓存加载，仍失败则返回空配置
     */
    public static GlobalEntity getGlobalConfig() {
        // Fast path: when an entity is already in memory, the cache is not touched.
        GlobalEntity globalEntity = AppSettings.getInstance().getGlobalEntity();
        if (globalEntity == null) {
            try {
                // A successful load replaces the switch entity as well, so this call also fills
                // what getSwitchConfig reads.
                loadRemoteConfig();
                globalEntity = AppSettings.getInstance().getGlobalEntity();
            } catch (Exception e) {
                // A failed load is only logged; the fallback below supplies an entity instead.
                e.printStackTrace();
            }
            // The fallback entity is not stored in AppSettings, so the next call made with nothing
            // in memory attempts the load again.
            if (globalEntity == null) globalEntity = new GlobalEntity();
        }
        return globalEntity;
    }

    /**
     * 读取开关配置，内存中没有时先从本地缓存加载，仍失败则返回空配置
     */
    public static SwitchEntity getSwitchConfig() {
        SwitchEntity switchEntity = AppSettings.getInstance().getSwitchEntity();
        if (switchEntity == null) {
            try {
                loadRemoteConfig();
                switchEntity = AppSettings.getInstance().getSwitchEntity();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Same fallback as getGlobalConfig: the new entity is returned but never stored.
            if (switchEntity == null) switchEntity = new SwitchEntity();
        }
        return switchEntity;
    }

    /**
     * 解码本地缓存的配置并写入内存
     *
     * @throws Exception 缓存为空或解析失败时
     */
    public static void loadRemoteConfig() throws Exception {
        Gson gson = new Gson();
        String result = AppPrefs.getInstance().getCachedValue();
        // The raw cached text is decrypted and the result is then decoded; emptiness is checked
        // only after both steps.
        String tempResult = DataCodec.decrypt(result);
        String decodeTxt = DataCodec.decode(tempResult);

        // Empty text aborts before parsing, leaving both in-memory entities and the cached value
        // as they were.
        if (TextUtils.isEmpty(decodeTxt)) {
            throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        ConfigPayload configPayload = null;
        try {
            configPayload = gson.fromJson(decodeTxt, ConfigPayload.class);
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Gson returns null for input such as a JSON null literal, so a parse that does not throw
        // still needs this check.
        if (configPayload == null) {
            throw new Exception(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The raw string read above is written back unchanged, and only after the payload has
        // parsed successfully.
        AppPrefs.getInstance().setCachedValue(result);

        // Both entities are replaced together from the same payload, so switch and global settings
        // always come from one load.
        AppSettings.getInstance().setSwitchEntity(configPayload.switchEntity);
        AppSettings.getInstance().setGlobalEntity(configPayload.globalEntity);
    }

    // ---- 协议/权限弹窗的应用信息与配色（实例） ----

    private static final AppConfig instance = new AppConfig();

    private Context context;

    /**
     * Starts as a default bean, so the colour getters work even if setRegularBean is never called.
     */
    private OsRegularBean regularBean = new OsRegularBean();

    public static AppConfig getInstance() {
        return instance;
    }

    /**
     * Stores the Application as the context and returns this, so calls can be chained.
     */
    public AppConfig init(Application app) {
        this.context = app;
        return this;
    }

    public void setRegularBean(OsRegularBean regularBean) {
        // A null argument is ignored and the previous bean is kept.
        if (regularBean != null) {
            this.regularBean = regularBean;
        }
    }

    public Context getContext() {
        // Before init runs, falls back to the context from AppContextHolder, so getString,
        // getDimension and the app-info getters still resolve.
        return context != null ? context : AppContextHolder.getInstance().getContext();
    }

    public String getString(int resId) {
        return getContext().getString(resId);
    }

    private int color(int colorRes) {
        // A resource id of 0 is returned as 0 instead of being passed to ContextCompat.getColor,
        // which throws Resources.NotFoundException for an unknown id.
        return colorRes == 0 ? 0 : ContextCompat.getColor(getContext(), colorRes);
    }

    public int getThemeColor() {
        return color(regularBean.themeColor);
    }

    public int getLinkColor() {
        // Uses the theme colour resource, so link and theme colours always resolve to the same
        // value.
        return color(regularBean.themeColor);
    }

    public int getHighlightColor() {
        return color(regularBean.highLightColor);
    }

    public int getTipsColor() {
        // Uses the highlight colour resource, the same one as getHighlightColor.
        return color(regularBean.highLightColor);
    }

    public int getNormalColor() {
        return color(regularBean.normalColor);
    }

    public int getPressedColor() {
        return color(regularBean.pressColor);
    }

    public int getDimension(int dimenRes) {
        // Returns the dimension in whole pixels for the current context's display metrics.
        return getContext().getResources().getDimensionPixelSize(dimenRes);
    }

    public String getAppName() {
        return AppVersionProvider.getAppName(getContext());
    }

    public String getChannel() {
        return ApkChannelReader.getChannel();
    }

    public String getVersion() {
        return AppVersionProvider.getVersionName(getContext());
    }

    public String getVerName() {
        return getVersion();
    }

    public long getVerCode() {
        return AppVersionProvider.getVersionCode();
    }
}
