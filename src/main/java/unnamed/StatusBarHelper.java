/*
 * Colours the status bar differently by Android version. On Lollipop and later it paints the
 * window's own bar. On KitKat it makes the bar translucent, lays a coloured View of status bar
 * height over the decor view, and makes content children fit system windows. blendColorWithAlpha
 * turns a colour plus alpha into the opaque colour both paths use. Below KitKat the colour call
 * changes nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;

import com.pelnovo.tianqi.R;

public class StatusBarHelper {
    /**
     * StatusBarUtil2 uses the same resource id, so either class finds a bar view that the other
     * added.
     */
    public static final int FAKE_STATUS_BAR_VIEW_ID = R.id.statusbarutil_fake_status_bar_view;

    /**
     * 创建假的状态栏
     */
    public static View createFakeStatusBarView(Activity activity, @ColorInt int statusBarColor, int statusBarAlpha) {
        // The view's height matches the system status bar, and the id is set so later calls can
        // find this view instead of adding another.
        View fakeStatusBarView = new View(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        fakeStatusBarView.setLayoutParams(params);
        fakeStatusBarView.setBackgroundColor(blendColorWithAlpha(statusBarColor, statusBarAlpha));
        fakeStatusBarView.setId(FAKE_STATUS_BAR_VIEW_ID);
        return fakeStatusBarView;
    }
    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // Resolves the dimension's id at runtime from its name, type and package, then returns its
        // size in pixels.
        int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * 设置状态栏颜色
     *
     *
     * @param colorId 状态栏颜色值
     * @param statusBarAlpha 状态栏透明度
     */
    public static void setStatusBarColorWithAlpha(Activity activity,
                                                  @ColorInt int colorId,
                                                  @IntRange(from = 0, to = 255) int statusBarAlpha) {

        // Lollipop and later: system bar backgrounds must be drawn by the window and translucency
        // cleared for setStatusBarColor to take effect.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().setStatusBarColor(blendColorWithAlpha(colorId, statusBarAlpha));
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // 透明状态栏
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 获取DecorView
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            // 先去找状态栏是否存在，避免重复添加
            View fakeStatusBarView = decorView.findViewById(FAKE_STATUS_BAR_VIEW_ID);
            // Reusing an existing bar keeps repeated calls from stacking views; a GONE bar is made
            // visible again and recoloured.
            if (fakeStatusBarView != null) {
                if (fakeStatusBarView.getVisibility() == View.GONE) {
                    fakeStatusBarView.setVisibility(View.VISIBLE);
                }
                fakeStatusBarView.setBackgroundColor(blendColorWithAlpha(colorId, statusBarAlpha));
            } else {
                decorView.addView(createFakeStatusBarView(activity, colorId, statusBarAlpha));
            }
            // Runs after the bar is in place, so the content children take system-window padding
            // and sit below it.
            adjustContentChildren(activity);
        }
    }

    /**
     * Changes only direct children of android.R.id.content that are ViewGroups; plain Views are
     * skipped.
     */
    public static void adjustContentChildren(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        int childCount = content.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = content.getChildAt(i);
            if (child instanceof ViewGroup) {
                child.setFitsSystemWindows(true);
                ((ViewGroup) child).setClipToPadding(true);//设置子view是否在出现在padding的区域，false表示不出现在padding区域
            }
        }
    }

    /**
     * 设置透明状态栏,使内容扩展到状态栏
     */
    public static void setStatusBarTransparent(Activity activity) {
        // The layout flags let content draw under the transparent bar while keeping insets stable.
        // KitKat only gets the translucent flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 根据透明度将原始颜色混合后得到非透明的新的颜色值，用于android 5.0 以上为状态栏设置非透明色
     */

    public static int blendColorWithAlpha(@ColorInt int rgb, int alpha) {
        // With alpha 0 the colour is returned unchanged, including its own alpha byte.
        if (alpha == 0) {
            return rgb;
        }
        // Each channel is scaled by 1 - alpha/255 and rounded, which darkens it toward black. For
        // example, 0x806040 with alpha 112 gives about 0.561, so r=72, g=54, b=36 and the result
        // is 0xFF483624.
        float a = 1 - alpha / 255f;

        int r = (int) (((rgb >> 16) & 0xff) * a + 0.5);
        int g = (int) (((rgb >> 8) & 0xff) * a + 0.5);
        int b = (int) (((rgb) & 0xff) * a + 0.5);
        // ORing with 0xff000000 forces full opacity, so the input's alpha byte is dropped on this
        // path.
        return r << 16 | g << 8 | b | 0xff000000;
    }
}
