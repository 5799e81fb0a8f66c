// Stand-in for the outside analytics SDK's auto-track hooks (com.bytedance.applog.tracker.Tracker): a plain stand-in,
// not the real SDK. Each hook is accepted and counted in memory by kind; nothing is uploaded.
package com.bytedance.applog.tracker;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public final class Tracker {

    private static final Map<String, Integer> COUNTS = new HashMap<>();

    private Tracker() {
    }

    /**
     * Only the kind is kept: each hook below ignores its arguments, which the library reads to
     * build its events.
     */
    private static synchronized void count(String kind) {
        Integer n = COUNTS.get(kind);
        COUNTS.put(kind, n == null ? 1 : n + 1);
    }

    public static void onClick(View view) {
        count("click");
    }

    public static void onCheckedChanged(CompoundButton button, boolean isChecked) {
        count("checked");
    }

    public static void onCheckedChanged(RadioGroup group, int checkedId) {
        count("checked");
    }

    public static void onFocusChange(View view, boolean hasFocus) {
        count("focus");
    }

    public static void onStopTrackingTouch(SeekBar seekBar) {
        count("seek");
    }

    public static void dispatchTouchEvent(MotionEvent event) {
        count("touch");
    }

    public static void onResume(Fragment fragment) {
        count("fragmentResume");
    }

    public static void onPause(Fragment fragment) {
        count("fragmentPause");
    }

    public static void onHiddenChanged(Fragment fragment, boolean hidden) {
        count("fragmentHidden");
    }

    public static void setUserVisibleHint(Fragment fragment, boolean isVisibleToUser) {
        count("fragmentVisible");
    }
}
