/*
 * Shows the 4x1 desktop widget settings, where a seek bar sets a percentage kept in preferences.
 * The complement of that percentage drives both the preview background's alpha and the value sent
 * to every widget. Views are bound in onViewCreated; onActivityCreated runs after it, reads the
 * skipType argument, loads the saved value, attaches the listener and decides whether the
 * add-widget button shows. Agreement, privacy and pin-widget actions go through PageLauncher
 * behind a rapid-click guard, and onDestroy clears the dispatcher's static flag.
 */
package com.caldara.main.modules.desktoptools.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bytedance.applog.tracker.Tracker;
import com.pelnovo.tianqi.R;
import com.caldara.main.modules.desktoptools.act.QjDispatcherActivity;
import com.caldara.main.modules.desktoptools.receiver.QjAppWidget4X1Receiver;

import unnamed.DeviceBrandChecker;
import unnamed.ClickGuard;
import unnamed.PageLauncher;
import unnamed.PreferenceUtils;
import unnamed.StringDecoder;
import unnamed.ToastUtil;
import unnamed.WidgetManager;

/**
 * desc : 桌面小部件设置
 */
public class QjAppWidget4X1SetFragment extends Fragment {

    @BindView(R.id.ll_content)
    public LinearLayout contentLl;
    @BindView(R.id.rl_effect)
    public RelativeLayout effectRl;
    @BindView(R.id.seekBar)
    public AppCompatSeekBar seekBar;
    @BindView(R.id.tv_add_widget)
    public TextView addWidgetTv;
    @BindView(R.id.currentProgress)
    public TextView currentProgress;
    @BindView(R.id.iv_shili_01)
    public ImageView ivShili01;
    
    @BindView(R.id.deal_one)
    public RelativeLayout dealOne;
    @BindView(R.id.deal_two)
    public RelativeLayout dealTwo;

    // 当前进度
    private int currentFloat;
    // 是否有widgetx1
    public boolean isHasWidgetx1;
    private final boolean isChangeBackground = false;
    // 跳转来源
    private int skipType = 0;

    /**
     * skipType goes into the arguments so it survives fragment recreation; onActivityCreated reads
     * it back with a default of 0.
     */
    public static QjAppWidget4X1SetFragment newInstance(int skipType) {
        QjAppWidget4X1SetFragment fragment = new QjAppWidget4X1SetFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), skipType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root means the layout's own root layout params are not applied to
        // a parent.
        return inflater.inflate(R.layout.qj_fragment_appwidget_x1, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            skipType = getArguments().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        }
        // initData runs before initListener, so its setProgress call happens before any listener
        // is attached and fires no change callback that would rewrite the preference.
        initData();
        initListener();
        checkAddWidget();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        QjDispatcherActivity.isFromDispatcherActivity = false;
    }

    private void checkAddWidget() {
        // 仅在满足机型条件且系统不低于7.0时显示添加按钮
        boolean isShow = false;
        // The button is visible only for a brand accepted by DeviceBrandChecker on API 24 (Android
        // 7.0) or later; every other case hides it with GONE.
        if (DeviceBrandChecker.isKnownBrand()) { // 华为 手机 品牌
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // Android版本不低于7.0系统
                isShow = true;
            }
        }
        addWidgetTv.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void initData() {
        // Defaults to 40 when nothing is stored.
        currentFloat = PreferenceUtils.getInt(StringDecoder.decode(new byte[]{}, new byte[]{})
                , 40);
        seekBar.setProgress(currentFloat);
        currentProgress.setText(currentFloat + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Alpha falls as the progress rises: progress 40 gives (100 - 40) / 100 * 255 = 153, and
        // progress 100 gives 0.
        effectRl.getBackground().setAlpha((int) ((100 - currentFloat) / 100.0f * 255));
        // 判断widgetx1是否存在
        isHasWidgetx1 = WidgetManager.getInstance().hasWidgetInstances(getContext(), QjAppWidget4X1Receiver.class);
    }

    private void initListener() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Saves on every progress step during a drag, not only when the drag ends.
                currentFloat = progress;
                // 更新本地保存的数值
                PreferenceUtils.putInt(StringDecoder.decode(new byte[]{}, new byte[]{})
                        , progress);
                currentProgress.setText(progress + StringDecoder.decode(new byte[]{}, new byte[]{}));
                effectRl.getBackground().setAlpha((int) ((100 - progress) / 100.0f * 255));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Tracker.onStopTrackingTouch(seekBar);
                // When opened with skipType 1 and no 4x1 widget exists, the user gets a toast and
                // no widgets are updated.
                if (skipType == 1 && !isHasWidgetx1) {
                    // 来源为1且尚未添加小部件时显示toast
                    ToastUtil.showShortToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Sends the complement of the chosen value; for example, progress 40 sends 60.
                WidgetManager.getInstance().updateAllWidgets(getContext(), 100 - currentFloat);
            }
        });
    }

    @Override
    public void onResume() {
        Tracker.onResume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        Tracker.onPause(this);
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Tracker.onHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
    }

    public void changeAppWidget() {
        // Delegates a refresh of the 4x1 widgets to WidgetManager using this fragment's context.
        WidgetManager.getInstance().refreshWidget4x1(getContext());
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Tracker.setUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

    @OnClick({
            R.id.deal_one, R.id.deal_two,R.id.tv_add_widget
    })
    public void onViewClicked(View view) {
        // Repeated taps within ClickGuard's window are dropped before any page opens.
        if (ClickGuard.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.deal_one:
                PageLauncher.INSTANCE.openUserAgreement(getContext());
                break;
            case R.id.deal_two:
                PageLauncher.INSTANCE.openPrivacyPolicy(getContext());
                break;
            case R.id.tv_add_widget:
                // Requests that the launcher pin a 4x1 widget, using the host activity as the
                // context.
                PageLauncher.INSTANCE.requestPinWidget(getActivity(), QjAppWidget4X1Receiver.class);
                break;
        }
    }

}
