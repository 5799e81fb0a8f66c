/*
 * Styles the status bar in two ways. For colour and translucency, setStatusBarColorWithAlpha and
 * setTranslucentPadding either paint the window's bar on Lollipop and later or, on KitKat, add a
 * fake bar View to the decor view. setTranslucentAlpha adds or updates a black overlay in the
 * content frame. For icon tint, setStatusBarLightMode and clearStatusBarLightMode try a reflective
 * Window method and then a reflective LayoutParams field, and on Marshmallow and later also set
 * system UI flags. Fixed ids let later calls find the fake bar and the overlay again, so repeated
 * calls reuse one view instead of stacking new ones.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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

public class StatusBarUtil2 {
    /**
     * Same id StatusBarHelper uses, so both classes share one fake bar.
     */
    public static final int FAKE_STATUS_BAR_VIEW_ID = R.id.statusbarutil_fake_status_bar_view;
    /**
     * Id of the black overlay added by setTranslucentAlpha, used to find that overlay again.
     */
    public static final int TRANSLUCENT_VIEW_ID = R.id.statusbarutil_translucent_view;
    /**
     * 设置状态栏半透明遮罩的透明度
     *
     * @param activity 需要被设置沉浸式状态栏的Activity
     * @param statusBarAlpha    透明度
     */
    public static void setTranslucentAlpha(Activity activity, @IntRange(from = 0, to = 0xff) int statusBarAlpha) {
        // Searches and adds within the content frame, not the window decor, so the overlay sits at
        // the top of the app's content.
        ViewGroup decorView = (ViewGroup) activity.findViewById(android.R.id.content);
        View translucentView = decorView.findViewById(TRANSLUCENT_VIEW_ID);
        if (translucentView != null) {
            //存在则更新透明色值
            if (translucentView.getVisibility() == View.GONE) {
                translucentView.setVisibility(View.VISIBLE);
            }
            // The overlay is pure black at the given alpha; for example, alpha 112 gives
            // 0x70000000.
            translucentView.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0));
        } else {
            //不存在则创建
            decorView.addView(createTranslucentView(activity, statusBarAlpha));
        }
    }
    /**
     * 创建假的状态栏
     */
    public static View createFakeStatusBarView(Activity activity, @ColorInt int statusBarColor, int statusBarAlpha) {
        // Height comes from getStatusBarHeight, so the bar is 0 px tall when the dimension cannot
        // be resolved. Its colour is pre-blended to an opaque value.
        View fakeStatusBarView = new View(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        fakeStatusBarView.setLayoutParams(params);
        fakeStatusBarView.setBackgroundColor(blendColorWithAlpha(statusBarColor, statusBarAlpha));
        fakeStatusBarView.setId(FAKE_STATUS_BAR_VIEW_ID);
        return fakeStatusBarView;
    }
    /**
     * 创建透明的状态栏
     */
    public static View createTranslucentView(Activity activity, int statusBarAlpha) {
        // Unlike the fake bar, the colour is not blended: it stays black with real transparency,
        // so content shows through.
        View translucentView = new View(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        translucentView.setLayoutParams(params);
        translucentView.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0));
        translucentView.setId(TRANSLUCENT_VIEW_ID);
        return translucentView;
    }
    /*
     * 设置系统状态栏背景透明
     */
    public static void setTransparentStatusBar(Activity activity) {
        // A null activity is ignored, and any exception below is printed rather than thrown.
        if (activity == null) {
            return;
        }

        try {
            int sdk = android.os.Build.VERSION.SDK_INT;
            // Below KitKat nothing is changed.
            if (sdk >= android.os.Build.VERSION_CODES.KITKAT) {

                if (sdk >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        // Lollipop and later: content is laid out under the bar, and the bar is
                        // painted fully transparent.
                        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(Color.TRANSPARENT);

                    }
                } else {
                    Window window = activity.getWindow();
                    if (window != null) {
                        // KitKat: the translucent flag is ORed into the current attributes,
                        // keeping the other flags, and the attributes are written back.
                        WindowManager.LayoutParams params = window.getAttributes();

                        if (params != null) {
                            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                            window.setAttributes(params);
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // Looks the dimension up by name at runtime instead of through a compile-time id.
        int resourceId = context.getResources()
                .getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 资源名被隐藏时找不到该尺寸（resourceId 为 0），高度按 0 算
        return resourceId == 0 ? 0 : context.getResources().getDimensionPixelSize(resourceId);
    }
    /**
     * 设置状态栏颜色
     * @param activity 需要设置的activity
     * @param colorId        状态栏颜色值
     */
    public static void setStatusBarColor3(Activity activity,
                                          @ColorInt int colorId) {
        // The fixed alpha of 112 scales each channel of colorId to about 56% before the bar is
        // painted.
        setStatusBarColorWithAlpha(activity, colorId, 112);
    }
    /**
     * 设置状态栏颜色
     * @param activity 需要设置的activity
     * @param colorId 状态栏颜色值
     * @param statusBarAlpha 状态栏透明度
     */
    public static void setStatusBarColorWithAlpha(Activity activity,
                                                  @ColorInt int colorId,
                                                  @IntRange(from = 0, to = 255) int statusBarAlpha) {

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The colour is blended to an opaque value before it is given to the window.
            activity.getWindow().setStatusBarColor(blendColorWithAlpha(colorId, statusBarAlpha));
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // 透明状态栏
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 获取DecorView
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            // 先去找状态栏是否存在，避免重复添加
            View fakeStatusBarView = decorView.findViewById(FAKE_STATUS_BAR_VIEW_ID);
            // Reusing the existing bar avoids stacking duplicates; a GONE bar is shown again and
            // recoloured.
            if (fakeStatusBarView != null) {
                if (fakeStatusBarView.getVisibility() == View.GONE) {
                    fakeStatusBarView.setVisibility(View.VISIBLE);
                }
                fakeStatusBarView.setBackgroundColor(blendColorWithAlpha(colorId, statusBarAlpha));
            } else {
                decorView.addView(createFakeStatusBarView(activity, colorId, statusBarAlpha));
            }
            // Only the KitKat path adjusts content children.
            adjustContentChildren(activity);
        }
    }
    /**
     * 关闭状态栏深色模式
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void clearStatusBarLightMode(Activity activity) {
        try {

            // The Window-method route runs first and the LayoutParams-field route second. Each
            // catches its own failures, so both are tried on every call whether or not the other
            // worked.
            setDarkStatusBarIconsByWindowMethod(activity, false);

            setDarkStatusBarIconsByLayoutField(activity, false);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decorView = activity.getWindow().getDecorView();
                // Sets the whole visibility mask to LAYOUT_FULLSCREEN alone, which removes
                // LIGHT_STATUS_BAR along with any other flag set earlier.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开状态栏深色模式
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void setStatusBarLightMode(Activity activity) {
        try {

            // Same two reflective routes as clearStatusBarLightMode, run in the same order, with
            // the bit turned on instead of off.
            setDarkStatusBarIconsByWindowMethod(activity, true);

            setDarkStatusBarIconsByLayoutField(activity, true);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decorView = activity.getWindow().getDecorView();
                // Replaces the visibility mask with light status bar plus fullscreen layout, so
                // flags such as LAYOUT_STABLE set earlier are dropped.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 通过反射调用Window的方法设置状态栏深色图标
     */
    public static void setDarkStatusBarIconsByWindowMethod(@NonNull Activity activity, boolean on) {
        Window window = activity.getWindow();
        Class<? extends Window> clazz = window.getClass();
        try {
            // Reads an int flag from a class named at runtime, then calls a two-int method on the
            // window's concrete class with (value, mask). Passing the flag as value sets the bit,
            // and passing 0 clears it under the same mask. Any missing class, field or method is
            // ignored, leaving the window unchanged.
            Class flagsClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int darkModeFlag = flagsClass.getField(StringDecoder.decode(new byte[]{},
                    new byte[]{})).getInt(flagsClass);
            Method flagMethod = clazz.getMethod(StringDecoder.decode(new byte[]{},
                    new byte[]{}), int.class, int.class);
            //反射执行
            flagMethod.invoke(activity.getWindow(), on ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            //反射失败，忽略
        }
    }

    /**
     * 通过反射修改LayoutParams字段设置状态栏深色图标
     */
    public static void setDarkStatusBarIconsByLayoutField(@NonNull Activity activity, boolean on) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // Both fields are looked up by name as declared on WindowManager.LayoutParams, and
            // setAccessible lets non-public ones be read and written.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            Field flagsField = WindowManager.LayoutParams.class.getDeclaredField(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            darkFlag.setAccessible(true);
            flagsField.setAccessible(true);
            // Read with a null target, so the bit field must be static; otherwise the exception is
            // swallowed and nothing changes.
            int bit = darkFlag.getInt(null);
            int value = flagsField.getInt(lp);
            // ORing sets the bit and masking with its complement clears it; other bits in the
            // field are kept as they were.
            if (on) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            flagsField.setInt(lp, value);
            // setAttributes is what makes the window apply the edited flags.
            activity.getWindow().setAttributes(lp);
        } catch (Exception e) {
            //反射失败，忽略
        }
    }

    /**
     * Touches only direct children of the content frame that are ViewGroups; other Views keep
     * their settings.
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
     * 设置透明状态栏并添加半透明遮罩，为指定View预留状态栏高度
     * @param activity 需要被设置沉浸式状态栏的Activity
     * @param statusBarAlpha     透明度
     * @param needOffsetView     需要向下偏移的View
     */
    public static void setTranslucentPadding(Activity activity, @IntRange(from = 0, to = 0xff) int statusBarAlpha, View needOffsetView) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {//4.4以下按默认的来
            return;
        }
        //透明状态栏
        setStatusBarTransparent(activity);
        //添加半透明矩形条
        setTranslucentAlpha(activity, statusBarAlpha);
        //预留出系统view的空间
        if (needOffsetView != null) {
            // Tag key -123 marks a view that has already been offset, so repeated calls do not add
            // the status bar height to its top margin again.
            Object haveSetOffset = needOffsetView.getTag(-123);
            if (haveSetOffset != null && (Boolean) haveSetOffset) {
                return;
            }
            // The view's layout params must be MarginLayoutParams, or the cast throws.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            // For example, a top margin of 16 with a 72 px status bar becomes 88.
            layoutParams.setMargins(layoutParams.leftMargin,
                    layoutParams.topMargin + getStatusBarHeight(activity),
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin);
            needOffsetView.setTag(-123, true);

        }
    }
    /**
     * 设置透明状态栏,使内容扩展到状态栏
     */
    public static void setStatusBarTransparent(Activity activity) {
        // Lollipop and later: the bar becomes transparent and content lays out beneath it with
        // stable insets. KitKat gets only the translucent flag.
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
        // Alpha 0 returns the input untouched. Otherwise each channel is scaled by (255 -
        // alpha)/255 and the result is forced opaque; for example, 0xFFFFFF with alpha 255 gives
        // 0xFF000000.
        if (alpha == 0) {
            return rgb;
        }
        float a = 1 - alpha / 255f;

        int r = (int) (((rgb >> 16) & 0xff) * a + 0.5);
        int g = (int) (((rgb >> 8) & 0xff) * a + 0.5);
        int b = (int) (((rgb) & 0xff) * a + 0.5);
        return r << 16 | g << 8 | b | 0xff000000;
    }
}
