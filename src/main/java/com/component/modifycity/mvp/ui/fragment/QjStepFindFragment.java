/*
 * Drives a step-by-step area picker in which a flow layout shows one level of areas at a time
 * (provinces, then cities, then districts, then a fourth level), and tapping an entry either
 * drills into its children or asks the presenter to save it as a followed city. Taps go through
 * onClickArea, which records the chosen entity for the current level and asks the presenter for
 * that area's children. The child list comes back through showAreaInfo, which caches it, updates
 * the title and advances mCurrentSelectLevel; noChildrenCitys instead saves the tapped area. The
 * back button steps mCurrentSelectLevel down and redraws from the cached per-level lists.
 * Already-followed cities arrive as a map keyed by area code that flags matching leaf entries, and
 * tapping a flagged entry posts a switch event and closes the activity.
 */
package com.component.modifycity.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.applog.tracker.Tracker;
import com.comm.widget.flow.CommonFlowLayout;
import com.component.modifycity.di.component.DaggerQjStepFindComponent;
import com.component.modifycity.dialog.QjRequestDataLoadingDialog;
import com.component.modifycity.entitys.QjAreaInfoResponseEntity;
import com.component.modifycity.events.AddLocationEvent;
import com.component.modifycity.liseners.QjAreaOnClickListener;
import com.component.modifycity.mvp.contract.QjStepFindContract;
import com.component.modifycity.mvp.presenter.QjStepFindPresenter;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.StringDecoder;
import unnamed.ToastUtil;
import unnamed.AppComponent;

public class QjStepFindFragment extends BaseFragment<QjStepFindPresenter> implements QjStepFindContract.View, QjAreaOnClickListener {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    @BindView(R.id.iv_step_find_back)
    public TextView stepFindBack;
    @BindView(R.id.ll_step_find_title_root)
    public LinearLayout stepFindTitleRoot;
    @BindView(R.id.tv_step_find_title)
    public TextView tvStepFindTitle;
    @BindView(R.id.city_flow_layout)
    public CommonFlowLayout cityFlowLayout;
    @BindView(R.id.city_recycle_view)
    public RecyclerView cityRecycleView;
    @BindView(R.id.tv_click_location)
    public TextView tvClickLocation;
    @BindView(R.id.tv_location_city_hint)
    public TextView tvLocationCityHint;
    /**
     * Created in onViewCreated, so it is null until the view exists; showLoading and hideLoading
     * check for null before touching it.
     */
    private QjRequestDataLoadingDialog xtRequestDataLoadingDialog;
    /*省级区域*/
    private final List<QjAreaInfoResponseEntity> provinceAreaInfoList;
    /*市级区域*/
    private final List<QjAreaInfoResponseEntity> cityAreaInfoList;
    /*县级区域*/
    private final List<QjAreaInfoResponseEntity> districtAreaInfoList;
    /*一级*/
    private final int firstLevel = 1;
    /*二级*/
    private final int secondLevel = 2;
    /*三级*/
    private final int thirdLevel = 3;
    /*四级*/
    private final int fourthLevel = 4;
    /*当前选择的级别*/
    private int mCurrentSelectLevel = firstLevel;

    /*选中的省级地区*/
    private QjAreaInfoResponseEntity selectProvinceAreaInfoResponseEntity;
    /*选中的市级地区*/
    private QjAreaInfoResponseEntity selectCityAreaInfoResponseEntity;
    /*选中的县级地区*/
    private QjAreaInfoResponseEntity selectDistrictAreaInfoResponseEntity;
    /*当前点击的地区*/
    private QjAreaInfoResponseEntity currentAreaInfoResponseEntity;
    /**
     * Followed cities keyed by area code, filled by localHasAttentionedCitys and read by
     * showAreaInfo to flag leaf areas already followed. Entries with an empty code are never
     * stored, and a repeated code keeps the entity seen last.
     */
    private final Map<String, AttentionCityEntity> hasAttentionedCityMaps;


    {
        // The collections are built in an instance initializer so they exist before any lifecycle
        // callback and can stay final; later code clears and refills them in place rather than
        // replacing them.
        provinceAreaInfoList = new ArrayList<>();
        cityAreaInfoList = new ArrayList<>();
        districtAreaInfoList = new ArrayList<>();
        hasAttentionedCityMaps = new HashMap<>();
    }

    /**
     * 终止当前所在Activity的运行
     */
    private void finishCurrentActivity() {
        // getActivity returns null once the fragment is detached, so finishing is skipped in that
        // case.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public static QjStepFindFragment newInstance() {
        QjStepFindFragment fragment = new QjStepFindFragment();
        // An empty Bundle is attached so getArguments returns a non-null object for this instance.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        getArguments();
    }

    /**
     * 请求保存用户关注的城市
     *
     * @param entity
     */
    private void requestSaveAttentionCity(QjAreaInfoResponseEntity entity) {
        if (mPresenter != null) {
            // The host activity must be a QjAddCityActivity or this cast throws; if no presenter
            // was injected the save request is skipped without notice.
            mPresenter.requestSaveAttentionCity(entity, (QjAddCityActivity) getActivity());
        }
    }

    /**
     * 设置城市地区数据
     *
     * @param areaInfoList
     */
    private void setCityFlowData(List<QjAreaInfoResponseEntity> areaInfoList) {
        // A null list or a missing context leaves the current chips on screen unchanged.
        if (areaInfoList == null) {
            return;
        }
        if (mContext == null) {
            return;
        }
        // Old chips are removed first so the layout shows exactly the list passed in.
        cityFlowLayout.removeAllViews();
        for (int i = 0; i < areaInfoList.size(); i++) {
            // Inflating with a null parent drops the layout parameters declared on the item's
            // root, which is why explicit wrap-content MarginLayoutParams are set just below.
            View flowLayout = LayoutInflater.from(mContext).inflate(R.layout.qj_item_add_city_flow_view, null, false);

            flowLayout.setLayoutParams(new ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT));
            final TextView flowTextView = flowLayout.findViewById(R.id.tv_name);
            QjAreaInfoResponseEntity flowCityItemEntity = areaInfoList.get(i);
            String flowTextViewStr = flowCityItemEntity.getAreaName();
            flowTextView.setText(flowTextViewStr);
            // An entry with an empty name still gets a view built, but the view is never added, so
            // nothing is shown for it; the index tag still uses the list position, so taps on
            // later chips resolve to the right entity.
            if (!TextUtils.isEmpty(flowTextViewStr)) {
                cityFlowLayout.addView(flowLayout);
            }
            // Followed areas use the theme blue text and selected background, and every other area
            // uses the second-level text colour and the unfollowed background.
            if (flowCityItemEntity.isHasAttentioned()) {
                flowTextView.setTextColor(mContext.getResources().getColor(R.color.app_theme_blue_color));
                flowTextView.setBackgroundResource(R.drawable.qj_add_city_item_bg_selected);
            } else {
                flowTextView.setTextColor(mContext.getResources().getColor(R.color.app_theme_text_second_level));
                flowTextView.setBackgroundResource(R.drawable.qj_add_city_bg_unattention);
            }
            // 标签保存条目下标，点击时据此取出对应地区
            flowTextView.setTag(i);
            // Tracker.onClick reports the tap to the applog SDK before the area is handled; the
            // entity is then looked up by its stored index in the list given to this call.
            flowTextView.setOnClickListener(v -> {
                Tracker.onClick(v);
                onClickArea(areaInfoList.get((Integer) v.getTag()));
            });
        }
    }

    /**
     * 显示定位城市提示信息
     */
    private void showLocationCityHint() {
        // The located city comes from the database delegate service and may be null when no
        // location has been stored yet.
        AttentionCityEntity locationedCity = QjDBSubDelegateService.getInstance().getLocationedCity();
        if (locationedCity == null || TextUtils.isEmpty(locationedCity.getCityName())) {
            // With no located city, or one without a name, only the button label changes; the hint
            // text keeps whatever it showed before.
            tvClickLocation.setText(getActivity().getResources().getString(R.string.xt_immediately_location));
        } else {
            // Without a detail address the hint is just the city name; otherwise a format string
            // is filled with the city name first and the detail address second.
            if (TextUtils.isEmpty(locationedCity.getDetailAddress())) {
                tvLocationCityHint.setText(locationedCity.getCityName());
            } else {
                tvLocationCityHint.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locationedCity.getCityName(), locationedCity.getDetailAddress()));
            }
            tvClickLocation.setText(getActivity().getResources().getString(R.string.xt_click_again_location));
        }
    }

    @Override
    public void hideLoading() {
        // The isShowing check makes repeated calls harmless, and the null check covers calls made
        // before onViewCreated.
        if (xtRequestDataLoadingDialog != null && xtRequestDataLoadingDialog.isShowing()) {
            xtRequestDataLoadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Log.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The presenter parses the area data first, then the location hint is drawn and the
        // followed cities are requested; the followed-city map is only consulted when a child list
        // arrives in showAreaInfo, not when the first list is drawn.
        mPresenter.parseData(getActivity());
        showLocationCityHint();
        mPresenter.getLocalHasAttentionedCitys();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.qj_fragment_step_find, container, false);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog is tied to the host activity, so it is built here once the fragment is
        // attached and has a view.
        xtRequestDataLoadingDialog = new QjRequestDataLoadingDialog(getActivity());
    }

    @Override
    public void localHasAttentionedCitys(List<AttentionCityEntity> cityList) {
        // A null or empty result leaves the map as it was; the map is only added to, never
        // cleared.
        if (cityList == null || cityList.isEmpty()) {
            return;
        }
        for (AttentionCityEntity model : cityList) {
            if (model != null && !TextUtils.isEmpty(model.getAreaCode())) {
                hasAttentionedCityMaps.put(model.getAreaCode(), model);
            }
        }
    }

    @Override
    public void noChildrenCitys(@NonNull QjAreaInfoResponseEntity selectCityAreaEntity, int selectLevel) {
        // Reached when the tapped area has no child areas, and it ends the same way as tapping a
        // leaf in onClickArea, by saving the area; selectLevel is not used.
        requestSaveAttentionCity(selectCityAreaEntity);
    }

    @Override
    public void onClickArea(QjAreaInfoResponseEntity currentAreaInfoResponseEntity) {
        if (currentAreaInfoResponseEntity == null) {
            return;
        }

        // The click statistic is recorded before any other check, so a tap counts even if the
        // network check below rejects it.
        QjStatisticHelper.addcityClick(currentAreaInfoResponseEntity.getAreaName(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // An already-followed area needs no network: its followed-city form is posted as a switch
        // event and the picker activity closes.
        if (currentAreaInfoResponseEntity.isHasAttentioned()) {
            EventBus.getDefault().post(new QjSwichAttentionDistrictEvent(QjWeatherCityHelper.getUserAttentionCityEntity(currentAreaInfoResponseEntity)));
            finishCurrentActivity();
            return;
        }
        /**
         * 1.当前网络不可用提示网络错误
         */
        if (!TsNetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showCenteredToast(mContext.getResources().getString(R.string.xt_current_network_exception_please_check_netwrok_hint));
            return;
        }
        /**
         * 2.设置指定级别
         */
        this.currentAreaInfoResponseEntity = currentAreaInfoResponseEntity;
        // An entry counts as a leaf when it is marked as the last area or its city type is four or
        // more; it is saved at once and mCurrentSelectLevel stays as it is.
        if (currentAreaInfoResponseEntity.isLastArea() || currentAreaInfoResponseEntity.getCityType() >= fourthLevel) {
            /**
             * 当前已经是最后的县级城市了直接提交该城市
             */
            requestSaveAttentionCity(currentAreaInfoResponseEntity);
            return;
        }
        // The tapped entity is remembered for the current level so showAreaInfo can use its name
        // as the title; a tap made at the fourth level falls to default and records nothing.
        switch (mCurrentSelectLevel) {
            case firstLevel:
                selectProvinceAreaInfoResponseEntity = currentAreaInfoResponseEntity;
                break;
            case secondLevel:
                selectCityAreaInfoResponseEntity = currentAreaInfoResponseEntity;
                break;
            case thirdLevel:
                selectDistrictAreaInfoResponseEntity = currentAreaInfoResponseEntity;
                break;
            default:
                break;
        }
        if (mPresenter != null) {
            // The current level goes along with the request. For example, tapping province P at
            // level 1 stores P as the selected province and requests with level 1; showAreaInfo(1,
            // cities) then caches the cities, titles the page P and moves to level 2.
            mPresenter.getAreaInfo(getActivity(), currentAreaInfoResponseEntity, mCurrentSelectLevel);
        }
    }

    @OnClick({R.id.iv_step_find_back, R.id.tv_click_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_step_find_back:
                // Back moves exactly one level up by redrawing the list cached for the level above
                // and lowering mCurrentSelectLevel to match.
                switch (mCurrentSelectLevel) {
                    // At the province level back only hides the title bar; the list stays on
                    // provinces and the activity is not closed.
                    case firstLevel:
                        stepFindTitleRoot.setVisibility(View.GONE);
                        break;
                    case secondLevel:
                        setCityFlowData(provinceAreaInfoList);
                        stepFindTitleRoot.setVisibility(View.GONE);
                        mCurrentSelectLevel = firstLevel;
                        break;
                    case thirdLevel:
                        // Returning to the city list restores the selected province as the title,
                        // with the same province icon used at every level.
                        if (selectProvinceAreaInfoResponseEntity != null && !TextUtils.isEmpty(selectProvinceAreaInfoResponseEntity.getAreaName()) && mContext != null) {
                            stepFindTitleRoot.setVisibility(View.VISIBLE);
                            tvStepFindTitle.setText(selectProvinceAreaInfoResponseEntity.getAreaName());
                            tvStepFindTitle.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.qj_step_find_province_icon), null, null, null);
                        }
                        setCityFlowData(cityAreaInfoList);
                        mCurrentSelectLevel = secondLevel;
                        break;
                    case fourthLevel:
                        // Returning from the fourth level redraws the cached district list under
                        // the selected city's title.
                        if (selectCityAreaInfoResponseEntity != null && !TextUtils.isEmpty(selectCityAreaInfoResponseEntity.getAreaName()) && mContext != null) {
                            stepFindTitleRoot.setVisibility(View.VISIBLE);
                            tvStepFindTitle.setText(selectCityAreaInfoResponseEntity.getAreaName());
                            tvStepFindTitle.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.qj_step_find_province_icon), null, null, null);
                        }
                        setCityFlowData(districtAreaInfoList);
                        mCurrentSelectLevel = thirdLevel;
                        break;
                    default:
                        break;
                }
                break;
            case R.id.tv_click_location:
                //====================Statistics处理=================
                EventBus.getDefault().post(new AddLocationEvent());

                QjStatisticHelper.addcityClick(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                //====================Statistics处理=================
                break;
        }
    }

    @Override
    public void showLoading() {
        if (xtRequestDataLoadingDialog != null && !xtRequestDataLoadingDialog.isShowing()) {
            xtRequestDataLoadingDialog.show();
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects
        // mPresenter into this fragment.
        DaggerQjStepFindComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showAreaInfo(int selectLevel, List<QjAreaInfoResponseEntity> areaInfoList) {
        Log.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null or empty child list changes nothing: neither the level, the title nor the chips
        // are touched.
        if (areaInfoList == null || areaInfoList.isEmpty()) {
            return;
        }
        Log.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + areaInfoList.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectLevel);
        // An empty flow layout means nothing has been drawn yet, so the list is treated as the
        // province list whatever selectLevel is, and the followed-city flags below are not applied
        // to it.
        if (cityFlowLayout.getChildCount() == 0) {
            provinceAreaInfoList.clear();
            provinceAreaInfoList.addAll(areaInfoList);
            setCityFlowData(provinceAreaInfoList);
        } else {
            // Only leaf entries whose area code is in the followed map get flagged; for example, a
            // district with code X that is marked last and appears in the map is drawn blue, and
            // tapping it switches to that city instead of saving it again.
            for (QjAreaInfoResponseEntity infoResponseEntity : areaInfoList) {
                if (infoResponseEntity != null && !TextUtils.isEmpty(infoResponseEntity.getAreaCode())) {
                    AttentionCityEntity model = hasAttentionedCityMaps.get(infoResponseEntity.getAreaCode());
                    if (model != null) {
                        if (infoResponseEntity.isLastArea() || infoResponseEntity.getCityType() >= fourthLevel) {
                            infoResponseEntity.setHasAttentioned(true);
                        }
                    }
                }
            }
            // selectLevel is the level at which the parent was tapped, so a level 1 result holds
            // cities, a level 2 result holds districts and a level 3 result holds the fourth
            // level.
            switch (selectLevel) {
                case firstLevel:
                    cityAreaInfoList.clear();
                    cityAreaInfoList.addAll(areaInfoList);

                    if (selectProvinceAreaInfoResponseEntity != null && !TextUtils.isEmpty(selectProvinceAreaInfoResponseEntity.getAreaName()) && mContext != null) {
                        stepFindTitleRoot.setVisibility(View.VISIBLE);
                        tvStepFindTitle.setText(selectProvinceAreaInfoResponseEntity.getAreaName());
                        tvStepFindTitle.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.qj_step_find_province_icon), null, null, null);
                    }
                    mCurrentSelectLevel = secondLevel;
                    break;
                case secondLevel:
                    districtAreaInfoList.clear();
                    districtAreaInfoList.addAll(areaInfoList);
                    if (selectCityAreaInfoResponseEntity != null && !TextUtils.isEmpty(selectCityAreaInfoResponseEntity.getAreaName()) && mContext != null) {
                        stepFindTitleRoot.setVisibility(View.VISIBLE);
                        tvStepFindTitle.setText(selectCityAreaInfoResponseEntity.getAreaName());
                        tvStepFindTitle.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.qj_step_find_province_icon), null, null, null);
                    }
                    mCurrentSelectLevel = thirdLevel;
                    break;
                // A fourth-level list is not cached, because back from level 4 redraws
                // districtAreaInfoList, the list that was on screen before it.
                case thirdLevel:
                    if (selectDistrictAreaInfoResponseEntity != null && !TextUtils.isEmpty(selectDistrictAreaInfoResponseEntity.getAreaName()) && mContext != null) {
                        stepFindTitleRoot.setVisibility(View.VISIBLE);
                        tvStepFindTitle.setText(selectDistrictAreaInfoResponseEntity.getAreaName());
                        tvStepFindTitle.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.qj_step_find_province_icon), null, null, null);
                    }
                    mCurrentSelectLevel = fourthLevel;
                    break;
                default:
                    break;
            }

            // The new list is drawn from the argument rather than from a cached field, so for a
            // level 3 result it is the only reference kept for those chips.
            setCityFlowData(areaInfoList);
        }
    }

    /**
     * 接收定位完成事件
     *
     * @param locationCompleteEvent
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveLocationCompleteEvent(QjLocationCompleteEvent locationCompleteEvent) {
        // Delivered on the main thread through the event bus subscriber, so the hint TextViews can
        // be updated here directly.
        showLocationCityHint();
    }

}
