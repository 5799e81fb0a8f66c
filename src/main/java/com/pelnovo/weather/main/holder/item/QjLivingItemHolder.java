/*
 * Shows a card of living-index entries in a three-column grid, with a text-chain ad slot, a title
 * and a read-more button that opens the life index page. The constructor binds the views and sets
 * up the adapter. Each bindData call then decides whether the card is hidden, whether the ad loads
 * and which bottom margin applies, and finally hands the entries to the adapter. The ad loads on
 * the first full bind after construction, and after that only when the bean's refresh flag is set;
 * bindData clears that flag once the grid is filled.
 */
package com.pelnovo.weather.main.holder.item;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.holder.CommItemHolder;
import com.component.statistic.helper.QjStatisticHelper;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.main.adapter.QjLivingAdapter;
import com.pelnovo.weather.main.banner.QjLivingEntity;
import com.pelnovo.weather.main.bean.item.QjLivingItemBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig2;
import unnamed.FontSizeConfig;
import unnamed.LifeIndexManager;
import unnamed.Logger;
import unnamed.StringDecoder;
import unnamed.TextChainAdHelper;

public class QjLivingItemHolder extends CommItemHolder<QjLivingItemBean> {
    @BindView(R.id.living_item_rootview)
    public ViewGroup mRootView;
    @BindView(R.id.living_item_gridview)
    public RecyclerView mGridView;
    @BindView(R.id.fl_textline_ad)
    public FrameLayout flTextlineAd;
    @BindView(R.id.tv_model_title)
    public TextView tvModelTitle;
    @BindView(R.id.button_read_more)
    public TextView mTextButtonReadMore;

    /**
     * Created once in the constructor and reused by every loadTextChainAd call.
     */
    private final TextChainAdHelper textChainAdCommonHelper;
    private QjLivingAdapter mLivingAdapter = null;
    /**
     * Taken from the constructor; together with AppConfig2.isAoeEnabled it picks which bottom
     * margin bindData applies.
     */
    private boolean isEveryDay;
    /**
     * Stays true until the first bind that reaches the ad step, so the ad loads once without
     * waiting for a refresh.
     */
    private boolean isFastLoad;

    public QjLivingItemHolder(@NonNull View itemView, Lifecycle lifecycle, boolean isYesterday,
                              boolean isEveryDay) {
        super(itemView);
        // Binding must come first, because the lines below use mGridView, mTextButtonReadMore and
        // tvModelTitle, which are null until bound.
        ButterKnife.bind(this, itemView);
        this.isEveryDay = isEveryDay;
        mLivingAdapter = new QjLivingAdapter(isYesterday, lifecycle);
        mGridView.setAdapter(mLivingAdapter);
        // Three spans per row: four entries give one full row plus one entry on the next.
        GridLayoutManager manager = new GridLayoutManager(itemView.getContext(), 3);
        mGridView.setLayoutManager(manager);
        mTextButtonReadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Reports the click to statistics before opening the life index page.
                QjStatisticHelper.clickEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                LifeIndexManager.Companion.getSharedInstance().showLifeIndexPage(mContext);
            }
        });
        textChainAdCommonHelper = new TextChainAdHelper();
        tvModelTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        isFastLoad = true;
        // Only in big font mode is the title set to 24dip; otherwise it keeps the size from its
        // layout.
        if (FontSizeConfig.Companion.getInstance().isBigFontMode()) {
            tvModelTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
        }
    }

    /**
     * 按需加载，第一次上屏加载，刷新时加载。
     */
    public void loadTextChainAd() {
        if (textChainAdCommonHelper != null) {
            // Fills flTextlineAd with the ad; bindData calls this on the first full bind and on
            // refreshes.
            textChainAdCommonHelper.loadAd(mContext, flTextlineAd,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置间距
     */
    public void setRecyclerViewMargin() {
        if (mRootView == null) {
            return;
        }
        // The cast requires the root to sit directly in a RecyclerView. Only the bottom margin
        // gets the 8dp dimension; left, top and right become zero.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mRootView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, (int) mContext.getResources().getDimension(R.dimen.zx_common_margin_8dp));
        mRootView.setLayoutParams(layoutParams);
    }


    /**
     * 设置item为空.
     */
    public void setViewGone() {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mRootView.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        // Full width, zero height and GONE keep the recycled slot from taking vertical space,
        // while the side margins stay at 8dp.
        layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
        layoutParams.height = 0;
        int margin =  (int) mContext.getResources().getDimension(R.dimen.zx_common_margin_8dp);
        layoutParams.setMargins(margin, 0, margin, 0);
        mRootView.setLayoutParams(layoutParams);
        mRootView.setVisibility(View.GONE);
    }

    @Override
    public void bindData(QjLivingItemBean data, List payloads) {
        super.bindData(data, payloads);
        if (data == null) {
            return;
        }
        if (itemView == null) {
            return;
        }
        // The statistic and the log run on every bind, including payload-only binds, before the
        // early return below.
        QjStatisticHelper.livingShow("");
        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A non-empty payload list marks a partial update, which leaves the grid, the ad and the
        // margins as they are.
        if (payloads != null && !payloads.isEmpty()) {
            return;
        }

        List<QjLivingEntity> livingList = data.livingList;
        // A missing or empty list hides the card before any ad is loaded.
        if (livingList == null || livingList.isEmpty()) {
            setViewGone();
            return;
        }
        mRootView.setVisibility(View.VISIBLE);

        //广告需要按需加载
        if (isFastLoad || data.refresh) {
            isFastLoad = false;
            loadTextChainAd();
        }

        if (mLivingAdapter != null) {
            List<QjLivingEntity> oldDataList = data.livingList;
            // Fewer than four entries hides the card through the inherited overload: three entries
            // return here, while four go on to fill the grid. On this path the ad has already been
            // loaded, and data.refresh keeps its value.
            if (oldDataList.size() < 4) {
                setViewGone(mRootView);
                return;
            }

            mRootView.setLayoutParams(getNoSpaceLayoutParams(mRootView));
            // The tab bottom margin applies when the AoE switch is off or this is not the
            // every-day variant; the normal margin is used only when both hold.
            if (!AppConfig2.isAoeEnabled() || !isEveryDay) {
                mRootView.setVisibility(View.VISIBLE);
                setTabBottomMargin(mRootView);
            } else {
                setNormalBottomMargin(mRootView);
            }

            mLivingAdapter.setAdPosition(data.adPosition);
            // Gives the adapter a new list object instead of the bean's own list.
            List<QjLivingEntity> livingEntities = new ArrayList<>(oldDataList);
            mLivingAdapter.replace(livingEntities);
            mGridView.setFocusable(false);
            // Clearing the flag stops later binds of the same bean from reloading the ad.
            data.refresh = false;
        }
    }

}
