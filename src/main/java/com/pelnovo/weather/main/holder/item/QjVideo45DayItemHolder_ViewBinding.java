/*
 * Connects a QjVideo45DayItemHolder to the views of its layout. The constructor looks up each id
 * in the source view and assigns the matching public field of the holder, casting it where a class
 * is passed. unbind releases the same fields in the same order. Like the other bindings here,
 * unbind may run only once: it nulls the holder reference and throws IllegalStateException when it
 * is called again.
 */
package com.pelnovo.weather.main.holder.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pelnovo.tianqi.R;
import com.pelnovo.weather.main.view.QjVideo45DayVoiceView;

import unnamed.StringDecoder;
import unnamed.ViewFinder;

public class QjVideo45DayItemHolder_ViewBinding implements Unbinder {

    /**
     * Holds the bound holder until unbind and is null afterwards, which is how a repeated unbind
     * is detected.
     */
    public QjVideo45DayItemHolder target;

    /**
     * Runs on the UI thread, as the annotation states. Every id used below must exist in source,
     * since each lookup is made in that view.
     */
    @UiThread
    public QjVideo45DayItemHolder_ViewBinding(QjVideo45DayItemHolder target,
                                              View source) {
        this.target = target;

        target.rootView = ViewFinder.findViewAsType(source, R.id.root_view,
                StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class);
        target.playIcon = ViewFinder.findViewAsType(source, R.id.top_voice_icon,
                StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
        // Looked up with findView and no class argument, unlike the typed lookups. The same holds
        // for the two divides, the second and third rain rows, and moreRlyt.
        target.rainLlyt = ViewFinder.findView(source, R.id.video_45day_rain,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The three temperature rows share the QjVideo45DayVoiceView type, so each is cast to it.
        target.tempRiseLlyt = ViewFinder.findViewAsType(source, R.id.video_45day_temp_rise,
                StringDecoder.decode(new byte[]{}, new byte[]{}), QjVideo45DayVoiceView.class);
        target.tempDownLlyt = ViewFinder.findViewAsType(source, R.id.video_45day_temp_down,
                StringDecoder.decode(new byte[]{}, new byte[]{}), QjVideo45DayVoiceView.class);
        target.tempRangeLlyt = ViewFinder.findViewAsType(source, R.id.video_45day_temp_range,
                StringDecoder.decode(new byte[]{}, new byte[]{}), QjVideo45DayVoiceView.class);
        // Rain entries one to three follow one pattern of time, icon and description. Entries one
        // and two also have a divide; entry three has none.
        target.rainDays = ViewFinder.findViewAsType(source, R.id.video_45day_rain_tianshu,
                StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.rainOneTime = ViewFinder.findViewAsType(source, R.id.video_45day_rain_one_time,
                StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.rainOneIcon = ViewFinder.findViewAsType(source, R.id.video_45day_rain_one_icon,
                StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
        target.rainOneDesc = ViewFinder.findViewAsType(source, R.id.video_45day_rain_one_desc,
                StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.rainOneDivide = ViewFinder.findView(source, R.id.video_45day_rain_one_divide,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        target.rainTwoLlyt = ViewFinder.findView(source, R.id.video_45day_rain_two_llyt,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        target.rainTwoTime = ViewFinder.findViewAsType(source, R.id.video_45day_rain_two_time,
                StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.rainTwoIcon = ViewFinder.findViewAsType(source, R.id.video_45day_rain_two_icon,
                StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
        target.rainTwoDesc = ViewFinder.findViewAsType(source, R.id.video_45day_rain_two_desc,
                StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.rainTwoDivide = ViewFinder.findView(source, R.id.video_45day_rain_two_divide,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        target.rainThreeLlyt = ViewFinder.findView(source, R.id.video_45day_rain_three_llyt,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        target.rainThreeTime = ViewFinder.findViewAsType(source, R.id.video_45day_rain_three_time,
                StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.rainThreeIcon = ViewFinder.findViewAsType(source, R.id.video_45day_rain_three_icon,
                StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
        target.rainThreeDesc = ViewFinder.findViewAsType(source, R.id.video_45day_rain_three_desc,
                StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        // The list, the more icon, its area and the zanContainer frame complete the binding.
        target.recyclerView = ViewFinder.findViewAsType(source, R.id.recycler_view,
                StringDecoder.decode(new byte[]{}, new byte[]{}), RecyclerView.class);
        target.more = ViewFinder.findViewAsType(source, R.id.more,
                StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
        target.moreRlyt = ViewFinder.findView(source, R.id.more_rlyt,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        target.zanContainer = ViewFinder.findViewAsType(source, R.id.zanContainer,
                StringDecoder.decode(new byte[]{}, new byte[]{}), FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the holder reachable after the field is cleared below.
        QjVideo45DayItemHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Clearing the reference first makes a second unbind throw instead of clearing the fields
        // twice.
        this.target = null;

        // Every field bound in the constructor is released here, twenty-four in all. A field added
        // to one list must be added to the other, or the view stays referenced after unbind.
        target.rootView = null;
        target.playIcon = null;
        target.rainLlyt = null;
        target.tempRiseLlyt = null;
        target.tempDownLlyt = null;
        target.tempRangeLlyt = null;
        target.rainDays = null;
        target.rainOneTime = null;
        target.rainOneIcon = null;
        target.rainOneDesc = null;
        target.rainOneDivide = null;
        target.rainTwoLlyt = null;
        target.rainTwoTime = null;
        target.rainTwoIcon = null;
        target.rainTwoDesc = null;
        target.rainTwoDivide = null;
        target.rainThreeLlyt = null;
        target.rainThreeTime = null;
        target.rainThreeIcon = null;
        target.rainThreeDesc = null;
        target.recyclerView = null;
        target.more = null;
        target.moreRlyt = null;
        target.zanContainer = null;
    }
}
