package unnamed;

import com.jess.arms.base.BaseActivity;

/** Hands an activity the presenter its component built (the generated activity members injector). */
public final class PresenterInjector {

    private PresenterInjector() {
    }

    public static <P extends IPresenter> void injectPresenter(BaseActivity<P> instance, P presenter) {
        instance.mPresenter = presenter;
    }
}
