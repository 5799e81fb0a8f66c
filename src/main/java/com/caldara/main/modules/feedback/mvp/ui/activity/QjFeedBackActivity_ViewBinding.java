/*
 * Binds the views of QjFeedBackActivity by resource id into its fields. Clicks on the submit
 * button and on the title-bar back icon both go to target.onClick. The constructor fills every
 * field at once. unbind clears those fields and removes both listeners, and a second call throws
 * because target has already been set to null.
 */
package com.caldara.main.modules.feedback.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pelnovo.tianqi.R;

import unnamed.ClickCallback;
import unnamed.StringDecoder;
import unnamed.ViewFinder;

public class QjFeedBackActivity_ViewBinding implements Unbinder {
    public QjFeedBackActivity target;

    /**
     * The submit and back views are kept so that unbind can remove their click listeners.
     */
    public View btnSubmitView;

    public View backView;

    @UiThread
    public QjFeedBackActivity_ViewBinding(final QjFeedBackActivity target, View source) {
        this.target = target;

        target.editReason = ViewFinder.findTypedView(source, R.id.edit_reason, StringDecoder.decode(new byte[]{}, new byte[]{}), EditText.class);
        target.editInfo = ViewFinder.findTypedView(source, R.id.edit_info, StringDecoder.decode(new byte[]{}, new byte[]{}), EditText.class);


        View view;
        // The view is looked up untyped and then cast, so one View both fills the typed
        // RelativeLayout field and receives the listener.
        view = ViewFinder.findView(source, R.id.btn_submit, StringDecoder.decode(new byte[]{}, new byte[]{}));
        target.btnSubmit = ViewFinder.castView(view, R.id.btn_submit, StringDecoder.decode(new byte[]{}, new byte[]{}), RelativeLayout.class);
        btnSubmitView = view;
        btnSubmitView.setOnClickListener(new ClickCallback() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.gv = ViewFinder.findTypedView(source, R.id.gv, StringDecoder.decode(new byte[]{}, new byte[]{}), RecyclerView.class);
        target.tvNums = ViewFinder.findTypedView(source, R.id.tv_nums, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);


        view = ViewFinder.findView(source, R.id.commtitle_back, StringDecoder.decode(new byte[]{}, new byte[]{}));
        target.backIv = ViewFinder.castView(view, R.id.commtitle_back, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
        backView = view;
        backView.setOnClickListener(new ClickCallback() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLayoutQQGroup = ViewFinder.findTypedView(source, R.id.layout_qq_group, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QjFeedBackActivity target = this.target;
        if (target == null) throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Clearing target before the field cleanup makes any repeated unbind fail at the null
        // check above.
        this.target = null;

        target.editReason = null;
        target.editInfo = null;
        target.btnSubmit = null;
        target.gv = null;
        target.tvNums = null;
        target.backIv = null;
        target.mLayoutQQGroup = null;

        // Removing each listener drops the anonymous ClickCallback, which holds the activity it
        // was bound to.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
