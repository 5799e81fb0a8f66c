/*
 * Hosts the two add-city tabs, quick add and step find, in a ViewPager linked to a SmartTabLayout,
 * and manages a bottom ad slot. onCreateView inflates the layout and binds the views with Butter
 * Knife, and onViewCreated then builds the pages. Each onResume requests an ad into bottomAdFl,
 * and the shadow container is shown or hidden based on the result. Selecting a page reports a
 * statistic; selecting the first page also asks the quick-add page to re-check its recommended
 * areas. Lifecycle calls are forwarded to Tracker.
 */
package com.component.modifycity.mvp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bytedance.applog.tracker.Tracker;
import com.comm.ads.lib.bean.OsAdCommModel;
import com.comm.ads.lib.bean.OsAdRequestParams;
import com.comm.common_sdk.widget.ShadowLayout;
import com.comm.common_sdk.widget.smarttablayout.SmartTabLayout;
import com.component.modifycity.QjCityFragmentInfo;
import com.component.modifycity.ad.QjCityAdEngineService;
import com.component.modifycity.adapters.QjAddCityFragmentPagerAdapter;
import com.component.modifycity.callbacks.QjRefreshCallback;
import com.component.statistic.helper.QjStatisticHelper;
import com.pelnovo.tianqi.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmDefault;

import unnamed.AdListener;
import unnamed.AdListenerDefaults;
import unnamed.Logger;
import unnamed.StringDecoder;

public class QjAddCityFragment extends Fragment {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @BindView(R.id.add_city_tablayout)
    public SmartTabLayout smartTabLayout;

    @BindView(R.id.add_city_viewpager)
    public ViewPager addCityViewPager;

    @BindView(R.id.bottom_ad_fl)
    public FrameLayout bottomAdFl;

    @BindView(R.id.bottom_ad_sl)
    public ShadowLayout bottomAdSl;

    /**
     * Created in initViewPager and null before the view exists, which is why the callers below
     * check it.
     */
    private QjQuickAddFragment mQuickFragment;

    private QjStepFindFragment mStepFragment;

    //fragment列表信息
    public List<QjCityFragmentInfo> xtCityFragmentInfos = new ArrayList<>();

    //记录当前被选中的条目索引
    private final int currentItem = 0;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;

    private void initViewPager() {
        String quickTitle = getContext().getResources().getString(R.string.xt_quick_add);

        String searchTitle = getContext().getResources().getString(R.string.xt_step_find);

        mQuickFragment = QjQuickAddFragment.newInstance();
        mStepFragment = QjStepFindFragment.newInstance();

        QjCityFragmentInfo xtCityFragmentInfoPage1 = new QjCityFragmentInfo(mQuickFragment,
                quickTitle);
        QjCityFragmentInfo xtCityFragmentInfoPage2 = new QjCityFragmentInfo(mStepFragment,
                searchTitle);

        //将数据填入集合
        xtCityFragmentInfos.clear();
        // Insertion order sets the page index: 0 is quick add and 1 is step find, which matches
        // the cases in onPageSelected.
        xtCityFragmentInfos.add(xtCityFragmentInfoPage1);
        xtCityFragmentInfos.add(xtCityFragmentInfoPage2);

        // The child fragment manager makes the pages belong to this fragment, so they follow its
        // lifecycle.
        QjAddCityFragmentPagerAdapter adapter = new QjAddCityFragmentPagerAdapter(getChildFragmentManager(),
                xtCityFragmentInfos);
        addCityViewPager.setAdapter(adapter);
        // currentItem is the constant 0, so the pager always opens on the quick-add page.
        addCityViewPager.setCurrentItem(currentItem);
        addCityViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + position);
                // Only indexes 0 and 1 exist; any other position is ignored.
                switch (position) {
                    case 0:
                        QjStatisticHelper.addcityClick(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (mQuickFragment != null) {
                            // Selecting the quick-add page asks it to re-check its recommended
                            // areas; the second page gets no such call.
                            mQuickFragment.checkRecommendAreas();
                        }
                        break;
                    case 1:
                        QjStatisticHelper.addcityClick(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Linked after the adapter is set, so the tab strip is built from a pager that already has
        // both pages.
        smartTabLayout.setViewPager(addCityViewPager);
    }


    public static QjAddCityFragment newInstance() {
        QjAddCityFragment fragment = new QjAddCityFragment();

        return fragment;
    }


    /**
     * Requests the ad for this screen's position and places it in ad_control. A null activity
     * returns at once without making a request. The result arrives through the listener. On
     * success with a view, the shadow container and the frame are shown and the frame's old
     * children are replaced. On success without a view, and on error or close, both are hidden.
     */
    public void addBottomAd(Activity activity, FrameLayout ad_control) {
        if (activity == null) {
            return;
        }
        OsAdRequestParams adRequestParams = new OsAdRequestParams()
                .setActivity(activity)
                .setAdPosition(StringDecoder.decode(new byte[]{}, new byte[]{}));


        QjCityAdEngineService.getInstance().loadAd(adRequestParams, new AdListener() {
            @Override
            public void onAdSuccess(OsAdCommModel model) {
                View adView = model.getAdView();
                if (ad_control != null) {

                    // bottomAdSl is null once the views have been unbound, so in that case the
                    // success result is dropped without touching ad_control.
                    if (bottomAdSl != null) {
                        bottomAdSl.setVisibility(View.VISIBLE);
                    } else {
                        return;
                    }

                    if (adView != null) {
                        ad_control.setVisibility(View.VISIBLE);
                        // Clearing first keeps at most one ad in the frame, even though a new
                        // request is made on every onResume.
                        ad_control.removeAllViews();
                        ad_control.addView(adView);
                    } else {
                        bottomAdSl.setVisibility(View.GONE);
                        ad_control.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onAdClicked(OsAdCommModel model) {

            }

            @Override
            public void onAdError(OsAdCommModel model, int code, String message) {
                if (bottomAdSl != null) {
                    bottomAdSl.setVisibility(View.GONE);
                }
                if (ad_control != null) {
                    ad_control.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdClose(OsAdCommModel model) {
                if (bottomAdSl != null) {
                    bottomAdSl.setVisibility(View.GONE);
                }
                if (ad_control != null) {
                    ad_control.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdExposed(OsAdCommModel model) {

            }

            @Override
            @JvmDefault
            public void onAdAnimShowNext(OsAdCommModel model) {
                // This and the remaining callbacks pass this listener to AdListenerDefaults, so
                // its shared default handling applies.
                AdListenerDefaults.onAdAnimShowNext(this, model);
            }

            @Override
            public void onAdNext(OsAdCommModel model) {
                AdListenerDefaults.onAdNext(this, model);
            }

            @JvmDefault
            public void onAdSkipped(OsAdCommModel model) {
                AdListenerDefaults.onAdSkipped(this, model);
            }

            @JvmDefault
            public void onAdStatusChanged(OsAdCommModel model) {
                AdListenerDefaults.onAdStatusChanged(this, model);
            }

            @Override
            @JvmDefault
            public void onAdVideoComplete(OsAdCommModel model) {
                AdListenerDefaults.onAdVideoComplete(this, model);
            }

            @Override
            @JvmDefault
            public void onImageLoadEnd(OsAdCommModel model) {
                AdListenerDefaults.onImageLoadEnd(this, model);
            }

            @Override
            @JvmDefault
            public void onStartActivity(OsAdCommModel model, String first, String second, String third) {
                AdListenerDefaults.onStartActivity(this, model, first, second, third);
            }

        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qj_fragment_add_city, container, false);
        // The binder is kept so onDestroyView can release the views; a new binding is made for
        // each new view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (bottomAdFl != null) {
            bottomAdFl.removeAllViews();
            bottomAdFl = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onResume() {
        // For resume, pause, hidden changes and visibility hints, Tracker is notified before the
        // super call.
        Tracker.onResume(this);
        super.onResume();
        // Runs on every resume, so coming back to this screen requests a new ad.
        addBottomAd(getActivity(), bottomAdFl);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pages are built here because initViewPager uses the bound pager and tab views, which
        // exist only after onCreateView.
        initViewPager();
    }

    /**
     * Passes the callback on to the quick-add page. If initViewPager has not run yet, the request
     * is dropped and the callback is never called.
     */
    public void requestRefreshRecommendAreas(@NonNull QjRefreshCallback qjRefreshCallback) {
        if (mQuickFragment != null) {
            mQuickFragment.requestRefreshRecommendAreas(qjRefreshCallback);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Tracker.onHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        Tracker.onPause(this);
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Tracker.setUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }
}
