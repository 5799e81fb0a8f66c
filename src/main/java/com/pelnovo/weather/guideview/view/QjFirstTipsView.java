/*
 * Builds a guide dialog view that inflates its layout into itself and forwards taps on its two
 * buttons to a TipsCallback. Each tap is first reported to the tracker, then dropped if ClickGuard
 * flags it as a fast click, and reaches the callback only when one is set.
 */
package com.pelnovo.weather.guideview.view;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.applog.tracker.Tracker;
import com.pelnovo.weather.databinding.ViewGuideDialogFirstBinding;

import unnamed.ClickGuard;
import unnamed.TipsCallback;

public class QjFirstTipsView extends ConstraintLayout {
    private Context mContext;
    /**
     * Public and null-checked on every tap, so it may be replaced or cleared after construction.
     */
    public TipsCallback mCallback;

    public QjFirstTipsView(@NonNull Context context, TipsCallback callback) {
        super(context);
        mContext = context;
        mCallback = callback;
        initData();
    }
    private void initData() {
        // attachToRoot is true, so the inflated layout becomes a child of this ConstraintLayout.
        ViewGuideDialogFirstBinding binding = ViewGuideDialogFirstBinding.inflate(LayoutInflater.from(mContext), this, true);
        binding.firstTodo.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (ClickGuard.isFastClick()) return;
            if (mCallback != null) mCallback.onConfirm();
        });
        binding.firstCancel.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (ClickGuard.isFastClick()) return;
            if (mCallback != null) mCallback.cancel();
        });
    }
}
