/*
 * Connects the feedback view's fields to views in its inflated layout and routes submit-button
 * clicks to its onClick, in the shape of a ButterKnife binding. unbind clears those fields and the
 * click listener. A second unbind call throws IllegalStateException because target is already
 * null.
 */
package com.caldara.main.modules.feedback.mvp.widght;

import android.view.View;
import android.widget.EditText;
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

public class QjFeedBackView_ViewBinding implements Unbinder {
    public QjFeedBackView target;

    /**
     * Kept only so unbind can detach the click listener it set.
     */
    public View submitButtonView;

    @UiThread
    public QjFeedBackView_ViewBinding(QjFeedBackView qjFeedBackView, View qjFeedBackSourced) {
        this.target = qjFeedBackView;
        qjFeedBackView.editReason = ViewFinder.findRequiredViewAsType(qjFeedBackSourced, R.id.edit_reason, StringDecoder.decode(new byte[]{}, new byte[]{}), EditText.class);
        qjFeedBackView.editInfo = ViewFinder.findRequiredViewAsType(qjFeedBackSourced, R.id.edit_info, StringDecoder.decode(new byte[]{}, new byte[]{}), EditText.class);
        // The button is looked up as a plain View so the listener can be attached to it, then cast
        // to RelativeLayout for the field.
        View submitButtonView2 = ViewFinder.findRequiredView(qjFeedBackSourced, R.id.btn_submit, StringDecoder.decode(new byte[]{}, new byte[]{}));
        qjFeedBackView.btnSubmit = ViewFinder.castView(submitButtonView2, R.id.btn_submit, StringDecoder.decode(new byte[]{}, new byte[]{}), RelativeLayout.class);
        this.submitButtonView = submitButtonView2;
        // Every click is forwarded to onClick, whose id check selects the submit branch.
        submitButtonView2.setOnClickListener(new ClickCallback() {
            @Override
            public void doClick(View view) {
                qjFeedBackView.onClick(view);
            }
        });
        qjFeedBackView.gv = ViewFinder.findRequiredViewAsType(qjFeedBackSourced, R.id.gv, StringDecoder.decode(new byte[]{}, new byte[]{}), RecyclerView.class);
        qjFeedBackView.tvNums = ViewFinder.findRequiredViewAsType(qjFeedBackSourced, R.id.tv_nums, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        QjFeedBackView target2 = this.target;
        // Nulling target first makes any later unbind call fall through to the exception below.
        if (target2 != null) {
            this.target = null;
            target2.editReason = null;
            target2.editInfo = null;
            target2.btnSubmit = null;
            target2.gv = null;
            target2.tvNums = null;
            this.submitButtonView.setOnClickListener(null);
            this.submitButtonView = null;
            return;
        }
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
