/*
 * Binds the views of the qj_item_home_retain layout to typed final fields, so callers read them
 * without repeated id lookups. Either inflate overload builds the view tree from that layout and
 * passes its root to bind. bind looks up each child id in a fixed order and creates the binding
 * only when every lookup succeeds. Otherwise it throws a NullPointerException that carries the
 * resource name of the first view not found. The private constructor sets every field once, so an
 * instance always points at the same view objects.
 */
package com.module.shopping.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;

public final class QjItemHomeRetainBinding implements ViewBinding {

    /**
     * getRoot returns this view, and bind casts the passed root to ConstraintLayout, so the
     * layout's top element must be one or the cast throws.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline gl1;

    @androidx.annotation.NonNull
    public final ImageView ivProduct;

    @androidx.annotation.NonNull
    public final TextView selected;

    @androidx.annotation.NonNull
    public final com.zalrilor.libary.font.TsFontTextView tvPrice;

    @androidx.annotation.NonNull
    public final ConstraintLayout vParent;

    private QjItemHomeRetainBinding(
            @androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.Guideline gl1,
            @androidx.annotation.NonNull ImageView ivProduct,
            @androidx.annotation.NonNull TextView selected,
            @androidx.annotation.NonNull com.zalrilor.libary.font.TsFontTextView tvPrice,
            @androidx.annotation.NonNull ConstraintLayout vParent
    ) {
        this.rootView = rootView;
        this.gl1 = gl1;
        this.ivProduct = ivProduct;
        this.selected = selected;
        this.tvPrice = tvPrice;
        this.vParent = vParent;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static QjItemHomeRetainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the returned root has no container and gets no
        // layout params from one.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static QjItemHomeRetainBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so parent only supplies layout params here
        // and addView below does the attaching; parent must be non-null whenever attachToParent is
        // true.
        android.view.View root = inflater.inflate(R.layout.qj_item_home_retain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static QjItemHomeRetainBinding bind(@androidx.annotation.NonNull android.view.View rootView) {

        int id;
        // Each lookup stores its id before searching, so when one returns null and breaks out of
        // this block, id still holds the id of the missing view.
        missingId:

        {
            id = R.id.gl1;
            androidx.constraintlayout.widget.Guideline gl1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

            if (gl1 == null) {
                break missingId;
            }

            id = R.id.ivProduct;
            ImageView ivProduct = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

            if (ivProduct == null) {
                break missingId;
            }

            id = R.id.selected;
            TextView selected = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

            if (selected == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            com.zalrilor.libary.font.TsFontTextView tvPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.vParent;
            ConstraintLayout vParent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

            if (vParent == null) {
                break missingId;
            }

            // Reached only when all five lookups found their view.
            return new QjItemHomeRetainBinding((ConstraintLayout) rootView, gl1, ivProduct, selected, tvPrice, vParent);
        }

        // Turns the numeric id into its resource name and appends it to the decoded prefix to form
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{},
                new byte[]{}).concat(missingId));
    }
}
