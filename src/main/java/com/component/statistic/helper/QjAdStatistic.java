/*
 * Forwards ad-display, activity-lifecycle and parameter events to QjStatistic.onCustom as maps of
 * decoded keys to the caller's values. adShow also keeps daily counters in QjMmkvU. It saves the
 * last report date and zeroes two counters whenever that date differs from DateUtils4.today(). It
 * then reports an incremented total display count, up to 30 per day, and for beans whose
 * motivating flag matches a decoded value, an incremented video count, up to 20 per day. The other
 * methods keep no state and send one event per call.
 */
package com.component.statistic.helper;

import com.comm.ads.callback.bean.OsAdStatisticBean;
import com.component.statistic.base.QjStatistic;
import com.component.statistic.mmkv.QjMmkvU;

import java.util.HashMap;

import unnamed.DateUtils4;
import unnamed.Logger;
import unnamed.StringDecoder;

/**
 * 广告上报
 */
public class QjAdStatistic {

    /**
     * 广告展示上报
     */
    public static void adShow(OsAdStatisticBean bean) {

        // A null bean returns before the date or any counter is read, so no daily count is used
        // up.
        if (bean == null) {
            return;
        }

        //今日
        String today = DateUtils4.today();
        //上次上报日期
        String lastReportTime = QjMmkvU.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

        // When the stored date differs from today, the date is replaced and both counters are
        // zeroed before they are read below, so each day's counting starts from 1.
        if (!today.equals(lastReportTime)){
            //新的一天 要清空点数和次数
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
            QjMmkvU.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), today);
            QjMmkvU.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            QjMmkvU.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        }

        //当天广告累计展示次数
        int countInt = QjMmkvU.getInt(StringDecoder.decode(new byte[]{}, new byte[]{})) + 1;
        // Worked case: a stored 29 gives 30, which is reported and saved; the next call computes
        // 31 and skips both the report and the save. The stored value therefore stays at 30, and
        // every later display that day is skipped until the next date reset.
        if (countInt <= 30) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + countInt);
            final HashMap<String, Object> map1 = new HashMap<String, Object>();
            map1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), countInt);
            // The count is saved only after onCustom returns, so an exception thrown there leaves
            // the stored count unchanged.
            QjStatistic.Companion.onCustom(StringDecoder.decode(new byte[]{}, new byte[]{}), map1);
            //当天广告累计展示次数
            QjMmkvU.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), countInt);
        }

        //存储视屏广告当天的点数
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bean.getAdMotivating())) {
            //视频广告激励上报次数
            int countInt1 = QjMmkvU.getInt(StringDecoder.decode(new byte[]{}, new byte[]{})) + 1;
            // Same cap pattern with a limit of 20: a stored 19 gives 20, which is reported and
            // saved; after that 21 is computed on every call and nothing changes until the daily
            // reset.
            if (countInt1 <= 20) {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + countInt1);
                final HashMap<String, Object> map = new HashMap<String, Object>();
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), countInt1);
                QjStatistic.Companion.onCustom(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
                //视频广告激励上报次数
                QjMmkvU.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), countInt1);
            }
        }

    }

    /**
     * 记录Activity的onCreate
     * @param activityName Activity 名称
     * @param lifeName     当前生命周期名称
     */
    public static void onCreate(String activityName, String lifeName) {
        // Each call sends both names in a fresh two-entry map; nothing is checked or stored.
        final HashMap<String, Object> map = new HashMap<String, Object>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityName);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), lifeName);
        QjStatistic.Companion.onCustom(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
    }

    /**
     * 记录Activity的onResume
     * @param activityName Activity 名称
     * @param lifeName     当前生命周期名称
     */
    public static void onResume(String activityName, String lifeName) {
        // Builds the same two-entry map as onCreate and differs only in the event key passed to
        // onCustom.
        final HashMap<String, Object> map = new HashMap<String, Object>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityName);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), lifeName);
        QjStatistic.Companion.onCustom(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
    }


    /**
     * 上报Gcb参数
     */
    public static void recordGcb(String newParams){
        // The whole newParams string is sent as one map value without being parsed.
        final HashMap<String, Object> map = new HashMap<String, Object>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),newParams);
        QjStatistic.Companion.onCustom(StringDecoder.decode(new byte[]{}, new byte[]{}),map);
    }

    /**
     * 上报Pwc尝试参数
     */
    public static void tryPwc(String newParams,String day){
        // Sends newParams and day as two separate string entries of one event.
        final HashMap<String, Object> map = new HashMap<String, Object>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),newParams);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),day);
        QjStatistic.Companion.onCustom(StringDecoder.decode(new byte[]{}, new byte[]{}),map);
    }
}
