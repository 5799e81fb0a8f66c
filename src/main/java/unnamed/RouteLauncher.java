package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.component.statistic.QjPageId;

/**
 * 页面跳转辅助类
 */
public class RouteLauncher {

    /**
     * 打开页面
     *
     * @param context    上下文对象
     * @param extra      额外参数，为空时不传
     * @param primaryArg 参数
     * @param isSplash   是否为启动页
     * @param source     跳转来源标识
     */
    public static void openPage(Context context, String extra, String primaryArg, boolean isSplash, String source) {
        openPageWithArgs(context, primaryArg, extra, isSplash, false, true, !TextUtils.isEmpty(source), source);
    }

    /**
     * 打开页面（带参数）
     * ignoredFlag 与 ignoredFlag2 未使用，对应位置固定传 true
     *
     * @param context    上下文对象
     * @param primaryArg 参数
     * @param extra      额外参数，为空时不传
     * @param isSplash   是否为启动页
     * @param hasSource  是否有来源标识
     * @param source     跳转来源标识
     */
    public static void openPageWithArgs(Context context, String primaryArg, String extra, boolean isSplash, boolean ignoredFlag, boolean ignoredFlag2, boolean hasSource, String source) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), primaryArg);
        if (!TextUtils.isEmpty(extra)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
        }
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isSplash);
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), hasSource);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), QjPageId.Companion.getInstance().getPageId());
        ActivityRouter.navigate(context, StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }
}
