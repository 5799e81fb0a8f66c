/*
 * Binds a QjStepFindFragment to views found under a source view. Each required view is looked up
 * by id, cast to its expected type and stored in a fragment field. The back and location views
 * also get click listeners that forward to onViewClicked. Those two views are kept in private
 * fields so unbind can detach their listeners after clearing every fragment field. The constructor
 * must run on the UI thread with the layout already present, and unbind may run only once.
 */
package com.component.modifycity.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.comm.widget.flow.CommonFlowLayout;
import com.pelnovo.tianqi.R;

import unnamed.ClickCallback;
import unnamed.StringDecoder;
import unnamed.ViewFinder;

public class QjStepFindFragment_ViewBinding implements Unbinder {
    private QjStepFindFragment target;

    private View viewBack;
    private View viewLocation;

    @UiThread
    public QjStepFindFragment_ViewBinding(final QjStepFindFragment target, View source) {
        this.target = target;

        View view;
        // The back view is fetched as a plain View first, so one reference can both receive the
        // listener and be cast to TextView for the field.
        view = ViewFinder.findRequiredView(source, R.id.iv_step_find_back, StringDecoder.decode(new byte[]{}, new byte[]{}));
        target.stepFindBack = ViewFinder.castView(view, R.id.iv_step_find_back, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        viewBack = view;
        // Passes the clicked view itself, so onViewClicked has to tell the back and location
        // clicks apart by the view or its id.
        view.setOnClickListener(new ClickCallback() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.stepFindTitleRoot = ViewFinder.findRequiredViewAsType(source, R.id.ll_step_find_title_root, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
        target.tvStepFindTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_step_find_title, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.cityFlowLayout = ViewFinder.findRequiredViewAsType(source, R.id.city_flow_layout, StringDecoder.decode(new byte[]{}, new byte[]{}), CommonFlowLayout.class);
        target.cityRecycleView = ViewFinder.findRequiredViewAsType(source, R.id.city_recycle_view, StringDecoder.decode(new byte[]{}, new byte[]{}), RecyclerView.class);
        // Same pattern as the back view: the raw view is kept in viewLocation so unbind can remove
        // its listener.
        view = ViewFinder.findRequiredView(source, R.id.tv_click_location, StringDecoder.decode(new byte[]{}, new byte[]{}));
        target.tvClickLocation = ViewFinder.castView(view, R.id.tv_click_location, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        viewLocation = view;
        view.setOnClickListener(new ClickCallback() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvLocationCityHint = ViewFinder.findRequiredViewAsType(source, R.id.tv_location_city_hint, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QjStepFindFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        this.target = null;

        target.stepFindBack = null;
        target.stepFindTitleRoot = null;
        target.tvStepFindTitle = null;
        target.cityFlowLayout = null;
        target.cityRecycleView = null;
        target.tvClickLocation = null;
        target.tvLocationCityHint = null;

        // The anonymous callbacks capture the fragment, so removing them drops the views'
        // references to it.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewLocation.setOnClickListener(null);
        viewLocation = null;
    }
}
