/*
 * Shows recommended scenic spots in a two-column grid with ad cards spliced in, plus a search
 * result list and a banner ad above a pull-down panel. initView sizes the banner container, wires
 * the panel and button listeners, then setRecyclerView builds both adapters and starts the first
 * banner load (loadYyw) and the first page load (loadData). Banner outcomes and the search area's
 * visibility feed refreshHeight, which recomputes child heights and the panel's maximum offset.
 * The page field is shared state: loadData increments it before each fetch, while onResume's
 * config callbacks and updateAd reset it to 0 so the next fetch is page 1 and replaces the list.
 */
package com.module.panorama.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.applog.tracker.Tracker;
import com.comm.ads.lib.OsAdLibService;
import com.comm.ads.lib.bean.OsAdCommModel;
import com.comm.ads.lib.bean.OsAdRequestParams;
import com.comm.common_sdk.event.UpdateAdEvent;
import com.comm.common_sdk.mvvm.activity.BaseBusinessActivity;
import com.comm.common_sdk.utils.RecyclerViewUtilKt;
import com.component.statistic.QjPageId;
import com.component.statistic.base.QjStatistic;
import com.component.statistic.helper.QjStatisticHelper;
import com.module.panorama.adapter.QjScenicRecommendAdapter;
import com.module.panorama.adapter.QjSearchResultAdapter;
import com.module.panorama.databinding.QjActivityScenicRecommendBinding;
import com.module.panorama.widget.scrolllayout.ScrollLayout;
import com.service.panorama.pojo.QjBaiduPoiPojo;
import com.pelnovo.tianqi.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.AdCallback3;
import unnamed.AdConfigCallback;
import unnamed.AdDialogManager2;
import unnamed.AdListener2;
import unnamed.ClickGuard;
import unnamed.ConfigCallback;
import unnamed.ConfigManager2;
import unnamed.ConfigRequester;
import unnamed.DensityUtils;
import unnamed.FetchCallback;
import unnamed.KeyboardUtils;
import unnamed.PoiFetcher;
import unnamed.ServiceLocator;
import unnamed.StatusBarUtil4;
import unnamed.StringDecoder;
import unnamed.ViewUtilsKt;

@Route(path = "/panorama/ScenicRecommendActivity")
public class QjScenicRecommendActivity extends BaseBusinessActivity<QjActivityScenicRecommendBinding> {

    /**
     * Pixel height of the banner container, set in initView and reused by refreshHeight to derive
     * how much height a visible ad takes.
     */
    public int adHeight = 0;

    public QjSearchResultAdapter searchResultAdapter;

    public QjScenicRecommendAdapter scenicRecommendAdapter;

    /**
     * spanCount is the number of grid columns; interval is the number of common rows between ad
     * cards, so an ad slot falls every interval * spanCount = 6 common items.
     */
    public int spanCount = 2, interval = 3;

    /**
     * page is the 1-based number of the last page requested, 0 before any fetch; pageSize is both
     * the request size and the threshold for deciding whether more pages exist.
     */
    public int page = 0, pageSize = 20;

    /**
     * True between onResume and onPause; updateAd checks it before reloading.
     */
    public boolean isResume;

    /**
     * The activity finishes only when AdDialogManager2 reports onExit; onKeepOn leaves the screen
     * open.
     */
    private void back() {
        AdDialogManager2.getInstance().showAdWithCallback(QjScenicRecommendActivity.this, new AdCallback3() {
            @Override
            public void onExit() {
                finish();
            }

            @Override
            public void onKeepOn() {

            }
        });
    }

    @Override
    public void initView() {
        // Needed for the updateAd subscriber; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        StatusBarUtil4.setTransparentStatusBar(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.adContainer.getLayoutParams();
        // Keeps a 346:98 ratio on the screen width minus 29dp. Example: width 1080 px and 29dp =
        // 87 px gives 993 * 98 / 346 = 281 px after integer division.
        adHeight = (DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 29.0F)) * 98 / 346;
        layoutParams.height = adHeight;
        // Integer division runs before the multiply: with adHeight 281, 281 / 90 is 3, so the
        // bottom margin becomes -24 px.
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, -adHeight / 90 * 8);
        ((QjActivityScenicRecommendBinding) binding).adContainer.setLayoutParams(layoutParams);
        AdDialogManager2.getInstance().showAd(QjScenicRecommendActivity.this);
        ((QjActivityScenicRecommendBinding) binding).scrollDownLayout.setOnScrollChangedListener(new ScrollLayout.OnScrollChangedListener() {
            // Remembers an EXPANDED status so the keyboard is hidden once, on the first scroll
            // movement after expansion, rather than on every scroll frame.
            public boolean wasExpanded = false; // 添加一个标志位来记录上一个状态

            @Override
            public void onStatusChanged(ScrollLayout.Status status) {
                if (status == ScrollLayout.Status.EXPANDED) {
                    wasExpanded = true; // 更新标志位为展开状态
                }
            }

            @Override
            public void onScroll(float rate) {
                // A rate of 0 does not count as movement, so the flag survives until the panel
                // actually moves.
                if (wasExpanded && rate != 0F) {
                    wasExpanded = false; // 更新标志位为非展开状态
                    KeyboardUtils.hideKeyboard(QjScenicRecommendActivity.this);
                    ((QjActivityScenicRecommendBinding) binding).etSearchContent.clearFocus();
                }
                ((QjActivityScenicRecommendBinding) binding).ivLookMore.setRotation(180F - 180F * rate);
                // The arrow above turns to 180° at rate 0 and 0° at rate 1. The look-more label
                // appears only at exactly rate 1; any other rate, including mid-drag, shows
                // pick-up.
                if (rate == 1F) {
                    ((QjActivityScenicRecommendBinding) binding).tvLookMore.setText(R.string.panorama_look_more);
                } else {
                    ((QjActivityScenicRecommendBinding) binding).tvLookMore.setText(R.string.panorama_pick_up);
                }
            }

            @Override
            public void onScrollFinished(int currentStatus) {

            }
        });
        ((QjActivityScenicRecommendBinding) binding).vFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // When ClickGuard reports a fast repeated tap, the click is dropped before the
                // statistic event and back(), so the exit dialog is not requested twice.
                if (ClickGuard.isFastDoubleClick()) {
                    return;
                }
                QjStatisticHelper.threeDMapPageClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
                back();
            }
        });
        ((QjActivityScenicRecommendBinding) binding).rlSearchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Clearing the text and then calling clearSearchData returns the screen to the
                // recommendation grid.
                binding.etSearchContent.getText().clear();
                clearSearchData();
            }
        });
        ((QjActivityScenicRecommendBinding) binding).hintExtend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Any status other than EXPANDED expands the panel and EXPANDED collapses it, each
                // after logging its own click event.
                if (((QjActivityScenicRecommendBinding) binding).scrollDownLayout.getCurrentStatus() != ScrollLayout.Status.EXPANDED) {
                    QjStatisticHelper.threeDMapPageClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ((QjActivityScenicRecommendBinding) binding).scrollDownLayout.expand();
                } else {
                    QjStatisticHelper.threeDMapPageClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ((QjActivityScenicRecommendBinding) binding).scrollDownLayout.collapse();
                }
            }
        });
        ((QjActivityScenicRecommendBinding) binding).rlSearchParent.setVisibility(View.GONE);
        // rlSearchParent was hidden just before, so the refreshHeight posted from loadYyw sees
        // visibleSearch as false and leaves the search strip out of its sums.
        setRecyclerView();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; back goes through the same ad dialog as vFinish and
        // the activity closes only through onExit.
        back();
    }

    /**
     * INVISIBLE keeps the search list's layout space while the recommendation grid is shown; the
     * search adapter's data is then reset with null.
     */
    private void clearSearchData() {
        ((QjActivityScenicRecommendBinding) binding).rvSearchResult.setVisibility(View.INVISIBLE);
        ((QjActivityScenicRecommendBinding) binding).rvScenicRecommend.setVisibility(View.VISIBLE);
        searchResultAdapter.setNewData(null);
    }

    private void setRecyclerView() {
        RecyclerView rvSearch = ((QjActivityScenicRecommendBinding) binding).rvSearchResult;
        RecyclerViewUtilKt.createVerticalLinearLayoutManager(rvSearch, false, true, true);
        searchResultAdapter = new QjSearchResultAdapter();
        // Given as the search adapter's empty view for searches that return no results.
        View emptyView = View.inflate(this, R.layout.qj_item_search_result_empty, null);
        searchResultAdapter.setEmptyView(emptyView);
        rvSearch.setAdapter(searchResultAdapter);

        RecyclerView rvRecommend = ((QjActivityScenicRecommendBinding) binding).rvScenicRecommend;
        RecyclerViewUtilKt.createGridLayoutManager(rvRecommend, spanCount, RecyclerView.VERTICAL, false, true, true);
        scenicRecommendAdapter = new QjScenicRecommendAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // COMMON items take one column and every other item type takes all spanCount columns, so
        // each ad card sits on its own row after three full rows of common items.
        scenicRecommendAdapter.setSpanSizeLookup((gridLayoutManager, position) -> {
            if (scenicRecommendAdapter.getData().get(position).getItemType() == QjBaiduPoiPojo.ItemType.COMMON) {
                return 1;
            } else {
                return spanCount;
            }
        });
        // Each load-more request goes through loadData, which advances page.
        scenicRecommendAdapter.setOnLoadMoreListener(() -> {
            loadData();
        }, rvRecommend);
        rvRecommend.setAdapter(scenicRecommendAdapter);

        // The banner request and the first page start together; loadData moves page from 0 to 1.
        loadYyw();
        loadData();
    }

    private void loadData() {
        // Incremented before the request; the success callback reads the field again when it runs,
        // to place ads and to choose between replacing and appending.
        page++;
        PoiFetcher.fetchPois(new FetchCallback() {
            @Override
            public void success(@NonNull List<QjBaiduPoiPojo> poiPojoList) {
                // A full page means more may exist, so loading more stays enabled; a shorter page
                // ends it.
                if (poiPojoList.size() >= pageSize) {
                    scenicRecommendAdapter.loadMoreComplete();
                } else {
                    scenicRecommendAdapter.loadMoreEnd();
                }
                // Global position of this page's first common item, counting only common items:
                // page 2 gives 20.
                int index = (page - 1) * pageSize;
                // Number of ad slots already used by earlier pages: page 2 gives 20 / 6 = 3, so
                // its ads continue the type cycle at count 4.
                int adIndex = (pageSize * (page - 1)) / (interval * spanCount);
                ArrayList<QjBaiduPoiPojo.AdPojo> adGroup = new ArrayList<>();
                for (int i = 0; i < poiPojoList.size(); i++) {
                    // A slot falls where the global position is a non-zero multiple of 6, so no ad
                    // leads the list. Page 1 gets ads before i = 6, 12, 18 (counts 1, 2, 3 give
                    // AD1, AD2, AD3); page 2 gets them before i = 4, 10, 16 (global 24, 30, 36).
                    if ((i + index) % (interval * spanCount) == 0 && (i + index) != 0) {
                        int sn = adGroup.size();
                        adGroup.add(new QjBaiduPoiPojo.AdPojo(getNeedInsertItemType(adIndex + sn + 1), getNeedInsertAdPosition(page, sn + 1), i));
                    }
                }
                // Insert from the back so the stored indices stay valid
                CollectionsKt.reverse(adGroup);
                // For page 1 the reversed order inserts at 18, then 12, then 6, so each earlier
                // stored index still points at the same common item.
                for (QjBaiduPoiPojo.AdPojo ad : adGroup) {
                    // Each ad goes in just before the common item at its index, so a full page of
                    // 20 grows to 23 entries while the next page's index still counts only the 20
                    // common items.
                    poiPojoList.add(ad.getIndex(), new QjBaiduPoiPojo().setAd(ad));
                }
                // Page 1, whether first load or after a reset, replaces the adapter data; later
                // pages append.
                if (page == 1) {
                    scenicRecommendAdapter.setNewData(poiPojoList);
                } else {
                    scenicRecommendAdapter.addData(poiPojoList);
                }
            }

            @Override
            public void fail() {
            }
        }, 0, page, pageSize);
    }

    /**
     * count % 3 maps 1 to AD1, 2 to AD2 and 0 to AD3, so ad types cycle across the whole list and
     * carry over between pages through adIndex.
     */
    private QjBaiduPoiPojo.ItemType getNeedInsertItemType(int count) {
        int index = count % 3;
        if (index == 1) {
            return QjBaiduPoiPojo.ItemType.AD1;
        } else if (index == 2) {
            return QjBaiduPoiPojo.ItemType.AD2;
        } else {
            return QjBaiduPoiPojo.ItemType.AD3;
        }
    }

    /**
     * On page 1 the first, the second, and the third or later ad slot each get their own position
     * string; every slot on later pages shares one.
     */
    private String getNeedInsertAdPosition(int page, int adIndex) {
        if (page == 1) {
            if (adIndex == 1) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (adIndex == 2) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    private void loadYyw() {
        ((QjActivityScenicRecommendBinding) binding).scrollDownLayout.post(()->{
            // post defers refreshHeight to the view's message queue, so it runs after the current
            // initView or onResume work, before the ad responds, using the container's current
            // visibility.
            refreshHeight();
        });
        OsAdLibService mOsAdLibService = ServiceLocator.getInstance().getService(OsAdLibService.class);
        OsAdRequestParams adRequestParams = new OsAdRequestParams();
        //传入activity对象
        adRequestParams.setActivity(this);
        //设置广告位
        adRequestParams.setAdPosition(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mOsAdLibService.loadAd(adRequestParams, new AdListener2() {
            @Override
            public void onAdSuccess(@Nullable OsAdCommModel<?> osAdCommModel) {
                // The container's contents are replaced only when a view is delivered; heights are
                // refreshed afterwards in either case.
                if (osAdCommModel != null && osAdCommModel.getAdView() != null) {
                    binding.adContainer.removeAllViews();
                    binding.adContainer.addView(osAdCommModel.getAdView());
                    binding.adContainer.setVisibility(View.VISIBLE);
                }
                ((QjActivityScenicRecommendBinding) binding).scrollDownLayout.post(()->{refreshLayoutAfterSuccess();});
            }

            @Override
            public void onAdClicked(@Nullable OsAdCommModel<?> osAdCommModel) {
                QjStatisticHelper.threeDMapPageClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdError(@Nullable OsAdCommModel<?> osAdCommModel, int i, @Nullable String s) {
                // With the container GONE, refreshHeight counts no ad height.
                binding.adContainer.setVisibility(View.GONE);
                ((QjActivityScenicRecommendBinding) binding).scrollDownLayout.post(()->{
                    refreshLayoutAfterError();
                });
            }

            @Override
            public void onAdClose(@Nullable OsAdCommModel<?> ad) {
                // Unlike success and error, closing refreshes heights immediately instead of
                // posting.
                binding.adContainer.setVisibility(View.GONE);
                refreshHeight();
                QjStatisticHelper.threeDMapPageClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdExposed(@Nullable OsAdCommModel<?> osAdCommModel) {
            }

            private void refreshLayoutAfterSuccess() {
                refreshHeight();
            }

            private void refreshLayoutAfterError() {
                refreshHeight();
            }
        });
    }

    /**
     * Heights are derived from the panel's measured height and current visibility of the ad and
     * search areas, then the panel's max offset is reset. Example with search hidden, a visible ad
     * and dp_205, dp_54, dp_96, dp_8 at 615, 162, 288, 24 px: 615 - 162 + 312 + 312 + 258 = 1335,
     * minus the status bar height.
     */
    private void refreshHeight() {
        int scrollHeight;
        int contentHeight;
        int extendHeight;
        int flSearchHeight;
        int mTitleAreaHeight;
        //广告容器高度
        int flAdHeight;
        int recyclerViewParentHeight;
        int hMax;
        scrollHeight = ((QjActivityScenicRecommendBinding) binding).scrollDownLayout.getHeight();
        boolean visible = binding.adContainer.getVisibility() == View.VISIBLE;
        boolean visibleSearch = binding.rlSearchParent.getVisibility() == View.VISIBLE;
        contentHeight = scrollHeight;
        // A visible ad counts 90/98 of the container: 281 * 90 / 98 = 258 px.
        flAdHeight = visible ? adHeight * 90 / 98 : 0;
        mTitleAreaHeight = getResources().getDimensionPixelOffset(R.dimen.scenic_recommend_minOffset);
        extendHeight = visibleSearch ? getResources().getDimensionPixelOffset(R.dimen.dp_54) : 0;
        int mTitleHeight = getResources().getDimensionPixelOffset(R.dimen.scenic_recommend_extend_height);
        // The list area gets what remains after the ad, title area, optional search strip and
        // title; both lists receive the same height, so switching between them keeps the layout.
        recyclerViewParentHeight = contentHeight - flAdHeight - mTitleAreaHeight - extendHeight - mTitleHeight;
        ViewUtilsKt.setViewHeight(((QjActivityScenicRecommendBinding) binding).contentScrollLayout, contentHeight);
        ViewUtilsKt.setViewHeight(((QjActivityScenicRecommendBinding) binding).rlScrollContent, contentHeight - flAdHeight);
        ViewUtilsKt.setViewHeight(((QjActivityScenicRecommendBinding) binding).rlRecyclerViewParent, recyclerViewParentHeight);
        ViewUtilsKt.setViewHeight(((QjActivityScenicRecommendBinding) binding).rvScenicRecommend, recyclerViewParentHeight);
        ViewUtilsKt.setViewHeight(((QjActivityScenicRecommendBinding) binding).rvSearchResult, recyclerViewParentHeight);
        flSearchHeight = getResources().getDimensionPixelOffset(R.dimen.dp_205) - (visibleSearch ? 0 : getResources().getDimensionPixelOffset(R.dimen.dp_54));
        flSearchHeight += getResources().getDimensionPixelOffset(R.dimen.dp_96) + getResources().getDimensionPixelOffset(R.dimen.dp_8);
        flSearchHeight += getResources().getDimensionPixelOffset(R.dimen.dp_96) + getResources().getDimensionPixelOffset(R.dimen.dp_8);
        flSearchHeight += visible ? flAdHeight : 0;
        // Subtracting the status bar height keeps the offset relative to the area below it.
        hMax = flSearchHeight - ((QjActivityScenicRecommendBinding) binding).scrollDownLayout.getStateBarHeight();
        ((QjActivityScenicRecommendBinding) binding).scrollDownLayout.setMaxOffset(hMax);
        ScrollLayout.Status currentStatus = ((QjActivityScenicRecommendBinding) binding).scrollDownLayout.getCurrentStatus();
        // Re-applying the current state makes the new max offset take effect; any other status is
        // left as it is.
        if (currentStatus == ScrollLayout.Status.EXPANDED) {
            ((QjActivityScenicRecommendBinding) binding).scrollDownLayout.keepExpanded();
        } else if (currentStatus == ScrollLayout.Status.COLLAPSED) {
            ((QjActivityScenicRecommendBinding) binding).scrollDownLayout.keepCollapsed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
        // Ends the page-view statistic started in onResume.
        QjStatistic.onViewPageEnd(StringDecoder.decode(new byte[]{}, new byte[]{}), QjPageId.getInstance().getLastPageId());
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
        // The page id is set before the start event is logged.
        QjPageId.getInstance().setPageId(StringDecoder.decode(new byte[]{}, new byte[]{}));
        QjStatistic.onViewPageStart(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Both callbacks are empty, so the fetched result is not used here.
        ConfigManager2.getInstance().fetchConfig(this, new ConfigCallback() {
            @Override
            public void onConfigSuccess() {
            }

            @Override
            public void onConfigFailed(int code) {
            }
        });
        // Both success and failure reload the banner and reset page to 0, so loadData fetches page
        // 1 and replaces the list through setNewData.
        ConfigRequester.getInstance().requestConfig(this, "", new AdConfigCallback() {
            @Override
            public void onSuccess() {
                loadYyw();
                page = 0;
                loadData();
            }

            @Override
            public void onFailed(int code, @Nullable String message) {
                loadYyw();
                page = 0;
                loadData();
            }
        });
    }

    // 在Activity的onDestroy()方法中取消EventBus注册
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register in initView, so the bus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN mode runs the handler on the main thread for the view work in loadYyw; events arriving
     * while paused are ignored, and onResume reloads on return.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void updateAd(UpdateAdEvent event) {
        if (isResume) {
            loadYyw();
            page = 0;
            loadData();
        }
    }

}
