/*
 * Shows a news feed inside a list row, with the feed view itself created and kept by the
 * NewsManager singleton under newsType. On the first bind that finds the container empty, the
 * holder asks NewsManager for a feed view, adds it, and registers a callback. That callback
 * forwards "more" tab clicks and scroll state changes to whichever VideoCardCallback is set when
 * they happen. Because of this, setFragmentCallback works whether it is called before or after
 * binding.
 */
package com.pelnovo.weather.main.holder.item;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.holder.CommItemHolder;
import com.comm.widget.recyclerview.ChildRecyclerView;
import com.pelnovo.tianqi.R;

import java.util.List;

import unnamed.NewsBindCallback;
import unnamed.NewsManager;
import unnamed.VideoCardCallback;
import unnamed.StringDecoder;

public class QjWeatherComNewsItemHolder extends CommItemHolder<CommItemBean> {

    /**
     * Key passed to every NewsManager call, so holders with different types get separate feeds.
     */
    private final String newsType;
    public Fragment fragment;
    private final FrameLayout layoutContainer;
    private VideoCardCallback mCallback;

    public QjWeatherComNewsItemHolder(@NonNull View itemView, String newsType, Fragment fragment) {
        super(itemView);
        this.newsType = newsType;
        this.fragment = fragment;
        layoutContainer = itemView.findViewById(R.id.layoutContainer);
    }

    /**
     * Returns the list that NewsManager keeps for this newsType, not a view looked up in this
     * row's layout.
     */
    public ChildRecyclerView getRecyclerView() {
        return NewsManager.getInstance().getRecyclerView(newsType);
    }

    public void setFragmentCallback(VideoCardCallback mCallback) {
        this.mCallback = mCallback;
    }


    /**
     * The flag only reaches NewsManager; the container gets the same rounded dark background
     * whatever its value.
     */
    public void setNewsBackground(boolean isSolarTerm) {
        NewsManager.getInstance().setNewsBackground(newsType, isSolarTerm);
        if (layoutContainer != null) {
            layoutContainer.setBackgroundResource(R.drawable.common_bg_black_top_corner_14);
        }
    }

    @Override
    public void bindData(CommItemBean item, List<Object> payloads) {
        super.bindData(item, payloads);
        // A container that already has a child has its feed in place, so later binds, including
        // payload binds, neither add a second feed nor register another callback.
        if (layoutContainer != null && layoutContainer.getChildCount() == 0) {
            FrameLayout newsView = NewsManager.getInstance().createNewsView(fragment, StringDecoder.decode(new byte[]{}, new byte[]{}), 999, newsType, true);
            layoutContainer.addView(newsView);

            // The callback reads mCallback each time it fires, so events are dropped while none is
            // set and reach a callback set later.
            NewsManager.getInstance().setNewsCallback(newsType, new NewsBindCallback() {
                @Override
                public void onClickTabForMore() {
                    if (mCallback != null) {
                        mCallback.onClickTabForMore();
                    }
                }

                @Override
                public void onScrollStateChanged(int newState) {
                    if (mCallback != null) {
                        mCallback.onScrollStateChanged(newState);
                    }
                }
            });
        }
    }
}
