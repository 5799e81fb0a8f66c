/*
 * Reads the first item of a model's getYywList. A null model, a null list and an empty list are
 * all treated the same way, as having no item.
 */
package unnamed;

import com.comm.ads.lib.bean.OsAdCommModel;

import java.util.List;

/**
 * 广告结果里的运营位：第一项是否带标记，以及它的类型代码
 */
public class AdModelUtils {

    private static YywItem first(OsAdCommModel<?> model) {
        List<YywItem> list = model == null ? null : model.getYywList();
        // Only index 0 is checked, so later items never affect matches or getType.
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /** 第一项运营位带标记（不为 0） */
    public static boolean matches(OsAdCommModel<?> model) {
        YywItem item = first(model);
        return item != null && item.getFlag() != 0;
    }

    /** 第一项运营位的类型代码，没有时为 0 */
    public static int getType(OsAdCommModel<?> model) {
        YywItem item = first(model);
        return item == null ? 0 : item.getCode();
    }
}
