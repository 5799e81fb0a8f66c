/*
 * Base fragment that builds its view from a layout id or a subclass binder and runs a lazy data
 * fetch. onViewCreated marks the view as prepared, and each onResume calls lazyFetchData only if
 * data has not been fetched for this view yet or a forced update was requested. onDestroyView
 * clears all three flags, so a recreated view fetches again. Many other public methods are empty
 * hooks for subclasses to override.
 */
package com.comm.common_sdk.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseFragment;

import unnamed.AppComponent;
import unnamed.IPresenter;
import unnamed.StringDecoder;

/**
 * app专用的fragment基类
 */
public abstract class AppBaseFragment<P extends IPresenter> extends BaseFragment<P> {

    public boolean forceUpdate = false;
    public boolean hasFetchData;
    private boolean isViewPrepared; // 标识fragment视图已经初始化完毕

    public abstract void setupView(@Nullable View v);

    public abstract void lazyFetchData();

    public abstract int getLayoutId();

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View parentView;
        //使用方式1：
        if (getLayoutId() == 0) {
            parentView = getBindView(inflater, container);
        } else {
            //使用方式2：
            parentView = inflater.inflate(getLayoutId(), container, false);

        }
        setupView(parentView);

        return parentView;
    }

    // 如果想用butterknife等方案，需要复写本方法
    public View getBindView(LayoutInflater inflater, @Nullable ViewGroup container){
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public abstract void initData(Bundle savedInstanceState);

    @Override
    public abstract void setData(Object data);


    @Override
    public abstract void setupFragmentComponent(AppComponent appComponent);

    public interface KeyBackListener {

        void onBack();

        void onHome();
    }

    public interface MainCallback {
        void scrollStateChanged(int scrollState);
    }

    public MainCallback mMainCallback = null;


    public void setMainCallback(MainCallback mainCallback) {
        mMainCallback = mainCallback;
    }

    /**
     * && binds tighter than ||, so forceUpdate alone enables a fetch even before the view is
     * prepared; for example hasFetchData false with isViewPrepared true gives true, while
     * hasFetchData true with forceUpdate false gives false.
     */
    public boolean enableLazyFetch() {
        return !hasFetchData && isViewPrepared
                || forceUpdate;
    }

    private void lazyFetchDataIfPrepared() {
        if (enableLazyFetch()) {
            // Flags are updated before lazyFetchData, so a later resume does not repeat the fetch
            // even if that call throws.
            hasFetchData = true;
            forceUpdate = false;
            lazyFetchData();
        }
    }

    public void toKeyCodeBack(KeyBackListener listener){
        if (listener != null){
            listener.onBack();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.hasFetchData = false;
        this.isViewPrepared = false;
        this.forceUpdate = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewPrepared = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyFetchDataIfPrepared();
    }

    public String getCurrentPageId(){
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    public void initCurrentData() {

    }

    public void onStatisticResume(String pageCode, String rootPlace) {

    }

    /**
     * Only records the request; it takes effect at the next onResume through
     * lazyFetchDataIfPrepared.
     */
    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    /**
     * Empty hook, separate from the forceUpdate field and setForceUpdate; it changes no fetch
     * state.
     */
    public void forceUpdate() {

    }

    public void updateNetwork(boolean statute,boolean currentActivity){

    }

    public void initCurrentData(int position) {
    }

    public void initCurrentData(int tab_position, @Nullable String top_place) {
    }

    public void initCurrentData(String acttypeListPage,@Nullable String acttypeParticularImg, boolean miniAppshow) {
    }
}
