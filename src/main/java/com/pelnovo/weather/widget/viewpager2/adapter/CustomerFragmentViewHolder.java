/*
 * Creates RecyclerView view holders whose item view is a new FrameLayout filling its parent.
 */
package com.pelnovo.weather.widget.viewpager2.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder whose item view is a full-size FrameLayout used as a fragment container.
 */
public final class CustomerFragmentViewHolder extends RecyclerView.ViewHolder {

    /**
     * The constructor is private, so holders come only from create, which keeps getContainer's
     * cast to FrameLayout valid.
     */
    private CustomerFragmentViewHolder(@NonNull final FrameLayout container) {
        super(container);
    }

    @NonNull
    public static CustomerFragmentViewHolder create(@NonNull ViewGroup parent) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
        );
        // A generated id gives each container its own id, so it can be looked up by id without
        // clashing with other views.
        container.setId(ViewCompat.generateViewId());
        // Turns off the framework's own saving and restoring of this container's view state.
        container.setSaveEnabled(false);
        return new CustomerFragmentViewHolder(container);
    }

    @NonNull
    public FrameLayout getContainer() {
        return (FrameLayout) itemView;
    }
}
