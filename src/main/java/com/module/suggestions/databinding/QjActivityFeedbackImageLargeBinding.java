/*
 * Binds the qj_activity_feedback_image_large layout, whose RelativeLayout root holds a single
 * ImageView. inflate creates the tree and passes its root to bind. bind looks up that one image by
 * id and returns the binding when it is found. When it is not found, bind throws a
 * NullPointerException carrying the id's resource name.
 */
package com.module.suggestions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;

public final class QjActivityFeedbackImageLargeBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView imageLargeIcon;

    private QjActivityFeedbackImageLargeBinding(
            @androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull ImageView imageLargeIcon
    ) {
        this.rootView = rootView;
        this.imageLargeIcon = imageLargeIcon;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static QjActivityFeedbackImageLargeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static QjActivityFeedbackImageLargeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false; attaching, if requested, happens through addView on a
        // parent that must then be non-null.
        View root = inflater.inflate(R.layout.qj_activity_feedback_image_large, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static QjActivityFeedbackImageLargeBinding bind(@androidx.annotation.NonNull View rootView) {

        int id;
        missingId:

        {
            id = R.id.image_large_icon;
            ImageView imageLargeIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

            if (imageLargeIcon == null) {
                // With only one lookup, id at the error path is always R.id.image_large_icon.
                break missingId;
            }

            // The cast requires the layout's root element to be a RelativeLayout.
            return new QjActivityFeedbackImageLargeBinding((RelativeLayout) rootView, imageLargeIcon);
        }

        // Resolves the id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{},
                new byte[]{}).concat(missingId));
    }
}
