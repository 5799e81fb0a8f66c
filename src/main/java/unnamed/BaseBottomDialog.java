package unnamed;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A bottom dialog showing the given layout (without the blurred background) whose views its subclass looks up.
 */
public class BaseBottomDialog extends BottomDialog {

    public BaseBottomDialog(@NonNull Context context, int layoutResId) {
        super(context, layoutResId, false);
    }

    public View getView(int viewId) {
        return findContentView(viewId);
    }
}
