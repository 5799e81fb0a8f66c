/*
 * Reports an analytics device ID once, guarded by a stored flag that short-circuits later calls.
 * The ID comes from reflectively calling a static method that takes a Context. A non-empty result
 * is uploaded through QjStatisticHelper and the flag is set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.component.statistic.helper.QjStatisticHelper;

import java.lang.reflect.Method;

public class UmengUserIdReporter {
    /**
     * 上传友盟统计的用户ID
     */
    public static void reportUmengUserId(Context context) {
        if (context == null) {
            return;
        }

        boolean hasUploadUmengUserId = PreferenceHelper.getInstance().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // 已上传过则不再上传
        if (hasUploadUmengUserId) {
            return;
        }

        // 通过反射获取友盟用户ID
        String umengDeviceId = null;
        Class clazz = null;
        try {
            // Reflection keeps the statistics SDK optional: a missing class or method just returns
            // without setting the flag, so a later call tries again.
            clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (ClassNotFoundException ignored) {
        }
        if (clazz == null) {
            return;
        }
        Method method = null;
        try {
            method = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class);
        } catch (NoSuchMethodException ignored) {
        }
        if (method == null) {
            return;
        }
        try {
            // The null receiver means the looked-up method must be static; any exception or a null
            // result leaves the ID empty.
            Object u = method.invoke(null, context);
            umengDeviceId = u == null ?
                    null : u.toString();
        } catch (Exception ignored) {
        }
        if (!TextUtils.isEmpty(umengDeviceId)) {
            QjStatisticHelper.uploadUmengUserId(umengDeviceId);
            // The flag is stored only after the upload call, so an empty ID never marks the report
            // as done.
            PreferenceHelper.getInstance().putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        }
    }


}
