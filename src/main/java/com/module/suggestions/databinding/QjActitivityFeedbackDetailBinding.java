/*
 * Holds typed references to the eleven views of the qj_actitivity_feedback_detail layout plus its
 * RelativeLayout root. inflate builds the view tree from that layout and passes it to bind. bind
 * looks the views up one by one in a fixed order and constructs the binding only when every lookup
 * succeeds. A failed lookup stops the search at that view and throws a NullPointerException with
 * that view's resource name, so only the first absent view is reported even if several are
 * missing. The private constructor assigns every field once.
 */
package com.module.suggestions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.comm.widget.title.CommonTitleLayout;
import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;

public final class QjActitivityFeedbackDetailBinding implements ViewBinding {

    /**
     * getRoot returns this view; bind casts the passed view to RelativeLayout, so the layout's top
     * element must be one or a ClassCastException is thrown.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final TextView feedbackDetailContent;

    @androidx.annotation.NonNull
    public final TextView feedbackDetailContinue;

    @androidx.annotation.NonNull
    public final RecyclerView feedbackDetailImgs;

    /**
     * Declared as plain View, so a view of any class under this id is accepted.
     */
    @androidx.annotation.NonNull
    public final View feedbackDetailLine;

    @androidx.annotation.NonNull
    public final RecyclerView feedbackDetailRecyclerview;

    @androidx.annotation.NonNull
    public final TextView feedbackDetailTime;

    @androidx.annotation.NonNull
    public final TextView feedbackDetailTipContent;

    @androidx.annotation.NonNull
    public final ImageView feedbackDetailTipIcon;

    @androidx.annotation.NonNull
    public final RelativeLayout feedbackDetailTipView;

    @androidx.annotation.NonNull
    public final CommonTitleLayout feedbackDetailTitle;

    @androidx.annotation.NonNull
    public final RelativeLayout feedbackDetailView;

    /**
     * Only bind calls this, and only after every argument was found, which is why each field can
     * be marked non-null.
     */
    private QjActitivityFeedbackDetailBinding(
            @androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull TextView feedbackDetailContent,
            @androidx.annotation.NonNull TextView feedbackDetailContinue,
            @androidx.annotation.NonNull RecyclerView feedbackDetailImgs,
            @androidx.annotation.NonNull View feedbackDetailLine,
            @androidx.annotation.NonNull RecyclerView feedbackDetailRecyclerview,
            @androidx.annotation.NonNull TextView feedbackDetailTime,
            @androidx.annotation.NonNull TextView feedbackDetailTipContent,
            @androidx.annotation.NonNull ImageView feedbackDetailTipIcon,
            @androidx.annotation.NonNull RelativeLayout feedbackDetailTipView, @androidx.annotation.NonNull CommonTitleLayout feedbackDetailTitle, @androidx.annotation.NonNull RelativeLayout feedbackDetailView) {
        this.rootView = rootView;
        this.feedbackDetailContent = feedbackDetailContent;
        this.feedbackDetailContinue = feedbackDetailContinue;
        this.feedbackDetailImgs = feedbackDetailImgs;
        this.feedbackDetailLine = feedbackDetailLine;
        this.feedbackDetailRecyclerview = feedbackDetailRecyclerview;
        this.feedbackDetailTime = feedbackDetailTime;
        this.feedbackDetailTipContent = feedbackDetailTipContent;
        this.feedbackDetailTipIcon = feedbackDetailTipIcon;
        this.feedbackDetailTipView = feedbackDetailTipView;
        this.feedbackDetailTitle = feedbackDetailTitle;
        this.feedbackDetailView = feedbackDetailView;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static QjActitivityFeedbackDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no layout params from a container and the caller
        // must add it somewhere itself.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static QjActitivityFeedbackDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so parent only lends layout params; when attachToParent is
        // true the view is added below, and parent must then be non-null.
        View root = inflater.inflate(R.layout.qj_actitivity_feedback_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static QjActitivityFeedbackDetailBinding bind(@androidx.annotation.NonNull View rootView) {

        int id;
        // The label lets any failed lookup skip the constructor and jump to the error path after
        // the block, with id still set to that lookup's id.
        missingId:

        {
            id = R.id.feedback_detail_content;
            // The generic lookup result is assigned to a TextView, so a view of an unrelated class
            // under this id throws ClassCastException instead of breaking to the error path.
            TextView feedbackDetailContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

            if (feedbackDetailContent == null) {
                break missingId;
            }

            id = R.id.feedback_detail_continue;
            TextView feedbackDetailContinue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

            if (feedbackDetailContinue == null) {
                break missingId;
            }

            id = R.id.feedback_detail_imgs;
            RecyclerView feedbackDetailImgs = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

            if (feedbackDetailImgs == null) {
                break missingId;
            }

            id = R.id.feedback_detail_line;
            View feedbackDetailLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

            // For example, if the line view were absent, the first three lookups succeed and id
            // holds R.id.feedback_detail_line here. The exception then names that resource, and
            // the remaining seven views are never searched.
            if (feedbackDetailLine == null) {
                break missingId;
            }

            id = R.id.feedback_detail_recyclerview;
            RecyclerView feedbackDetailRecyclerview = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

            if (feedbackDetailRecyclerview == null) {
                break missingId;
            }

            id = R.id.feedback_detail_time;
            TextView feedbackDetailTime = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

            if (feedbackDetailTime == null) {
                break missingId;
            }

            id = R.id.feedback_detail_tip_content;
            TextView feedbackDetailTipContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

            if (feedbackDetailTipContent == null) {
                break missingId;
            }

            id = R.id.feedback_detail_tip_icon;
            ImageView feedbackDetailTipIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

            if (feedbackDetailTipIcon == null) {
                break missingId;
            }

            id = R.id.feedback_detail_tip_view;
            RelativeLayout feedbackDetailTipView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

            if (feedbackDetailTipView == null) {
                break missingId;
            }

            id = R.id.feedback_detail_title;
            CommonTitleLayout feedbackDetailTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

            if (feedbackDetailTitle == null) {
                break missingId;
            }

            id = R.id.feedback_detail_view;
            RelativeLayout feedbackDetailView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

            if (feedbackDetailView == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order; several share a type, so a
            // swapped pair would still compile.
            return new QjActitivityFeedbackDetailBinding((RelativeLayout) rootView, feedbackDetailContent, feedbackDetailContinue, feedbackDetailImgs, feedbackDetailLine, feedbackDetailRecyclerview, feedbackDetailTime, feedbackDetailTipContent, feedbackDetailTipIcon, feedbackDetailTipView, feedbackDetailTitle, feedbackDetailView);
        }

        // getResourceName turns the numeric id into its package:type/name form, which is appended
        // to the decoded message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{},
                new byte[]{}).concat(missingId));
    }
}
