// Stand-in for the outside ad library's comment list adapter (com.comm.ads): a plain stand-in, not the real library.
// Shows each comment of the list as one line of text.
package com.comm.ads.lib.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OsAdCommentAdapter extends RecyclerView.Adapter<OsAdCommentAdapter.CommentHolder> {

    private final List<Object> data = new ArrayList<>();

    public void setData(List<?> comments) {
        data.clear();
        if (comments != null) {
            data.addAll(comments);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        return new CommentHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentHolder holder, int position) {
        holder.textView.setText(String.valueOf(data.get(position)));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class CommentHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        CommentHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
