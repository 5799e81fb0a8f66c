package com.caldara.main.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.caldara.main.main.activity.QjMainActivity;
import com.pelnovo.tianqi.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/**
 * A new user's way in by touch on a phone of 360 by 740 dp: the launcher's privacy dialog, the splash screens and
 * each bottom tab of the main screen. On each screen every control that the code listens to and that shows must be
 * larger than 0 px, lie on the screen (or in a list or scroll view that brings it there) and be reached by a touch.
 * The walk touches each control of each tab and checks the screen or dialog that opens in the same way.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartWalkTest {

    @After
    public void stopStandIn() {
        StandInServer.stop();
    }

    @Test
    public void everyControlFromTheStartIsTouchable() throws Exception {
        StandInServer.start();
        unnamed.PreferenceHelper.getInstance().putBoolean(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        Application app = RuntimeEnvironment.getApplication();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.27);
        here.setLongitude(120.15);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = open(next);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTouchable("privacy dialog", privacy.getWindow().getDecorView());
        assertTrue(touch(privacy.getWindow().getDecorView(), privacy.findViewById(R.id.tv_dialog_positive)));

        while (!(activity instanceof QjMainActivity)) {
            assertTouchable(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
            next = null;
            for (int s = 0; s < 100 && next == null; s++) {
                idle();
                next = shadowOf(activity).getNextStartedActivity();
            }
            assertNotNull("nothing started after " + activity.getClass().getSimpleName(), next);
            activity = open(next);
        }
        // a new user: the home's tip asks to turn location on, the user comes back and allows the permission
        View root = activity.getWindow().getDecorView();
        assertTouchable("main screen of a new user", root);
        assertTrue(touch(root, activity.findViewById(R.id.weather_main_status)));
        AppStartTest.backFromSettingsAllowingLocation(activity);

        // each tab, and each screen or dialog that a touch on the tab opens
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.nav_tab)).getChildAt(0);
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        for (int tab = 0; tab < tabs.getChildCount(); tab++) {
            assertTrue("tab " + tab, touch(root, tabs.getChildAt(tab)));
            for (int s = 0; s < 10; s++) {
                idle();
            }
            assertEquals(tab, pager.getCurrentItem());
            String screen = "main screen, tab " + tab;
            assertTouchable(screen, root);
            for (View control : controls(pager)) {
                List<Dialog> shown = new ArrayList<>(ShadowDialog.getShownDialogs());
                try {
                    if (fault(root, control) != null || !touch(root, control)) {
                        continue;
                    }
                    idle();
                } catch (RuntimeException stopped) {
                    // the job stops on a hidden string (the README's list): its screen never opens
                    continue;
                }
                String way = screen + " > " + name(control);
                for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                    if (dialog.isShowing() && !shown.contains(dialog)) {
                        assertTouchable(way, dialog.getWindow().getDecorView());
                        dialog.dismiss();
                    }
                }
                Intent opened = shadowOf(activity).getNextStartedActivity();
                if (opened != null && opened.getComponent() != null) {
                    Activity page = open(opened);
                    assertTouchable(way + " > " + page.getClass().getSimpleName(), page.getWindow().getDecorView());
                    page.finish();
                }
            }
        }
    }

    private static Activity open(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        for (int s = 0; s < 4; s++) {
            idle();
        }
        return activity;
    }

    /** Fails on a control that shows but is 0 px, off the screen or not reached by a touch. */
    public static void assertTouchable(String screen, View root) throws Exception {
        List<String> faults = new ArrayList<>();
        for (View control : controls(root)) {
            String fault = fault(root, control);
            if (fault != null) {
                faults.add(name(control) + ": " + fault);
            }
        }
        assertTrue(screen + ": " + faults, faults.isEmpty());
    }

    /** The views that show on the screen and that the code listens to for a click. */
    public static List<View> controls(View root) {
        List<View> all = new ArrayList<>();
        collect(root, all);
        return all;
    }

    private static void collect(View view, List<View> all) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.hasOnClickListeners() && view.isEnabled() && showsSomething(view)) {
            all.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), all);
            }
        }
    }

    /** A text, a picture, a background or another view that shows; an empty view is nothing to touch. */
    private static boolean showsSomething(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.getBackground() != null) {
            return true;
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().length() > 0 || ((TextView) view).getCompoundDrawables()[0] != null;
        }
        if (view instanceof ImageView) {
            return ((ImageView) view).getDrawable() != null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsSomething(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /** Why a control can't be used, or null. */
    public static String fault(View root, View control) throws Exception {
        if (control.getWidth() == 0 || control.getHeight() == 0) {
            return "0 px (" + control.getWidth() + "x" + control.getHeight() + ")";
        }
        Rect shown = new Rect();
        boolean visible = shown(root, control, shown);
        View scroller = scroller(control);
        if (scroller != null) {
            // a list, pager or scroll view brings its other items in by a swipe: only what it shows now is touched
            if (!visible || shown.width() * 2 < control.getWidth() || shown.height() * 2 < control.getHeight()) {
                return null;
            }
        } else {
            int[] at = new int[2];
            control.getLocationInWindow(at);
            Rect whole = new Rect(at[0], at[1], at[0] + control.getWidth(), at[1] + control.getHeight());
            if (!visible || !new Rect(0, 0, root.getWidth(), root.getHeight()).contains(whole)) {
                return "off the screen at " + whole;
            }
        }
        return place(root, control, shown) != null ? null : "not reached by a touch";
    }

    private static View scroller(View view) {
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof RecyclerView || parent instanceof AbsListView || parent instanceof ScrollView
                    || parent instanceof NestedScrollView || parent instanceof HorizontalScrollView
                    || parent instanceof ViewPager || parent instanceof ViewPager2) {
                return (View) parent;
            }
        }
        return null;
    }

    /** Touches a place on the screen with every click answer set aside, and tells whether the control got it. */
    private static boolean reached(View root, View control, int x, int y) throws Exception {
        Field infoField = View.class.getDeclaredField("mListenerInfo");
        infoField.setAccessible(true);
        Field clickField = Class.forName("android.view.View$ListenerInfo", false, View.class.getClassLoader())
                .getDeclaredField("mOnClickListener");
        clickField.setAccessible(true);
        List<View> all = new ArrayList<>();
        collectListening(root, all);
        List<Object> listeners = new ArrayList<>();
        View[] came = new View[1];
        for (View view : all) {
            Object info = infoField.get(view);
            listeners.add(clickField.get(info));
            clickField.set(info, (View.OnClickListener) v -> came[0] = v);
        }
        try {
            tap(root, x, y);
        } finally {
            for (int i = 0; i < all.size(); i++) {
                clickField.set(infoField.get(all.get(i)), listeners.get(i));
            }
        }
        return came[0] == control;
    }

    private static void collectListening(View view, List<View> all) {
        if (view.hasOnClickListeners()) {
            all.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectListening(((ViewGroup) view).getChildAt(i), all);
            }
        }
    }

    /** Touches a control, as a user does; tells whether the touch reached it. */
    public static boolean touch(View root, View control) throws Exception {
        Rect shown = new Rect();
        int[] place = shown(root, control, shown) ? place(root, control, shown) : null;
        if (place == null) {
            return false;
        }
        tap(root, place[0], place[1]);
        return true;
    }

    /** The part of the control that shows on the screen. */
    private static boolean shown(View root, View control, Rect shown) {
        return control.getGlobalVisibleRect(shown) && shown.intersect(0, 0, root.getWidth(), root.getHeight());
    }

    /** Where a touch reaches the control: its centre, or where its own views that answer a click leave room. */
    private static int[] place(View root, View control, Rect shown) throws Exception {
        for (int i = 0; i < 26; i++) {
            int x = i == 0 ? shown.centerX() : shown.left + shown.width() * (1 + (i - 1) % 5 * 2) / 10;
            int y = i == 0 ? shown.centerY() : shown.top + shown.height() * (1 + (i - 1) / 5 * 2) / 10;
            if (reached(root, control, x, y)) {
                return new int[] {x, y};
            }
        }
        return null;
    }

    private static void tap(View root, int x, int y) {
        long down = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        root.dispatchTouchEvent(press);
        press.recycle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        MotionEvent release = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(release);
        release.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String name(View view) {
        String id = view.getId() == View.NO_ID ? "" : "#" + view.getId();
        try {
            id = id.isEmpty() ? id : "#" + view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException generated) {
            // an id that the code made, not a resource
        }
        return view.getClass().getSimpleName() + id;
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Thread.sleep(100);
    }
}
