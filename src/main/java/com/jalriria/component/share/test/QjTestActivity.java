/*
 * Test screen with two buttons that start the share flow through a share delegate fetched from the
 * service locator. initView must resolve the delegate before clicks can arrive, because onClick
 * calls it with no null check. The first button opens sharing with no entity. The second builds a
 * weather entity and passes it to the same delegate method.
 */
package com.jalriria.component.share.test;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_sdk.mvvm.activity.BaseBusinessActivity;
import com.jalriria.component.share.databinding.QjActivityShareTestBinding;
import com.zalrilor.share.entity.QjShareEntity;
import com.zalrilor.share.service.QjShareServerDelegate;

import unnamed.ClickGuard;
import unnamed.ServiceLocator;
import unnamed.StringDecoder;

public class QjTestActivity extends BaseBusinessActivity<QjActivityShareTestBinding> implements View.OnClickListener {

    /**
     * Stays null until initView runs. onClick relies on it having been set by then.
     */
    private QjShareServerDelegate mShareDelegate = null;

    /**
     * 设置控件监听
     */
    private void initListener(){
        binding.shareTestOpen.setOnClickListener(this);
        binding.shareWeatherOpen.setOnClickListener(this);
    }


    @Override
    public void initView() {
        mShareDelegate = ServiceLocator.getInstance().getService(QjShareServerDelegate.class);

        // Listeners are attached only after the delegate is set, so no click can reach onClick
        // while it is still null.
        initListener();
    }

    @Override
    public void onClick(View view) {
        // The click is reported to the tracker before the fast-click guard, so rapid repeat taps
        // are still tracked but are not acted on.
        Tracker.onClick(view);
        if(ClickGuard.isFastClick())return;
        final int id = view.getId();
        if(id == binding.shareTestOpen.getId()){
            mShareDelegate.startShareActivity(this,null);
        }else if(id == binding.shareWeatherOpen.getId()){
            QjShareEntity entity = new QjShareEntity();
            // The entity is marked as a located city, and each text field below is filled from a
            // decoded string.
            entity.isLocation =true;
            entity.cityName =     StringDecoder.decode(new byte[]{}, new byte[]{});
            entity.aqi =     StringDecoder.decode(new byte[]{}, new byte[]{});
            entity.skyconDesc =     StringDecoder.decode(new byte[]{}, new byte[]{});
            entity.date =     StringDecoder.decode(new byte[]{}, new byte[]{});
            entity.temperature =     StringDecoder.decode(new byte[]{}, new byte[]{});
            entity.wind =     StringDecoder.decode(new byte[]{}, new byte[]{});
            
            mShareDelegate.startShareActivity(this,entity);
        }
    }
}
