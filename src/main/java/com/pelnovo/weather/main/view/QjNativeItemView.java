/*
 * Holds the views of a home mid-page card, an image, a title and a hint plus their containers,
 * inflated from qj_home_mid_deploy_layout and filled in by QjNativeItemView_ViewBinding.
 */
package com.pelnovo.weather.main.view;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.pelnovo.tianqi.R;

public class QjNativeItemView extends QjBaseItemView {

    @BindView(R.id.iv_home_mid_deploy)
    public ImageView ivHomeMidDeploy;
    @BindView(R.id.tv_home_mid_deploy_title)
    public TextView tvHomeMidDeployTitle;
    @BindView(R.id.tv_home_mid_deploy_hint)
    public TextView tvHomeMidDeployHint;
    @BindView(R.id.rl_home_mid_deploy_hint_layout)
    public RelativeLayout rlHomeMidDeployHintLayout;
    @BindView(R.id.cl_home_mid_deploy_root)
    public ConstraintLayout clHomeMidDeployRoot;

    /**
     * Passes a null context and null attributes to QjBaseItemView; being protected, it can be
     * called only from this package or a subclass.
     */
    protected QjNativeItemView() {
        super(null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.qj_home_mid_deploy_layout;
    }

}
