package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.service.upgrade.bean.OsUpgradeShowInfoEntity;

import java.util.Objects;

/**
 * A queued popup entry ordered by priority, where lower values sort first. It carries the dialog
 * text, the display and cancel flags, and the listeners for one popup.
 */
public class PopupItem implements Comparable<PopupItem> {
    public String tag;
    public int priority;//优先级   值越小，优先级越高，越优的先显示
    public String title, content, url;//弹框内容
    public Fragment fragment;
    public DialogShowListener dismissListener;
    public boolean visible = true;
    public boolean shown;//dialog是否已显示过了
    public boolean dismissed;//dialog是否被关闭了
    public OsUpgradeShowInfoEntity upgradeInfo;
    public boolean cancelable;
    public boolean canceledOnTouchOutside;//点击弹窗外面，弹窗是否消失
    public NewVersionCallback clickListener;//app升级版本弹框的回调、点击事件
    public Activity activity;
    public String pageName;//在哪个页面显示
    public AdLoadCallback callback;//广告回调

    @Override
    public int compareTo(PopupItem another) {
        // A null argument returns -1, which ranks this item ahead of null.
        if (another == null) return -1;
        // The sign of the difference sets the order: priorities 1 and 3 give -2, so priority 1
        // sorts first.
        return this.priority - another.priority;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        PopupItem popupItem = (PopupItem) obj;
        // Equality and the hash use priority alone. Two items with the same priority but different
        // tags or content therefore count as equal, and equals-based collections treat them as
        // one.
        return priority == popupItem.priority;
    }

    @Override
    public int hashCode() {
        return Objects.hash(priority);
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + '}';
    }
}
