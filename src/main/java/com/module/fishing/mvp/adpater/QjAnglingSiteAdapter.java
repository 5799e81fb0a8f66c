/*
 * A list adapter for the angling-site screen that builds one row holder per view type from the
 * items in mList and binds each item to its holder by position with payloads. View type 1 gets a
 * five-day forecast holder and view type 3 gets a news holder. Any other type gets a plain
 * QjAnglingSiteHolder. The adapter keeps the most recently created five-day and news holders, so
 * outside callers can toggle the ad slot, the news title and the news listener. Those calls do
 * nothing until the matching holder has been created.
 */
package com.module.fishing.mvp.adpater;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.comm.common_res.adapter.CommAdapter;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.holder.CommItemHolder;
import com.module.fishing.mvp.adpater.holder.QjAnglingSiteHolder;
import com.module.fishing.mvp.adpater.holder.QjAnglingSiteNewsHolder;
import com.module.fishing.mvp.adpater.holder.QjFiveDayDataHolder;
import com.pelnovo.tianqi.R;

import java.util.List;

import unnamed.SingleNewsRequestListener;

public class QjAnglingSiteAdapter extends CommAdapter {

    /**
     * Null until a view type 3 holder is created; setShowNewsTitle and
     * setSingleNewsRequestListener only reach this instance.
     */
    private QjAnglingSiteNewsHolder mNewHolder = null;

    private final FragmentActivity mContext;

    private final FragmentManager fragmentManager;

    /**
     * Null until a view type 1 holder is created; GoneAdView and VisibleAdView only reach this
     * instance.
     */
    private QjFiveDayDataHolder fiveDayDataHolder;

    public QjAnglingSiteAdapter(FragmentActivity activity, List<CommItemBean> data, FragmentManager fragmentManager,
                                Lifecycle lifecycle) {
        super(lifecycle);
        this.mContext = activity;
        // mList is inherited; the given items are copied into it, so data must not be null.
        mList.addAll(data);
        this.fragmentManager = fragmentManager;
    }

    public void GoneAdView() {
        if (fiveDayDataHolder != null) {
            fiveDayDataHolder.setAdViewVis(View.GONE);
        }
    }

    public void VisibleAdView() {
        if (fiveDayDataHolder != null) {
            fiveDayDataHolder.setAdViewVis(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports zero rows; otherwise the row count is the list size.
        if (mList == null || mList.size() <= 0) {
            return 0;
        } else {
            return mList.size();
        }
    }

    /**
     * Replaces every item and refreshes the whole list; the refresh is still sent when mList is
     * null.
     */
    public void setData(List<CommItemBean> data) {
        if (mList != null) {
            mList.clear();
            mList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * i must be a valid index in mList; only that one row is rebound.
     */
    public void setData(int i, CommItemBean commItemBean) {
        mList.set(i, commItemBean);
        notifyItemChanged(i);
    }

    /**
     * 是否显示新闻标题
     */
    public void setShowNewsTitle(boolean showNewsTitle) {
        if (mNewHolder != null) {
            mNewHolder.setShowNewsTitle(showNewsTitle);
        }
    }

    /**
     * The listener is not stored here, so it has to be set after the news holder exists.
     */
    public void setSingleNewsRequestListener(SingleNewsRequestListener newsRequestListener) {
        if (mNewHolder != null) {
            mNewHolder.setSingleNewsRequestListener(newsRequestListener);
        }
    }

    @Override
    public void onBindBaseViewHolder(@NonNull CommItemHolder<Object> holder, int position, @NonNull List<Object> payloads) {
        // With no items there is nothing to look up, so binding is skipped.
        if (mList.isEmpty()) {
            return;
        }
        CommItemBean commItemBean = mList.get(position);
        holder.bindData(commItemBean, payloads);
    }

    @Override
    public CommItemHolder onCreateBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View contentView;
            contentView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.qj_five_day_hold, parent, false);
            QjFiveDayDataHolder itemHolder = new QjFiveDayDataHolder(mContext, contentView);
            // Only the latest five-day holder is kept; creating another one replaces this
            // reference.
            fiveDayDataHolder = itemHolder;
            return itemHolder;
        } else if (viewType == 3) {
            View view;
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.qj_view_anglingsite_news, parent, false);
            QjAnglingSiteNewsHolder newsHolder = new QjAnglingSiteNewsHolder(view, fragmentManager);
            // Kept so the title and listener setters above can reach the news row.
            mNewHolder = newsHolder;
            return newsHolder;
        }

        // The fallback inflates the same five-day layout but wraps it in a plain holder.
        View view;
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.qj_five_day_hold, parent, false);
        QjAnglingSiteHolder itemHolder = new QjAnglingSiteHolder<>(view);
        return itemHolder;
    }

}
