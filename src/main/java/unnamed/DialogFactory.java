/*
 * Builds and shows CenterDialog-based dialogs for push permission, typhoon info, air quality
 * advice, current weather, location loading and location errors, returning each so the caller can
 * dismiss it. Most builders inflate a layout, attach the host Activity's window when the context
 * is an Activity, wire buttons to static handler methods, and call show() last. The handlers pass
 * clicks to the caller's callback and, for most dialogs, also dismiss and report the click through
 * QjStatisticHelper. requestLocationPermission instead checks the permission first and hands
 * dialog creation to PermissionDialogs, bridging its PermissionCallback2 events onto an
 * AdLoadCallback.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.component.statistic.helper.QjStatisticHelper;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.entitys.QjHealthAdviceBean;

import java.util.List;

/**
 * 弹窗工厂类
 * 所有方法都是静态的
 *
 * 包含以下弹窗类型：
 * - 推送权限弹窗
 * - 台风信息弹窗
 * - 空气质量详情弹窗
 * - 当前天气弹窗
 * - 定位加载弹窗
 * - 定位错误弹窗
 * - 权限请求弹窗
 */
public class DialogFactory {

    // ==================== 推送权限弹窗 ====================

    /**
     * 创建推送权限弹窗
     *
     * @param context  上下文
     * @param listener 回调监听
     * @return 弹窗实例，调用方可以调用dismiss()关闭弹窗
     */
    public static CenterDialog createPushPermissionDialog(
            Context context,
            AdLoadCallback listener) {

        CenterDialog dialog = new CenterDialog(context, R.layout.qj_dialog_push_permission);

        // Only an Activity context supplies a window to setWindow; other contexts leave it unset.
        if (context instanceof Activity) {
            dialog.setWindow(((Activity) context).getWindow());
        }

        // With a null listener no buttons are bound, so the caller has to dismiss the dialog
        // through the returned reference.
        if (listener != null) {
            dialog.setOnClickListener(R.id.yes, view -> onConfirmClick(listener, view));
            dialog.setOnClickListener(R.id.no, view -> onCancelClick(listener, view));
        }

        // 设置点击外部不可取消
        dialog.setCancel(false);
        dialog.touchOutside = false;

        // 显示弹窗
        dialog.show();
        return dialog;
    }

    /**
     * Neither push handler dismisses the dialog; closing it is left to the listener or the caller.
     * The confirm callback always receives an empty string.
     */
    public static void onConfirmClick(AdLoadCallback listener, View it) {
        listener.onConfirm("");
    }

    public static void onCancelClick(AdLoadCallback listener, View it) {
        listener.clickCancel();
    }

    // ==================== 台风信息弹窗 ====================

    /**
     * 创建台风信息确认弹窗
     *
     * @param context  上下文
     * @param name     台风名称或描述
     * @param listener 回调监听
     * @return 弹窗实例，调用方可以调用dismiss()关闭弹窗
     */
    public static Dialog createTyphoonDialog(
            Context context,
            String name,
            TyphoonDialogCallback listener) {

        CenterDialog dialog = new CenterDialog(context, R.layout.qj_typhoon_item_dialog);

        if (context instanceof Activity) {
            dialog.setWindow(((Activity) context).getWindow());
        }

        dialog.setText(R.id.dialog_name, name);
        // The typhoon handlers capture the dialog being built so each click can notify the
        // listener and close it; listener is called without a null check, so it must be non-null.
        dialog.setOnClickListener(R.id.dialog_ok, view -> onTyphoonOk(listener, dialog, view));
        dialog.setOnClickListener(R.id.dialog_close, view -> onTyphoonClose(listener, dialog, view));

        // 设置点击外部不可取消
        dialog.touchOutside = false;
        dialog.setCancel(false);

        // 显示弹窗
        dialog.show();
        return dialog;
    }

    /**
     * The listener runs before dismiss, so it is notified while the dialog is still showing.
     */
    public static void onTyphoonOk(TyphoonDialogCallback listener, CenterDialog dialog, View it) {
        listener.onConfirm();
        dialog.dismiss();
    }

    public static void onTyphoonClose(TyphoonDialogCallback listener, CenterDialog dialog, View it) {
        listener.onCancel();
        dialog.dismiss();
    }

    // ==================== 空气质量详情弹窗 ====================

    /**
     * 创建空气质量详情弹窗
     *
     * @param context 上下文
     * @param bean    空气质量建议数据
     * @return 弹窗实例，调用方可以调用dismiss()关闭弹窗
     */
    public static Dialog createAirQualityDialog(
            Context context,
            QjHealthAdviceBean bean) {

        CenterDialog dialog = new CenterDialog(context, R.layout.qj_air_quatily_item_dialog);

        if (context instanceof Activity) {
            dialog.setWindow(((Activity) context).getWindow());
        }

        // 设置图标
        ImageView iconView = (ImageView) dialog.getView(R.id.image_icon);
        // Both bean and bean.getType() must be non-null, since getAirQualityIcon calls equals on
        // the type.
        iconView.setImageResource(getAirQualityIcon(bean.getType()));

        // 设置文本
        dialog.setText(R.id.dialog_name, bean.getName());
        dialog.setText(R.id.dialog_brief, bean.getBrief());
        dialog.setText(R.id.dialog_tips, bean.getDetails());

        // 确定按钮
        dialog.setOnClickListener(R.id.dialog_ok, view -> dismissOnClick(dialog, view));

        // 显示弹窗
        dialog.show();
        return dialog;
    }

    /**
     * Used by the air quality OK button; it only closes the dialog, with no callback or
     * statistics.
     */
    public static void dismissOnClick(CenterDialog dialog, View it) {
        dialog.dismiss();
    }

    /**
     * 获取空气质量对应的图标
     */
    public static int getAirQualityIcon(String type) {
        // Compares type against three decoded constants in order and returns the first match's
        // icon; any other value falls through to the last icon. A null type throws
        // NullPointerException.
        if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return R.mipmap.xt_air_quality_kongtiao;
        } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return R.mipmap.xt_air_quality_chenlian;
        } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return R.mipmap.xt_air_quality_kongqi;
        }
        return R.mipmap.xt_air_quality_guomin;
    }

    // ==================== 当前天气弹窗 ====================

    /**
     * 当前天气弹窗（使用回调接口）
     */

    public static CenterDialog createCurrentWeatherDialog(
            Context context,
            AdLoadCallback callback) {
        CenterDialog dialog = new CenterDialog(context, R.layout.qj_dialog_current_weather);

        TextView textTips = (TextView) dialog.getView(R.id.text_tips);

        if (context instanceof Activity) {
            dialog.setWindow(((Activity) context).getWindow());
        }

        // Buttons are bound only for a non-null callback; both handlers dismiss first, then notify
        // the callback, then report the click.
        if (callback != null) {
            dialog.setOnClickListener(R.id.yes, view -> onPushPermissionYes(dialog, callback, view));
            dialog.setOnClickListener(R.id.no, view -> onPushPermissionNo(dialog, callback, view));
        }

        // 设置点击外部不可取消
        dialog.setCancel(false);
        dialog.touchOutside = false;

        // 显示弹窗
        dialog.show();
        return dialog;
    }

    /**
     * 当前天气弹窗-确认按钮点击
     */
    public static void onPushPermissionYes(CenterDialog dialog, AdLoadCallback callback, View it) {
        dialog.dismiss();
        callback.onConfirm("");
        QjStatisticHelper.dialogClick(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 当前天气弹窗-取消按钮点击
     */
    public static void onPushPermissionNo(CenterDialog dialog, AdLoadCallback callback, View it) {
        // Dismisses before clickCancel, so the callback sees the dialog already closed; the click
        // is then reported with two decoded labels.
        dialog.dismiss();
        callback.clickCancel();
        QjStatisticHelper.dialogClick(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // ==================== 定位加载弹窗 ====================

    /**
     * 创建定位加载动画弹窗
     *
     * @param context 上下文
     * @return 弹窗实例，调用方可以调用dismiss()关闭弹窗
     */
    public static CenterDialog createLocationLoadingDialog(Context context) {
        CenterDialog dialog = null;
        // Casting to Activity throws ClassCastException for any other Context type, so callers
        // must pass an Activity.
        if ((Activity) context != null) {
            dialog = new CenterDialog(context, R.layout.qj_dialog_location_loading);
        }
        LottieAnimationView lottieView = (LottieAnimationView) dialog.getView(R.id.lottie_view_location);
        // Infinite repeat keeps the animation looping; this dialog binds no buttons, so it stays
        // up until the caller dismisses it.
        lottieView.setRepeatCount(ValueAnimator.INFINITE);
        LottieController lottieController = new LottieController(lottieView);
        // The animation is set by a decoded asset name, then loaded through LottieController with
        // null as its second argument.
        lottieController.setAnimation(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lottieController.loadAnimation(context, null, StringDecoder.decode(new byte[]{}, new byte[]{}));


        // This is the only builder here that passes false to setStandardWidth.
        dialog.setStandardWidth(false);

        // 设置点击外部不可取消
        dialog.touchOutside = false;
        dialog.setCancel(false);

        // 显示弹窗
        dialog.show();
        return dialog;
    }

    // ==================== 定位错误弹窗 ====================

    /**
     * 创建定位错误重新定位弹窗
     *
     * @param context  上下文
     * @param listener 回调监听
     * @return 弹窗实例，调用方可以调用dismiss()关闭弹窗
     */
    public static CenterDialog createLocationErrorDialog(
            Context context,
            LocationDialogCallback listener) {

        CenterDialog dialog = new CenterDialog(context, R.layout.qj_dialog_location_error);

        if (context instanceof Activity) {
            dialog.setWindow(((Activity) context).getWindow());
        }

        // 根据检查结果设置不同的文本和事件
        if (LocationUtils2.isLocationEnabled(context)) {
            dialog.setText(R.id.text_tips, context.getResources().getString(R.string.location_error_tips));
            dialog.setText(R.id.yes, context.getResources().getString(R.string.location_retry_tips));
            dialog.setOnClickListener(R.id.yes, view -> onLocationRetry(dialog, listener, context, view));
        } else {
            dialog.setText(R.id.text_tips, context.getResources().getString(R.string.location_error_network_tips));
            dialog.setText(R.id.yes, context.getResources().getString(R.string.location_opensetting_tips));
            dialog.setOnClickListener(R.id.yes, view -> onLocationOpenSettings(dialog, listener, context, view));
        }

        // The no button is bound in both cases; listener may be null because every location-error
        // handler null-checks it.
        dialog.setOnClickListener(R.id.no, view -> onLocationErrorCancel(dialog, listener, view));


        // 显示弹窗
        dialog.show();
        return dialog;
    }

    /**
     * Each location-error handler dismisses first, then notifies the listener if present, then
     * logs the click; retry and open-settings use the button's own label string as the statistics
     * name.
     */
    public static void onLocationRetry(CenterDialog dialog, LocationDialogCallback listener, Context context, View v) {
        dialog.dismiss();
        if (listener != null) {
            listener.onRetry();
        }
        QjStatisticHelper.dialogClick(context.getResources().getString(R.string.location_retry_tips), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void onLocationOpenSettings(CenterDialog dialog, LocationDialogCallback listener, Context context, View v) {
        dialog.dismiss();
        if (listener != null) {
            listener.onOpenSettings();
        }
        QjStatisticHelper.dialogClick(context.getResources().getString(R.string.location_opensetting_tips), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void onLocationErrorCancel(CenterDialog dialog, LocationDialogCallback listener, View v) {
        dialog.dismiss();
        if (listener != null) {
            listener.clickCancel();
        }
        // Cancel is reported with two decoded labels rather than a resource string.
        QjStatisticHelper.dialogClick(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // ==================== 权限请求弹窗 ====================


    /**
     * 通用权限请求弹窗方法
     * @param context 上下文（Activity 或 Fragment 的 Context）
     * @param fragment Fragment 实例（用于 Fragment 中请求权限）
     * @param permissionType 权限类型
     * @param callback 权限回调接口（AdLoadCallback），用于通知权限结果
     * @return 弹窗实例，如果权限已授权则返回 null，调用方可以调用 dismiss() 关闭弹窗
     */
    public static Dialog requestLocationPermission(
            Context context,
            Fragment fragment,
            String permissionType,
            AdLoadCallback callback) {
        // 检查权限是否已授权
        boolean isGranted = false;
        // A given fragment takes priority: only the fragment check runs, and the activity branch
        // is skipped even when the context is a FragmentActivity.
        if (fragment != null) {
            try {
                isGranted = PermissionChecker.getInstance().checkPermission(
                        fragment,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            } catch (Exception e) {
                // A failing check is printed and counts as not granted, so the flow goes on to the
                // request dialog.
                e.printStackTrace();
            }
            if (isGranted) {
                if (callback != null) {
                    callback.onGranted();
                }
                // Null here means already granted, with onGranted called; null is also returned at
                // the end when no dialog applies, so the return value alone does not tell these
                // cases apart.
                return null;
            }
        } else {
            if (context instanceof FragmentActivity) {
                FragmentActivity activity = (FragmentActivity) context;
                try {
                    isGranted = PermissionChecker.getInstance().checkActivityPermission(
                            activity,
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isGranted) {
                    if (callback != null) {
                        callback.onGranted();
                    }
                    return null;
                }
            }
        }

        // 创建权限回调
        PermissionCallback2 permissionCallback = new PermissionCallback2() {
            @Override
            public void onPermissionFailure(List<String> list) {
                if (callback != null) {
                    callback.onPermissionFailure(list);
                }
            }

            @Override
            public void onPermissionSuccess() {
                if (callback != null) {
                    callback.onGranted();
                }
            }

            @Override
            public void onPermissionNeverAsk(List<String> list) {
                // The denied record is saved before the callback check, so it is stored even when
                // callback is null.
                PermissionDialogs.getInstance().saveDenied(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (callback != null) {
                    callback.onPermissionNeverAskAgain(list);
                }
            }

            @Override
            public void onOkClick(View view) {
                // The label stays empty when callback is null. Otherwise a permissionType equal to
                // the first decoded constant gets the location_open string, and any other type is
                // forwarded through onLocationTypeSelected and gets a decoded label.
                String type = "";
                if (callback != null) {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(permissionType)) {
                        type = context.getResources().getString(R.string.location_open);
                    } else {
                        callback.onLocationTypeSelected(permissionType);
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
                // The click is reported even when callback is null.
                QjStatisticHelper.dialogClick(type, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onCancelClick(View view) {
                if (callback != null) {
                    callback.clickCancel();
                }
                QjStatisticHelper.dialogClick(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onPermissionResult(List<String> grantedList) {
                // 权限结果回调
                if (callback == null) {
                    return;
                }
                // A non-empty granted list counts as success; a null or empty list is reported as
                // a cancel, not a failure.
                if (grantedList != null && !grantedList.isEmpty()) {
                    callback.onGranted();
                } else {
                    callback.clickCancel();
                }
            }
        };

        // 请求权限，自动处理检查和弹窗显示
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(permissionType)) {
            if (fragment != null) {
                // context is cast to FragmentActivity without a check in this branch, so a
                // fragment caller must pass its FragmentActivity as context.
                return PermissionDialogs.getInstance().createDialog(
                        (FragmentActivity) context,
                        fragment,
                        true,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        context.getResources().getString(R.string.dialog_permission_location_title),
                        R.mipmap.icon_regular_dialog_location,
                        permissionCallback
                );
            } else if (context instanceof FragmentActivity) {
                return PermissionDialogs.getInstance().showPermissionDialog(
                        (FragmentActivity) context,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        context.getResources().getString(R.string.dialog_permission_location_title),
                        R.mipmap.icon_regular_dialog_location,
                        permissionCallback
                );
            }
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(permissionType)) {
            if (context instanceof FragmentActivity) {
                // This type needs a FragmentActivity context; with any other context nothing is
                // shown, even when a fragment is given.
                return PermissionDialogs.getInstance().createPermissionDialogDefault(
                        (FragmentActivity) context,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        true,
                        permissionCallback
                );
            }
        }
        // Reached when permissionType matches neither constant, or when the chosen branch finds no
        // usable host.
        return null;
    }
}
