/*
 * Acts as a dispatcher that sets no content view: it finishes itself at once, reads a source key
 * and a tab index from its launch extras, and starts, broadcasts to or routes to a target chosen
 * by that key. Unless a stored boolean preference is true, it first tries to send the launch to
 * the launcher activity. Otherwise a click throttle runs before the branch on the source key, and
 * unmatched keys fall back to the launcher plus a home-tab event. The static
 * isFromDispatcherActivity flag is shared with other screens, and the widget settings fragment
 * resets it.
 */
package com.caldara.main.modules.desktoptools.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.comm.common_res.entity.event.TsHomeTabEvent;
import com.component.statistic.event.QjMainTabItem;
import com.component.statistic.helper.QjStatisticHelper;
import com.service.dbcitys.entity.AttentionCityEntity;
import com.service.graphic.QjWeatherGraphicService;
import com.caldara.main.main.activity.QjMainActivity;
import com.caldara.main.modules.desktoptools.receiver.QjAppWidget4X2Receiver;
import com.caldara.main.modules.flash.QjLauncherActivity;

import unnamed.ActivityTracker;
import unnamed.ClickFrequencyUtils;
import unnamed.CityManager;
import unnamed.EventBusHelper;
import unnamed.Logger;
import unnamed.PermissionChecker;
import unnamed.PreferenceHelper;
import unnamed.ServiceLocator;
import unnamed.StringDecoder;

/**
 * desc : 出口acitvity,仅用于负责根据原acitvity开启不同目标activity功能
 */
public class QjDispatcherActivity extends FragmentActivity {

    /**
     * Stays empty when the launch has no extras; otherwise it takes whatever string the extras
     * hold under KEY_SOURCE.
     */
    public String sourceAct = "";
    /**
     * Bundle.getInt yields 0 when KEY_INDEX is absent, so a missing index takes the index == 0
     * statistic path in the main-activity branch.
     */
    public int index = 0;

    /**
     * Used both to read this activity's extras and to label the source when forwarding to
     * QjMainActivity, so the two screens share the key.
     */
    public static String KEY_SOURCE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static String KEY_INDEX = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * These action values are compared against sourceAct with TextUtils.equals in initData, in the
     * order written there.
     */
    public static String goToFlashActivty = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String goToMainActivity = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String goToRainActivity = StringDecoder.decode(new byte[]{}, new byte[]{});

    //质量
    public static String goToQualityActivity = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String clickRefresh = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static String clickPlayYuYin = StringDecoder.decode(new byte[]{},
            new byte[]{});

    //dispatcher 表明当前原act为dispatcher 以让mainActivity区分
    public static String fromDispatcherActivity = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Static, so it outlives this short-lived activity. It is set on every launch that carries
     * extras and cleared in QjAppWidget4X1SetFragment.onDestroy.
     */
    public static boolean isFromDispatcherActivity = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any exception during dispatch is printed and the activity is finished, so a malformed
        // launch still closes.
        try {
            initData(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    public void initData(@Nullable Bundle savedInstanceState) {
        // 分发不需要显示此activity
        finish();

        // Without extras nothing is dispatched and the activity just closes.
        if (getIntent() == null || getIntent().getExtras() == null) {return;}
        sourceAct = getIntent().getExtras().
                getString(KEY_SOURCE);
        index = getIntent().getExtras().
                getInt(KEY_INDEX);

        // Set before the preference check, so the launcher path also sees the flag as true.
        isFromDispatcherActivity = true;
        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{})
                , StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceAct);
        // The preference defaults to false, so a fresh install with no stored value takes the
        // launcher path.
        if (!PreferenceHelper
                .getInstance().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            // 跳入启动页
            if (ActivityTracker.isRunning(QjLauncherActivity.class)) {
                // When the launcher is already running, every tracked activity is closed before it
                // is started again with CLEAR_TOP.
                ActivityTracker.finishAll();
            }
            Intent intent = new Intent(QjDispatcherActivity.this, QjLauncherActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Returns only when the start succeeds; if startActivity throws, execution falls
            // through to the normal dispatch below.
            try {
                startActivity(intent);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 防止连点
        if (ClickFrequencyUtils.isTooFrequent()) {return;}

        // This branch only records a statistic; no refresh is triggered from here.
        if (TextUtils.equals(sourceAct, clickRefresh)) {
            QjStatisticHelper.widgetsClick(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        } else if (TextUtils.equals(sourceAct, goToMainActivity)) {
            // NEW_TASK is added, and the index plus a dispatcher source marker are forwarded so
            // QjMainActivity can tell where it was opened from.
            Intent intent = new Intent(QjDispatcherActivity.this, QjMainActivity.class);
            intent.putExtra(KEY_SOURCE, fromDispatcherActivity);
            intent.putExtra(KEY_INDEX, index);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            // Index 0 records one statistic label and any other index records a second one.
            if (index == 0) {
                QjStatisticHelper.widgetsClick(
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            } else {
                QjStatisticHelper.widgetsClick(
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        } else if (TextUtils.equals(sourceAct, goToRainActivity)) {
            // Acts only when there is an attention city that is a positioning city. The graphic
            // screen opens only for a non-empty name and an available service, while the statistic
            // is logged for any positioning city.
            AttentionCityEntity attentionCityEntity = CityManager.getInstance().getAttentionCity();
            if (attentionCityEntity != null) {
                boolean positionCity = attentionCityEntity.isPositionCity();
                String city = attentionCityEntity.getCityName();

                if (positionCity) {
                    if (!TextUtils.isEmpty(city)) {
                        QjWeatherGraphicService weatherVideoHomeService =
                                ServiceLocator.getInstance().getService(QjWeatherGraphicService.class);
                        if (weatherVideoHomeService != null) {
                            weatherVideoHomeService.startWeatherGraphicActivity(
                                    QjDispatcherActivity.this, StringDecoder.decode(new byte[]{},
                                            new byte[]{})
                            );
                        }
                    }
                    QjStatisticHelper.widgetsClick(
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                }
            }
        } else if (TextUtils.equals(sourceAct, clickPlayYuYin)) {
            Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , StringDecoder.decode(new byte[]{},
                            new byte[]{})
            );
            // Without the checked permission the user is sent to the launcher. With it, an
            // explicit broadcast goes to the 4x2 widget receiver with a set action.
            if (!PermissionChecker.getInstance().hasPermission(
                    QjDispatcherActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{})
                        , StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                Intent intent = new Intent(QjDispatcherActivity.this, QjLauncherActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + ActivityTracker.isRunning(QjMainActivity.class));
                Intent intent = new Intent(this, QjAppWidget4X2Receiver.class);
                intent.setAction(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sendBroadcast(intent);
                QjStatisticHelper.widgetsClick(
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        } else if (TextUtils.equals(sourceAct, goToQualityActivity)) {
            // Navigates by a decoded route through ServiceLocator in a new task; unlike the other
            // branches, it records no statistic.
            ServiceLocator.getInstance()
                    .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation();
        } else {
            // Fallback for an unknown or null source: it opens the launcher, posts a home-tab
            // event and logs a click.
            Intent intent = new Intent(QjDispatcherActivity.this, QjLauncherActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            TsHomeTabEvent tabEvent = new
                    TsHomeTabEvent(QjMainTabItem.HOME_TAB);
            EventBusHelper.getInstance().post2
                    (tabEvent);
            QjStatisticHelper.widgetsClick(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})
            );
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the child's result code and data through to this activity's caller before
        // closing.
        setResult(resultCode, data);
        finish();
    }
}
