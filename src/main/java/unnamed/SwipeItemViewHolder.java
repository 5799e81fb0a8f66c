package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The view holder of one swipeable item of a list. */
public abstract class SwipeItemViewHolder extends RecyclerView.ViewHolder {

    public SwipeItemViewHolder(View itemView) {
        super(itemView);
    }
}
