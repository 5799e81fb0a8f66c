/*
 * Lets the user set how transparent the 5x2 home-screen widget's background is, and choose between
 * two sample styles with a switch. Both choices are persisted as preferences. onActivityCreated
 * reads the launch type, then initData restores the percentage and switch state before
 * initListener attaches listeners, so restoring fires no save. Seek bar steps are saved and
 * previewed at once, and the widget gets the opacity when the touch ends. A style toggle is saved
 * immediately but only triggers a widget refresh in onPause, and only when the page was opened
 * with type 1.
 */
package com.caldara.main.modules.desktoptools.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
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
import com.kyleduo.switchbutton.SwitchButton;
import com.pelnovo.tianqi.R;
import com.caldara.main.modules.desktoptools.act.QjDispatcherActivity;
import com.caldara.main.modules.desktoptools.receiver.QjAppWidget5X2Receiver;

import unnamed.ClickGuard;
import unnamed.DeviceBrandChecker;
import unnamed.PageLauncher;
import unnamed.PreferenceUtils;
import unnamed.StringDecoder;
import unnamed.ToastUtils;
import unnamed.WidgetManager;

public class QjAppWidget5X2SetFragment extends Fragment {


    @BindView(R.id.tv_add_widget)
    public TextView addWidgetTv;
    /**
     * Current seek bar progress as a transparency percentage; the widget receives 100 minus it as
     * opacity.
     */
    private int currentFloat;

    /**
     * Whether a 5x2 widget instance existed when initData ran; it is not rechecked afterwards.
     */
    public boolean isHasWidgetx2;

    @BindView(R.id.content_ll)
    public LinearLayout contentLl;
    @BindView(R.id.current_progress)
    public TextView currentProgress;
    @BindView(R.id.seekBar)
    public AppCompatSeekBar seekBar;
    @BindView(R.id.effect_rl)
    public RelativeLayout effectRl;
    @BindView(R.id.deal_one)
    public RelativeLayout dealOne;
    @BindView(R.id.deal_two)
    public RelativeLayout dealTwo;

    @BindView(R.id.plugInSwitch)
    public SwitchButton futureSwitch;


    @BindView(R.id.iv_shili01)
    public ImageView ivShili01;
    @BindView(R.id.iv_shili02)
    public ImageView ivShili02;

    /**
     * Launch type from the arguments, 0 if absent; value 1 gates both the release toast and the
     * refresh in onPause.
     */
    private int skipType = 0;
    /**
     * Becomes true on the first switch toggle after setup and is never reset, so every later pause
     * with type 1 refreshes the widget.
     */
    private boolean isChangeBackground = false;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding here fills the fields that initData and initListener read in onActivityCreated.
        ButterKnife.bind(this, view);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Tracker.setUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * The type rides in the argument bundle so it is still there if the framework recreates the
     * fragment.
     */
    public static QjAppWidget5X2SetFragment newInstance(int type) {
        QjAppWidget5X2SetFragment fragment = new QjAppWidget5X2SetFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        fragment.setArguments(bundle);
        return fragment;
    }


    public void changeAppWidget() {
        // Redraws every 5x2 widget through WidgetManager; onPause calls this after a style toggle.
        WidgetManager.getInstance().refreshWidget5x2(getContext());
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no arguments, skipType stays 0, so releasing the seek bar always updates the widget
        // and onPause never refreshes it.
        if (getArguments() != null) {
            skipType = getArguments().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        }
        initData();
        initListener();
        checkAddWidget();
    }

    private void checkAddWidget() {
        boolean isShow = false;
        // The add button appears only on a brand DeviceBrandChecker recognises running Android 7.0
        // (API 24) or newer.
        if (DeviceBrandChecker.isKnownBrand()) {
            isShow = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
        }
        addWidgetTv.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }


    private void initData() {
        // Defaults to 40, giving the preview layout an alpha of (60 / 100) * 255 = 153.
        currentFloat = PreferenceUtils.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 40);
        seekBar.setProgress(currentFloat);
        currentProgress.setText(currentFloat + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // progress is the transparency percentage, so the alpha is its inverse
        effectRl.getBackground().setAlpha((int) (((100 - currentFloat) / 100.0f) * 255));

        //设置选择状态
        boolean checked = PreferenceUtils.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        // The switch listener is not attached yet, so restoring the state neither sets
        // isChangeBackground nor rewrites the preference.
        futureSwitch.setChecked(checked);
        // The default of true shows the second sample image on first use.
        showShiLiStyle(checked);

        isHasWidgetx2 = WidgetManager.getInstance().hasWidgetInstances(getContext(), QjAppWidget5X2Receiver.class);


    }


    private void initListener() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Also fires on programmatic setProgress because fromUser is ignored; e.g.
                // progress 80 gives alpha (20 / 100) * 255 = 51.
                currentFloat = progress;
                PreferenceUtils.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), progress);
                currentProgress.setText(progress + StringDecoder.decode(new byte[]{}, new byte[]{}));
                effectRl.getBackground().setAlpha((int) (((100 - progress) / 100.0f) * 255));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Type 1 with no widget found at setup shows a toast; otherwise the widget is sent
                // 100 - currentFloat, e.g. 35 becomes 70.
                Tracker.onStopTrackingTouch(seekBar);
                if (skipType == 1 && !isHasWidgetx2) {
                    ToastUtils.showShortToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    WidgetManager.getInstance()
                            .updateWidgetBackground(getContext(), 100 - currentFloat, QjAppWidget5X2Receiver.class);
                }
            }
        });

        futureSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Updates the sample image and saves the choice at once; the widget itself only
                // changes when onPause sees the flag.
                Tracker.onCheckedChanged(buttonView, isChecked);
                isChangeBackground = true;
                showShiLiStyle(isChecked);
                PreferenceUtils.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isChecked);
            }
        });

    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned root is what onViewCreated later binds.
        View inflate = inflater.inflate(R.layout.qj_fragment_appwidget_5x2, null);
        return inflate;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the static flag on QjDispatcherActivity whenever this fragment is destroyed.
        QjDispatcherActivity.isFromDispatcherActivity = false;
    }


    @Override
    public void onPause() {
        Tracker.onPause(this);
        super.onPause();
        // Both a type-1 launch and at least one toggle are needed; seek bar changes alone never
        // trigger this refresh.
        if (skipType == 1 && isChangeBackground) {
            changeAppWidget();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Tracker.onHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        Tracker.onResume(this);
        super.onResume();
    }

    @OnClick({R.id.deal_one, R.id.deal_two, R.id.tv_add_widget})
    public void onViewClicked(View view) {
        // Repeated fast taps are dropped before the click is dispatched by view id.
        if (ClickGuard.isFastClick()) return;
        switch (view.getId()) {
            case R.id.deal_one:
                PageLauncher.INSTANCE.openUserAgreement(getContext());
                break;
            case R.id.deal_two:
                PageLauncher.INSTANCE.openPrivacyPolicy(getContext());
                break;
            case R.id.tv_add_widget:
                // Requests pinning a widget backed by QjAppWidget5X2Receiver through the hosting
                // activity.
                PageLauncher.INSTANCE.requestPinWidget(getActivity(), QjAppWidget5X2Receiver.class);
                break;
        }
    }

    /**
     * true shows only the second sample and false only the first, matching the switch state.
     */
    private void showShiLiStyle(boolean isShowTwo) {
        if (isShowTwo) {
            ivShili01.setVisibility(View.GONE);
            ivShili02.setVisibility(View.VISIBLE);
        } else {
            ivShili01.setVisibility(View.VISIBLE);
            ivShili02.setVisibility(View.GONE);
        }
    }

}
