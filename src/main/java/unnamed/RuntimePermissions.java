/*
 * Stores the fragment or activity that runtime permission requests belong to.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * 运行时权限申请（绑定在一个 Fragment 或 Activity 上）
 */
public class RuntimePermissions {

    /**
     * Declared as Object so one field can hold either kind of host.
     */
    private final Object host;

    public RuntimePermissions(Fragment fragment) {
        this.host = fragment;
    }

    public RuntimePermissions(FragmentActivity activity) {
        this.host = activity;
    }
}
