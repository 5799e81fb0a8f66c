/*
 * Search screen for adding a city. initData reads the launch extras, builds the result list, puts
 * the recommended-area fragment into its container, wires the search box and asks for a banner ad.
 * Each change in the search box sends a query to the presenter, which answers through
 * setSearchCityDatas. The toolbar home item, the system back key and the back view all run the
 * same exit rule: QjBackHandlerHelper goes first, then a user with no followed city must confirm
 * leaving through checkExit. onResume re-checks the network to show or hide the ad, and location
 * starts from an EventBus event or a returned activity result.
 */
package com.component.modifycity.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.entity.SearchCityResponseEntity;
import com.comm.common_sdk.base.activity.BaseBusinessPresenterActivity;
import com.comm.widget.empty.StatusView;
import com.component.modifycity.ad.QjCityRequestAdHelper;
import com.component.modifycity.adapters.QjCitySearchResultAdapter;
import com.component.modifycity.callbacks.QjRefreshCallback;
import com.component.modifycity.di.component.DaggerQjAddCityComponent;
import com.component.modifycity.dialog.QjCityDialogHelper;
import com.component.modifycity.events.AddLocationEvent;
import com.component.modifycity.mvp.contract.QjAddCityContract;
import com.component.modifycity.mvp.presenter.QjAddCityPresenter;
import com.component.modifycity.mvp.ui.fragment.QjAddCityFragment;
import com.component.modifycity.service.QjDBSubDelegateService;
import com.component.modifycity.service.QjEdSubDelegateService;
import com.component.modifycity.utils.QjBackHandlerHelper;
import com.component.modifycity.utils.QjCityKeyboardUtils;
import com.component.statistic.QjPageId;
import com.component.statistic.base.QjStatistic;
import com.component.statistic.helper.QjStatisticHelper;
import com.zalrilor.libary.utils.TsNetworkUtils;
import com.pelnovo.tianqi.R;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.ActivityViewBinder;
import unnamed.AppComponent;
import unnamed.CityPageCallback;
import unnamed.EmptyStateHelper;
import unnamed.FontSizeConfig;
import unnamed.Logger;
import unnamed.StatusBarUtil2;
import unnamed.StringDecoder;
import unnamed.WindowUtils;

/**
 * Reached through its route path. It acts as the MVP view for QjAddCityPresenter, which Dagger
 * injects in setupActivityComponent.
 */
@Route(path = "/editModule/addCityActivity")
public class QjAddCityActivity extends BaseBusinessPresenterActivity<QjAddCityPresenter>
        implements QjAddCityContract.View, View.OnClickListener {


    @BindView(2131428273)
    public StatusView jkStatusView;

    @BindView(2131427600)
    public ImageView ivSearchCitySearchIcon;

    @BindView(2131427599)
    public EditText etSearchCityContent;

    @BindView(2131428064)
    public RecyclerView searchResultRecycle;

    @BindView(2131427581)
    public RelativeLayout searchCityResult;

    @BindView(2131427617)
    public LinearLayout noSearchCityHint;

    @BindView(2131427598)
    public RelativeLayout searchCityClear;

    @BindView(2131427650)
    public LinearLayout placeholderLlyt;

    @BindView(2131428329)
    public TextView backIv;

    @BindView(2131428175)
    public RelativeLayout rlSearchCityResultLayout;

    @BindView(2131427773)
    public FrameLayout fragmentContainer;

    private Context mContext;
    /**
     * Set in replaceFragment and cleared in onDestroy. refreshData only calls it while it is
     * non-null.
     */
    private QjAddCityFragment zxAddCityFragment;
    private QjCitySearchResultAdapter citySearchResultAdapter;
    /**
     * The adapter is built on this same list instance, and clearSearchData empties both together.
     */
    private final List<SearchCityResponseEntity> searchResultList = new ArrayList<>();
    /**
     * Reset in initSearchListener, so the focus statistic is sent once, on the first focus change
     * after setup, whether focus is gained or lost.
     */
    private boolean isFirstEntry = true;
    /**
     * Read from the launch extras once, but checked on every onResume, so the keyboard pops up
     * again each time the screen returns.
     */
    private boolean isShowSoftKeyBoard;
    /**
     * Time of the last confirm dialog. It starts at zero, so the first back press always shows the
     * dialog and never exits.
     */
    private long checkExitTime;

    private final boolean isGrantLocation = false;
    /**
     * Kept so onDestroy can dismiss the dialog and it does not outlive the activity.
     */
    private Dialog mDialog = null;

    @BindView(2131427361)
    public FrameLayout mAdContainer;
    /**
     * The ad container is made visible only when this flag is true, whether after clearing the
     * search, on resume or after a refresh. Hiding the container does not depend on it.
     */
    private boolean openAddCityTopOperate;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.qj_activity_select_city;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil2.setStatusBarColorWithAlpha(this, getResources().getColor(R.color.app_theme_white_color), 0);
        WindowUtils.setStatusBarMode(this, true, false);
        mContext = this;
        // Stays 0 when the activity starts with no extras, which hides the back view.
        int fromHome = 0;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromHome = bundle.getInt(StringDecoder.decrypt(new byte[]{}, new byte[]{}), 0);
            isShowSoftKeyBoard = bundle.getBoolean(StringDecoder.decrypt(new byte[]{}, new byte[]{}), false);
        }
        etSearchCityContent.setHint(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        // In big-font mode the search text and hint are set to 16dp.
        if (FontSizeConfig.Companion.getInstance().isBigFontMode()) {
            etSearchCityContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0F);
        }
        Log.w(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}) + fromHome);
        // For example, an extra of 1 shows backIv, while 0 or a negative value hides it. The
        // toolbar home item and the system back key then remain as ways to leave.
        if (fromHome <= 0) {
            backIv.setVisibility(View.GONE);
        } else {
            backIv.setVisibility(View.VISIBLE);
        }
        backIv.setOnClickListener(this);
        // Must run before initSearchListener, because the text watcher's empty branch calls
        // clearSearchData, which uses citySearchResultAdapter.
        initSearchResultCities();
        //  Fragment动态替换
        replaceFragment();

        //  搜索城市增加监听器
        initSearchListener();
        initLocation();

        //  请求首页顶部广告
        requestHomeTopBannerAd();
    }

    private void initSearchResultCities() {
        searchResultRecycle.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        citySearchResultAdapter = new QjCitySearchResultAdapter(searchResultList, this);
        searchResultRecycle.setAdapter(citySearchResultAdapter);
    }

    /**
     * 代码中替换fragment
     */
    private void replaceFragment() {
        zxAddCityFragment = QjAddCityFragment.newInstance();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, zxAddCityFragment);

        // From API 24, commitNowAllowingStateLoss attaches the fragment at once, before initData
        // goes on. Older versions queue the commit. Both forms skip the saved-state check, so they
        // do not throw if state has already been saved.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            transaction.commitNowAllowingStateLoss();
        } else {
            transaction.commitAllowingStateLoss();
        }
    }

    private void requestHomeTopBannerAd() {
        QjCityRequestAdHelper.getInstance()
                .requestHomeTopBannerAd(this, mAdContainer,
                        StringDecoder.decrypt(new byte[]{}, new byte[]{}), true);
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection supplies mPresenter. The search listeners rely on it when they call
        // requestGaoDeSearchCity.
        DaggerQjAddCityComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * 搜索城市增加监听器
     *
     */
    private void initSearchListener() {
        noSearchCityHint.setOnClickListener(null);
        isFirstEntry = true;
        etSearchCityContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Tracker.onFocusChange(v, hasFocus);
                try {
                    // A failed cast or any other error is caught below and logged, so a focus
                    // change never crashes the screen.
                    EditText textView = (EditText) v;
                    if (null != textView) {
                        String hintText;
                        // The hint moves into the view tag while the box has focus and comes back
                        // when focus is lost. If focus is lost before it was ever gained, the tag
                        // is null and the hint stays as it is.
                        if (!hasFocus) {
                            //  失去焦点
                            Object object = textView.getTag();
                            if (null != object) {
                                hintText = object.toString();
                                textView.setHint(hintText);
                            }
                        } else {   
                            CharSequence charSequence = textView.getHint();
                            if (null != charSequence) {
                                hintText = charSequence.toString();
                                textView.setTag(hintText);
                                textView.setHint(null);
                            }
                        }
                        if (isFirstEntry) {
                            isFirstEntry = false;
                            //  上传点击行为
                            QjStatisticHelper.addcityClick(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }
                } catch (Exception e) {
                    Logger.error(TAG, TAG + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
        etSearchCityContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query, and text that trims to empty
                // is ignored. Returning false lets the editor still run its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String search = etSearchCityContent.getText().toString().trim();
                    Log.i(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}) + search);
                    if (!TextUtils.isEmpty(search)) {
                        mPresenter.requestGaoDeSearchCity(search);
                    }
                }
                return false;
            }
        });
        etSearchCityContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
                //  改变文本
                try {
                    String search = text.toString().trim();
                    // Visibility follows the untrimmed length. Text made only of spaces still
                    // shows the result panels and passes the trimmed, empty string to the
                    // presenter.
                    if (text.length() > 0) {
                        //  搜索数据
                        searchCityClear.setVisibility(View.VISIBLE);
                        rlSearchCityResultLayout.setVisibility(View.VISIBLE);
                        searchCityResult.setVisibility(View.VISIBLE);
                        noSearchCityHint.setVisibility(View.GONE);

                        // One request goes out per text change, and the answer comes back through
                        // setSearchCityDatas. While text is present the ad is hidden no matter
                        // what openAddCityTopOperate says.
                        mPresenter.requestGaoDeSearchCity(search);
                        //  搜索的时候不显示广告
                        mAdContainer.setVisibility(View.GONE);
                    } else {
                        //  展示出来广告
                        if (openAddCityTopOperate) {
                            mAdContainer.setVisibility(View.VISIBLE);
                        }
                        searchCityClear.setVisibility(View.GONE);
                        // Emptying the box drops the old results, so stale cities do not reappear
                        // when typing starts again.
                        clearSearchData();
                        searchCityResult.setVisibility(View.GONE);
                        rlSearchCityResultLayout.setVisibility(View.GONE);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void clearSearchData() {
        if (searchResultList != null) {
            searchResultList.clear();
        }
        // The adapter's data is cleared too, so the list on screen empties and not only the
        // backing list.
        citySearchResultAdapter.clearData();
    }

    private boolean hasAttentionedCity() {
        // A count of zero means no followed city. That makes every back path go through checkExit
        // instead of closing the screen.
        return QjDBSubDelegateService.getInstance().queryAttentionCityCounts() > 0L;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void launchActivity(Intent intent) {
    }

    @Override
    public View getBindingView(Bundle savedInstanceState) {
        return ActivityViewBinder.createBindingView(this, savedInstanceState);
    }

    @Override
    public void setSearchCityDatas(String keyword, List<SearchCityResponseEntity> list) {
        // A null or empty result hides the result panel and shows the no-result hint. The adapter
        // keeps its earlier data in that case.
        if (list != null && list.size() != 0) {
            searchCityResult.setVisibility(View.VISIBLE);
            noSearchCityHint.setVisibility(View.GONE);
            citySearchResultAdapter.setData(keyword, list);
            // Scrolls back to the first item, so a new keyword's results start at the top.
            searchResultRecycle.smoothScrollToPosition(0);
        } else {
            searchCityResult.setVisibility(View.GONE);
            noSearchCityHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The helper gets the home item first and consumes it if it returns true. With no followed
        // city, checkExit runs and the event is consumed. Otherwise the activity finishes and the
        // call still falls through to super.
        if (item.getItemId() == android.R.id.home) {
            Log.d(TAG, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            if (QjBackHandlerHelper.handleBackPress(this)) {
                return true;
            } else {
                Log.d(TAG, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                if (!hasAttentionedCity()) {
                    checkExit();
                    return true;
                }
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Log.d(TAG, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        // Same order as the home item. super.onBackPressed is reached only when the helper
        // declines and at least one followed city exists.
        if (QjBackHandlerHelper.handleBackPress(this)) {
            return;
        }
        Log.d(TAG, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        if (!hasAttentionedCity()) {
            checkExit();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        int viewId = view.getId();
        // Only backIv is handled here. The back-click statistic is sent before the helper gets a
        // chance to consume the press.
        if (viewId == backIv.getId()) {
            QjStatisticHelper.backClick(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            if (QjBackHandlerHelper.handleBackPress(this)) {
                return;
            }
            Log.d(TAG, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            if (!hasAttentionedCity()) {
                checkExit();
                return;
            }
            finish();
        }
    }

    @OnClick(R.id.rl_search_city_clear)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_search_city_clear) {
            // Clearing the text also fires the text watcher's empty branch, which hides the panels
            // and clears the results.
            etSearchCityContent.getText().clear();
            clearSearchData();
        }
    }

    private void checkExit() {
        // Double-press rule. Press at T with checkExitTime 0: the gap is larger than 2000, so the
        // dialog shows and checkExitTime becomes T. Press at T+1500: 1500 is not larger than 2000,
        // so the app exits. Press at T+2500 instead: the dialog shows again. A gap of exactly 2000
        // also exits.
        if (System.currentTimeMillis() - checkExitTime > 2000) {
            checkExitTime = System.currentTimeMillis();
            mDialog = QjCityDialogHelper.showAddCityDialog(QjAddCityActivity.this);
        } else {
            QjEdSubDelegateService.getInstance().exitApp(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops location started by startLocation from the event handler or from onActivityResult.
        QjEdSubDelegateService.getInstance().destroyLocation();

        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        if (zxAddCityFragment != null) {
            zxAddCityFragment = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();

        // The page-end statistic pairs with the page-start call in onResume, using the last page
        // id. The keyboard is hidden so it does not stay open over the next screen.
        QjStatistic.onViewPageEnd(StringDecoder.decrypt(new byte[]{}, new byte[]{}), QjPageId.getInstance().getLastPageId());
        QjCityKeyboardUtils.hideSoftInput(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page id is set before the page-start event is sent.
        QjPageId.getInstance().setPageId(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        QjStatistic.onViewPageStart(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        //  判断网络是否可用
        isNetworkAvailable();

        // 用于自动弹出一个软键盘
        if (isShowSoftKeyBoard) {
            QjCityKeyboardUtils.showSoftInput(etSearchCityContent);
        }
    }

    /**
     * 判断网络是否可用
     *
     */
    private void isNetworkAvailable() {
        // When online, the error state is cleared and the ad is shown only if the flag is set and
        // the search panel is hidden, so a search in progress keeps the ad hidden. When offline,
        // only the ad is hidden and jkStatusView is left unchanged.
        boolean isOpen = TsNetworkUtils.isConnected();
        if (isOpen) {
            EmptyStateHelper.getInstance().setErrorState(false, jkStatusView);
            //  针对搜索数据显示，不进行广告展示
            if (openAddCityTopOperate && rlSearchCityResultLayout.getVisibility() == View.GONE) {
                mAdContainer.setVisibility(View.VISIBLE);
            }
        } else {
            //  没网的时候不显示
            mAdContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the fragment to reload recommended areas. On completion the error state is cleared and
     * the ad is shown if the flag allows. Nothing happens once the fragment reference is null.
     */
    private void refreshData() {
        if (zxAddCityFragment != null) {
            zxAddCityFragment.requestRefreshRecommendAreas(new QjRefreshCallback() {
                @Override
                public void complete() {
                    EmptyStateHelper.getInstance().setErrorState(false, jkStatusView);
                    if (openAddCityTopOperate) {
                        mAdContainer.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Passed to startLocation. When location calls finishActivity, this screen closes.
     */
    private final CityPageCallback mAddListener = new CityPageCallback() {
        @Override
        public void finishActivity() {
            finish();
        }
    };

    // -------EventBus 注册接受消息----------

    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveAddLocationEvent(AddLocationEvent event) {
        // Runs on the main thread whenever an AddLocationEvent is posted, and starts location with
        // mAddListener.
        QjEdSubDelegateService.getInstance().startLocation(this, mAddListener);
    }

    private void initLocation() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Location starts again only when the result for request code 1356 comes back as
        // RESULT_CANCELED. Any other code or result is ignored.
        if (requestCode == 1356 && resultCode == RESULT_CANCELED) {
            //  启动定位
            QjEdSubDelegateService.getInstance().startLocation(this, mAddListener);
        }
    }

    @Override
    public void setStatusBar() {
        // Sets a white status bar with dark icons, and takes full-screen mode from
        // isUseFullScreenMode.
        StatusBarUtil2.setStatusBarColorWithAlpha(this, getResources().getColor(R.color.white), 0);
        WindowUtils.setStatusBarMode(this, true, isUseFullScreenMode());
    }

}
