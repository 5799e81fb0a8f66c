/*
 * Connects the health holder's view fields and row clicks to an item view, and releases them again
 * in unbind. The ButterKnife.bind call in the holder's constructor creates this binding. The
 * constructor looks up seven views by id and expected class, stores them on the holder, and gives
 * each of the four tappable rows a listener that forwards to onViewClicked. The rows are also kept
 * here so that unbind can remove their listeners. unbind may run only once per binding, because it
 * clears target and a second call throws.
 */
package com.pelnovo.weather.business.airquality.mvp.ui.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelnovo.tianqi.R;

import unnamed.ClickCallback;
import unnamed.StringDecoder;
import unnamed.ViewFinder;

public class QjAirQualityHealthHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, where null marks this binding as already released.
     */
    public QjAirQualityHealthHolder target;
    /**
     * The row views are kept only so that unbind can detach the listeners set on them.
     */
    public View viewHealthy0;
    public View viewHealthy1;
    public View viewHealthy2;
    public View viewHealthy3;

    @UiThread
    public QjAirQualityHealthHolder_ViewBinding(final QjAirQualityHealthHolder target, View source) {
        this.target = target;
        // Each lookup pairs a layout id with the class the holder field expects, plus a decoded
        // description string.
        target.tvKongtiao = ViewFinder.findRequiredViewAsType(source, R.id.tv_kongtiao, StringDecoder.decode(new byte[0], new byte[0]), TextView.class);
        target.tvChenglian = ViewFinder.findRequiredViewAsType(source, R.id.tv_chenglian, StringDecoder.decode(new byte[0], new byte[0]), TextView.class);
        target.tvKongqi = ViewFinder.findRequiredViewAsType(source, R.id.tv_kongqi, StringDecoder.decode(new byte[0], new byte[0]), TextView.class);
        target.tvGuomin = ViewFinder.findRequiredViewAsType(source, R.id.tv_guomin, StringDecoder.decode(new byte[0], new byte[0]), TextView.class);
        target.llHealth = ViewFinder.findRequiredViewAsType(source, R.id.ll_health, StringDecoder.decode(new byte[0], new byte[0]), LinearLayout.class);
        target.flTextlineAd = ViewFinder.findRequiredViewAsType(source, R.id.fl_textline_ad, StringDecoder.decode(new byte[0], new byte[0]), FrameLayout.class);
        target.tvModelTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_model_title, StringDecoder.decode(new byte[0], new byte[0]), TextView.class);
        View view = ViewFinder.findRequiredView(source, R.id.ll_healthy0, StringDecoder.decode(new byte[0], new byte[0]));
        this.viewHealthy0 = view;
        // Every listener forwards the tapped view to onViewClicked, which chooses a branch from
        // the view's id, so all four rows share one handler.
        view.setOnClickListener(new ClickCallback() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view2 = ViewFinder.findRequiredView(source, R.id.ll_healthy1, StringDecoder.decode(new byte[0], new byte[0]));
        this.viewHealthy1 = view2;
        view2.setOnClickListener(new ClickCallback() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = ViewFinder.findRequiredView(source, R.id.ll_healthy2, StringDecoder.decode(new byte[0], new byte[0]));
        this.viewHealthy2 = view3;
        view3.setOnClickListener(new ClickCallback() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = ViewFinder.findRequiredView(source, R.id.ll_healthy3, StringDecoder.decode(new byte[0], new byte[0]));
        this.viewHealthy3 = view4;
        view4.setOnClickListener(new ClickCallback() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets target be nulled first while its fields are still cleared below.
        QjAirQualityHealthHolder target = this.target;
        if (target == null) {
            // Reached on a second unbind, or on one that runs after the target is gone.
            throw new IllegalStateException(StringDecoder.decode(new byte[0], new byte[0]));
        }
        this.target = null;
        // Nulling the holder's fields drops its references to the item views.
        target.tvKongtiao = null;
        target.tvChenglian = null;
        target.tvKongqi = null;
        target.tvGuomin = null;
        target.llHealth = null;
        target.flTextlineAd = null;
        target.tvModelTitle = null;
        // Removing the listeners drops the views' references back to the holder through the
        // callbacks.
        this.viewHealthy0.setOnClickListener(null);
        this.viewHealthy0 = null;
        this.viewHealthy1.setOnClickListener(null);
        this.viewHealthy1 = null;
        this.viewHealthy2.setOnClickListener(null);
        this.viewHealthy2 = null;
        this.viewHealthy3.setOnClickListener(null);
        this.viewHealthy3 = null;
    }
}
