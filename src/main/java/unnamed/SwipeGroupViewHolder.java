package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The view holder of a group of swipeable items of a list. */
public abstract class SwipeGroupViewHolder extends RecyclerView.ViewHolder {

    public SwipeGroupViewHolder(View itemView) {
        super(itemView);
    }
}
