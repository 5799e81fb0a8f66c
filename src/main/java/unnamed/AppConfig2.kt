/*
 * A Kotlin object that gives Java and Kotlin callers one place to read switches and parameters.
 * Most members forward to AppConfig on every call without caching, so they return whatever
 * AppConfig reports at that moment. A later block returns values fixed in this file. Java calls
 * the JvmStatic members as static methods and the plain vals through AppConfig2.INSTANCE.
 */
package unnamed

/**
 * 远程开关与参数。值来自 {@link AppConfig} 读到的开关/全局配置；
 * 配置拉取前（或配置里没有该项时）用这里写明的默认值。
 */
object AppConfig2 {

    /** 应用是否在前台（由 AppInitializer 在前后台切换时设置） */
    @JvmField
    var enabled: Boolean = true

    // ---- 开关 ----
    @JvmStatic fun isAo3dmEnabled(): Boolean = AppConfig.isAo3dmEnabled()
    @JvmStatic fun isAodkEnabled(): Boolean = AppConfig.isAopdkEnabled()
    @JvmStatic fun isAodvEnabled(): Boolean = AppConfig.isAodvEnabled()
    @JvmStatic fun isAoeEnabled(): Boolean = AppConfig.isAoeEnabled()
    @JvmStatic fun isAofEnabled(): Boolean = AppConfig.isAofEnabled()
    @JvmStatic fun isAogcdEnabled(): Boolean = AppConfig.isAogcdEnabled()
    @JvmStatic fun isAohEnabled(): Boolean = AppConfig.isAohEnabled()
    @JvmStatic fun isAohcEnabled(): Boolean = AppConfig.isAohcEnabled()
    @JvmStatic fun isAoldEnabled(): Boolean = AppConfig.isAoldEnabled()
    @JvmStatic fun isAolfEnabled(): Boolean = AppConfig.isAolfEnabled()
    @JvmStatic fun isAolpEnabled(): Boolean = AppConfig.isAolpEnabled()
    @JvmStatic fun isAoltEnabled(): Boolean = AppConfig.isAoltEnabled()
    @JvmStatic fun isAomcpEnabled(): Boolean = AppConfig.isAomcpEnabled()
    @JvmStatic fun isAomopEnabled(): Boolean = AppConfig.isAomopEnabled()
    @JvmStatic fun isAopsmEnabled(): Boolean = AppConfig.isAopsmEnabled()
    @JvmStatic fun isAos29pEnabled(): Boolean = AppConfig.isAos29pEnabled()
    @JvmStatic fun isAosaEnabled(): Boolean = AppConfig.isAosaEnabled()
    @JvmStatic fun isAoscEnabled(): Boolean = AppConfig.isAoscEnabled()
    @JvmStatic fun isAosdcEnabled(): Boolean = AppConfig.isAosdcEnabled()
    @JvmStatic fun isAosdhEnabled(): Boolean = AppConfig.isAosdhEnabled()
    @JvmStatic fun isAoshhEnabled(): Boolean = AppConfig.isAoshhEnabled()
    @JvmStatic fun isAosldEnabled(): Boolean = AppConfig.isAosldEnabled()
    @JvmStatic fun isAosmEnabled(): Boolean = AppConfig.isAosmEnabled()
    @JvmStatic fun isAospdEnabled(): Boolean = AppConfig.isAospdEnabled()
    @JvmStatic fun isAossdEnabled(): Boolean = AppConfig.isAossdEnabled()
    @JvmStatic fun isAoswEnabled(): Boolean = AppConfig.isAoswEnabled()
    @JvmStatic fun isAosyjEnabled(): Boolean = AppConfig.isAosyjEnabled()
    @JvmStatic fun isAotEnabled(): Boolean = AppConfig.isAotEnabled()
    @JvmStatic fun isAotdEnabled(): Boolean = AppConfig.isAotdEnabled()
    @JvmStatic fun isAotddEnabled(): Boolean = AppConfig.isAotddEnabled()
    @JvmStatic fun isAovEnabled(): Boolean = AppConfig.isAovEnabled()

    /**
     * These vals have no JvmStatic, so Java reaches them as AppConfig2.INSTANCE.isAogpaEnabled()
     * and so on. Each getter reads AppConfig again on every access.
     */
    val isAogpaEnabled: Boolean get() = AppConfig.isAogpaEnabled()
    val isAosjp1Enabled: Boolean get() = AppConfig.isAosjp1Enabled()
    val isAosjp3Enabled: Boolean get() = AppConfig.isAosjp3Enabled()
    val isAosjp5Enabled: Boolean get() = AppConfig.isAosjp5Enabled()
    val isAosjp29Enabled: Boolean get() = AppConfig.isAosjp29Enabled()

    /**
     * The val and the function below would both compile to isAstanDisabled() on the JVM. The
     * JvmName annotation renames the getter to astanDisabledValue() so the two can coexist, and
     * both return the same value.
     */
    @get:JvmName("astanDisabledValue")
    val isAstanDisabled: Boolean get() = AppConfig.isAstanDisabled()
    @JvmStatic fun isAstanDisabled(): Boolean = AppConfig.isAstanDisabled()

    /**
     * Uses the same renaming as above, so isAstenDisabled can exist as both a property and a
     * static function.
     */
    @get:JvmName("astenDisabledValue")
    val isAstenDisabled: Boolean get() = AppConfig.isAstenDisabled()
    @JvmStatic fun isAstenDisabled(): Boolean = AppConfig.isAstenDisabled()

    // ---- 参数 ----
    val absoluteSortOrder: Int get() = AppConfig.getAbsoluteSortOrder()
    val appSortOrder: Int get() = AppConfig.getAppSortOrder()
    val ahm29pValue: Int get() = AppConfig.getAhm29p()
    /**
     * These Int parameters, like the ones below, are returned unchanged, with no range checks or
     * fallbacks, unlike getRefreshInterval.
     */
    val globalPollPeriod: Int get() = AppConfig.getGlobalPollPeriod()

    /**
     * The Int from AppConfig is widened to Long, so no value is lost. Java calls either
     * splashShowCountValue() or the static splashShowCount().
     */
    @get:JvmName("splashShowCountValue")
    val splashShowCount: Long get() = AppConfig.getSplashShowCount().toLong()
    @JvmStatic fun splashShowCount(): Long = AppConfig.getSplashShowCount().toLong()

    /**
     * These arrays are returned as AppConfig gives them and are nullable, so callers must check
     * for null.
     */
    @JvmStatic fun getAcp28pList(): Array<String>? = AppConfig.getAcp28pList()
    @JvmStatic fun getAhppList(): Array<String>? = AppConfig.getAhppList()
    @JvmStatic fun getAhppp2List(): Array<String>? = AppConfig.getAhppp2List()
    /**
     * A count kept separate from the getAhppp2List array; nothing here checks the two against each
     * other.
     */
    @JvmStatic fun getAhppp2Count(): Int = AppConfig.getAhppp2c()
    @JvmStatic fun getAlertNoticeLevel(): Int = AppConfig.getAln()
    @JvmStatic fun getApiDelayLevel29(): Int = AppConfig.getApidl29()
    @JvmStatic fun getAppAuthUrl(): String? = AppConfig.getAppAuthUrl()
    @JvmStatic fun getAppCacheDurationMillis(): Long = AppConfig.getAcdtMillis()
    @JvmStatic fun getAppCode(): Int = AppConfig.getAppCode()
    @JvmStatic fun getAppDisplayInterval(): Int = AppConfig.getApdid()
    @JvmStatic fun getAppDisplayIntervalRate(): Int = AppConfig.getApdidr()
    @JvmStatic fun getFirstIntervalRate(): Int = AppConfig.getApdidc()
    @JvmStatic fun getAppDisplayPosition(): Int = AppConfig.getApdp()
    @JvmStatic fun getAppEmail2(): String? = AppConfig.getAppEmail()
    @JvmStatic fun getAppGlobalDisplayTime(): Int = AppConfig.getAppGlobalDisplayTime()
    @JvmStatic fun getAppGlobalTime(): Int = AppConfig.getAppGlobalTime()
    @JvmStatic fun getAppGuideUrl(): String? = AppConfig.getApgu()
    @JvmStatic fun getAppHeartbeatTime(): Int = AppConfig.getApht()
    @JvmStatic fun getAppRefreshTime(): Int = AppConfig.getAppRefreshTime()
    @JvmStatic fun getAppRefreshTimeout(): Int = AppConfig.getAprft()
    @JvmStatic fun getAppSource(): String? = AppConfig.getAppSource()
    @JvmStatic fun getAppThreeDayOne(): Int = AppConfig.getApt3d1()
    @JvmStatic fun getAppThreeDayTwo(): Int = AppConfig.getApt3d2()
    @JvmStatic fun getAppWebsite(): String? = AppConfig.getAppWebsite()
    @JvmStatic fun getD45CacheDuration(): Int = AppConfig.getD45cd()
    @JvmStatic fun getFeedInterval3dfn(): Int = AppConfig.getFeedInterval3dfn()
    @JvmStatic fun getHeaderCacheDuration(): Int = AppConfig.getHcd()
    @JvmStatic fun getHeartbeatPeriod29(): Int = AppConfig.getHeartbeatPeriod29()
    @JvmStatic fun getJumpToThreeDayTime(): Int = AppConfig.getJumpToThreeDayTime()
    @JvmStatic fun getRefreshIntervalDays(): Int = AppConfig.getRidd()
    @JvmStatic fun getRefreshIntervalHours(): Int = AppConfig.getRefreshIntervalHours()
    @JvmStatic fun getRequestRetryTimes(): Int = AppConfig.getRrt()
    @JvmStatic fun getRetryCount(): Int = AppConfig.getRetryCount()
    @JvmStatic fun getSplashDisplayInterval(): Int = AppConfig.getAsdid()
    @JvmStatic fun getRewardAdLimit(): Int = AppConfig.getAcranValue()
    /**
     * This comes from AppVersionProvider rather than AppConfig, and it is typed as non-null.
     */
    @JvmStatic fun getVersionName(): String = AppVersionProvider.getVersionName()

    // ---- 开关配置里没有对应项的参数：默认值 ----
    /** 首页刷新间隔（分钟） */
    @JvmStatic fun getRefreshInterval(): Int = AppConfig.getAppRefreshTime().let { if (it > 0) it else 30 }
    /**
     * From here down to useFlashHot the values are fixed in code, except getHpClasses, so changing
     * one of them requires a code change.
     */
    @JvmStatic fun getTaskMode(): Int = 0
    @JvmStatic fun getTicketPriceType(): Int = 0
    /**
     * Returns the same array as getAhppList, so the two always change together.
     */
    @JvmStatic fun getHpClasses(): Array<String>? = AppConfig.getAhppList()
    @JvmStatic fun getVideoGuideMaxCount(): Int = 1
    @JvmStatic fun getVoicePageMode(): Int = 0
    @JvmStatic fun getVoiceTabStyle(): Int = 0
    /**
     * Always returns true, so a check on isAdEnabled never turns ads off.
     */
    @JvmStatic fun isAdEnabled(): Boolean = true
    @JvmStatic fun isCompactMode(): Boolean = false
    @JvmStatic fun isExitCouponEnabled(): Boolean = false
    @JvmStatic fun isNewsOpen(): Boolean = true
    @JvmStatic fun isPhoneCheckEnabled(): Boolean = false
    @JvmStatic fun isRegulationEnabled(): Boolean = false
    @JvmStatic fun isScrollAdEnabled(): Boolean = false
    @JvmStatic fun isSuffixedUrlEnabled(): Boolean = false
    @JvmStatic fun isVideoGuideEnabled(): Boolean = false
    @JvmStatic fun useFlashHot(): Boolean = true

    // 底部 tab
    @JvmStatic fun isVoiceTabEnabled(): Boolean = AppConfig.isAovEnabled()
    @JvmStatic fun isVideoTabEnabled(): Boolean = AppConfig.isAovmEnabled()
    @JvmStatic fun isLuckDrawTabEnabled(): Boolean = AppConfig.isAoldEnabled()
    @JvmStatic fun isShoppingTabEnabled(): Boolean = AppConfig.isAosaEnabled()
    @JvmStatic fun isActivityTabEnabled(): Boolean = AppConfig.isAoatEnabled()
    /**
     * The home, voice and setting tab red dots are off in every case, whatever the config says.
     */
    @JvmStatic fun isHomeTabRedDotEnabled(): Boolean = false
    @JvmStatic fun isVoiceTabRedDotEnabled(): Boolean = false
    @JvmStatic fun isSettingTabRedDotEnabled(): Boolean = false
}
