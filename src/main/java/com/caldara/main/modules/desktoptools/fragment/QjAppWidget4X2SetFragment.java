/*
 * Lets the user tune the 4x2 desktop widget. A seek bar sets how transparent the widget background
 * is, and a switch picks one of two sample images and stores a boolean preference. Views are bound
 * in onViewCreated. onActivityCreated then reads skipType, loads saved values, attaches listeners
 * and decides whether the add-widget button shows. When skipType is 1, background updates need an
 * existing 4x2 widget, and a switch change triggers a widget refresh in onPause.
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
import com.pelnovo.tianqi.R2;
import com.caldara.main.modules.desktoptools.act.QjDispatcherActivity;
import com.caldara.main.modules.desktoptools.receiver.QjAppWidget4X2Receiver;

import unnamed.DeviceBrandChecker;
import unnamed.ClickGuard;
import unnamed.PageLauncher;
import unnamed.PreferenceUtils;
import unnamed.StringDecoder;
import unnamed.ToastUtils;
import unnamed.WidgetManager;

/**
 * 4x2小组件详情设置
 */
public class QjAppWidget4X2SetFragment extends Fragment {

    /**
     * Set true by any switch toggle and never reset in this class; onPause reads it to decide
     * whether to refresh the widget.
     */
    private boolean isChangeBackground =false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.qj_fragment_appwidget_4x2, null);
        return layout;
    }

    @BindView(R2.id.deal_one)
    public RelativeLayout dealOne;
    @BindView(R2.id.deal_two)
    public RelativeLayout dealTwo;

    @BindView(R2.id.effect_rl)
    public RelativeLayout effectRl;

    @BindView(R2.id.seekBar)
    public AppCompatSeekBar seekBar;

    @BindView(R2.id.current_progress)
    public TextView currentProgress;
    @BindView(R2.id.iv_shili01)
    public ImageView ivShili01;
    @BindView(R2.id.iv_shili02)
    public ImageView ivShili02;

    @BindView(R2.id.plugInSwitch)
    public SwitchButton futureSwitch;

    @BindView(R2.id.content_ll)
    public LinearLayout contentLl;
    @BindView(R2.id.tv_add_widget)
    public TextView addWidgetTv;
    /**
     * Last seek bar progress, used as a percentage: 0 leaves the preview background fully opaque
     * and 100 makes it fully transparent.
     */
    private int currentFloat;
    /**
     * Whether any 4x2 widget instance exists. It is checked once in initData and gates the
     * background update when skipType is 1.
     */
    public boolean  isHasWidgetx2;

    private void checkAddWidget(){
        // The button shows only when DeviceBrandChecker reports a known brand and the device runs
        // API 24 (Nougat) or later.
        boolean miuiFloat = DeviceBrandChecker.isKnownBrand()&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
        addWidgetTv.setVisibility(miuiFloat ? View.VISIBLE : View.GONE);
    }

    // set from the arguments given to newInstance()
    private int skipType=0;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments, skipType keeps 0. The key is read with the same decode call that
        // newInstance uses to write it.
        if (getArguments()!=null){
            skipType=getArguments().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}),0);
        }
        // initData fills the views before initListener attaches listeners. This order keeps the
        // initial setProgress and setChecked calls from writing preferences or setting
        // isChangeBackground.
        initData();
        initListener();
        checkAddWidget();

    }

    private void initData() {
        // The default progress of 40 gives alpha (100 - 40) / 100 * 255 = 153. The float cast
        // keeps 60 / 100 from truncating to 0 before the multiply.
        currentFloat = PreferenceUtils.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 40);
        seekBar.setProgress(currentFloat);
        currentProgress.setText(currentFloat + StringDecoder.decode(new byte[]{}, new byte[]{}));
        effectRl.getBackground().setAlpha((int) (((float) (100 - currentFloat)) / 100 * 255));


        boolean checked = PreferenceUtils.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        futureSwitch.setChecked(checked);
        showShiLiStyle(checked);
        isHasWidgetx2 = WidgetManager.getInstance().hasWidgetInstances(getContext(), QjAppWidget4X2Receiver.class);

    }

    private void initListener() {

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for both user drags and programmatic changes and saves each value at once;
                // the widget itself is only updated when tracking stops.
                currentFloat = progress;
                PreferenceUtils.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), progress);
                currentProgress.setText(progress + StringDecoder.decode(new byte[]{}, new byte[]{}));
                effectRl.getBackground().setAlpha((int) (((float) (100 - progress)) / 100 * 255));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Tracker.onStopTrackingTouch(seekBar);
                // With skipType 1 and no 4x2 widget placed, a toast is shown and nothing is sent.
                // Otherwise the widget receives 100 - currentFloat, so progress 30 sends 70.
                if (skipType==1&&!isHasWidgetx2){
                    ToastUtils.showShortToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }else {
                    WidgetManager.getInstance().updateWidgetBackground(getContext(), 100-currentFloat, QjAppWidget4X2Receiver.class);
                }
            }

        });
        futureSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Tracker.onCheckedChanged(buttonView, isChecked);
                isChangeBackground=true;
                showShiLiStyle(isChecked);
                PreferenceUtils.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isChecked);
            }
        });

    }

    /**
     * The bundle carries skipType into the fragment's arguments, where onActivityCreated reads it
     * back.
     */
    public static QjAppWidget4X2SetFragment newInstance(int skipType) {
        QjAppWidget4X2SetFragment f = new QjAppWidget4X2SetFragment();
        // 利用setArguments()方法传递参数给Fragment
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), skipType);
        f.setArguments(bundle);
        return f;
    }

    /**
     * True shows ivShili02 and false shows ivShili01, so exactly one sample image is visible.
     */
    private void showShiLiStyle(boolean isChecked){
        if (isChecked){
            ivShili01.setVisibility(View.GONE);
            ivShili02.setVisibility(View.VISIBLE);
        }else {
            ivShili01.setVisibility(View.VISIBLE);
            ivShili02.setVisibility(View.GONE);
        }
    }

    public void changeAppWidget() {
        WidgetManager.getInstance().refreshWidget4x2(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        QjDispatcherActivity.isFromDispatcherActivity = false;
    }

    @Override
    public void onPause() {
        Tracker.onPause(this);
        super.onPause();
        // Refreshes the widget on leaving the page only if skipType is 1 and the switch was
        // toggled at some point during this fragment's life.
        if (skipType==1&&isChangeBackground){
            changeAppWidget();
        }
    }

    @OnClick({R2.id.deal_one, R2.id.deal_two, R2.id.tv_add_widget})
    public void onViewClicked(View view) {
        // Clicks that ClickGuard reports as too fast are dropped before dispatch.
        if (ClickGuard.isFastClick()) {
            return;
        }
        final int id = view.getId();
        if (id == R.id.deal_one) {
            PageLauncher.INSTANCE.openUserAgreement(getContext());
        } else if (id == R.id.deal_two) {
            PageLauncher.INSTANCE.openPrivacyPolicy(getContext());
        }else if (id==R.id.tv_add_widget){
            // checkAddWidget hides this button with GONE unless the brand and API checks pass, so
            // this branch is reached only on those devices.
            PageLauncher.INSTANCE.requestPinWidget(getActivity(), QjAppWidget4X2Receiver.class);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding here, before onActivityCreated, makes the view fields non-null when initData and
        // initListener use them.
        ButterKnife.bind(this, view);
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Tracker.setUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }
}
