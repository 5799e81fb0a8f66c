package unnamed;

import androidx.fragment.app.Fragment;

/**
 * 运行时权限申请（绑定在一个 Fragment 上）
 */
public class RuntimePermissions {

    private final Fragment fragment;

    public RuntimePermissions(Fragment fragment) {
        this.fragment = fragment;
    }
}
