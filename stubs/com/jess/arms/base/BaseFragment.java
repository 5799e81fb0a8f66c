// Stands in for MVPArms' com.jess.arms.base.BaseFragment: the view comes from initView(), the rx lifecycle subject is
// fed by FragmentLifecycleForRxLifecycle, and the presenter is released on destroy. setupFragmentComponent(), the
// ButterKnife binding and initData() are driven by the project's FragmentDelegate.
package com.jess.arms.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import unnamed.AppComponent;
import unnamed.BaseFragmentView;
import unnamed.FragmentLifecycleable;
import unnamed.IPresenter;
import unnamed.LifecycleEvent;

public abstract class BaseFragment<P extends IPresenter> extends Fragment implements BaseFragmentView, FragmentLifecycleable {

    /** Log tag; callers read it as BaseFragment.TAG. */
    public static final String TAG = BaseFragment.class.getSimpleName();

    public final BehaviorSubject<LifecycleEvent> mLifecycleSubject = BehaviorSubject.create();

    public Context mContext;

    /** Set by the generated Dagger members injectors from setupFragmentComponent(). */
    public P mPresenter;

    public Subject<LifecycleEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }

    public boolean useEventBus() {
        return true;
    }

    public abstract void setupFragmentComponent(AppComponent appComponent);

    public abstract View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    public abstract void setData(@Nullable Object data);
}
