/*
 * Shows a horizontally scrolling list of surrounding-area entries. The constructor stores the
 * entity list and calls `initData`. `initData` inflates the layout into this view and walks the
 * context chain to a FragmentActivity. Only when one is found does it build the adapter with that
 * activity's lifecycle, wire the list and scroll reporting, and load the initial data.
 * `refreshData` wraps each entity in an item bean and replaces the adapter's contents.
 */
package com.module.surrounding.widget;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.common_res.entity.CommItemBean;
import com.component.statistic.QjPageId;
import com.component.statistic.helper.QjPeripheryStatisticHelper;
import com.module.surrounding.adapter.QjSurroundingAdapter;
import com.module.surrounding.bean.QjSurroundingItemBean;
import com.module.surrounding.databinding.QjSurroundingViewBinding;
import com.service.surrounding.bean.QjSurroundingEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.RateLimiter;
import unnamed.StringDecoder;

public class QjSurroundingView extends ConstraintLayout {

    private Context mContext;
    /**
     * Initial entries, loaded once by `initData`. Later `refreshData` calls do not update this
     * field.
     */
    public List<QjSurroundingEntity> data; // 数据源
    private QjSurroundingAdapter adapter;
    private QjSurroundingViewBinding binding;


    public QjSurroundingView(@NonNull Context context, List<QjSurroundingEntity> data) {
        super(context);
        this.mContext = context;
        this.data = data;
        initData();
    }

    private void initData() {
        // Passing true for attach adds the inflated ConstraintLayout as a child of this view.
        binding = QjSurroundingViewBinding.inflate(LayoutInflater.from(mContext), this, true);

        Context context = mContext;
        // Unwraps ContextWrapper layers, since a view's context can wrap the activity. Stops at
        // the first FragmentActivity or at a context that is not a wrapper.
        while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // If no FragmentActivity is found, `adapter` stays null and the list is not wired.
        // `refreshData` must not be called in that case.
        if (context instanceof FragmentActivity) {
            adapter = new QjSurroundingAdapter(((FragmentActivity)context).getLifecycle());
            binding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            binding.recyclerview.setAdapter(adapter);

            binding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Acts only when scrolling comes to rest, not on dragging or settling state
                    // changes.
                    if(newState == RecyclerView.SCROLL_STATE_IDLE){
                        QjPeripheryStatisticHelper.peripheryClick(StringDecoder.decode(new byte[]{},new byte[]{}));
                        // The check is keyed by the current page id. When the limiter invokes
                        // `onRateLimited`, a slide event is reported with the function name it
                        // passes.
                        RateLimiter.checkAndRecord(QjPageId.getInstance().getPageId(),
                                StringDecoder.decode(new byte[]{},new byte[]{}),
                                new RateLimiter.LimitCallback() {
                                    @Override
                                    public void onRateLimited(String pageId, String func) {
                                        // Concatenating with an empty literal turns a null `func`
                                        // into the text "null" instead of passing null on.
                                        QjPeripheryStatisticHelper.peripherySlide("" + func);
                                    }
                                });
                    }
                }
            });

            refreshData(this.data);
        }

    }

    /**
     * 刷新数据
     */
    public void refreshData(List<QjSurroundingEntity> data) {
        // Builds a fresh list on each call. `data` must be non-null, and an empty list replaces
        // the adapter contents with no items.
        List<CommItemBean> items = new ArrayList<>();
        for (QjSurroundingEntity bean : data) {
            items.add(new QjSurroundingItemBean(bean));
        }
        adapter.replace(items);
    }

}
