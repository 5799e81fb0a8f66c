package unnamed;

import com.jess.arms.mvp.BasePresenter;

/** 首页的 presenter：首页的数据都由它的 ViewModel 取，它不带 model 与 view。 */
public class HomePresenter extends BasePresenter<Object, Object> {

    public HomePresenter() {
        super(null, null);
    }
}
