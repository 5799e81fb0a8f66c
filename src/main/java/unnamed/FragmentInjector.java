package unnamed;

import com.jess.arms.base.BaseFragment;

/**
 * Member injection of a fragment: hands it its presenter.
 */
public class FragmentInjector {

    public static <P extends IPresenter> void injectPresenter(BaseFragment<P> fragment, P presenter) {
        fragment.mPresenter = presenter;
    }
}
