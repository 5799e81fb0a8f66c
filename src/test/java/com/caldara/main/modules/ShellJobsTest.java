/*
 * Drives the app's shell screens and services under Robolectric and checks what they leave behind.
 * It covers a privacy switch and a widget background that fresh page instances read back, feedback
 * that is refused and then submitted, widget contents and taps, and an upgrade answer followed by
 * a download and an install hand-off. Each test starts StandInServer and runs initRequestConfig
 * first, and the server is stopped afterwards. Robolectric does not run the services and
 * activities the app starts, so the tests pop those intents from the application shadow and build
 * the targets themselves.
 */
package com.caldara.main.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.caldara.main.modules.desktoptools.act.QjAppWidgetSettingActivity;
import com.caldara.main.modules.desktoptools.act.QjDispatcherActivity;
import com.caldara.main.modules.desktoptools.fragment.QjAppWidget4X1SetFragment;
import com.caldara.main.modules.desktoptools.receiver.QjAppWidget4X1Receiver;
import com.caldara.main.modules.feedback.mvp.ui.activity.QjFeedBackActivity;
import com.caldara.main.modules.feedback.service.QjFeedBackSubmitService;
import com.caldara.main.modules.flash.QjLauncherActivity;
import com.caldara.main.modules.settings.mvp.ui.activity.QjPrivacySettingActivity;
import com.comm.common_res.entity.weather.WeatherBean;
import com.module.luckdraw.FeaturePagesTest;
import com.module.suggestions.ui.activity.QjFeedbackListActivity;
import com.pelnovo.tianqi.R;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.pelnovo.weather.business.BusinessJobsTest;
import com.pelnovo.weather.tools.down.DownloadTask;
import com.pelnovo.weather.tools.down.QjDownIntentService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import standin.server.StandInServer;
import unnamed.ApkInstaller;
import unnamed.AppInitializer;
import unnamed.DownloadListener;
import unnamed.RetrofitHolder;
import unnamed.UpgradeDialogManager;
import unnamed.UpgradeManager;
import unnamed.WeatherApi;
import unnamed.WeatherWidgetUpdater;
import unnamed.WidgetLayoutConstants;
import unnamed.WidgetManager;

/** The settings, feedback, desktop-widget and upgrade-download jobs of the app's shell, through its own code. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void pointAppAtStandIn() throws Exception {
        StandInServer.start();
        AppInitializer.getInstance().initRequestConfig();
    }

    @After
    public void stopStandIn() {
        StandInServer.stop();
    }

    @Test
    public void privacySwitchIsKeptAndReadBack() {
        QjPrivacySettingActivity page = Robolectric.buildActivity(QjPrivacySettingActivity.class).setup().get();
        assertTrue(page.itemPrivacyExtra01.getSwitchButton().isChecked());
        page.itemPrivacyExtra01.getSwitchButton().setChecked(false);
        page.finish();

        // A second instance has nothing from the first but what was stored, so reading false here
        // shows that unticking the switch wrote the value through.
        QjPrivacySettingActivity again = Robolectric.buildActivity(QjPrivacySettingActivity.class).setup().get();
        assertFalse(again.itemPrivacyExtra01.getSwitchButton().isChecked());
    }

    @Test
    public void feedbackIsRefusedWhenShortThenSentAndListed() throws Exception {
        QjFeedBackActivity page = Robolectric.buildActivity(QjFeedBackActivity.class).setup().get();
        EditText reason = page.findViewById(R.id.edit_reason);
        View submit = page.findViewById(R.id.btn_submit);

        reason.setText("");
        submit.performClick();
        // The refusal text is the prefix resource, the number 5 and the suffix resource joined;
        // the toast uses its own view, so the text is read from its toast_msg view rather than
        // from the toast itself.
        String refusal = app.getString(R.string.xt_feedback_min_text_content_hint_prefix) + 5
                + app.getString(R.string.xt_feedback_min_text_content_hint_suffix);
        assertEquals(refusal, ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_msg)).getText().toString());
        assertNull(shadowOf(app).getNextStartedService());

        // a tap that follows an earlier one too closely is ignored
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the looper runs pending tasks but passes no real time; the sleep puts 900 ms of
        // real time between the two taps.
        Thread.sleep(900);
        reason.setText("雷阵雨的提醒来得很及时");
        submit.performClick();
        // The second tap queued the submit service's intent; Robolectric does not run it, so the
        // test builds the service with that same intent and calls onHandleIntent on the test
        // thread.
        Intent sent = shadowOf(app).getNextStartedService();
        assertEquals(QjFeedBackSubmitService.class.getName(), sent.getComponent().getClassName());
        QjFeedBackSubmitService service = Robolectric.buildIntentService(QjFeedBackSubmitService.class, sent).create().get();
        service.onHandleIntent(sent);

        QjFeedbackListActivity list = Robolectric.buildActivity(QjFeedbackListActivity.class).setup().get();
        // Polls until some text in the list page's view tree equals the feedback just sent; texts
        // collects every text it finds into the given list.
        FeaturePagesTest.await(() -> BusinessJobsTest.texts(list.getWindow().getDecorView(), new ArrayList<>()).contains("雷阵雨的提醒来得很及时"));
    }

    @Test
    public void widgetShowsTheCitysWeatherFromTheStandIn() throws Exception {
        int widgetId = shadowOf(AppWidgetManager.getInstance(app)).createWidget(QjAppWidget4X1Receiver.class, WidgetLayoutConstants.layout4x1);
        // blockingFirst waits on the test thread for the first answer, and getData unwraps the
        // weather that the widget is then given.
        WeatherBean weather = RetrofitHolder.getInstance().getRetrofit().create(WeatherApi.class)
                .getWeather("230100", "", "", 0, "").blockingFirst().getData();

        WeatherWidgetUpdater.refreshWidgets(app, weather, null);

        View widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId);
        String temperature = ((TextView) widget.findViewById(R.id.widget_temperature)).getText().toString();
        // Math.round rounds the real-time temperature half up, so 21.5 is expected as "22" and
        // 21.4 as "21".
        assertEquals(String.valueOf(Math.round(weather.realTime.getTemperature())), temperature);
    }

    @Test
    public void widgetDayTapOpensTheAppThroughTheDispatcher() throws Exception {
        // a new user taps a day of the widget's forecast
        WidgetManager.getInstance().buildDayIntent(app, 2).send();
        // Sending what buildDayIntent returned for 2 started an activity, whose intent the shadow
        // now holds.
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(QjDispatcherActivity.class.getName(), tap.getComponent().getClassName());

        // the dispatcher opens the app's start (its privacy dialog first), which leads to the main screen
        assertTrue(Robolectric.buildActivity(QjDispatcherActivity.class, tap).setup().get().isFinishing());
        // The dispatcher, built with the tap's intent, finished during setup; the activity it
        // started next is read here.
        Intent routed = shadowOf(app).getNextStartedActivity();
        assertEquals(QjLauncherActivity.class.getName(), routed.getComponent().getClassName());
        // Masking keeps only the clear-top bit, so the check holds whatever other flags the routed
        // intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, routed.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void widgetBackgroundChoiceIsKeptAndReadByTheWidget() {
        QjAppWidgetSettingActivity page = Robolectric.buildActivity(QjAppWidgetSettingActivity.class).setup().get();
        ((QjAppWidget4X1SetFragment) page.getSupportFragmentManager().getFragments().get(0)).seekBar.setProgress(70);
        // The slider was set to 70 before finishing; the widget's stored value of 30 and the
        // slider's 70 add up to 100.
        page.finish();
        // the widget's background keeps the opacity that the transparency leaves
        assertEquals(30, WidgetManager.getInstance().getProgressValue(QjAppWidget4X1Receiver.class));

        QjAppWidgetSettingActivity again = Robolectric.buildActivity(QjAppWidgetSettingActivity.class).setup().get();
        assertEquals(70, ((QjAppWidget4X1SetFragment) again.getSupportFragmentManager().getFragments().get(0)).seekBar.getProgress());
    }

    @Test
    public void upgradeCheckAnswersFromTheStandInAndItsFileIsDownloaded() throws Exception {
        UpgradeManager.Companion.getInstance().init(app, "", "", false);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // checkUpdate answers asynchronously, so the test polls until UpgradeDialogManager holds
        // an upgrade info.
        UpgradeManager.Companion.getInstance().checkUpdate(host, true, null);
        FeaturePagesTest.await(() -> UpgradeDialogManager.getInstance().upgradeInfo != null);
        // "2.0" is the version name in the answer that checkUpdate received; the downloaded file
        // below carries the same version text.
        assertEquals("2.0", UpgradeDialogManager.getInstance().upgradeInfo.getNewVersionName());

        // accepting hands the file to the download service
        UpgradeManager.Companion.getInstance().startDownload("");
        // startDownload queued the download service's intent, which Robolectric does not run; the
        // lines below perform the download with DownloadTask directly.
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(QjDownIntentService.class.getName(), download.getComponent().getClassName());

        // the service's download fetches the file from the stand-in (Android creates the library's provider at start;
        // the device has room for the file)
        Robolectric.setupContentProvider(OkDownloadProvider.class, app.getPackageName() + ".com.liulishuo.okdownload");
        ShadowStatFs.registerStats(DownloadTask.getDownloadDir(app), 1024, 1024, 1024);
        // The property's value is joined directly to the path, so it must already end in a
        // separator.
        String url = System.getProperty("standin.server.url") + "upgrade/apk";
        DownloadTask task = new DownloadTask.TaskBuilder(app, url).setFileName("tianqi.apk").build();
        // An anonymous listener can only capture effectively final locals, so the results go into
        // array slots: index 0 marks that onResult ran, and index 1 holds its success flag.
        boolean[] result = new boolean[2];
        task.start(new DownloadListener() {
            @Override
            public void taskStart() {
            }

            @Override
            public void progress(long done, long total) {
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onResult(boolean success) {
                result[0] = true;
                result[1] = success;
            }
        });
        // The wait ends when onResult runs, not on success, so a failed download fails on the next
        // line instead of timing out.
        FeaturePagesTest.await(() -> result[0]);
        assertTrue(result[1]);
        assertEquals("apk 2.0", new String(Files.readAllBytes(new File(task.getFilePath()).toPath()), StandardCharsets.UTF_8));

        // the installer hands the file to the package installer through the app's file provider
        shadowOf(app).clearNextStartedActivities();
        ApkInstaller.getInstance().installApk(app, task.getFilePath());
        // The install intent's data is a content URI; querying it through the resolver and finding
        // the file's name and length shows that it resolves to the downloaded file.
        try (Cursor apk = app.getContentResolver().query(shadowOf(app).getNextStartedActivity().getData(), null, null, null, null)) {
            assertTrue(apk.moveToFirst());
            assertEquals("tianqi.apk", apk.getString(apk.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(new File(task.getFilePath()).length(), apk.getLong(apk.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}
