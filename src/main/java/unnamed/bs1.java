package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The view holder of a group of swipeable items of a list. */
public abstract class bs1 extends RecyclerView.ViewHolder {

    public bs1(View itemView) {
        super(itemView);
    }
}
