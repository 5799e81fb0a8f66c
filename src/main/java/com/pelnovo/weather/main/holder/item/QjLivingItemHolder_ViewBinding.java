/*
 * Connects a QjLivingItemHolder to its five views. The constructor looks up each one by id in the
 * given view and stores it, cast to the field's type, in the holder's public fields; unbind clears
 * those fields again. unbind may run only once: it drops the holder reference first, so a second
 * call finds it null and throws IllegalStateException.
 */
package com.pelnovo.weather.main.holder.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;
import unnamed.ViewFinder;

public class QjLivingItemHolder_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and null after unbind; unbind checks this state.
     */
    public QjLivingItemHolder target;

    @UiThread
    public QjLivingItemHolder_ViewBinding(QjLivingItemHolder target, View view) {
        this.target = target;

        target.mRootView = ViewFinder.findViewAsType(view, R.id.living_item_rootview,
                StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class);
        target.mGridView = ViewFinder.findViewAsType(view, R.id.living_item_gridview,
                StringDecoder.decode(new byte[]{}, new byte[]{}), RecyclerView.class);
        target.flTextlineAd = ViewFinder.findViewAsType(view, R.id.fl_textline_ad,
                StringDecoder.decode(new byte[]{}, new byte[]{}), FrameLayout.class);
        target.tvModelTitle = ViewFinder.findViewAsType(view, R.id.tv_model_title,
                StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.mTextButtonReadMore = ViewFinder.findViewAsType(view, R.id.button_read_more,
                StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QjLivingItemHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Dropped before the views are released; the local copy still reaches the holder for the
        // lines below.
        this.target = null;

        target.mRootView = null;
        target.mGridView = null;
        target.flTextlineAd = null;
        target.tvModelTitle = null;
        target.mTextButtonReadMore = null;
    }
}
