// Stands in for MVPArms' com.jess.arms.mvp.BasePresenter: holds the model and the view, lets both go on destroy.
package com.jess.arms.mvp;

import unnamed.IPresenter;

public class BasePresenter<M, V> implements IPresenter {

    protected final String TAG = getClass().getSimpleName();

    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
    }

    public void onDestroy() {
        if (mModel instanceof BaseModel) {
            ((BaseModel) mModel).onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
    }
}
