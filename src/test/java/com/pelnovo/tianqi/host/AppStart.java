package com.pelnovo.tianqi.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.pelnovo.tianqi.R;

import standin.server.StandInServer;

/**
 * The README's start command: runs the app in Robolectric as Android would. Robolectric creates the
 * Application that the manifest names; this starts the manifest's launcher activity, follows each
 * activity that the app itself starts, prints each one's class name and saves a PNG of each screen
 * under target/screens/. A new user's first screen is the launcher with its privacy dialog: the host clicks
 * "agree" there, as the user would. The stand-in server answers for the app's servers. Not part of the test
 * command (surefire leaves it out but in -Pstart). The WeChat SDK's classes carry no stack-map frames:
 * Robolectric instruments them so that the JVM verifies them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.tencent.mm.opensdk"}, qualifiers = "w360dp-h740dp-xhdpi")
public class AppStart {

    private static final int MAX_SCREENS = 12;

    @Test
    public void start() throws Exception {
        // the app's servers can't be had: the stand-in answers on this machine, and the app's hosts point at it
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // the device: its location provider is on and it stands in Hangzhou, a city of the stand-in's table
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.27);
        here.setLongitude(120.15);
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(here);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        Intent next = launch;
        for (int n = 1; next != null && n <= MAX_SCREENS; n++) {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, next).setup();
            Activity activity = controller.get();
            System.out.println("Activity: " + cls.getName());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_dialog_positive) != null) {
                shadowOf(Looper.getMainLooper()).idle();
                save(dialog.getWindow().getDecorView(), new File(dir, String.format("%02d-%s-dialog.png", n, cls.getSimpleName())));
                System.out.println("Dialog: agree");
                dialog.findViewById(R.id.tv_dialog_positive).performClick();
            }
            // let the screen run its delayed steps (splash timers, config and login callbacks)
            Intent started = null;
            for (int s = 0; s < 100 && started == null; s++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                // requests and logins answer on background threads
                Thread.sleep(100);
                started = shadowOf(activity).getNextStartedActivity();
            }
            save(activity, new File(dir, String.format("%02d-%s.png", n, cls.getSimpleName())));
            next = started;
            if (next == null) {
                useAsNewUser(app, activity, dir, n);
            }
        }
    }

    /**
     * On the last screen, as a new user: taps the home's status tip once (it asks to turn location on) and comes
     * back from the settings page it opens; answers the permission requests as the system does for a user who
     * allows them, and clicks the positive button of each dialog that the code shows, printing each step; then
     * saves the screen, taps the search-weather tab and saves it too.
     */
    private static void useAsNewUser(Application app, Activity activity, File dir, int n) throws Exception {
        List<Dialog> seen = new ArrayList<>();
        ShadowActivity.PermissionsRequest answered = null;
        boolean tipTapped = false;
        for (int s = 0; s < 60; s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
            View tip = activity.findViewById(R.id.weather_main_status);
            if (!tipTapped && tip != null && tip.isShown()) {
                tipTapped = true;
                System.out.println("Click: " + texts(tip));
                tip.performClick();
            }
            ShadowActivity.IntentForResult forResult = shadowOf(activity).getNextStartedActivityForResult();
            if (forResult != null && forResult.requestCode >= 0
                    && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(forResult.intent.getAction())) {
                System.out.println("Host: " + forResult.intent + " opened for a result; the user comes back");
                shadowOf(activity).receiveResult(forResult.intent, Activity.RESULT_CANCELED, null);
            }
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request != null && request != answered) {
                answered = request;
                System.out.println("Permission: allow " + Arrays.toString(request.requestedPermissions));
                shadowOf(app).grantPermissions(request.requestedPermissions);
                int[] results = new int[request.requestedPermissions.length];
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            }
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (!dialog.isShowing() || seen.contains(dialog)) {
                    continue;
                }
                seen.add(dialog);
                View root = dialog.getWindow().getDecorView();
                save(root, new File(dir, String.format("%02d-%s-dialog%d.png", n, activity.getClass().getSimpleName(), seen.size())));
                View positive = dialog.findViewById(R.id.tv_dialog_positive);
                System.out.println("Dialog: " + texts(root) + (positive != null ? " -> click " + texts(positive) : ""));
                if (positive != null) {
                    positive.performClick();
                }
            }
        }
        // the user scrolls the city's weather up to its cards
        View list = activity.findViewById(R.id.weather_fragment_recyclerview);
        if (list != null) {
            System.out.println("Scroll: the city's weather cards");
            list.scrollBy(0, list.getHeight() / 2);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        save(activity, new File(dir, String.format("%02d-%s-home.png", n + 1, activity.getClass().getSimpleName())));
        // then taps the bottom bar's second tab, the search-weather tab
        View navTab = activity.findViewById(R.id.nav_tab);
        if (navTab != null) {
            View searchTab = ((ViewGroup) ((ViewGroup) navTab).getChildAt(0)).getChildAt(1);
            System.out.println("Click: " + texts(searchTab));
            searchTab.performClick();
            for (int s = 0; s < 10; s++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                Thread.sleep(100);
            }
            save(activity, new File(dir, String.format("%02d-%s-search.png", n + 2, activity.getClass().getSimpleName())));
        }
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return "[" + ((TextView) view).getText() + "]";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (child.getVisibility() == View.VISIBLE) {
                    all.append(texts(child));
                }
            }
        }
        return all.toString();
    }

    private static void save(Activity activity, File file) throws Exception {
        save(activity.getWindow().getDecorView(), file);
    }

    private static void save(View root, File file) throws Exception {
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file.getPath());
    }
}
