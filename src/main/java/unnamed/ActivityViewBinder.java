package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * The default binding view of a page that sets its content from a layout id (initView): none.
 */
public class ActivityViewBinder {

    public static View bind(Activity activity, Bundle savedInstanceState) {
        return null;
    }

    public static View createBindingView(Activity activity, Bundle savedInstanceState) {
        return bind(activity, savedInstanceState);
    }
}
