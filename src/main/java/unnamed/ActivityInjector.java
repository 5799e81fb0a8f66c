package unnamed;

import com.jess.arms.base.BaseActivity;

/**
 * Member injection of a page: hands it its presenter.
 */
public class ActivityInjector {

    public static <P extends IPresenter> void injectPresenter(BaseActivity<P> activity, P presenter) {
        activity.mPresenter = presenter;
    }
}
