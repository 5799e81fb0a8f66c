/*
 * Undoes a custom status bar setup and makes the activity's status bar translucent.
 * translucentStatusBar adds the translucent flag, removes a tagged status bar view from the decor
 * view, takes a tagged top margin off the content's first child and turns off fitsSystemWindows on
 * that child.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class StatusBarUtils {

    //获得状态栏高度
    public static int getStatusBarHeight(Context context) {
        // Looks up a dimension resource by name and returns its pixel offset, or 0 when
        // getIdentifier finds nothing and returns 0.
        int result = 0;
        int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelOffset(resourceId);
        }
        return result;
    }

    //移除状态栏
    public static void removeStatusBarView(Activity activity) {
        ViewGroup activityRoot = (ViewGroup) activity.getWindow().getDecorView();
        View statusBarView = activityRoot.findViewWithTag(TAG_STATUS_BAR);
        if (statusBarView != null) {
            activityRoot.removeView(statusBarView);
        }
    }

    //移除顶部偏移
    public static void removePaddingOffset(View contentChild, int statusBarHeight) {
        if (contentChild == null) return;
        // Only a child tagged TAG_PADDING is shifted back. Clearing the tag afterwards stops a
        // second call from subtracting again, e.g. a 72 px margin minus a 72 px height becomes 0
        // only once.
        if (TAG_PADDING.equals(contentChild.getTag())) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
            layoutParams.topMargin -= statusBarHeight;
            contentChild.setLayoutParams(layoutParams);
            contentChild.setTag(null);
        }
    }

    //透明状态栏
    public static void translucentStatusBar(Activity activity) {
        // The flag is added before the views are examined; the content child may be null, which
        // removePaddingOffset and the check below both allow.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup mContentView = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        View mContentChild = mContentView.getChildAt(0);
        //remove 自定义状态栏
        removeStatusBarView(activity);
        //remove 顶部偏移
        removePaddingOffset(mContentChild, getStatusBarHeight(activity));
        if (mContentChild != null) {
            ViewCompat.setFitsSystemWindows(mContentChild, false);
        }
    }

    /**
     * These tags mark the added status bar view and the offset content child so they can be found
     * and undone.
     */
    public static final String TAG_STATUS_BAR = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TAG_PADDING = StringDecoder.decode(new byte[]{}, new byte[]{});
}
