/*
 * Shows the final dialog of the verification flow after a successful payment, with the user's
 * nickname as its content. Each of its three buttons records a click, shows a short toast and
 * dismisses it. The dismiss override reports onClosed to the PayCallback shared with the earlier
 * dialogs.
 */
package com.module.core.pay.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_sdk.utils.LifecycleEventBusKt;
import com.comm.widget.dialog.BaseCenterDialogLife;
import com.component.statistic.helper.QjRankingStatisticHelper;
import com.service.user.bean.QjUserCenter;
import com.pelnovo.tianqi.R;

import unnamed.ClickGuard;
import unnamed.PayCallback;
import unnamed.StringDecoder;
import unnamed.ToastUtil;

public class QjSafetyVerificationThirdDialog extends BaseCenterDialogLife implements View.OnClickListener {
    public ComponentActivity mActivity;
    public View tvCancel; // 跳过
    public TextView tvContent; // 内容

    public View tvConfirm;// 确定按钮
    public View vClose;//关闭按钮

    private PayCallback callback;

    /**
     * Unlike the earlier dialogs, this constructor does not disable cancelling, and it loads no
     * commodity data.
     */
    public QjSafetyVerificationThirdDialog(ComponentActivity mActivity,PayCallback callback) {
        super(mActivity, R.layout.qj_layout_safety_verification_third);
        this.mActivity = mActivity;
        this.callback = callback;
        LifecycleEventBusKt.registerEventBusSubscriber(mActivity, this);
        vClose = findViewById(R.id.vClose);
        tvContent = findViewById(R.id.tvContent);
        tvCancel = findViewById(R.id.tvCancel);
        tvConfirm = findViewById(R.id.tvConfirm);
        initListener();

        // The content is read once at construction, so a nickname that changes later is not shown
        // until a new dialog is built.
        tvContent.setText(QjUserCenter.getInstance().getNickName());
    }

    private void initListener() {
        vClose.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    //---------------数据统计相关---------------------
    public String elementContent = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void show() {
        QjRankingStatisticHelper.authenticationPopupShow(elementContent);
        super.show();
    }


    /**
     * onClosed runs before super.dismiss on every call to dismiss, including each of the three
     * button paths in onClick.
     */
    @Override
    public void dismiss() {
        if (callback != null){
            callback.onClosed();
        }
        super.dismiss();
    }

    private void statisticClick(String elementContent) {
        QjRankingStatisticHelper.authenticationPopupClick(this.elementContent,elementContent);
    }

    //------------弹窗事件监听-------------
    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        if (ClickGuard.isFastClick()) {
            return;
        }
        // All three branches differ only in their statistic label and toast text, and each ends in
        // dismiss, which triggers onClosed.
        if (v.getId() == vClose.getId()) {// 关闭页面
            statisticClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ToastUtil.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
            dismiss();
        } else if (v.getId() == tvCancel.getId()) {//跳过
            statisticClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ToastUtil.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
            dismiss();
        } else if (v.getId() == tvConfirm.getId()) {//确定
            statisticClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ToastUtil.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
            dismiss();
        }
    }

}
