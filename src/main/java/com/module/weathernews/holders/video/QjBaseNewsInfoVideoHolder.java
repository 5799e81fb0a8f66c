/*
 * Base view holder for video list items that lets only one holder at a time own playback across
 * the list. A tap, or a subclass calling autoPlayTargetPosition, scrolls the target row into place
 * and then calls changePlayerView. changePlayerView pauses the previous holder through onPauseAuto
 * and resumes this one through onResumeAuto. Each item has a cover view that startCoverAnim fades
 * in or out, and the cover's enabled state also decides whether an item may take over playback.
 * Each holder tags its item view with itself so it can be found again from a child view of the
 * RecyclerView.
 */
package com.module.weathernews.holders.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;

import java.lang.ref.WeakReference;

import unnamed.DensityUtils;
import unnamed.StringDecoder;

/**
 * 功能描述：视频列表项的播放器基类
 */
public abstract class QjBaseNewsInfoVideoHolder extends RecyclerView.ViewHolder {
    public static boolean sIsDisable = false;
    /**
     * Holder that currently owns playback. It is static, so every list using these holders shares
     * it, and it is replaced only in changePlayerView.
     */
    public static QjBaseNewsInfoVideoHolder sCurVideoPlayHolder;
    public static boolean sIsClicked= false;
    public WeakReference<Activity> mWeakReference;
    public int mPosition;   //当前Video在列表中的下标
    public View mCoverView;
    private ObjectAnimator mAlphaAnim;
    /**
     * Scroll threshold in pixels, the height of a 16:9 area across the screen width; a 1080 px
     * wide screen gives 1080 * 9 / 16 = 607.
     */
    private final int mChangeHeight;

    public QjBaseNewsInfoVideoHolder(@NonNull View itemView, Activity activity, View coverView) {
        super(itemView);
        mChangeHeight =  DensityUtils.getScreenWidth(activity) * 9 / 16;
        mCoverView = coverView;
        mWeakReference = new WeakReference<>(activity);

        // Lets autoPlayTargetPosition get this holder back from a child view through getTag.
        itemView.setTag(this);
    }

    /**
     * 自动播放指定位置的資訊
     *
     * @param lastPosition   上一个播放的下标
     * @param targetPosition 当前露出的下标
     */
    public void autoPlayTargetPosition(int lastPosition, int targetPosition) {
        try {
            RecyclerView recyclerView = (RecyclerView) itemView.getParent();
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 获取可视的第一个view
            int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
            // Child indexes count from the first visible item, so the adapter position is offset
            // by firstItemPosition. A position outside the attached children gives null, the
            // exception lands in the catch below, and nothing scrolls.
            View lastItemView = recyclerView.getChildAt(lastPosition - firstItemPosition);
            int lastItemTop = lastItemView.getTop();
            //当前频道列表中，当前的播放位置view
            View targetItemView = recyclerView.getChildAt(targetPosition - firstItemPosition);
            //当前的播放位置的下边界的Y坐标
            int targetItemBottom = targetItemView.getBottom();
            //当前的播放位置的上边界的Y坐标
            int targetItemTop = recyclerView.getChildAt(targetPosition - firstItemPosition).getTop();

            // Example with mChangeHeight 607: lastItemTop -100 is clamped to 0, and a target with
            // top 800 and bottom 1400 gives heightDiff 800. Since 1400 - 800 = 600 is below 607,
            // heightDiff becomes 1400 - 607 - 50 = 743, and the target's bottom settles at 657.
            if (lastItemTop < 0){
                //上一个播放位置已部分滑出顶部时按0计算
                lastItemTop = 0;
            }
            //上一个播放位置不低于mChangeHeight时不滚动，否则让当前位置对齐到上一个播放位置的上边界
            int heightDiff = targetItemTop - (
                    lastItemTop >= mChangeHeight ? targetItemTop : lastItemTop);
            //滚动后下边界会高于mChangeHeight时，改为让下边界停在mChangeHeight下方50像素处
            heightDiff = targetItemBottom - heightDiff >= mChangeHeight ? heightDiff : targetItemBottom - mChangeHeight - 50;

            //平滑滚动至指定位置
            recyclerView.smoothScrollBy(0, heightDiff);
            // Shared flag, set as soon as the scroll has been requested.
            sIsClicked = true;
            Object object = targetItemView.getTag();
            if (object instanceof QjBaseNewsInfoVideoHolder) {
                QjBaseNewsInfoVideoHolder holder = (QjBaseNewsInfoVideoHolder) object;
                // In this code the cover is disabled only by startCoverAnim(false), so an item
                // whose cover is already fading out or hidden is not switched to again.
                if (holder.mCoverView != null && holder.mCoverView.isEnabled()) {
                    holder.changePlayerView();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消遮罩层的渐变动画，并恢复遮罩层
     */
    public void cancelAlphaAnim() {
        // Does nothing until the first startCoverAnim call has created the animator.
        if (mAlphaAnim != null) {
            //先将遮罩层置为可见
            mCoverView.setAlpha(1);
            //将可点击性，重置为可点击
            mCoverView.setEnabled(true);
            //移除动画监听并取消动画
            mAlphaAnim.removeAllListeners();
            mCoverView.setVisibility(View.VISIBLE);
            // Listeners are removed before cancel because cancelling an ObjectAnimator still
            // delivers onAnimationEnd. That callback would otherwise set the restored cover to
            // GONE.
            mAlphaAnim.cancel();
        }
    }

    /**
     * 播放器切换至本View下
     */
    public void changePlayerView() {
        if (sCurVideoPlayHolder != null) {
            final int lastPosition = sCurVideoPlayHolder.mPosition;
            //每次变更，先停止前一个View的播放器
            if (sCurVideoPlayHolder != this) {
                // Only a different holder is paused; selecting the current one again just resumes
                // it.
                sCurVideoPlayHolder.onPauseAuto();
            }
        }

        //赋值最新的位置
        sCurVideoPlayHolder = this;
        onResumeAuto();
    }

    public abstract void onPauseAuto();

    public abstract void onResumeAuto();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onDestroyed();

    public abstract boolean onBackPressed();

    /**
     * Scrolls from the item that is playing now to this one; when nothing is playing, both
     * positions are this item's own.
     */
    public void doItemClick() {
        int curPosition = mPosition;
        if (sCurVideoPlayHolder != null) {
            curPosition = sCurVideoPlayHolder.mPosition;
        }
        autoPlayTargetPosition(curPosition, mPosition);
    }

    /**
     * 设置点击之后的跳转
     *
     * @param view, 点击布局
     */
    public void setOnItemClickListener(View view) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to the Tracker analytics library before handling it.
                Tracker.onClick(v);
                doItemClick();
            }
        });
    }

    public void startCoverAnim(final boolean show) {
        // Cancelling first restores a fully opaque, enabled, visible cover and drops the old end
        // listener, so an earlier fade-out cannot hide the cover partway through this one.
        cancelAlphaAnim();
        if (show) {
            mCoverView.setEnabled(true);
            mAlphaAnim = ObjectAnimator.ofFloat(mCoverView, StringDecoder.decode(new byte[]{}, new byte[]{}), new float[]{0, 1});
        } else {
            // Fading out disables the cover, so autoPlayTargetPosition will not switch to this
            // item again while its cover is going away.
            mCoverView.setEnabled(false);
            mAlphaAnim = ObjectAnimator.ofFloat(mCoverView, StringDecoder.decode(new byte[]{}, new byte[]{}), new float[]{1, 0});
        }
        mAlphaAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Only a fade-out hides the cover when it ends; a fade-in leaves it visible.
                if (QjBaseNewsInfoVideoHolder.this.mCoverView != null && !show) {
                    QjBaseNewsInfoVideoHolder.this.mCoverView.setVisibility(View.GONE);
                }
            }
        });
        mAlphaAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        // 300 ms fade with ease-in-out timing.
        mAlphaAnim.setDuration(300);
        mAlphaAnim.start();

    }
}
