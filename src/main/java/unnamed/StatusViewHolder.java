/*
 * Wraps one inflated status layout, finding each child by id on first use and keeping it in a
 * SparseArray. The setters return the holder, so calls can be chained without repeated look-ups.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one status layout (loading, empty, error) of a StatusView, found by id once and kept.
 */
public class StatusViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    /**
     * Private, so create() is the only way to make a holder.
     */
    private StatusViewHolder(View convertView) {
        this.convertView = convertView;
    }

    public static StatusViewHolder create(View view) {
        return new StatusViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A missing id yields null, which looks like a cache miss, so that id is searched again on
        // each call.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked: asking for the wrong view type fails at the caller's assignment
        // with a ClassCastException.
        return (T) view;
    }

    public StatusViewHolder setText(int viewId, String text) {
        // An id that is not a TextView throws here, and an id absent from the layout gives a
        // NullPointerException.
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public StatusViewHolder setTextColor(int viewId, int color) {
        TextView textView = getView(viewId);
        textView.setTextColor(color);
        return this;
    }

    public StatusViewHolder setTextSize(int viewId, int size) {
        TextView textView = getView(viewId);
        // TextView.setTextSize(float) reads the number as sp, so 14 means 14sp.
        textView.setTextSize(size);
        return this;
    }

    public StatusViewHolder setImageResource(int viewId, int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    public StatusViewHolder setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public StatusViewHolder setBackground(int viewId, Drawable drawable) {
        getView(viewId).setBackground(drawable);
        return this;
    }

    public StatusViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
