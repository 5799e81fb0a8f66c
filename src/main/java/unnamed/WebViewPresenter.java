package unnamed;

import com.jess.arms.mvp.BasePresenter;

/** H5 活动页的 presenter：页面的数据都由网页自己取，它不带 model 与 view。 */
public class WebViewPresenter extends BasePresenter<Object, Object> {

    public WebViewPresenter() {
        super(null, null);
    }
}
