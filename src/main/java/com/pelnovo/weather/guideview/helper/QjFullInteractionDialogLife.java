/*
 * Extends a full-interaction dialog so that, once the base onCreate has run, the tip layout is
 * shifted upward and the root view gets a translucent black background. Both constructors keep the
 * activity, because initData needs it for the dp conversion and the color lookup.
 */
package com.pelnovo.weather.guideview.helper;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;

import com.comm.widget.dialog.FullInteractionDialogLife;
import com.pelnovo.tianqi.R;

import unnamed.DensityUtils;

public class QjFullInteractionDialogLife extends FullInteractionDialogLife {
    private ComponentActivity activity;
    public QjFullInteractionDialogLife(@NonNull ComponentActivity activity, View contentView) {
        super(activity,contentView);
        this.activity=activity;

    }

    public QjFullInteractionDialogLife(@NonNull ComponentActivity activity, View contentView, View nativeContainer) {
        super(activity, contentView, nativeContainer);
        this.activity=activity;
    }

    private void initData() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) flTipLayout.getLayoutParams();
        // A negative top margin of 70 dp pulls the tip layout upward; the cast requires its parent
        // to use margin layout params.
        params.topMargin = DensityUtils.dp2px(activity, -70f);
        flTipLayout.setLayoutParams(params);
        rootView.setBackgroundColor(activity.getResources().getColor(R.color.color_black_a80));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, since initData reads the inherited flTipLayout and rootView.
        initData();
    }
}
