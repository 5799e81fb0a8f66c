/*
 * Builds a set of named String constants, each produced once by passing a pair of byte arrays to
 * StringDecoder.decode, and groups them into nested interfaces so callers write paths such as
 * QjConstant.PageId.HOME_PAGE or QjConstant.EventCode.Ranking.TASK_PAGE_CLICK. Every interface
 * field is implicitly public, static and final, so it is fixed once its interface is initialized.
 * The one class-level field, sPageId, is neither final nor in an interface, so it is shared
 * mutable state that any code can reassign. Each top-level and nested interface is its own type,
 * and the JVM initializes it on the first read of one of its fields, decoding all of that
 * interface's values in declaration order and none from other interfaces. Because every value
 * comes from a method call rather than a literal, none is a compile-time constant: they cannot
 * serve as switch case labels or annotation values, and callers read the decoded string at run
 * time instead of having it copied into their own class files.
 */
package com.component.statistic.constant;

import unnamed.StringDecoder;

/**
 * Statistics constants: page ids, module ids, element contents and event codes.
 */
public class QjConstant {
    /**
     * This is the only field outside an interface. It is static but not final, so any code may
     * overwrite it, and a read returns the last value stored, not necessarily the decoded
     * initializer. The initializer runs when QjConstant itself is initialized, and reading a field
     * of a nested interface does not trigger that. Nothing here is volatile or locked, so the
     * order of writes and reads across threads depends on the callers' own synchronization.
     */
    public static String sPageId = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The fields declared directly here are all decoded together the first time any one of them is
     * read. The five nested interfaces below are initialized separately, on their own first
     * access. If a decode throws during that pass, the JVM marks PageId as failed, and later reads
     * of any of its fields throw NoClassDefFoundError instead of retrying.
     */
    public interface PageId {

        /**
         * Compare these values with equals(). Each comes from a decode call rather than a literal,
         * so whether == works depends on how decode builds its strings.
         */
        String HOME_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String FORECAST_VIDEO = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EDITCITY_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LOCK_SCREEN_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String DESK_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String START_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String WARNING_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TYPHOON_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SHARE_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MINUTE_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String FEEDBACK_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ABOUT_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String AIRQUALITY_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String METEOROLOGY_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String HEALTH_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String AGRICULTURE_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MUSIC_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String FISH_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String DAY45_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TIDE_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String GRAM_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MOON_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String DATE_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EVERY_DAY_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VOICE_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LIFE_LIST_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LIFE_DETAIL_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ALARM_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String HOT_WEATHER_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String CHARGINE_SCREEN = StringDecoder.decode(new byte[]{}, new byte[]{});
        String AIRMAP = StringDecoder.decode(new byte[]{}, new byte[]{});
        String YIDIANNEWS_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String NEWSDETAIL_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String AQI_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PM2_5_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PM10_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SO2_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String NO2_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String CO_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String O3_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ADDCTIY_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * DESK and DESK_PAGE above are separate fields with separate decode calls. Changing how
         * one is built leaves the other untouched, so pick the field whose name the calling code
         * expects.
         */
        String DESK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String THREE_D_PIC_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String THREE_D_MAP_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PERMISSION_GUIDANCE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SET_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String WALLPAPER_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SEARCH_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LOADING_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String WIDGETS_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SET_PLUGIN = StringDecoder.decode(new byte[]{}, new byte[]{});
        String HELP_CENTER_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String HELP_FEEDBACK_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MY_FEEDBACK_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VOICE_SETTING_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String FONT_SET_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VIDEO_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VIDEO_TAB_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String FULL_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * The PAGE_START_ and PAGE_END_ fields from here down are declared in adjacent pairs for
         * full, steward, 3D map and 3D pic. The pairing exists only in the names, so adding a new
         * start value means adding its end value by hand.
         */
        String PAGE_START_FULL_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PAGE_END_FULL_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STEWARD_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PAGE_START_STEWARD_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PAGE_END_STEWARD_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PAGE_START_3D_MAP_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PAGE_END_3D_MAP_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PAGE_START_3D_PIC_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PAGE_END_3D_PIC_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LOGOUT_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PAY_CENTER_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * NINETEEN_PAY_PAGE_OLD and NINETEEN_PAY_PAGE are independent values. Code that reads the
         * _OLD field keeps getting its own decoded string whatever is done to the other.
         */
        String NINETEEN_PAY_PAGE_OLD = StringDecoder.decode(new byte[]{}, new byte[]{});
        String NINETEEN_PAY_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String RED_PACKET = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * SearchWeather.SEARCH_PAGE is a different field from PageId.SEARCH_PAGE. Inside this
         * interface the simple name resolves to the nested field. Outside it, callers must
         * qualify: PageId.SearchWeather.SEARCH_PAGE versus PageId.SEARCH_PAGE.
         */
        interface SearchWeather {
            String SEARCH_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * Member interfaces of an interface are implicitly public and static, so Activity and its
         * siblings are reachable from any package as QjConstant.PageId.Activity, with no instance
         * of anything.
         */
        interface Activity {
            String ACTIVITY_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * Shopping, LuckDraw and Ranking here share their simple names with nested interfaces of
         * EventCode. Importing both copies by simple name would clash, so reference them through
         * PageId or EventCode.
         */
        interface Shopping {
            String GOODS_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * Holds two page values. Reading either one decodes both, and it does not initialize
         * PageId's own fields or any sibling interface.
         */
        interface LuckDraw {
            String JACK_POT_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
            String CHOUJIANG_GOODS_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * Mixes plain page values with PAGE_START_/PAGE_END_ pairs for voting and task.
         * VOTING_PAGE and TASK_PAGE are separate from those pairs, and also separate from
         * VOTING_PAGE_CLICK and TASK_PAGE_CLICK in EventCode.Ranking.
         */
        interface Ranking {
            String SHARE_WEATHER_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
            String SHARE_ACTIVITY_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
            /**
             * Each start field is declared directly above its end field, the same layout the outer
             * PageId uses for its start and end pairs.
             */
            String PAGE_START_VOTING_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
            String PAGE_END_VOTING_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
            String PAGE_START_TASK_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
            String PAGE_END_TASK_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
            String VOTING_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
            String TASK_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
            String DRINK_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
            String WALK_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
            String SLEEP_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
            String GETUP_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Holds only two values. Callers reach them as QjConstant.ModuleId.HOME_24_HOUR and
     * QjConstant.ModuleId.LOCATE_PROCESS, and reading one decodes both.
     */
    public interface ModuleId {
        String HOME_24_HOUR = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LOCATE_PROCESS = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Every PAGE_START_ field here has a PAGE_END_ field with the same suffix. The first five
     * starts are followed by their five ends in the same order, and the remaining four pairs are
     * declared start then end. The code does not link a start to its end, so a new tab needs both
     * fields added by name.
     */
    public interface TabPageId {
        /**
         * These start values are separate fields from the similarly named PageId values such as
         * HOME_PAGE or SEARCH_PAGE. Using one does not imply or produce the other.
         */
        String PAGE_START_HOME_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PAGE_START_VOICE_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PAGE_START_EDWEATHER_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PAGE_START_AIRQUALITY_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PAGE_START_SET_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * The five end values mirror the five starts above in the same order, home through set.
         * Keep that alignment when inserting a tab so each pair stays easy to match.
         */
        String PAGE_END_HOME_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PAGE_END_VOICE_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PAGE_END_EDWEATHER_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PAGE_END_AIRQUALITY_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PAGE_END_SET_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PAGE_START_VIDEO_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PAGE_END_VIDEO_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PAGE_START_VIDEO_TAB_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PAGE_END_VIDEO_TAB_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PAGE_START_ACTIVITY_TAB_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PAGE_END_ACTIVITY_TAB_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PAGE_START_SEARCH_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PAGE_END_SEARCH_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * A field here and a field in EventCode with the same simple name would not clash, because
     * each is reached through its own interface.
     */
    public interface ElementContent {
        /**
         * ADD here and WIDGET_ADD further down are independent values, each with its own decode
         * call. Choosing one never yields the other.
         */
        String ADD = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SHARE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String AIR_QUALITY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String WARNING = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TYPHOON = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * TODAY, TOMORROW and AFTERTOMORROW are three plain Strings. No day arithmetic ties them
         * together in this file.
         */
        String TODAY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TOMORROW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String AFTERTOMORROW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TWOHOUR = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ASPECT = StringDecoder.decode(new byte[]{}, new byte[]{});
        String HOURLY_FORECAST = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SERVICE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEMPERATURE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String WIND = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VOICE_ICON = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * VOICE_GUIDE_1 and VOICE_GUIDE_2 are separate values. The digit is only part of the
         * identifier, and no code shown here reads or computes it.
         */
        String VOICE_GUIDE_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VOICE_GUIDE_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MINUTE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String GREETING = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * The WIDGET_ fields from here through WIDGET_WIDGETS form a group by name only. They are
         * ordinary ElementContent members, decoded in the same pass as the rest of this interface.
         */
        String WIDGET_ADD = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MINE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SATELLITE_DING = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SATELLITE_NODING = StringDecoder.decode(new byte[]{}, new byte[]{});
        String HOT_COLD = StringDecoder.decode(new byte[]{}, new byte[]{});
        String WIDGET_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String WIDGET_VOICEBROADCAST = StringDecoder.decode(new byte[]{}, new byte[]{});
        String WIDGET_MINUTE_RAINFALL = StringDecoder.decode(new byte[]{}, new byte[]{});
        String WIDGET_15DAY_FORECAST = StringDecoder.decode(new byte[]{}, new byte[]{});
        String WIDGET_MULTI_DAYWEATHER = StringDecoder.decode(new byte[]{}, new byte[]{});
        String WIDGET_WIDGETS = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * LOCK_INFO and LOCK_INFO_FULL are distinct fields. Code that reports the full variant
         * must name it explicitly.
         */
        String LOCK_INFO = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LOCK_INFO_FULL = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LOCK_WEATHER_CARD = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LOCK_CLOSE = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * ElementContent.Senc and EventCode.Senc are two unrelated nested interfaces with the same
         * simple name. A single-type import of one blocks importing the other by simple name, so
         * code that uses both must qualify at least one.
         */
        interface Senc {
            /**
             * Each Senc_ name is kept exactly as declared, and Java is case-sensitive, so
             * references must match this mixed casing.
             */
            String Senc_NN = StringDecoder.decode(new byte[]{}, new byte[]{});
            String Senc_CC = StringDecoder.decode(new byte[]{}, new byte[]{});
            String Senc_HH = StringDecoder.decode(new byte[]{}, new byte[]{});
            String Senc_SS = StringDecoder.decode(new byte[]{}, new byte[]{});
            String Senc_SA = StringDecoder.decode(new byte[]{}, new byte[]{});
            String Senc_OF_API = StringDecoder.decode(new byte[]{}, new byte[]{});
            String Senc_IM_API = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * The suffixes in these names, such as SHOW, CLICK and SLIDE, carry no behaviour in this file;
     * they are just part of each identifier. The fields declared directly here are decoded
     * together on first access, and the nested interfaces after them are initialized
     * independently.
     */
    public interface EventCode {
        String WEATHERINDEX_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SWITCH_CITY_SLIDE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String HOUR24_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String NEARBYDAY_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String DAY45_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LIFEINDEX_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VIDEO_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String INFO_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LOCK_SCREEN_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String METEOROLOGY_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String HEALTH_LIFE_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * HOME1_CLICK, DAY15_CLICK and the other digit-bearing names are plain identifiers.
         * Nothing here parses the digits in them.
         */
        String HOME1_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String DAY15_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String NEARBYDAY_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String DAY45_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LIFEINDEX_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VIDEO_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String INFO_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String WIDGETS_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EVERY_DAY_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String HOME_SLIDE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String HOUR24_SLIDE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String HOUR24_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String DAY15_SLIDE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String DAY45_SLIDE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String NEARBYDAY_SLIDE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String INFO_SLIDE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LOCK_SCREEN_SLIDE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EDITCITY_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ADDCITY_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SHARE_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MINUTE_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TYPHOON_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String FEEDBACK_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * DIALOG_SHOW and DIALOG_CLICK are generic values. Dialogs that have their own fields
         * further down, such as the popup pairs, are tracked by those fields instead.
         */
        String DIALOG_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String DIALOG_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String OUTPUSH_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PUSH_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PERMISSION_GUIDANCE_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String CHARGING_SCREEN_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SET_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String RAIN_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String BACK_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VOICE_PAGE_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VOICE_SET_PAGE_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String FISH_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ASK_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TASK_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LOADING_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MUSIC_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * SCENES_REQUEST_CUSTOM and SCENES_SOURCES_CUSTOM differ only in their middle word and are
         * decoded separately, so take care to reference the intended one.
         */
        String SCENES_REQUEST_CUSTOM = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SCENES_SOURCES_CUSTOM = StringDecoder.decode(new byte[]{}, new byte[]{});
        String AIRQUALITY_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String CALENDAR_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String FORTUNE_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String HEALTH_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String HOUR_24_AQI_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * Day15_AQI_SHOW uses mixed case, unlike its neighbours. Java names are case-sensitive, so
         * callers must spell it exactly this way.
         */
        String Day15_AQI_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SITE_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String WALLPAPER_PAGE_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TAB_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String DATE_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String AIR_QUALITY_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String AIRQUALITY1_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String CALENDER_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String FORTUNE_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SITE_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String AIRMAP_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String HEALTH_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String NEW_GUIDE_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * The two fields here also follow their own casing and must be referenced exactly as
         * written. They are ordinary members of EventCode, like the rest.
         */
        String Huawei_attribution_custom = StringDecoder.decode(new byte[]{}, new byte[]{});
        String CUSTOM_UMENG_USER_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
        String HELP_CENTER_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PSEUDO_UNLOAD_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String FONT_SETTING_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String WEEKLY_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VIDEO_ENTRY_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VIDEO_ENTRY_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String FULL_PAGE_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String OPERATION_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VIDEO_PLAY_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String FARMING_PLAY_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String NEXT_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String THREE_D_GUIDE_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String THREE_D_ENTRY_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String THREE_D_ICON_ENTRY_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String THREE_D_BANNER_ENTRY_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String THREE_D_ADDCITY_ENTRY_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String THREE_D_MODE_ENTRY_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String THREE_D_MAP_PAGE_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String THREE_D_PIC_PAGE_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * From here on, many _SHOW fields are followed directly by a _CLICK field with the same
         * stem. Each pair is two independent values, so a caller reporting both a display and a
         * tap must use both fields.
         */
        String PAID_POPUP_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PAID_POPUP_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String RETAIN_POPUP1_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String RETAIN_POPUP1_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String RETAIN_POPUP2_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String RETAIN_POPUP2_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String GOODS_ORDER_SUBMIT = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * The SIGNIN_ fields cover show, click, success and failure as separate values, and
         * SIGNOUT_SUCCESS stands alone. Reporting an outcome means choosing the matching field.
         */
        String SIGNIN_PAGE_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SIGNIN_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SIGNIN_SUCCESS = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SIGNIN_FAIL = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SIGNOUT_SUCCESS = StringDecoder.decode(new byte[]{}, new byte[]{});
        String OPERATION_ICON_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String HUAFEI_ENTRY_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String HUAFEI_ENTRY_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String HUAFEI_PAGE_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String HUAFEI_PAGE_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * The HF_, HFCOUPON_ and HFGOODS_ fields are separate from the HUAFEI_ fields around them,
         * even where the stems look alike. Each one is an independent decoded value.
         */
        String HF_PAID_POPUP_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String HF_PAID_POPUP_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String HFCOUPON_PAID_POPUP_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String HFCOUPON_PAID_POPUP_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String HFGOODS_ORDER_SUBMIT = StringDecoder.decode(new byte[]{}, new byte[]{});
        String HFRETAIN_POPUP_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String HFRETAIN_POPUP_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String HUAFEI_POPUP_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String HUAFEI_POPUP_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String HF_NUMBER_ABNORMAL = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * The HOME_, START_ and STEWARD_ SELFAD pairs are distinct from Yyw.SELFAD_SHOW and
         * SelfAd's popup values further down. Referencing one never reaches the others.
         */
        String HOME_OPERATION_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String HOME_OPERATION_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String HOME_SELFAD_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String HOME_SELFAD_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String START_SELFAD_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String START_SELFAD_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STEWARD_SELFAD_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STEWARD_SELFAD_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String CONTRAST_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String CONTRAST_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SEARCH_PAGE_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String WEATHER_WARN_POPUP_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String WEATHER_WARN_POPUP_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * WEATHERINDEX_25H_ and WEATHERINDEX_15DAY_ are separate from WEATHERINDEX_SHOW at the top
         * of this interface, and each has its own decode call.
         */
        String WEATHERINDEX_25H_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String WEATHERINDEX_25H_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String WEATHERINDEX_15DAY_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String WEATHERINDEX_15DAY_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * This is the last field decoded when EventCode is initialized. The nested interfaces
         * below are not decoded by that pass.
         */
        String SET_PAGE_SERVICE_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * Holds four values that are decoded together when this interface is first read. ON_CREATE
         * and ON_RESUME here are plain Strings and are not tied to any lifecycle method in this
         * file.
         */
        interface Senc {
            String RECORD_GCB = StringDecoder.decode(new byte[]{}, new byte[]{});
            String TRY_PWC = StringDecoder.decode(new byte[]{}, new byte[]{});
            String ON_CREATE = StringDecoder.decode(new byte[]{}, new byte[]{});
            String ON_RESUME = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * Holds two show values and no click values. Reading either one initializes only this
         * interface.
         */
        interface Ad {
            String AD_GG_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String AD_VIDEO_GG_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * Reading any one of these four values initializes all four and nothing else in the file.
         */
        interface Attribution {
            String INITIALIZE_HSSDK = StringDecoder.decode(new byte[]{}, new byte[]{});
            String GUIYIN_REPORT = StringDecoder.decode(new byte[]{}, new byte[]{});
            String GUIYIN_FAIL = StringDecoder.decode(new byte[]{}, new byte[]{});
            String DISPOSE_REQUEST = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * Holds two values, a success and a click. They are independent, so a caller reports
         * whichever one applies.
         */
        interface Clock {
            String DAKA_SUCCESS = StringDecoder.decode(new byte[]{}, new byte[]{});
            String DAKA_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * The _GUIDE_ and _NEW_GUIDE_ fields are separate pairs, so both sets stay valid side by
         * side. DIANZAN_CLICK and DIANZAN_ALREADY_CLICK are further distinct values.
         */
        interface Like {
            String DIANZAN_GUIDE_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String DIANZAN_GUIDE_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
            String DIANZAN_NEW_GUIDE_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String DIANZAN_NEW_GUIDE_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
            String DIANZAN_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
            String DIANZAN_ALREADY_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * This pair is separate from the SELFAD fields declared directly in EventCode and from
         * those in Yyw, even though all of them share the SELFAD stem.
         */
        interface SelfAd {
            String HOME_SELFAD_POPUP_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String HOME_SELFAD_POPUP_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * Holds one show/click pair. It is reached as EventCode.WeatherList and is independent of
         * WEATHERINDEX_ fields in the enclosing interface.
         */
        interface WeatherList {
            String WEATHERLIST_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String WEATHERLIST_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * Adds a _SLIDE value next to the show/click pair, so all three interactions have their
         * own field.
         */
        interface Periphery {
            String PERIPHERY_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String PERIPHERY_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
            String PERIPHERY_SLIDE = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * Holds one show/click pair for a popup. It is decoded on its own first access, apart from
         * PageId.PERMISSION_GUIDANCE and EventCode.PERMISSION_GUIDANCE_CLICK.
         */
        interface Permission {
            String JURISDICTION_POPUP_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String JURISDICTION_POPUP_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * GOODS_MALL_SHOW stands alone, followed by two popup show/click pairs. These are separate
         * from PageId.Shopping.GOODS_PAGE, which lives in the same-named interface under PageId.
         */
        interface Shopping {
            String GOODS_MALL_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String GOODS_ENTRY_POPUP_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String GOODS_ENTRY_POPUP_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
            String GOODS_DETAIN_POPUP_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String GOODS_DETAIN_POPUP_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * Only the ENTRY fields form a show/click pair here. The other four are show values with
         * no click counterpart in this interface.
         */
        interface LuckDraw {
            String CHOUJIANG_JIANGCHI_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String CHOUJIANG_SHAIDAN_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String CHOUJIANG_INVOVLE_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String CHOUJIANG_INFORM_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String CHOUJIANG_ENTRY_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String CHOUJIANG_ENTRY_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * SELFAD_SHOW and SELFAD_CLICK here are different fields from the HOME_, START_ and
         * STEWARD_ variants in EventCode and from SelfAd's popup values. Callers choose among them
         * by interface.
         */
        interface Yyw {
            String SELFAD_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String SELFAD_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * The RED_PACKET_ and HONGBAO_ fields are all independent values.
         * RED_PACKET_RECEIVE_RESULT has no show/click partner, while the rest are declared in
         * show/click pairs.
         */
        interface RedPacket {
            String RED_PACKET_ICON_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String RED_PACKET_ICON_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
            String RED_PACKET_POPUP_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String RED_PACKET_POPUP_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
            String RED_PACKET_PAGE_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String RED_PACKET_PAGE_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
            String RED_PACKET_RECEIVE_RESULT = StringDecoder.decode(new byte[]{}, new byte[]{});
            String HONGBAO_PAY_PAGE_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String HONGBAO_PAY_PAGE_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
            String HONGBAO_PAY_DETAIN_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String HONGBAO_PAY_DETAIN_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
            String RED_PACKET_EXCHANGE_POPUP_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String RED_PACKET_EXCHANGE_POPUP_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * Holds a button show/click pair plus a result popup that has only a show value.
         */
        interface Wish {
            String WISH_BARRAGE_BUTTON_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String WISH_BARRAGE_BUTTON_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
            String WISH_BARRAGE_RESULT_POPUP_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * Holds show, click, success and failure values for binding, the same four-way split the
         * SIGNIN_ fields use in EventCode.
         */
        interface UserCenter {
            String BINDING_PAGE_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String BINDING_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
            String BINDING_SUCCESS = StringDecoder.decode(new byte[]{}, new byte[]{});
            String BINDING_FAIL = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * Mostly show/click pairs declared adjacently. The HUAFEI_PAID_ fields split into failure,
         * success, success-popup and feedback pairs, each an independent value.
         */
        interface UserPay {
            String NINETEEN_PAGE_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String NINETEEN_PAGE_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
            String NINE_PAGE_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String NINE_PAGE_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
            String HUIYUAN_ENTRY_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String HUIYUAN_ENTRY_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
            String NINETEEN_RETAIN_POPUP_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String NINETEEN_RETAIN_POPUP_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
            String MY_GOODS_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String MY_GOODS_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
            String HUAFEI_PAID_FAILURE_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String HUAFEI_PAID_FAILURE_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
            String HUAFEI_PAID_SUCCESS_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String HUAFEI_PAID_SUCCESS_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
            String HUAFEI_PAID_SUCCESS_POP_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String HUAFEI_PAID_SUCCESS_POP_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
            String HUAFEI_PAID_FEEDBACK_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String HUAFEI_PAID_FEEDBACK_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
            String FEEDBACK_POPUP_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String FEEDBACK_POPUP_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * This is the largest nested group and the last one decoded independently. It shares its
         * simple name with PageId.Ranking, so qualify it as EventCode.Ranking.
         */
        interface Ranking {
            /**
             * voting_page_click and VOTING_PAGE_CLICK further down are two distinct fields,
             * because Java identifiers are case-sensitive. Each has its own decode call, so code
             * must reference the exact one it intends.
             */
            String voting_page_click = StringDecoder.decode(new byte[]{}, new byte[]{});
            String SHARE_PAGE_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String SHARE_PAGE_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
            String SAVING_BANK_POPUP_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String SAVING_BANK_POPUP_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
            String TASK_FINISH_POPUP_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String TASK_FINISH_POPUP_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
            String TASK_PAGE_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
            String VOTE_ENTRY_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String VOTE_ENTRY_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
            String VOTING_PAGE_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
            String DRINK_PAGE_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String DRINK_PAGE_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
            String WALK_PAGE_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String WALK_PAGE_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
            String SLEEP_PAGE_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String SLEEP_PAGE_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
            String ATTEND_POPUP_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String ATTEND_POPUP_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
            String DESTINATION_DETAIL_PAGE_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String DESTINATION_DETAIL_PAGE_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
            String DONATE_POPUP_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String DONATE_POPUP_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
            String AUTHENTICATION_POPUP_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String AUTHENTICATION_POPUP_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
            String NOTHINGCARD_POPUP_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String NOTHINGCARD_POPUP_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
            String ADDCARD_POPUP_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String ADDCARD_POPUP_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
            String CHASE_POPUP_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String CHASE_POPUP_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
            /**
             * Fields with 8888 in their names are ordinary members of this interface. They are
             * selected by name alone, like the others.
             */
            String PAID_POPUP_8888_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String PAID_POPUP_8888_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
            String ADD_ATTEND_PAGE_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String ADD_ATTEND_PAGE_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
            String TASK_ENTRY_8888_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String TASK_ENTRY_8888_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
            String LOGIN_GUIDE_POPUP_8888_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String LOGIN_GUIDE_POPUP_8888_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
            String VALUE_RANKING_ICON_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String VALUE_RANKING_ICON_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
            /**
             * Declared without a matching _SHOW field in this interface, so it stands alone as a
             * click value.
             */
            String ADDCARD_FINISH_POPUP_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
