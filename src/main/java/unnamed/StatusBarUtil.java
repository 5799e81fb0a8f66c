/*
 * Static helpers that color the status bar, lay content out under it and toggle window flags. From
 * Lollipop on, setStatusBarColor2 colors the system bar directly. On KitKat it makes the bar
 * translucent and adds a view of status-bar height to the decor view, reusing it by id on later
 * calls, then makes content children fit system windows. The flag helpers get their names from
 * StringDecoder and work by reflection, ignoring any failure.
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
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.pelnovo.tianqi.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {

    /**
     * 快速设置状态栏颜色
     * Kitkat及以上为状态栏填充一个同样高度的背景View
     *
     * 不适用场景：
     *      5.0以下，非KitKat透明不可用的页面
     *
     * @param activity 调用页面
     * @param color    状态栏颜色
     * @param alpha    状态栏覆盖色透明度(取值范围0-255)，0为不加深
     */
    public static void setStatusBarColor2(Activity activity, @ColorInt int color, @IntRange(from = 0, to = 255) int alpha) {
        // Drawing system bar backgrounds is needed for setStatusBarColor to take effect, and the
        // translucent flag is cleared because it would override the color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().setStatusBarColor(applyAlpha(color, alpha));
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
                View statusBarView = decorView.findViewById(fakeStatusBarId);
                // Reusing the view found by fakeStatusBarId keeps repeated calls from stacking
                // several fake bars; a hidden one is shown again and recolored.
                if (statusBarView != null) {
                    if (statusBarView.getVisibility() == View.GONE) {
                        statusBarView.setVisibility(View.VISIBLE);
                    }
                    statusBarView.setBackgroundColor(applyAlpha(color, alpha));
                } else {
                    statusBarView = createFakeStatusBar(activity, color, alpha);
                    decorView.addView(statusBarView);
                }

                // Without this step, content would draw under the translucent bar and the fake
                // view.
                adjustContentPadding(activity);
            }
        }
    }

    //----------------------------------------------------Helper methods
    /**
     * fake状态栏的ID
     */
    public static final int fakeStatusBarId = R.id.statusbarutil_fake_status_bar_view;

    @ColorInt
    public static int applyAlpha(@ColorInt int color, int alpha) {
        // Alpha 0 returns the color unchanged, its own alpha byte included.
        if (alpha == 0) {
            return color;
        }
        // Each RGB channel is scaled by 1 - alpha/255 and rounded, and the result is forced
        // opaque. Example: color 0xFF8040 with alpha 128 gives a ≈ 0.498, so red 255 becomes 127,
        // green 128 becomes 64 and blue 64 becomes 32, returning 0xFF7F4020. Alpha 255 gives
        // opaque black.
        float a = 1 - alpha / 255f;
        int red = color >> 16 & 0xff;
        int green = color >> 8 & 0xff;
        int blue = color & 0xff;
        red = (int) (red * a + 0.5);
        green = (int) (green * a + 0.5);
        blue = (int) (blue * a + 0.5);
        return 0xff << 24 | red << 16 | green << 8 | blue;
    }

    public static View createFakeStatusBar(Activity activity, @ColorInt int color, int alpha) {
        View v = new View(activity);
        // Full width, with height from getStatusBarHeight; the id is set so that
        // setStatusBarColor2 can find this view again.
        v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getStatusBarHeight(activity)));
        v.setBackgroundColor(applyAlpha(color, alpha));
        v.setId(fakeStatusBarId);
        return v;
    }

    /**
     * 获取状态栏高度
     *
     * @param context context
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up a resource id by the decoded name, type and package, then returns its size in
        // pixels; a lookup that yields 0 makes getDimensionPixelSize throw
        // Resources.NotFoundException.
        int resourceId = context.getResources().getIdentifier(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 根据资源ID获取对应的尺寸值
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * 全屏布局，6.0及以上使用浅色状态栏（深色字体和图标）
     */
    @TargetApi(23)
    public static void setFullScreenLayout(Activity activity) {
        // Both reflective helpers run first on every version and do nothing if their reflection
        // fails; below M nothing else happens.
        applyReflectedWindowFlag(activity, true);
        setLayoutParamsFlag(activity, true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Lets layout extend under the status bar and asks for dark status-bar icons; this
            // replaces any earlier system UI visibility flags on the decor view.
            int flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            activity.getWindow().getDecorView().setSystemUiVisibility(flag);
        }
    }

    /**
     * 通过反射读取一个标志值，并调用窗口上的方法开启或关闭该标志，失败时忽略
     * @param enable 是否开启该标志
     */
    public static void applyReflectedWindowFlag(@NonNull Activity activity, boolean enable) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            // The field is read as a static int and passed as the mask to a two-int window method,
            // with the flag as the value to set it or 0 to clear it. A missing class, field or
            // method is caught and ignored.
            Class<?> flagClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Field field = flagClass.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int flag = field.getInt(flagClass);
            Method method = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class, int.class);
            method.invoke(activity.getWindow(), enable ? flag : 0, flag);
        } catch (Exception ignored) {
        }
    }

    /**
     * 通过反射在窗口属性中开启或关闭一个标志位，失败时忽略
     */
    public static void setLayoutParamsFlag(@NonNull Activity activity, boolean on) {
        try {
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();

            // flagField is read as a static constant and valueField as an instance int of the
            // current attributes; the bit is ORed in or masked out, and the attributes are applied
            // again so that the window picks up the change.
            Field flagField = WindowManager.LayoutParams.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Field valueField = WindowManager.LayoutParams.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            flagField.setAccessible(true);
            valueField.setAccessible(true);
            int flag = flagField.getInt(null);
            int value = valueField.getInt(attrs);

            if (on) {
                value |= flag;
            } else {
                value &= ~flag;
            }
            valueField.setInt(attrs, value);
            activity.getWindow().setAttributes(attrs);
        } catch (Exception ignored) {
        }
    }

    public static void adjustContentPadding(Activity activity) {
        // Call after setContentView, since the content container is read here. Only direct
        // children that are ViewGroups change: fitsSystemWindows gives them padding for the system
        // bars, and clipToPadding keeps their drawing out of that padding.
        ViewGroup contentView = activity.findViewById(Window.ID_ANDROID_CONTENT);
        final int childCount = contentView.getChildCount();
        for (int i=0; i<childCount; i++) {
            View child = contentView.getChildAt(i);
            if (child instanceof ViewGroup) {
                child.setFitsSystemWindows(true);
                ((ViewGroup) child).setClipToPadding(true);
            }
        }
    }
}
