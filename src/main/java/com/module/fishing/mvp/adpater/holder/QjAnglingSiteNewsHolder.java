/*
 * A row holder that hosts a single news item view, created by a news service delegate, inside
 * flyNews, and animates a title label in and out. The news view is built only on the first
 * bindData of each holder instance; the isAdded flag skips later binds. When the news view reports
 * that loading has finished, the whole container is hidden. The result of the news entity request
 * is forwarded to requestListener. That field is read when the result arrives, so a listener set
 * after binding still receives it. setShowNewsTitle switches the title's visibility and the
 * container background together.
 */
package com.module.fishing.mvp.adpater.holder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.pelnovo.tianqi.R;

import java.util.List;

import unnamed.AnimationUtil;
import unnamed.DataLoadListener;
import com.service.news.QjNewsServerDelegate;

import unnamed.ServiceLocator;
import unnamed.SingleNewsRequestListener;
import unnamed.StringDecoder;

public class QjAnglingSiteNewsHolder extends QjAnglingSiteHolder {

    public FrameLayout flyNews;
    public TextView tvAnglingNewsTitle;
    public FragmentManager fragmentManager;
    public SingleNewsRequestListener requestListener;

    /**
     * Its background follows the title's visibility, and it is hidden once the news view finishes
     * loading.
     */
    private final View rootLl;

    /**
     * 新闻视图是否已添加，添加后不再重复加载
     */
    private boolean isAdded;

    public QjAnglingSiteNewsHolder(@NonNull View itemView, FragmentManager fragmentManager) {
        super(itemView);
        this.fragmentManager = fragmentManager;
        flyNews = itemView.findViewById(R.id.flyNews);
        tvAnglingNewsTitle = itemView.findViewById(R.id.tv_angling_news_title);
        rootLl = itemView.findViewById(R.id.layout_container);
    }

    @Override
    public void bindData(Object itemData, List payloads) {
        // The base binding runs on every call, even after the news view has been added.
        super.bindData(itemData, payloads);
        if (isAdded) {
            return;
        }
        // The flag is set before the null check, so even without flyNews a later bind never builds
        // the view.
        isAdded = true;
        if (flyNews != null) {
            // Clears any earlier children so the frame holds exactly one news view.
            flyNews.removeAllViews();
            FrameLayout singleNewsView = ServiceLocator.getInstance().getService(QjNewsServerDelegate.class).createNewsItemView(mContext,
                    "",
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), getLifecycle(), new DataLoadListener() {
                        @Override
                        public void onLoadFinished() {
                            // Load completion hides the whole container through the inherited
                            // setViewGone.
                            setViewGone(rootLl);
                        }
                    });
            flyNews.addView(singleNewsView);
            // The result callback reads requestListener when it fires, not when bindData runs.
            ServiceLocator.getInstance().getService(QjNewsServerDelegate.class).bindNewsEntity(StringDecoder.decode(new byte[]{}, new byte[]{}), isSuccess -> {
                if (requestListener != null) {
                    requestListener.onRequestResult(isSuccess);
                }
            });
        }
    }

    /**
     * 是否显示新闻标题
     */
    public void setShowNewsTitle(boolean isShow) {
        if (tvAnglingNewsTitle == null) {
            return;
        }
        if (isShow) {
            // Returns early when the title is already visible, so the slide-in animation is not
            // restarted.
            if (tvAnglingNewsTitle.getVisibility() == View.VISIBLE) {
                return;
            }
            // A visible title uses the drawable background; a hidden title uses plain white.
            rootLl.setBackgroundResource(R.drawable.qj_item_anglingsite_background);
            AnimationUtil.slideInWithSpinner(tvAnglingNewsTitle, null);
            tvAnglingNewsTitle.setVisibility(View.VISIBLE);
        } else {
            if (tvAnglingNewsTitle.getVisibility() == View.GONE) {
                return;
            }
            rootLl.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            // If slideIn returns null, no end listener is attached and the title keeps its current
            // visibility.
            ObjectAnimator slideIn = AnimationUtil.slideIn(tvAnglingNewsTitle);
            if (slideIn != null) {
                slideIn.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The view can be cleared by the time the animation ends, so it is checked
                        // again here.
                        if (tvAnglingNewsTitle == null) {
                            return;
                        }
                        tvAnglingNewsTitle.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    public void setSingleNewsRequestListener(SingleNewsRequestListener requestListener) {
        this.requestListener = requestListener;
    }
}
