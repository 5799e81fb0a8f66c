// Stands in for MVPArms' com.jess.arms.base.BaseActivity: sets the content view from initView()/getBindingView(),
// binds ButterKnife, runs initData(), keeps the rx lifecycle subject and releases the presenter on destroy.
// setupActivityComponent() and the EventBus registration are driven by the project's ActivityLifecycleDelegate.
package com.jess.arms.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import unnamed.ActivityHost;
import unnamed.AppComponent;
import unnamed.IPresenter;
import unnamed.LifecycleEvent;
import unnamed.LifecycleOwner2;

public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity implements ActivityHost, LifecycleOwner2 {

    /** Log tag; callers read it as BaseActivity.TAG. */
    public static final String TAG = BaseActivity.class.getSimpleName();

    public final BehaviorSubject<LifecycleEvent> mLifecycleSubject = BehaviorSubject.create();

    /** Set by the generated Dagger members injectors from setupActivityComponent(). */
    public P mPresenter;

    private Unbinder mUnbinder;

    public Subject<LifecycleEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutResID = initView(savedInstanceState);
        if (layoutResID != 0) {
            setContentView(layoutResID);
        } else {
            View bindingView = getBindingView(savedInstanceState);
            if (bindingView != null) {
                setContentView(bindingView);
            }
        }
        mUnbinder = ButterKnife.bind(this);
        initData(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }

    /** The content view when initView() gives no layout id; null for none. */
    public View getBindingView(@Nullable Bundle savedInstanceState) {
        return null;
    }

    public boolean useEventBus() {
        return true;
    }

    public abstract void setupActivityComponent(AppComponent appComponent);

    public abstract int initView(@Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);
}
