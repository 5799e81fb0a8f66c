/*
 * Binds the qj_activity_feedback_helper_center layout: a RelativeLayout root holding a
 * RecyclerView list and a CommonTitleLayout title. inflate creates the views and hands the root to
 * bind. bind finds the list first and then the title, and builds the binding only if both exist.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.module.suggestions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.comm.widget.title.CommonTitleLayout;
import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;

public final class QjActivityFeedbackHelperCenterBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final RecyclerView helperCenterRecyclerview;

    @androidx.annotation.NonNull
    public final CommonTitleLayout helperCenterTitle;

    private QjActivityFeedbackHelperCenterBinding(
            @androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull RecyclerView helperCenterRecyclerview, @androidx.annotation.NonNull CommonTitleLayout helperCenterTitle) {
        this.rootView = rootView;
        this.helperCenterRecyclerview = helperCenterRecyclerview;
        this.helperCenterTitle = helperCenterTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static QjActivityFeedbackHelperCenterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static QjActivityFeedbackHelperCenterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params; it must be non-null if attachToParent
        // is true because addView is called on it.
        View root = inflater.inflate(R.layout.qj_activity_feedback_helper_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static QjActivityFeedbackHelperCenterBinding bind(@androidx.annotation.NonNull View rootView) {

        int id;
        missingId:

        {
            id = R.id.helper_center_recyclerview;
            RecyclerView helperCenterRecyclerview = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

            if (helperCenterRecyclerview == null) {
                break missingId;
            }

            id = R.id.helper_center_title;
            CommonTitleLayout helperCenterTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

            if (helperCenterTitle == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a RelativeLayout.
            return new QjActivityFeedbackHelperCenterBinding((RelativeLayout) rootView, helperCenterRecyclerview, helperCenterTitle);
        }

        // id still holds the id of the lookup that returned null, because each id is stored before
        // its search; if the list is missing, the title is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{},
                new byte[]{}).concat(missingId));
    }
}
