/*
 * Shows a centered dialog with one tappable row for each entry of a key-to-label map, and turns a
 * tap on a row into an attempt to open a map app. showSiteDialog inflates each row, stores the map
 * key as the tag of the row's TextView and attaches a SiteClickListener that holds the destination
 * data and the dialog. The listener forwards to onSiteItemClick, which reads the tag back to
 * report the click, check which apps are installed, open the map app and dismiss the dialog. The
 * cancel button only reports the click and dismisses.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.component.statistic.helper.QjStatisticHelper;
import com.pelnovo.tianqi.R;

import java.util.List;
import java.util.Map;

/**
 * 钓鱼点位选择弹窗帮助类
 * 封装钓鱼点位选择弹窗的显示和点击处理逻辑
 */
public class FishingSiteDialogHelper {

    /**
     * 处理点位选择弹窗中的地点项点击事件
     *
     * <p>当用户点击弹窗中的某个地点选项时，执行以下操作：</p>
     * <ol>
     *     <li>记录用户点击统计信息</li>
     *     <li>检测必要的地图应用是否安装，如未安装则提示用户</li>
     *     <li>尝试访问调用系统地图应用</li>
     *     <li>关闭弹窗</li>
     * </ol>
     *
     * @param context       上下文
     * @param siteName      选中的地点名称
     * @param latitude      目的地纬度
     * @param longitude     目的地经度
     * @param locationName  目的地名称
     * @param dialog        当前弹窗实例
     */
    private static void onSiteItemClick(Context context, String siteName, Double latitude, Double longitude, String locationName, CenterDialog dialog, View view) {
        // The tag read next is the map key that showSiteDialog set on this row's TextView, so view
        // must be that TextView; the click is passed to the tracker before the tag is used.
        Tracker.onClick(view);
        // 获取选中地点的应用包名标识
        String packageKey = (String) view.getTag();

        // 记录钓鱼点击统计数据
        QjStatisticHelper.fishClick(MapNavigationHelper.resolveAppPackage(packageKey), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 检测支持的地图应用是否已安装
        Map<?, ?> supportedApps = MapNavigationHelper.filterInstalledApps(context, packageKey);

        // 如果没有安装任何支持的地图应用，提示用户
        if (supportedApps.size() <= 0) {
            // Reached when filterInstalledApps returns an empty map; siteName here is the row's
            // display label, passed in by SiteClickListener. There is no early return, so
            // openMapApp is still called and the dialog is still dismissed after the toast.
            String alertMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + siteName;
            ToastUtils.showCenteredToast(alertMessage);
        }

        // 尝试默认导航到选中的地点
        MapNavigationHelper.openMapApp(context, latitude, longitude, locationName, packageKey);

        // 关闭地点选择弹窗
        dialog.dismiss();
    }

    /**
     * 处理点位选择弹窗中的取消按钮点击事件
     *
     * <p>当用户点击取消按钮时，仅记录统计信息并关闭弹窗。</p>
     *
     * @param dialog 当前弹窗实例
     */
    private static void onSiteCancelClick(CenterDialog dialog, View view) {
        // Unlike the row handler, this path checks dialog for null before dismissing and starts no
        // navigation.
        Tracker.onClick(view);
        // 记录取消操作统计数据
        QjStatisticHelper.fishClick(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 关闭弹窗（安全检查）
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 显示钓鱼点位选择弹窗
     *
     * <p>功能说明：</p>
     * <ul>
     *     <li>创建并显示基础对话框</li>
     *     <li>动态添加可选择的地点列表</li>
     *     <li>为每个地点设置点击事件监听器</li>
     *     <li>提供取消按钮</li>
     *     <li>返回弹窗实例供调用者管理生命周期</li>
     * </ul>
     *
     * @param context          Android 上下文信息，用于创建 Dialog 和获取资源
     * @param sites            可选择的选项，key为地图应用标识，value为显示名称
     * @param longitude        目的地经度坐标
     * @param latitude         目的地纬度坐标
     * @param destinationName  目的地名称
     * @return 返回创建的弹窗实例，如果选项为 null 则返回 null
     */
    public static CenterDialog showSiteDialog(Context context, Map<String, String> sites, Double longitude, Double latitude, String destinationName) {
        // 参数验证：如果地点列表为空，则无法显示弹窗
        if (sites == null) {
            // Only a null map returns early; an empty map still builds and shows a dialog that
            // holds just the cancel button.
            return null;
        }

        // 创建基础对话框
        final CenterDialog dialog = new CenterDialog(context, R.layout.qj_angling_site_select_diglog, false);

        // 设置窗口引用（仅当上下文是 Activity 时）
        if (context instanceof Activity) {
            // With a non-Activity context, the dialog's window is left unset.
            dialog.setWindow(((Activity) context).getWindow());
        }

        // 获取弹窗布局中的关键组件
        LinearLayout dialogItemLayout = (LinearLayout) dialog.getView(R.id.dialog_item);
        // 设置垂直方向排列
        dialogItemLayout.setOrientation(LinearLayout.VERTICAL);

        // 获取取消按钮
        TextView cancel = (TextView) dialog.getView(R.id.canle);

        // 为每个可选地点动态创建地点选项视图
        for (String key : sites.keySet()) {
            // 从布局文件中加载地点项视图
            View inflate = LayoutInflater.from(context).inflate(R.layout.qj_angling_dialog_item_layout, null, false);
            // The row is inflated without a parent, so it gets no layout params from the
            // container; wrap-content params are set explicitly before addView.
            inflate.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
            // This TextView, not the inflated root, carries the tag and the click listener, so
            // only taps on it reach SiteClickListener.
            TextView textView = (TextView) (inflate.findViewById(R.id.tv_place));

            // 获取当前地点对应的应用名称
            String appName = sites.get(key);
            // 设置地点应用包名标识（用于点击时识别用户选择）
            textView.setTag(key);
            // 显示地点应用名称
            textView.setText(appName);

            // 将地点项添加到弹窗布局中
            dialogItemLayout.addView(inflate);

            // 为每个地点项设置点击事件监听器
            // 当用户点击某个地点时，触发导航流程
            textView.setOnClickListener(new SiteClickListener(context, appName, longitude, latitude, destinationName, dialog));
        }

        // 设置取消按钮点击事件：用户选择取消导航，仅关闭弹窗
        cancel.setOnClickListener(view -> onSiteCancelClick(dialog, view));

        // 配置对话框的交互行为
        dialog.setCancel(true);         // 允许取消对话框
        dialog.setTouchOutside(true);   // 允许点击对话框外部区域关闭

        // 显示弹窗
        dialog.show();

        // 返回弹窗实例供调用者管理（如手动关闭）
        return dialog;
    }

    /**
     * 地点点击监听器
     * 处理用户在地点选择弹窗中的交互
     */
    private static class SiteClickListener implements View.OnClickListener {
        /**
         * These values are captured per row when the row is created, so all rows share the same
         * coordinates, destination and dialog and differ only in siteName.
         */
        private final Context context;
        private final String siteName;
        private final Double longitude;
        private final Double latitude;
        private final String destinationName;
        private final CenterDialog dialog;

        public SiteClickListener(Context context, String siteName, Double longitude, Double latitude, String destinationName, CenterDialog dialog) {
            this.context = context;
            this.siteName = siteName;
            this.longitude = longitude;
            this.latitude = latitude;
            this.destinationName = destinationName;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            // The view passed on is the clicked TextView, whose tag identifies the chosen map key.
            onSiteItemClick(context, siteName, longitude, latitude, destinationName, dialog, view);
        }
    }

}
