/*
 * Shows a list of recommended cities that the user can add with one tap, plus a hint naming the
 * stored located city and a button that asks for location. initData binds the status view's retry
 * buttons, fills the hint and asks the presenter for recommended areas unless a non-empty list has
 * already arrived. The presenter answers through showHotCityScene, which builds the adapter and
 * its click listener on the first list and only swaps data after that. Tapping a city either posts
 * a switch event for an already-followed city and closes the host activity, or asks the presenter
 * to save it when the network is up.
 */
package com.component.modifycity.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.widget.empty.StatusView;
import com.component.modifycity.adapters.QjQuickAddAttentionCityAdapter;
import com.component.modifycity.callbacks.QjRefreshCallback;
import com.component.modifycity.di.component.DaggerQjQuickAddComponent;
import com.component.modifycity.dialog.QjRequestDataLoadingDialog;
import com.component.modifycity.entitys.QjAreaEntity;
import com.component.modifycity.entitys.QjQuickAddCityBean;
import com.component.modifycity.events.AddLocationEvent;
import com.component.modifycity.mvp.contract.QjQuickAddContract;
import com.component.modifycity.mvp.presenter.QjQuickAddPresenter;
import com.component.modifycity.mvp.ui.activity.QjAddCityActivity;
import com.component.modifycity.service.QjDBSubDelegateService;
import com.component.modifycity.utils.QjWeatherCityHelper;
import com.component.statistic.helper.QjStatisticHelper;
import com.zalrilor.libary.utils.TsNetworkUtils;
import com.jess.arms.base.BaseFragment;
import com.service.dbcitys.entity.AttentionCityEntity;
import com.service.dbcitys.entity.event.QjLocationCompleteEvent;
import com.service.dbcitys.entity.event.QjSwichAttentionDistrictEvent;
import com.pelnovo.tianqi.R;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.AppComponent;
import unnamed.ClickGuard;
import unnamed.RetryClickListener;
import unnamed.EmptyStateHelper;
import unnamed.Logger;
import unnamed.StringDecoder;
import unnamed.ToastUtil;

public class QjQuickAddFragment extends BaseFragment<QjQuickAddPresenter> implements QjQuickAddContract.View {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    @BindView(R.id.city_recycle_view)
    public RecyclerView cityRecycleView;
    @BindView(R.id.tv_location_city_hint)
    public TextView tvLocationCityHint;
    @BindView(R.id.tv_click_location)
    public TextView tvClickLocation;
    @BindView(R.id.status_view)
    public StatusView mStatusView;
    private QjQuickAddAttentionCityAdapter xtQuickAddAttentionCityAdapter;
    private LinearLayoutManager layoutManager;
    private QjRequestDataLoadingDialog xtRequestDataLoadingDialog;

    /**
     * Set to true only when showHotCityScene receives a non-empty list; checkRecommendAreas reads
     * it to skip a repeat request.
     */
    private volatile boolean hasRecommendAreas = false;

    // 上次点击城市的时间，用于防止快速重复点击
    public long lastBackPress = 0L;

    //结束当前 Activity
    private void finishCurrentActivity() {
        // getActivity() returns null once the fragment is detached, and finishing is then skipped.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 初始化城市选择部分
     */
    private void initCityListener() {

        // The adapter exists only after showHotCityScene has built it, which is where this is
        // called; calling it earlier would attach no listener.
        if (xtQuickAddAttentionCityAdapter != null) {
            xtQuickAddAttentionCityAdapter.setClickItemListener((city, position) -> {
                if (city != null) {

                    Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long currentTime = System.currentTimeMillis();
                    // Taps within 1500 ms of the last accepted tap are dropped. For example, with
                    // an accepted tap at t=0, a tap at t=1000 returns here, while one at t=1600
                    // passes and becomes the new reference. Because lastBackPress starts at 0 and
                    // the clock is epoch millis, the first tap always passes.
                    if ((currentTime - lastBackPress) < 1500) {
                        Logger.debug("", StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    lastBackPress = currentTime;

                    // Row 0 and every other row report through separate branches of the statistic
                    // call.
                    if (position == 0) {
                        QjStatisticHelper.addcityClick(city.getName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        QjStatisticHelper.addcityClick(city.getName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    // A city that is already followed needs no save, so the code only switches to
                    // it and leaves.
                    if (city.isHasAttentioned()) {

                        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + city.toString());

                        //如果用户点击的城市之前已关注过，则直接通知切换到该城市
                        EventBus.getDefault().post(new QjSwichAttentionDistrictEvent(QjWeatherCityHelper.getUserAttentionCityEntity(city)));
                        finishCurrentActivity();

                    } else {

                        // Saving needs the network, and offline only a centered toast is shown.
                        // The save call casts the host to QjAddCityActivity, so this fragment must
                        // live in that activity.
                        if (TsNetworkUtils.isNetworkAvailable(getContext())) {

                            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + city.toString());

                            //保存该城市关注
                            mPresenter.requestSaveAttentionCity(city, (QjAddCityActivity) getActivity());

                        } else {
                            ToastUtil.showCenteredToast(mContext.getResources().getString(R.string.xt_toast_string_tips_no_net));
                        }
                    }
                }
            });
        }
    }

    /**
     * The arguments bundle is empty; onCreate reads it but uses nothing from it.
     */
    public static QjQuickAddFragment newInstance() {
        QjQuickAddFragment fragment = new QjQuickAddFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Both the error and the empty retry buttons re-request recommended areas with no
        // callback. ClickGuard.isFastClick drops rapid repeat taps.
        EmptyStateHelper.getInstance().bindStatusView(getContext(), mStatusView, new RetryClickListener() {
            @Override
            public void clickErrorRetry() {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                mPresenter.getRecommendArea(getActivity(), null);
            }

            @Override
            public void clickEmptyRetry() {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                mPresenter.getRecommendArea(getActivity(), null);
            }
        });
        EmptyStateHelper.getInstance().setLoadingState(false, mStatusView);

        showLocationCityHint();

        // Fetches recommended areas only if no non-empty list has been shown yet.
        checkRecommendAreas();

    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        // The dialog is shown only when it is not already showing, so repeated calls do not stack.
        // It is null until onCreate creates it, and then this does nothing.
        if (xtRequestDataLoadingDialog != null && !xtRequestDataLoadingDialog.isShowing()) {
            xtRequestDataLoadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (xtRequestDataLoadingDialog != null && xtRequestDataLoadingDialog.isShowing()) {
            xtRequestDataLoadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.qj_fragment_quick_add, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        getArguments();

        // The dialog is tied to the host activity and created here, so showLoading and hideLoading
        // do nothing before onCreate.
        xtRequestDataLoadingDialog = new QjRequestDataLoadingDialog(getActivity());
    }


    /**
     * The click is delivered through the listener that QjQuickAddFragment_ViewBinding installs on
     * this button.
     */
    @OnClick({R.id.tv_click_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_click_location:

                //点击一次按钮就整个上报
                QjStatisticHelper.addcityClick(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                // The fragment does not locate by itself. It posts AddLocationEvent for its
                // subscribers and only updates its hint when a QjLocationCompleteEvent arrives.
                EventBus.getDefault().post(new AddLocationEvent());

                break;
            default:
                break;
        }
    }

    @Override
    public void onError() {
        // A presenter failure puts the status view into its error state, whose retry button
        // requests the areas again.
        EmptyStateHelper.getInstance().setErrorState(true, mStatusView);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The Dagger component supplies mPresenter, with this fragment passed in as the contract's
        // view.
        DaggerQjQuickAddComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    /**
     * 展示默认热门城市
     */
    @Override
    public void showHotCityScene(List<QjQuickAddCityBean> datas) {

        Log.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The list goes to the status helper before the empty check, so the helper also sees null
        // and empty lists. Those lists then return without touching the adapter or
        // hasRecommendAreas.
        EmptyStateHelper.getInstance().showEmptyIfNoData((List) datas, mStatusView);

        if (datas == null || datas.isEmpty()) {
            return;
        }

        Log.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + datas.size());

        hasRecommendAreas = true;

        // The first non-empty list builds the adapter, a vertical layout manager and the click
        // listener. Later lists only replace the adapter's data, so the listener is attached once.
        if (xtQuickAddAttentionCityAdapter != null) {
            xtQuickAddAttentionCityAdapter.setNewData(datas);
        } else {

            xtQuickAddAttentionCityAdapter = new QjQuickAddAttentionCityAdapter(getActivity(), datas);

            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

            cityRecycleView.setLayoutManager(layoutManager);
            cityRecycleView.setAdapter(xtQuickAddAttentionCityAdapter);

            initCityListener();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dismisses the dialog so it does not stay on screen after the fragment's view is gone.
        if (xtRequestDataLoadingDialog != null && xtRequestDataLoadingDialog.isShowing()) {
            xtRequestDataLoadingDialog.dismiss();
        }

    }

    /**
     * Delivered on the main thread because showLocationCityHint writes to TextViews.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveLocationCompleteEvent(QjLocationCompleteEvent event) {

        showLocationCityHint();
    }

    private void showLocationCityHint() {
        try {

            // If the stored city has a name, the hint shows that name, or the name formatted with
            // the detail address when one exists, and the button gets the "again" text. Otherwise
            // only the button text changes and the hint is left as is.
            AttentionCityEntity cityEntity = QjDBSubDelegateService.getInstance().getLocationedCity();
            if (cityEntity != null && !TextUtils.isEmpty(cityEntity.getCityName())) {
                //如果定位成功了
                if (tvLocationCityHint != null) {

                    if (TextUtils.isEmpty(cityEntity.getDetailAddress())) {
                        tvLocationCityHint.setText(cityEntity.getCityName());
                    } else {
                        tvLocationCityHint.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), cityEntity.getCityName(), cityEntity.getDetailAddress()));
                    }

                }
                // Each view is null-checked because this can run from an event, and the view
                // binding nulls these fields on unbind.
                if (tvClickLocation != null) {
                    tvClickLocation.setText(getActivity().getResources().getString(R.string.xt_click_again_location));
                }
            } else {
                if (tvClickLocation != null) {
                    tvClickLocation.setText(getActivity().getResources().getString(R.string.xt_immediately_location));
                }
            }

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 尚未获取到推荐区域时，请求推荐区域数据
    public void checkRecommendAreas() {
        Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // With no presenter, nothing is requested and hasRecommendAreas stays false, so a later
        // call tries again.
        if (mPresenter != null) {

            if (!hasRecommendAreas) {
                Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                mPresenter.getRecommendArea(getActivity(), null);
            }
        }
    }

    /**
     * 请求最新的推荐区域
     */
    public void requestRefreshRecommendAreas(@NonNull QjRefreshCallback callback) {
        // Unlike checkRecommendAreas, this requests every time, whatever hasRecommendAreas is, and
        // passes the callback on to the presenter.
        Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (mPresenter != null) {
            mPresenter.getRecommendArea(getActivity(), callback);
        }
    }
}
