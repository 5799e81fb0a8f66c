/*
 * Connects QjHours24ItemHolder's seven view fields to the ids of the card layout: the root, the
 * voice row and its text, the hourly list, and the "more" row with its text and icon.
 * ButterKnife.bind finds this class by its _ViewBinding name, and unbind reverses the binding.
 */
package com.pelnovo.weather.main.holder.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;
import unnamed.ViewFinder;

public class QjHours24ItemHolder_ViewBinding implements Unbinder {
    public QjHours24ItemHolder target;

    @UiThread
    public QjHours24ItemHolder_ViewBinding(QjHours24ItemHolder target, View source) {
        this.target = target;

        // rootView must be a RelativeLayout, and setViewVisible later replaces its layout params.
        target.rootView  = ViewFinder.findRequiredViewAsType(source, R.id.root_24hour, StringDecoder.decode(new byte[]{}, new byte[]{}), RelativeLayout.class);

        // The two clickable rows are fetched as plain Views because the holder only attaches
        // listeners to them.
        target.voiceRlyt = ViewFinder.findRequiredView(source, R.id.tv_24hour_voice_rlyt,  StringDecoder.decode(new byte[]{}, new byte[]{}));
        target.voiceView = ViewFinder.findRequiredViewAsType(source, R.id.tv_24hour_voice,  StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);

        target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.tv_24hours_recyclerview,  StringDecoder.decode(new byte[]{}, new byte[]{}), RecyclerView.class);

        target.moreRlyt = ViewFinder.findRequiredView(source, R.id.tv_24hour_more_rlyt,  StringDecoder.decode(new byte[]{}, new byte[]{}));
        target.more = ViewFinder.findRequiredViewAsType(source, R.id.tv_24hours_more,  StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.moreTips = ViewFinder.findRequiredViewAsType(source, R.id.tv_24hours_more_tips,  StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        QjHours24ItemHolder target = this.target;
        if (target == null) {
            // Calling unbind a second time throws here, because target was cleared on the first
            // call.
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        this.target = null;

        // The views are released so the holder no longer keeps the old layout reachable after
        // unbinding.
        target.rootView = null;

        target.voiceRlyt = null;
        target.voiceView = null;

        target.recyclerView = null;

        target.moreRlyt = null;
        target.more = null;
        target.moreTips = null;

    }
}
