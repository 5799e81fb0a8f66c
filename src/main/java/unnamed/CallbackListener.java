package unnamed;

import android.view.View;

/**
 * A click listener of a data-binding layout: hands the click to its binding class with the id of the view's callback.
 */
public class CallbackListener implements View.OnClickListener {
    private final ClickCallbackTarget target;
    private final int sourceId;

    public CallbackListener(ClickCallbackTarget target, int sourceId) {
        this.target = target;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        target._internalCallbackOnClick(sourceId, view);
    }

    /** The binding class that handles its layout's clicks. */
    public interface ClickCallbackTarget {
        void _internalCallbackOnClick(int sourceId, View view);
    }
}
