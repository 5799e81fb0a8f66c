/*
 * Binds the base_top_popup_window layout, whose root must be a FrameLayout, to a handle that
 * exposes the root and its CommonFlowLayout child. Both inflate overloads inflate the layout
 * without attaching it and then call bind. bind looks the child up by id and throws a
 * NullPointerException that names the resource if the child is absent.
 */
package com.comm.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.comm.widget.flow.CommonFlowLayout;
import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;

public final class BaseTopPopupWindowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CommonFlowLayout custom;

    private BaseTopPopupWindowBinding(@NonNull FrameLayout rootView,
                                      @NonNull CommonFlowLayout custom) {
        this.rootView = rootView;
        this.custom = custom;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseTopPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_* attributes in the XML produce no LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseTopPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to build LayoutParams, so the inflater returns the new root
        // rather than the parent and bind receives it; attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.base_top_popup_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseTopPopupWindowBinding bind(@NonNull View rootView) {
        // Any missing child view leaves the block and is reported by its resource name
        int id;
        missingId: {
            id = R.id.custom;
            CommonFlowLayout custom = ViewBindings.findChildViewById(rootView, id);
            if (custom == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a FrameLayout.
            return new BaseTopPopupWindowBinding((FrameLayout) rootView, custom);
        }
        // getResourceName returns the package:type/entry form; the label and this local share a
        // name, which Java allows because labels have their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{},new byte[]{}).concat(missingId));
    }
}
