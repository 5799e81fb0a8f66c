/*
 * A FrameLayout that swaps a loading, empty or error layout over a screen and consumes all touches
 * while visible. Each show method makes the frame visible and calls showLayout, which takes the
 * layout from layoutCache or inflates it. It then calls switchView, which replaces the single
 * displayed child. A layout is configured only when first inflated: applyLayoutConfig applies
 * StatusConfig values, then any ViewConverter registered under that layout id runs. The Lottie
 * animation uses currentLayout, so showLoading sets the layout before starting it.
 */
package com.comm.widget.empty;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bytedance.applog.tracker.Tracker;
import com.pelnovo.tianqi.R;

import unnamed.LottieController;
import unnamed.StatusConfig;
import unnamed.StatusViewHolder;
import unnamed.StringDecoder;
import unnamed.ViewConverter;

/**
 * Usage：加载、空、错误布局
 */
public class StatusView extends FrameLayout implements View.OnTouchListener {

    /**
     * Read only when a layout is first built; while it is null, layouts keep their XML look and
     * only converters change them.
     */
    public StatusConfig statusConfig;
    /**
     * Set only by showError(boolean), and only layouts inflated after it is set are affected,
     * because cached layouts are not configured again.
     */
    public boolean hideTopBar = false;

    /**
     * 加载中布局
     */
    @LayoutRes
    public int loadingLayoutId = R.layout.ts_common_loading_layout;
    /**
     * 空布局
     */
    @LayoutRes
    public int emptyLayoutId = R.layout.ts_common_empty_layout;
    /**
     * 错误布局
     */
    @LayoutRes
    public int errorLayoutId = R.layout.ts_common_error_layout;

    /**
     * 当前布局
     */
    public View currentLayout;

    public View contentView;

    /**
     * 当前显示的View
     */
    public View currentView;
    public final Context context;

    /**
     * Keyed by layout resource id; each id is inflated and configured at most once and then reused
     * by every later show call.
     */
    public final SparseArray<View> layoutCache = new SparseArray<>();

    /**
     * Keys are the layout ids current at registration time, so a listener is found only if the
     * matching layout id is unchanged when that layout is first built.
     */
    public final SparseArray<ViewConverter> convertListeners = new SparseArray<>();

    public LottieAnimationView lottieView;
    public LottieController lottieHelper;
    public final SparseIntArray layoutVisibility = new SparseIntArray();

    public StatusView(@NonNull Context context) {
        this(context, null);
    }

    public StatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // getIndexCount covers only attributes actually given, so any layout not set in XML keeps
        // the default assigned above.
        final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, com.caldara.main.app.R.styleable.StatusView, 0, 0);
        for (int i = 0; i < styledAttributes.getIndexCount(); i++) {
            final int index = styledAttributes.getIndex(i);
            // attribute indices: 2 loading, 0 empty, 1 error
            if (index == 2) {
                loadingLayoutId = styledAttributes.getResourceId(index, loadingLayoutId);
            } else if (index == 0) {
                emptyLayoutId = styledAttributes.getResourceId(index, emptyLayoutId);
            } else if (index == 1) {
                errorLayoutId = styledAttributes.getResourceId(index, errorLayoutId);
            }
        }
        styledAttributes.recycle();
        // The view starts hidden, and the touch listener (see onTouch) swallows events so taps do
        // not reach views behind a shown status layout.
        setVisibility(View.GONE);
        setOnTouchListener(this);
    }

    private void setContentView(final View contentView) {
        currentView = contentView;
        this.contentView = contentView;
    }

    public void setStatusConfig(StatusConfig statusConfig) {
        this.statusConfig = statusConfig;
    }

    public final void bindViewHolder(@LayoutRes final int layoutId, final View view) {
        final ViewConverter viewConvertListener = convertListeners.get(layoutId);
        // Config is applied before the converter runs, so a converter can override anything
        // StatusConfig set.
        final StatusViewHolder statusViewHolder = StatusViewHolder.create(view);
        applyLayoutConfig(layoutId, statusViewHolder);
        if (viewConvertListener != null) {
            viewConvertListener.convert(statusViewHolder);
        }
    }

    public final View getOrCreateLayout(@LayoutRes final int layoutId) {
        View view = layoutCache.get(layoutId);
        // On a cache hit neither config nor converter runs again, so later changes to statusConfig
        // or hideTopBar do not reach this view.
        if (view != null) {
            return view;
        }
        view = inflateLayout(layoutId);
        layoutCache.put(layoutId, view);
        bindViewHolder(layoutId, view);
        return view;
    }

    public final View inflateLayout(int layoutId) {
        // Inflating with no parent drops the XML root's layout params; switchView supplies
        // MATCH_PARENT params when adding.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public final void applyBackground(int viewId, StatusViewHolder holder) {
        // Config values are color resource ids, and any value not above 0 means unset; for example
        // 0 skips the call and the XML background stays.
        if (statusConfig.getBackgroundColor() > 0) {
            holder.setBackgroundColor(viewId, getResources().getColor(statusConfig.getBackgroundColor()));
        }
    }

    public final void applyTipText(int viewId, String content, StatusViewHolder holder) {
        if (!TextUtils.isEmpty(content)) {
            holder.setText(viewId, content);
        }
    }

    public final void applyTipTextColor(int viewId, StatusViewHolder holder) {
        if (statusConfig.getTipTextColor() > 0) {
            holder.setTextColor(viewId, getResources().getColor(statusConfig.getTipTextColor()));
        }
    }

    public final void applyTipTextSize(int viewId, StatusViewHolder holder) {
        if (statusConfig.getTipTextSize() > 0) {
            // Unlike the colors, the size is passed through as a number rather than resolved as a
            // resource.
            holder.setTextSize(viewId, statusConfig.getTipTextSize());
        }
    }

    public final void applyIcon(int viewId, int icon, StatusViewHolder holder) {
        if (icon > 0) {
            holder.setImageResource(viewId, icon);
        }
    }

    /**
     * When visible is false the button is set to GONE and all other arguments are ignored; when
     * true each part applies only if given: non-empty text, non-null listener or positive config
     * value.
     */
    public void applyButton(int viewId, boolean visible, String text, View.OnClickListener listener, StatusViewHolder holder) {
        if (visible) {
            if (!TextUtils.isEmpty(text)) {
                holder.setText(viewId, text);
            }
            if (listener != null) {
                holder.setOnClickListener(viewId, listener);
            }
            if (statusConfig.getButtonBackground() > 0) {
                holder.setBackground(viewId, getResources().getDrawable(statusConfig.getButtonBackground()));
            }
            if (statusConfig.getButtonTextColor() > 0) {
                holder.setTextColor(viewId, statusConfig.getButtonTextColor());
            }
            if (statusConfig.getButtonTextSize() > 0) {
                holder.setTextSize(viewId, statusConfig.getButtonTextSize());
            }
        } else {
            holder.getView(viewId).setVisibility(View.GONE);
        }
    }

    public final void hideTopBarView(int viewId, StatusViewHolder holder) {
        if (null != holder) {
            // Color 0 is fully transparent, clearing the top area's background.
            holder.setBackgroundColor(viewId, 0);
        }
    }

    public final void applyLayoutConfig(@LayoutRes int layoutId, StatusViewHolder holder) {
        if (statusConfig == null) {
            return;
        }
        // Only these fixed layout ids get config; the loading layout gets none, and a custom
        // layout set through setEmptyView or similar receives only its converter.
        if (layoutId == R.layout.ts_common_loading_layout) {
            //loading
        } else if (layoutId == R.layout.ts_common_empty_layout || layoutId == R.layout.ts_common_empty_layout_black) {
            //empty
            if (hideTopBar)
                hideTopBarView(R.id.rlyTop, holder);
            applyTipText(R.id.sv_empty_tip, statusConfig.getEmptyTip(), holder);
            applyTipTextColor(R.id.sv_empty_tip, holder);
            applyTipTextSize(R.id.sv_empty_tip, holder);
            applyIcon(R.id.sv_empty_icon, statusConfig.getEmptyIcon(), holder);
            applyButton(R.id.sv_empty_retry, statusConfig.isEmptyButtonVisible(), statusConfig.getEmptyButtonText(), statusConfig.getEmptyButtonListener(), holder);
        } else if (layoutId == R.layout.ts_common_error_layout || layoutId == R.layout.ts_common_error_layout_black) {
            //error
            if (hideTopBar)
                hideTopBarView(R.id.rlyTop, holder);
            // Runs after hideTopBarView, so a positive configured background replaces the
            // transparent one in the error layout.
            applyBackground(R.id.rlyTop, holder);
            applyTipText(R.id.sv_error_tip, statusConfig.getErrorTip(), holder);
            applyTipTextColor(R.id.sv_error_tip, holder);
            applyTipTextSize(R.id.sv_error_tip, holder);
            applyIcon(R.id.sv_error_icon, statusConfig.getErrorIcon(), holder);
            applyButton(R.id.sv_error_retry, statusConfig.isErrorButtonVisible(), statusConfig.getErrorButtonText(), statusConfig.getErrorButtonListener(), holder);
            // The go-to-settings view starts an activity whose Intent action is decoded on each
            // click, after Tracker.onClick records the click.
            holder.setOnClickListener(R.id.text_go_to_setting, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    getContext().startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            });
        }
    }

    public void setEmptyView(@LayoutRes int layoutId) {
        // Only later show calls use the new id, and listeners already registered stay under the
        // old id.
        emptyLayoutId = layoutId;
    }

    public void setErrorView(@LayoutRes int layoutId) {
        errorLayoutId = layoutId;
    }

    public void setLoadingView(@LayoutRes int layoutId) {
        loadingLayoutId = layoutId;
    }

    public void hide() {
        setVisibility(View.GONE);
        if (currentView != null) {
            // currentView is cleared so the next switchView adds a layout again, even the same
            // cached one.
            removeView(currentView);
            currentView = null;
        }
    }

    public void showEmpty() {
        showEmpty(false);
    }


    public void showEmpty(boolean isTop) {
        setVisibility(View.VISIBLE);
        showLayout(emptyLayoutId);
    }

    public void showError(boolean isTop) {
        // The flag stays set and also affects an empty layout that is first built later.
        hideTopBar = isTop;
        setVisibility(View.VISIBLE);
        showLayout(errorLayoutId);
    }

    public void showLoading() {
        setVisibility(View.VISIBLE);
        showLayout(loadingLayoutId);
        // Must follow showLayout, since the animation looks up its view inside currentLayout.
        startLoadingAnimation();
    }

    public void showError() {
        setVisibility(View.VISIBLE);
        showLayout(errorLayoutId);
    }

    public final void showLayout(@LayoutRes final int layoutId) {
        currentLayout = getOrCreateLayout(layoutId);
        switchView(currentLayout);
    }

    public final void switchView(View v) {
        // Re-adding a view that already has this parent would throw IllegalStateException, so an
        // unchanged view is left as it is.
        if (v == currentView) {
            return;
        }
        // The outgoing child, possibly the XML content child, is removed first so only one child
        // is ever shown.
        removeView(currentView);
        currentView = v;
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(currentView, lp);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Exactly one XML child becomes the content view; with none or several, contentView stays
        // null.
        if (getChildCount() == 1) {
            setContentView(getChildAt(0));
        }
    }

    public void setOnLoadingViewConvertListener(ViewConverter vcl) {
        // Register after any setLoadingView call, because the key is the loading layout id at this
        // moment.
        convertListeners.put(loadingLayoutId, vcl);
    }


    public void setOnEmptyViewConvertListener(ViewConverter vcl) {
        convertListeners.put(emptyLayoutId, vcl);
    }

    public void setOnErrorViewConvertListener(ViewConverter vcl) {
        convertListeners.put(errorLayoutId, vcl);
    }

    /**
     * 开始加载动画
     */
    public final void startLoadingAnimation() {
        if (currentLayout == null) {
            return;
        }
        lottieView = currentLayout.findViewById(R.id.view_lottie);
        lottieView.setImageAssetsFolder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lottieView.setRepeatCount(LottieDrawable.INFINITE);
        // The controller is built once, around the first Lottie view found; because the loading
        // layout is cached, later calls find that same view.
        if (lottieHelper == null) {
            lottieHelper = new LottieController(lottieView);
        }
        // Skipped while already animating, so repeated showLoading calls do not restart the
        // animation.
        if (!lottieHelper.isAnimating()) {
            lottieHelper.start(getContext(), null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 停止加载动画
     */
    public void stopLoadingAnimation() {
        // Does nothing if the loading animation was never started.
        if (lottieHelper != null) {
            lottieHelper.stop();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true marks every touch on this view as handled.
        return true;
    }
}
