/*
 * Shows one line of text taken from the first QjVoiceWordEntity in the bound bean, picking one of
 * its content descriptions by index. bindData hides the whole row when the bean or its list is
 * null or empty. Otherwise it stores the first entry and calls initView, which sets margins, shows
 * description 0 through reset and loads a banner ad. Each holder registers on the default
 * EventBus, and while the holder is attached a QjChangeWordViewEvent's currentId chooses the
 * description shown. Requests for index 0 pass through a one-second throttle shared by all holders
 * of this class.
 */
package com.module.voicenew.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.comm.common_res.holder.CommItemHolder;
import com.module.voicenew.bean.QjVoiceWordEntity;
import com.module.voicenew.bean.QjVoiceWordItemBean;
import com.module.voicenew.databinding.QjItemVoiceWordBinding;
import com.module.voicenew.event.QjChangeWordViewEvent;
import com.pelnovo.tianqi.R;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.AdHelper;
import unnamed.DimensUtil;
import unnamed.Logger;
import unnamed.StatusBarUtil2;
import unnamed.StringDecoder;

public class QjVoiceWordHolder extends CommItemHolder<QjVoiceWordItemBean> {

    public QjItemVoiceWordBinding binding;
    public Activity activity;
    private QjVoiceWordEntity data;
    /**
     * True only while attached; detached holders ignore word events.
     */
    private boolean resume = false;

    public QjVoiceWordHolder (Activity activity, @NonNull QjItemVoiceWordBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.activity = activity;
        // Every registered word holder receives each QjChangeWordViewEvent.
        EventBus.getDefault().register(this);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    private void changeView(QjChangeWordViewEvent event) {
        if (resume) {
            changeView(event.currentId);
        }
    }

    public void initView() {

        //避免压到状态栏
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.wordTv.getLayoutParams();
        // Places the text 72 dp below the status bar.
        layoutParams.topMargin = StatusBarUtil2.getStatusBarHeight(mContext) + DimensUtil.dpToPx(mContext, 72);
        binding.wordTv.setLayoutParams(layoutParams);

        ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) binding.wordAd.getLayoutParams();
        // The bottom margin is the tab-height dimension plus 74 dp, truncated to int, so 150.75 px
        // plus 222 px gives 372.
        layoutParams2.bottomMargin = (int) (mContext.getResources().getDimension(R.dimen.bg_main_tab_height) + DimensUtil.dpToPx(mContext, 74));
        binding.wordAd.setLayoutParams(layoutParams2);
        // reset runs only when there are descriptions; otherwise the text keeps its earlier value.
        if (null != data.getContentDescList() && data.getContentDescList().size() > 0) {
            reset();
        }

        AdHelper.loadBannerAd(activity, binding.wordAd, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    /**
     * Static, so the window is shared by all word holders, including the one that reset uses.
     */
    private static long lastClickTime;

    /**
     * 描述：防止快速点击
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Under 1000 ms since the last accepted call gives true and keeps the old timestamp. If a
        // call is accepted at 8000, one at 8400 is rejected.
        if (0 < timeD && timeD < 1000) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 描述：滑动页面可见时调用
     */
    @Override
    public void onAttachedToWindow() {
        resume = true;
    }

    /**
     * 描述：滑动页面不可见时调用
     */
    @Override
    public void onDetachFromWindow() {
        resume = false;
    }

    public void reset() {
        // Index 0 goes through the fast-click throttle in changeView.
        changeView(0);
    }

    @Override
    public void bindData(QjVoiceWordItemBean bean, List<Object> payloads) {
        super.bindData(bean, payloads);
        // The row is hidden for a null bean, null list or empty list; only the first entry is
        // used.
        if (bean!= null && bean.getData()!=null && bean.getData().size()!=0) {
            binding.rootView.setVisibility(View.VISIBLE);
            this.data = bean.getData().get(0);
            initView();
        } else {
            binding.rootView.setVisibility(View.GONE);
        }
    }

    public void changeView(int id) {
        //根据角标获取文案
        try {
            // Only index 0 is throttled: a second index-0 request within a second of the last
            // accepted one returns without changing the text. Other ids always update it.
            if (id == 0 && isFastDoubleClick()) {
                return;
            }
            // An out-of-range id, a null list or unset data throws inside the try and is caught,
            // leaving the text as it was; EDITABLE stores the text as an editable buffer.
            binding.wordTv.setText(data.getContentDescList().get(id), TextView.BufferType.EDITABLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
