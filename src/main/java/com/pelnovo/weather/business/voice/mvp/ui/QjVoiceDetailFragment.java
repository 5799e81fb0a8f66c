/*
 * Builds the voice weather broadcast page: a pull-to-refresh list of cards fed by
 * QjVoiceViewModel, two voice players (day and 45-day month), a media volume bar, a feedback
 * dialog and ad or task prompts around playback. onCreate registers for EventBus events and
 * creates the task manager and guide popup. onViewCreated gets the activity-scoped view models,
 * binds the list, observers and volume controls, then reads the arguments. Response LiveData
 * replaces the list and may start playback, gated by a permission check and an ad dialog. onResume
 * sets isResume, registers the volume receiver and requests data; onPause clears isResume and
 * releases both players.
 */
package com.pelnovo.weather.business.voice.mvp.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.comm.ads.lib.bean.OsAdCommModel;
import com.comm.ads.lib.bean.OsAdRequestParams;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.entity.event.VoiceGoToModuleEvent;
import com.comm.common_res.event.OsNoAdEvent;
import com.comm.common_sdk.base.fragment.AppBaseFragment;
import com.comm.common_sdk.event.UpdateAdEvent;
import com.comm.widget.adtipviews.TsAdExitTipView;
import com.comm.widget.recyclerview.ChildRecyclerView;
import com.comm.widget.recyclerview.ParentRecyclerView;
import com.component.statistic.QjPageId;
import com.component.statistic.base.QjStatistic;
import com.component.statistic.event.QjMainTabItem;
import com.component.statistic.helper.QjStatisticHelper;
import com.component.statistic.helper.QjYywStatisticHelper;
import com.module.voicebroadcast.mvp.ui.activity.QjVoiceSettingActivity;
import com.module.voicebroadcast.widget.QjVideoGuidePopup;
import com.service.user.event.QjLoginEvent;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.app.QjMainApp;
import com.pelnovo.weather.business.feedback.QjVideoFeedbackViewModel;
import com.pelnovo.weather.business.video.bean.QjWeatherVideoBean;
import com.pelnovo.weather.business.voice.adapter.QjVoiceFragmentAdapter;
import com.pelnovo.weather.business.voice.bean.QjResponseData;
import com.pelnovo.weather.business.voice.vm.QjVoiceViewModel;
import com.pelnovo.weather.databinding.QjFragmentVoicePlayDetailBinding;
import com.pelnovo.weather.entitys.push.QjWarnWeatherPushEntity;
import com.pelnovo.weather.main.holder.item.QjVideo45DayItemHolder;
import com.pelnovo.weather.main.holder.item.QjVideoTodayItemHolder;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

import unnamed.AdConfigCallback;
import unnamed.AdDialogManager3;
import unnamed.AdListener2;
import unnamed.AdListenerDefaults;
import unnamed.AdManager;
import unnamed.RetryClickListener;
import unnamed.AppPreferences;
import unnamed.AudioPlayer;
import unnamed.BaseView;
import unnamed.CenterDialog;
import unnamed.ClickGuard;
import unnamed.ConfigCallback;
import unnamed.ConfigManager2;
import unnamed.ConfigRequester;
import unnamed.ContextExtKt;
import unnamed.EmptyStateHelper;
import unnamed.ExpandAnimUtils;
import com.component.modifycity.ad.QjTabInsertAdHelper;
import unnamed.Logger;
import unnamed.NetworkUtils2;
import unnamed.NewsLoadListener;
import unnamed.PermissionFlags;
import unnamed.RankingServiceFacade;
import unnamed.StatusBarUtil2;
import unnamed.StringDecoder;
import unnamed.TaskManager;
import unnamed.ToastUtils;
import unnamed.ViewUtilsKt;
import unnamed.VideoCardCallback;
import unnamed.VoicePlayListener;
import unnamed.VoicePlayManager;
import unnamed.VoicePlayManager3;
import unnamed.VolumeUtils;
import unnamed.WarningBannerView;
import unnamed.WeatherInfo;
import unnamed.WeatherManager;
import unnamed.WeatherUtils;
import unnamed.StatisticCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.AppComponent;
import unnamed.IPresenter;

/**
 * Acts as the pull-to-refresh listener (onRefresh) and the retry listener for the status view
 * (clickErrorRetry, clickEmptyRetry), and is passed as `this` to the adapter, the status helper
 * and the ranking view factory.
 */
public class QjVoiceDetailFragment extends AppBaseFragment<IPresenter> implements BaseView, NewsLoadListener, OnRefreshListener, RetryClickListener {
    /**
     * A new dialog is built on each feedback tap and kept here so commitFeedback can dismiss it
     * after a successful submit.
     */
    public CenterDialog dialog;
    /**
     * These three views are looked up inside the current feedback dialog and stay null until the
     * dialog is first opened; commitFeedback is only reached from that dialog's commit button.
     */
    private CheckBox noVoiceCheck;
    private CheckBox contentErrorCheck;
    private EditText contentText;

    /**
     * Obtained from the activity's ViewModelProvider in onViewCreated; used only to submit
     * feedback text.
     */
    private QjVideoFeedbackViewModel mVideoFeedbackViewModel;

    /**是否被失效*/
    public boolean invalidate;
    //是否来自页面
    private boolean fromActivity = false;
    /**
     * Captured in onCreate from getContext(); used later for the bottom spacer dimension, the
     * guide popup and config requests.
     */
    private Context mContext;
    /**
     * Created in onCreate; its first action requests the rewarded video ad, and the second
     * completes a task and logs a click.
     */
    private QjVideoGuidePopup videoGuidePopup;
    /**
     * Built in onViewCreated with the hosting activity and an ad position; requestVideoAd passes
     * it to AdManager.
     */
    private OsAdRequestParams mAdParams;
    /**
     * Created in onCreate; each completeTask call is guarded by a null check.
     */
    private TaskManager mTaskManager;

    /**
     * Last progress reported by the seek bar, on the 0–100 scale that setSeekBarProgress writes;
     * converted to a stream volume on touch release.
     */
    private int currentFloat;
    /**
     * Maximum music stream volume read in initSeekBar; both conversions divide or multiply by it,
     * so it must be nonzero before setSeekBarProgress runs.
     */
    private int MaxVolume;
    /**
     * Receiver and filter are created in initSeekBar and registered in onResume, so initSeekBar
     * must run first.
     */
    private VolumeReceiver mVolumeReceiver;
    private IntentFilter VolumeFilter;
    /**
     * Starts empty and is handed to the adapter; each non-null response replaces it with the
     * response list.
     */
    private List<CommItemBean> mList = new ArrayList<>();
    /**
     * Activity-scoped, so its LiveData and play status survive this fragment's view being
     * recreated.
     */
    private QjVoiceViewModel mVoiceViewModel;

    /**
     * True between onResume and onPause; it gates long-press playback, playDayVoice,
     * playMonthVoice and updateAd so no audio starts or reload runs while the page is not resumed.
     */
    private volatile boolean isResume = false;
    /**
     * Set in getBindView; all view access goes through it, so helpers must run after view
     * creation.
     */
    private QjFragmentVoicePlayDetailBinding mBinding = null;
    /**
     * Reread from AppPreferences in onCreate, onViewCreated, initData, initCurrentData and
     * onResume, so playback and warnings use the latest stored name.
     */
    private String mAreaCode;
    /**
     * Stays -1 until initIntent reads the arguments.
     */
    private int jumpType = -1;
    private String jumpSource = "";

    private QjVoiceFragmentAdapter mVoiceAdapter;
    /**
     * Reset to false in each onResume, so the volume-change statistic is reported at most once per
     * resume.
     */
    private boolean hasVoiceUpload = false;//是否已经上报了语音安排页面的上报
    /**
     * Set in onResume to the current city code from WeatherManager.
     */
    public String mSourcePage = "";

    /**
     * Container and banner are rebuilt on each response in initWarning.
     */
    private ConstraintLayout mWarningClyt = null;
    private WarningBannerView mWarningHelper = null;


    /**
     * Passed to the adapter; only onItemClick and onItemLongClick add behaviour, and the rest
     * defer to the interface defaults.
     */
    private final VideoCardCallback mFragmentCallback = new VideoCardCallback() {
        @Override
        public void onClickTabForMore() {

        }
        //点击tab标签啥的回调
        @Override
        public void onItemClick(View view, int position) {
            //停止播放
            if (mVoiceViewModel!=null){
                // The position is compared against the view model's type constants: a tap on the
                // day card stops day playback, and a tap on the month card stops month playback;
                // any other position leaves both players running.
                if (QjVoiceViewModel.TYPE_DAY == position){
                    mVoiceViewModel.setVoicePlayStatus(QjVoiceViewModel.TYPE_DAY, false);
                    // The play status is cleared before the player is released, so the card state
                    // is reset even if the release fires no listener callback.
                    VoicePlayManager.instance.release();

                }else if (QjVoiceViewModel.TYPE_MONTH == position){
                    mVoiceViewModel.setVoicePlayStatus(QjVoiceViewModel.TYPE_MONTH, false);
                    VoicePlayManager3.instance.release();
                }
            }

        }

        @Override
        public void onVideoChanged(QjWeatherVideoBean bean, boolean isAuto) {
            VideoCardCallback.super.onVideoChanged(bean, isAuto);
        }

        //点击语音播放
        @Override
        public void onItemLongClick(View view, int position) {
            // Ignores long presses when the view model is missing or the page is not resumed, so
            // no audio starts behind a paused page.
            if (mVoiceViewModel == null || !isResume) {
                return;
            }
            //1.先判断有没有权限，有弹【语音广告】，没有跳权限申请弹窗
            if (ContextCompat.checkSelfPermission(getActivity(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                    != PackageManager.PERMISSION_GRANTED) {
                //不过权限
                mVoiceViewModel.checkPlayVoice(getActivity(), mAreaCode, position, null);
            }else {
                // With the permission granted, an ad for this position is loaded first, and
                // playback is checked only from error or close, so the voice starts after the ad
                // fails or is dismissed; success does nothing. Without the permission,
                // checkPlayVoice runs at once.
                AdDialogManager3.getInstance().loadAdByType(getActivity(), position, new AdDialogManager3.AdCallback() {
                    @Override
                    public void success() {

                    }

                    @Override
                    public void error() {
                        mVoiceViewModel.checkPlayVoice(getActivity(), mAreaCode, position, null);
                    }

                    @Override
                    public void close() {
                        mVoiceViewModel.checkPlayVoice(getActivity(), mAreaCode, position, null);
                    }
                });
            }
        }

        // These overrides only forward to the interface defaults and add no behaviour of their
        // own.
        @Override
        public void onScrollStateChanged(int newState) {
            VideoCardCallback.super.onScrollStateChanged(newState);
        }

        @Override
        public void onVideoClose() {
            VideoCardCallback.super.onVideoClose();
        }

        @Override
        public void onPopupShow(View view, BasePopupWindow popup) {
            VideoCardCallback.super.onPopupShow(view, popup);
        }

        @Override
        public void onTextAction(String error, String detail) {
            VideoCardCallback.super.onTextAction(error, detail);
        }
    };

    //通过语音播放的消息
    @Subscriber(mode = ThreadMode.MAIN)
    public void smoothScrollModule(VoiceGoToModuleEvent event) {
        // Delivered on the main thread; it writes a debug log line.
        Logger.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Maps a module type to its adapter position; the range check skips scrolling when the adapter
     * returns a negative or out-of-range position, for example -1 for an absent module.
     */
    private void smoothScrollItemHolder(int moduleType) {
        int position = mVoiceAdapter.getPosition(moduleType);
        if (position >= 0 && position < mVoiceAdapter.getItemCount()) {
            // A fresh RecyclerView.State is passed because the layout manager call needs one; the
            // scroll is animated.
            mBinding.voiceFrgtRecyclerview.getLayoutManager().smoothScrollToPosition(mBinding.voiceFrgtRecyclerview, new RecyclerView.State(), position);

        }
    }

    //播放白天声音
    private final VoicePlayListener dayPlayListener = new VoicePlayListener() {
        // Registered with VoicePlayManager in playDayVoice; it keeps the today card animation and
        // the TYPE_DAY play status in step with the player.
        @Override
        public void onPrepared(MediaPlayer mp, String audioUrl) {

        }

        @Override
        public void onStart(MediaPlayer mp, String playword, String status) {
            // The holder can be null when the today card is not bound, and then only the play
            // status is updated.
            if (mVoiceAdapter != null) {
                QjVideoTodayItemHolder holder = mVoiceAdapter.getVideoTodayHolder();
                if (holder != null) {
                    holder.changeAnim(playword);
                }
            }

            if (mVoiceViewModel != null) {
                mVoiceViewModel.setVoicePlayStatus(QjVoiceViewModel.TYPE_DAY, true);
            }

        }

        @Override
        public void onError(MediaPlayer mp, int playword, int errorCode) {
            if (mVoiceViewModel != null) {
                mVoiceViewModel.setVoicePlayStatus(QjVoiceViewModel.TYPE_DAY, false);
            }
        }

        // On completion the animation and play status are reset; the follow-up ad or task step
        // runs only when resetState is true and the guide popup exists.
        @Override
        public void onComplete(MediaPlayer mp, String variation, boolean resetState) {
            if (mVoiceAdapter != null) {
                QjVideoTodayItemHolder holder = mVoiceAdapter.getVideoTodayHolder();
                if (holder != null) {
                    holder.resetAnim();
                }
            }
            if (mVoiceViewModel != null) {
                mVoiceViewModel.setVoicePlayStatus(QjVoiceViewModel.TYPE_DAY, false);
            }
            //播放完成
            if (resetState && videoGuidePopup != null) {
                onVoiceComplete();
            }
        }

        // Stopping clears the play status but leaves the card animation as it was.
        @Override
        public void onStop() {
            if (mVoiceViewModel != null) {
                mVoiceViewModel.setVoicePlayStatus(QjVoiceViewModel.TYPE_DAY, false);
            }
        }
    };


    //播放月份声音
    private final VoicePlayListener monthPlayListener = new VoicePlayListener() {

        // Mirrors the day listener for the 45-day card: it is registered with VoicePlayManager3 in
        // playMonthVoice and updates TYPE_MONTH status.
        @Override
        public void onPrepared(MediaPlayer mp, String audioUrl) {

        }

        @Override
        public void onStart(MediaPlayer mp, String playword, String status) {
            if (mVoiceAdapter != null) {
                QjVideo45DayItemHolder holder = mVoiceAdapter.getVideo45DayHolder();
                if (holder != null) {
                    holder.changeAnim(playword);
                }
            }

            if (mVoiceViewModel != null) {
                mVoiceViewModel.setVoicePlayStatus(QjVoiceViewModel.TYPE_MONTH, true);//这里需要调用二次，设置动画状态
            }
        }

        @Override
        public void onError(MediaPlayer mp, int playword, int errorCode) {
            if (mVoiceViewModel != null) {
                mVoiceViewModel.setVoicePlayStatus(QjVoiceViewModel.TYPE_MONTH, false);
            }
        }

        @Override
        public void onComplete(MediaPlayer mp, String variation, boolean resetState) {
            if (mVoiceAdapter != null) {
                QjVideo45DayItemHolder holder = mVoiceAdapter.getVideo45DayHolder();
                if (holder != null) {
                    holder.resetAnim();
                }
            }
            if (mVoiceViewModel != null) {
                mVoiceViewModel.setVoicePlayStatus(QjVoiceViewModel.TYPE_MONTH, false);
            }
            //播放完成
            if (resetState && videoGuidePopup != null) {
                // Same completion rule as the day listener: only when resetState is true and the
                // popup exists.
                onVoiceComplete();
            }

        }

        @Override
        public void onStop() {
            if (mVoiceViewModel != null) {
                mVoiceViewModel.setVoicePlayStatus(QjVoiceViewModel.TYPE_MONTH, false);
            }
        }
    };

    /**
     * Given to the adapter, which reports operation-slot shows and clicks; both are forwarded
     * unchanged to QjYywStatisticHelper.
     */
    private StatisticCallback mStatisticCallback = new StatisticCallback() {

        @Override
        public void onShow(String lightYywId) {
            QjYywStatisticHelper.yywShow(lightYywId);
        }

        @Override
        public void onClick(String lightYywId, String yywPaiXuName) {
            QjYywStatisticHelper.yywClick(lightYywId, yywPaiXuName);
        }
    };


    @Override
    public int getLayoutId() {
        return 0;
    }

    public void onResponseData(List<CommItemBean> list, boolean isFirstAd, boolean is21Ad) {

    }

    public void killMyself() {

    }

    @Override
    public View getBindView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflated without a parent container; mBinding must be assigned here before onViewCreated
        // touches any view.
        mBinding = QjFragmentVoicePlayDetailBinding.inflate(inflater);
        return mBinding.layoutRoot;
    }

    //通知该页面初始化数据
    @Override
    public void initCurrentData(int playType) {
        // Delegates with a null entry source.
        initCurrentData(playType, null);
    }

    @Override
    public void setupView(@Nullable View rootView) {

    }

    /**
     * Order matters: initData builds the adapter that initObserver's response handler calls
     * replace on, initSeekBar creates the receiver and filter that onResume registers, and
     * initIntent must run before fromActivity is read below.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAreaCode = AppPreferences.getInstance().getName();
        // Both view models come from the activity's provider, so other fragments of the same
        // activity get the same instances.
        mVoiceViewModel = new ViewModelProvider(getActivity()).get(QjVoiceViewModel.class);
        mVideoFeedbackViewModel = new ViewModelProvider(getActivity()).get(QjVideoFeedbackViewModel.class);
        initData();
        initListener();
        initObserver();
        initSeekBar();
        initStatusView();

        // Loading stays shown until finish() runs from the response observer.
        EmptyStateHelper.getInstance().setLoadingState(true, mBinding.voiceFrgtViewStatus);
        //初始化广告参数
        mAdParams = new OsAdRequestParams()
                .setActivity(getActivity())
                .setAdPosition(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Before this call fromActivity is still false, so the branch below depends on the
        // arguments being read here.
        initIntent();


        ViewGroup.LayoutParams layoutParams = mBinding.bottomView.getLayoutParams();
        // fromActivity is true only for fragments built by getInstance: data is requested at once
        // with the jump type and source, the background takes the weather colour, the bottom
        // spacer shrinks to 1 px and the back button shows. Otherwise the spacer matches the main
        // tab bar height.
        if (fromActivity) {

            mVoiceViewModel.requestData(getActivity(), jumpType, jumpSource);
            mBinding.layoutRoot.setBackgroundColor(getBackgroundResource());
            layoutParams.height = 1;
            mBinding.homeWeatherNewBack.setVisibility(View.VISIBLE);
        } else {
            // Relies on mContext from onCreate; the dimension is converted to whole pixels by
            // truncation.
            layoutParams.height = (int) mContext.getResources().getDimension(R.dimen.bg_main_tab_height);
            mBinding.homeWeatherNewBack.setVisibility(View.GONE);
        }
        mBinding.bottomView.setLayoutParams(layoutParams);
    }

    /**
     * Called from initCurrentData only for play types other than 80 and 81.
     */
    private void initInsertAd() {
        QjTabInsertAdHelper.getInstance().loadAd(StringDecoder.decode(new byte[]{}, new byte[]{}), getActivity());

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    private void initIntent() {

        // With arguments present, missing keys fall back to Bundle defaults: 0 for jumpType, null
        // for jumpSource and false for fromActivity, so jumpType keeps -1 only when there are no
        // arguments at all.
        Bundle bundle = getArguments();
        if (bundle != null) {
            jumpType = bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            jumpSource = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            fromActivity = bundle.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 背景颜色
     */
    public int getBackgroundResource() {

        // Uses the current weather's sky condition and night flag to pick the colour; with no
        // current weather it falls back to color_2c8fff.
        WeatherInfo mCurrentWeather = WeatherManager.Companion.getInstance().getCurrentWeather();
        if (mCurrentWeather != null) {
            return WeatherUtils.getWeatherTextColor(getContext(), mCurrentWeather.getSkycon(), mCurrentWeather.isNight());
        }
        return ContextExtKt.getColorCompat(getContext(), R.color.color_2c8fff);

    }


    private void initListener() {
        //返回主界面
        mBinding.homeWeatherNewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // Fast repeated taps are dropped before finishing the activity.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // Finishes the hosting activity; the button is only made visible when fromActivity
                // is true.
                getActivity().finish();
            }
        });
        //点击反馈信息
        mBinding.bottomFeedback.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (ClickGuard.isFastClick()) {
                return;
            }
            QjStatisticHelper.voicePageClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A new dialog and new view references replace the old ones on each tap, so
            // commitFeedback always reads the views of the dialog now shown.
            dialog = new CenterDialog(getActivity(), R.layout.qj_dialog_voice_feedback);
            View dialogView = dialog.getDialogView();
            noVoiceCheck = dialogView.findViewById(R.id.check_no_voice);
            contentErrorCheck = dialogView.findViewById(R.id.check_content_error);
            contentText = dialogView.findViewById(R.id.content_text);

            // The commit button is also guarded against fast clicks; the cancel button just
            // dismisses.
            dialog.setOnClickListener(R.id.commit_button, v1 -> {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                commitFeedback();
            });

            dialog.setOnClickListener(R.id.cancel_button, v1 -> {
                dialog.dismiss();
            });

            // Touches outside do not dismiss the dialog, so it closes only by cancel or by a
            // successful commit.
            dialog.setTouchOutside(false);

            dialog.show();

        });
        mBinding.ivVoicePlaySetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (ClickGuard.isFastClick()) {
                    return;
                }
                startActivity(new Intent(getActivity(), QjVoiceSettingActivity.class));
            }
        });

    }

    //提交反馈信息
    private void commitFeedback() {
        // Joins the fixed phrase of each checked box, then the trimmed free text, with no
        // separator. For example, only "  no sound  " typed and nothing checked gives "no sound".
        // An empty result shows a toast and keeps the dialog open; otherwise the dialog closes and
        // the text is submitted.
        StringBuffer resultBuffer = new StringBuffer();
        if (noVoiceCheck.isChecked()) {
            resultBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (contentErrorCheck.isChecked()) {
            resultBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String text = contentText.getText().toString();
        // The second check rejects input that is only whitespace, since it trims to empty.
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(text.trim())) {
            resultBuffer.append(text.trim());
        }
        if (TextUtils.isEmpty(resultBuffer)) {
            ToastUtils.showCenteredToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            dialog.dismiss();
            mVideoFeedbackViewModel.submitFeedBack(getActivity(), resultBuffer.toString());
        }
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    public void launchActivity(Intent intent) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Factory for standalone use: it stores the jump type and source and sets the flag that makes
     * onViewCreated treat the fragment as hosted by an activity.
     */
    public static QjVoiceDetailFragment getInstance(int jumpType, String jumpSource) {
        QjVoiceDetailFragment fragment = new QjVoiceDetailFragment();
        Bundle args = new Bundle();
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), jumpType);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), jumpSource);
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so subscriber methods still receive
        // events while the page is paused; updateAd checks isResume for that reason.
        EventBus.getDefault().register(this);

        mAreaCode = AppPreferences.getInstance().getName();
        mContext = getContext();
        mTaskManager = new TaskManager(getActivity());
        // The first action requests the rewarded video ad, which completes the task from its own
        // callbacks; the second completes the task directly and logs the click.
        videoGuidePopup = new QjVideoGuidePopup(mContext, () -> {//去获取金币
            requestVideoAd();
        }, () -> {//暂不领取
            if (mTaskManager != null) {
                mTaskManager.completeTask(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            QjStatisticHelper.voicePageOtherClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initStatusView() {
        // Binds the status view with this fragment as the retry handler, so its retry buttons call
        // clickErrorRetry or clickEmptyRetry.
        EmptyStateHelper.getInstance().bindStatusView(getActivity(), mBinding.voiceFrgtViewStatus, this);
    }

    //广告开关
    @Subscriber(mode = ThreadMode.MAIN)
    public void onNoAdEvent(OsNoAdEvent label) {
        // Reloads with type 0 and no source; type 0 does not auto-scroll and does load the insert
        // ad.
        initCurrentData(0, null);
    }

    private void initTaskYyw() {
        // Replaces the task container's contents with one ranking view sized from the dp_107 by
        // dp_90 dimensions, with a dp_6 left margin.
        mBinding.voiceTaskFlyt.removeAllViews();
        View taskCashView = RankingServiceFacade.createRankingView(getContext(), this);
        mBinding.voiceTaskFlyt.addView(taskCashView);
        ViewUtilsKt.setViewSize(taskCashView, ContextExtKt.getDimenOffset(getContext(), R.dimen.dp_107), ContextExtKt.getDimenOffset(getContext(), R.dimen.dp_90));
        ViewUtilsKt.setMargins2(taskCashView, ContextExtKt.getDimenOffset(getContext(), R.dimen.dp_6), 0, 0, 0);
    }


    /**
     * 数据初始化
     */
    private void initData() {
        // Sets the status bar spacer, then the list and refresh header; these need mBinding and
        // run before the observers are attached.
        mAreaCode = AppPreferences.getInstance().getName();
        setStatusBar();

        initRecyclerView();
        initSmartRefreshView();

    }


    private void initObserver() {

        // Observers use the activity as lifecycle owner, so they stay active while the activity is
        // started, not only while this view exists.
        mVoiceViewModel.getResponseData().observe(getActivity(), new Observer<QjResponseData>() {
            @Override
            public void onChanged(QjResponseData data) {
                boolean isDayPlay = false;
                boolean isMonthPlay = false;

                // A null response ends the refresh as failed and hides the loading view without
                // touching the list.
                if (data == null) {
                    finish(false);
                    return;
                }

                // invalidate is read before initWarning so the banner gets this response's value.
                invalidate = data.getInvalidate();
                ArrayList<QjWarnWeatherPushEntity> list = data.getWarnList();
                initWarning(list);

                mList = data.getList();
                mVoiceAdapter.replace(mList);

                int playType = data.getPlayType();
                // Only fresh (non-cache) data can start playback: 80 selects day, 81 selects
                // month. For example, playType 81 with isCacheData true sets neither flag, so
                // nothing plays.
                if (!data.isCacheData()) {
                    if (playType == 80) {
                        isDayPlay = true;
                    } else if (playType == 81) {
                        isMonthPlay = true;
                    }
                }


                Logger.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})+data.isCacheData());

                if (isDayPlay) {
                    //1.先判断有没有权限，有弹【语音广告】，没有跳权限申请弹窗
                    if (ContextCompat.checkSelfPermission(getActivity(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                            != PackageManager.PERMISSION_GRANTED) {
                        //不过权限
                        mVoiceViewModel.assembleDayInfo(getActivity(), mVoiceViewModel.getTodayItemBean(), mAreaCode, isDayPlay, false, null);
                    }else {
                        boolean finalIsDayPlay = isDayPlay;
                        // Same gate as a long press: with the permission granted, the ad for the
                        // response source is shown first and assembleDayInfo runs on error or
                        // close; without it, assembleDayInfo runs at once.
                        AdDialogManager3.getInstance().loadAdBySource(getActivity(), data.getSource(), new AdDialogManager3.AdCallback() {
                            @Override
                            public void success() {

                            }

                            @Override
                            public void error() {
                                mVoiceViewModel.assembleDayInfo(getActivity(), mVoiceViewModel.getTodayItemBean(), mAreaCode, finalIsDayPlay, false, null);
                            }

                            @Override
                            public void close() {
                                mVoiceViewModel.assembleDayInfo(getActivity(), mVoiceViewModel.getTodayItemBean(), mAreaCode, finalIsDayPlay, false, null);
                            }
                        });
                    }
                }


                // Month playback follows the same permission and ad sequence using the month item
                // bean.
                if (isMonthPlay) {
                    //1.先判断有没有权限，有弹【语音广告】，没有跳权限申请弹窗
                    if (ContextCompat.checkSelfPermission(getActivity(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                            != PackageManager.PERMISSION_GRANTED) {
                        //不过权限
                        mVoiceViewModel.assembleMonthInfo(getActivity(), mVoiceViewModel.getMonthItemBean(), mAreaCode, isMonthPlay, false, null);
                    }else {
                        boolean finalIsMonthPlay = isMonthPlay;
                        AdDialogManager3.getInstance().loadAdBySource(getActivity(), data.getSource(), new AdDialogManager3.AdCallback() {
                            @Override
                            public void success() {

                            }

                            @Override
                            public void error() {
                                mVoiceViewModel.assembleMonthInfo(getActivity(), mVoiceViewModel.getMonthItemBean(), mAreaCode, finalIsMonthPlay, false, null);
                            }

                            @Override
                            public void close() {
                                mVoiceViewModel.assembleMonthInfo(getActivity(), mVoiceViewModel.getMonthItemBean(), mAreaCode, finalIsMonthPlay, false, null);
                            }
                        });
                    }
                }
                // Reached for every non-null response, whether or not playback started, so refresh
                // and loading always end here.
                finish(true);
            }
        });

        // The view model publishes a play word when day or month voice is ready; each is handed to
        // its play method, which drops it unless the page is resumed.
        mVoiceViewModel.getVoiceDayPlay().observe(getActivity(), playWord -> {
            playDayVoice(playWord);

        });

        mVoiceViewModel.getVoiceMonthPlay().observe(getActivity(), playWord -> {
            playMonthVoice(playWord);
        });


    }

    //预警信息展示
    private void initWarning(ArrayList<QjWarnWeatherPushEntity> list) {
        // Each call clears the container and adds a new banner. A non-empty list fills it directly
        // if the container is already visible, or after the expand animation otherwise; a null or
        // empty list collapses it.
        mWarningClyt = mBinding.warningClyt;
        mWarningHelper = new WarningBannerView(getActivity());
        mWarningClyt.removeAllViews();
        mWarningClyt.addView(mWarningHelper.getView());
        if (list != null && !list.isEmpty()) {
            if (mWarningClyt.getVisibility() == View.VISIBLE) {
                initWarningView(list);
            } else {
                ExpandAnimUtils.expand(mWarningClyt, () -> initWarningView(list));
            }
            return;
        }
        ExpandAnimUtils.collapse(mWarningClyt);
    }

    private void initWarningView(ArrayList<QjWarnWeatherPushEntity> list) {
        // Visibility is forced here because the expand path calls this from its completion
        // callback.
        mWarningClyt.setVisibility(View.VISIBLE);
        mWarningHelper.setData(getContext(), list, mAreaCode, invalidate);
    }


    /**
     * Ends the pull-to-refresh with the given result and hides the loading view; it is called from
     * the response observer.
     */
    private void finish(boolean isSuccess) {
        mBinding.voiceFrgtSmartRefreshLayout.finishRefresh(isSuccess);
        EmptyStateHelper.getInstance().setLoadingState(false, mBinding.voiceFrgtViewStatus);//关闭loading页面
    }

    private void initSeekBar() {
        // Any exception stops setup at that point, so later steps (receiver, filter, listeners)
        // may be left unset.
        try {
            //获取系统最大音量值
            MaxVolume = VolumeUtils.getMaxMusicVolume(getContext());
            //设置获得目前的媒体音量
            setSeekBarProgress(getContext());
            //创建广播接收者对象
            mVolumeReceiver = new VolumeReceiver();
            VolumeFilter = new IntentFilter();
            VolumeFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));

            mBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    //就是获得当前的进度值
                    currentFloat = progress;
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    Tracker.onStopTrackingTouch(seekBar);
                    //设置音量
                    VolumeUtils.setMusicVolume(getContext(), currentFloat * MaxVolume / 100);
                    // The volume statistic is sent once, then suppressed until the next onResume
                    // resets the flag.
                    if (!hasVoiceUpload) {
                        QjStatisticHelper.voicePageClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        hasVoiceUpload = true;
                    }
                }
            });

            //音量加减的按钮
            mBinding.bottomVolumeDown.setOnClickListener(v -> {
                Tracker.onClick(v);
                // The buttons move the stream one step from its current level; the seek bar
                // position is refreshed only when VolumeReceiver gets its filtered broadcast.
                int currentVolume = VolumeUtils.getMusicVolume(getContext());
                VolumeUtils.setMusicVolume(getContext(), currentVolume - 1);
                if (!hasVoiceUpload) {
                    QjStatisticHelper.voicePageClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    hasVoiceUpload = true;
                }

            });
            mBinding.bottomVolumeUp.setOnClickListener(v -> {
                Tracker.onClick(v);
                int currentVolume = VolumeUtils.getMusicVolume(getContext());
                VolumeUtils.setMusicVolume(getContext(), currentVolume + 1);
                if (!hasVoiceUpload) {
                    QjStatisticHelper.voicePageClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    hasVoiceUpload = true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置进度条的当前值
     */
    private void setSeekBarProgress(Context context) {
        int currVolume = VolumeUtils.getMusicVolume(context);
        // Scales the stream volume to 0–100 with integer division; for example, volume 6 of 15
        // gives 600 / 15 = 40.
        mBinding.seekBar.setProgress(currVolume * 100 / MaxVolume);
    }

    private void initRecyclerView() {
        mBinding.voiceFrgtRecyclerview.initLayoutManager(getContext());
        mVoiceAdapter = new QjVoiceFragmentAdapter(getActivity(), this, mList);
        mVoiceAdapter.setFragmentCallback(mFragmentCallback);
        mVoiceAdapter.setStatisticCallback(mStatisticCallback);
        // Gives the parent list the current child list from the adapter, so nested scrolling can
        // hand over between them.
        mBinding.voiceFrgtRecyclerview.setEnableListener(new ParentRecyclerView.EnableListener() {
            @Override
            public ChildRecyclerView getChildRecyclerView() {
                return mVoiceAdapter.getCurrentChildRecyclerView();
            }
        });
        mBinding.voiceFrgtRecyclerview.setAdapter(mVoiceAdapter);
        mBinding.voiceFrgtRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Scroll state changes are forwarded to mMainCallback only when one is set.
                if (mMainCallback != null) {
                    mMainCallback.scrollStateChanged(newState);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * 初始化下拉刷新view
     */
    private void initSmartRefreshView() {
        mBinding.voiceFrgtHeader.setTitleColor(R.color.app_theme_text_white_color_60);
        mBinding.voiceFrgtHeader.setDotColor(R.color.app_theme_text_white_color_60);
        // The header hides its success logo, and auto load-more is off, so this layout is used
        // only for pull-to-refresh.
        mBinding.voiceFrgtHeader.setIsNeedSuccessLogo(false);
        mBinding.voiceFrgtSmartRefreshLayout.setEnableAutoLoadMore(false);
        mBinding.voiceFrgtSmartRefreshLayout.setOnRefreshListener(refreshlayout -> {

        });
        mBinding.voiceFrgtSmartRefreshLayout.setDisableContentWhenRefresh(true);//刷新时候禁止重载数据
        // The fragment is registered as the refresh listener, so pulls reach onRefresh.
        mBinding.voiceFrgtSmartRefreshLayout.setOnRefreshListener(this);
    }


    private void autoSmooth(int playType) {
        // Type 80 scrolls to the top and 81 to position 1, each posted on the main thread after
        // 100 ms; other types do not scroll.
        if (playType == 80) {//白天播报需要滚动到某处
            QjMainApp.runOnMainThreadDelayed(() -> mBinding.voiceFrgtRecyclerview.smoothScrollToPosition(0), 100);//滑动到顶部

        } else if (playType == 81) {
            QjMainApp.runOnMainThreadDelayed(() -> mBinding.voiceFrgtRecyclerview.smoothScrollToPosition(1), 100);

        }
    }

    /**
     * 状态栏占用
     */
    private void setStatusBar() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.weatherPlaceholderLeft.getLayoutParams();
        // The placeholder height is set to the status bar height so the content starts below it.
        layoutParams.height = StatusBarUtil2.getStatusBarHeight(getActivity());
        mBinding.weatherPlaceholderLeft.setLayoutParams(layoutParams);
    }

    private void requestVideoAd() {
        // isAdFinished makes the task complete at most once across click, close and error; for
        // example, a click followed by a close completes it only on the click.
        AdManager.getInstance().requestAd(mAdParams, new AdListener2() {
            public boolean isAdFinished = false;

            @Override
            public void onAdClicked(OsAdCommModel commModel) {
                if (isAdFinished) {
                    return;
                }

                if (mTaskManager != null) {
                    isAdFinished = true;
                    mTaskManager.completeTask(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSuccess(OsAdCommModel commModel) {

            }

            @Override
            public void onAdClose(OsAdCommModel commModel) {
                if (isAdFinished) {
                    return;
                }
                if (mTaskManager != null) {
                    isAdFinished = true;
                    mTaskManager.completeTask(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdError(OsAdCommModel commModel, int code, String message) {
                if (isAdFinished) {
                    return;
                }
                if (mTaskManager != null) {
                    isAdFinished = true;
                    mTaskManager.completeTask(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdExposed(OsAdCommModel commModel) {
            }

            @Override
            public void onAdAnimShowNext(OsAdCommModel commModel) {
                AdListenerDefaults.onAdAnimShowNext(this, commModel);
            }

            @Override
            public void onAdNext(OsAdCommModel commModel) {
                AdListenerDefaults.onAdNext(this, commModel);
            }

            @Override
            public void onAdVideoComplete(OsAdCommModel commModel) {
                AdListenerDefaults.onAdVideoComplete(this, commModel);
            }

            @Override
            public void onImageLoadEnd(OsAdCommModel commModel) {
                AdListenerDefaults.onImageLoadEnd(this, commModel);
            }

            @Override
            public void onStartActivity(OsAdCommModel commModel, String first, String second, String third) {
                AdListenerDefaults.onStartActivity(this, commModel, first, second, third);
            }
        });
    }

    /**
     * 播放语音完成
     */
    private void onVoiceComplete() {
        // Ad readiness is queried twice: the first result is kept in hasAd, and the second decides
        // whether the two-tips ad dialog loads, with empty callbacks. When it is not ready, hasAd
        // picks between flagging the guide popup and completing the task.
        boolean hasAd = AdManager.getInstance().isReady(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (AdManager.getInstance().isReady(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            AdDialogManager3.getInstance().loadTwoTipsAd(getActivity(), new AdDialogManager3.AdCallback() {
                @Override
                public void success() {

                }

                @Override
                public void error() {
                }

                @Override
                public void close() {
                }
            });
        } else if (hasAd) {
            //显示tip引导
            if (videoGuidePopup == null) {
                return;
            }
            videoGuidePopup.setShowPopupWindow(hasAd);//以此标识有没有广告（记录有没有广告）
        } else {
            if (mTaskManager != null) {
                mTaskManager.completeTask(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }


    /**
     * 播放语音
     */
    private void playDayVoice(String playWord) {
        // Dropped unless the page is resumed, so LiveData emitted while paused does not start
        // audio.
        if (!isResume) {
            return;
        }

        AudioPlayer.needHeat = true;//第一个视频播报需要热播
        // Any current playback for this word is stopped before the listener is registered, so the
        // new playback reports to dayPlayListener. AudioPlayer.needHeat is a static flag, so each
        // play method sets it before starting.
        VoicePlayManager.instance.stopVoice(playWord);
        VoicePlayManager.instance.registerListener(playWord, dayPlayListener);
    }

    private void playMonthVoice(String playWord) {
        if (!isResume) {
            return;
        }
        AudioPlayer.needHeat = false;
        // The month path clears needHeat and uses VoicePlayManager3 with the month listener, in
        // the same stop-then-register order.
        VoicePlayManager3.instance.stop(playWord);
        VoicePlayManager3.instance.addListener(playWord, monthPlayListener);

    }

    @Override
    public void clickErrorRetry() {
        // Both retry paths show a no-network toast offline; online they request data without a
        // play type or source.
        if (!NetworkUtils2.isNetworkAvailable(getActivity())) {
            ToastUtils.showCenteredToast(getActivity().getResources().getString(R.string.toast_string_tips_no_net));
        } else {
            if (mVoiceViewModel != null) {
                mVoiceViewModel.requestData(getActivity());
            }
        }
    }

    @Override
    public void clickEmptyRetry() {
        if (!NetworkUtils2.isNetworkAvailable(getActivity())) {
            ToastUtils.showCenteredToast(getActivity().getResources().getString(R.string.toast_string_tips_no_net));
        } else {
            if (mVoiceViewModel != null) {
                mVoiceViewModel.requestData(getActivity());
            }
        }
    }

    @Override
    public String getCurrentPageId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void initCurrentData(int mType, @Nullable String mReqEntrySource) {
        // Clears light status bar mode, rereads the stored name and logs it.
        StatusBarUtil2.clearStatusBarLightMode(getActivity());
        mAreaCode = AppPreferences.getInstance().getName();
        Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (mAreaCode));
        //没网络，显示错误视图
        if (!NetworkUtils2.isNetworkAvailable(getActivity())) {
            // Offline, the error view shows and no request or scroll happens; the insert-ad check
            // and background colour below still run.
            EmptyStateHelper.getInstance().setErrorState(true, mBinding.voiceFrgtViewStatus);
        } else {//有网络才进行滚动
            autoSmooth(mType);
            mVoiceViewModel.requestData(getActivity(), mType, mReqEntrySource);
        }

        // Types 80 and 81 skip the insert ad; every other type loads it.
        if (mType == 80 || mType == 81) {
        } else {
            //插屏广告
            initInsertAd();
        }
        mBinding.layoutRoot.setBackgroundColor(getBackgroundResource());
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onLoginEvent(QjLoginEvent event) {
        // The permission-request flag is cleared for every login event, before the source filter
        // returns early.
        PermissionFlags.isRequesting = false;
        // Only successful logins from the matching source complete the task.
        if (!event.flag || !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(event.fromSource)) {
            return;
        }
        if (mTaskManager != null) {
            mTaskManager.completeTask(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void lazyFetchData() {
    }


    @Override
    public void onPause() {
        super.onPause();
        // isResume is cleared first so pending play words are ignored, then both players are
        // released so audio does not continue off screen.
        isResume = false;
        if (videoGuidePopup != null) {
            videoGuidePopup.onPause();
        }
        QjStatistic.onViewPageEnd(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        VoicePlayManager.instance.release();
        VoicePlayManager3.instance.release();
    }

    /**
     * 下拉刷新:直接释放播放器
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Both players are released before reloading, so no old voice plays over the refreshed
        // list.
        VoicePlayManager.instance.release();
        VoicePlayManager3.instance.release();
        mVoiceViewModel.requestData(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        hasVoiceUpload = false;
        isResume = true;
        QjPageId.Companion.getInstance().setPageId(StringDecoder.decode(new byte[]{}, new byte[]{}));//记录当前页面
        mAreaCode = AppPreferences.getInstance().getName();
        QjStatistic.onViewPageStart(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mSourcePage = WeatherManager.Companion.getInstance().getCityCode();
        WeatherManager.Companion.getInstance().trackPage(StringDecoder.decode(new byte[]{}, new byte[]{}));


        // Registers the receiver created in initSeekBar with its filter on each resume.
        getActivity().registerReceiver(mVolumeReceiver, VolumeFilter);
        //请求配置入口
        ConfigManager2.getInstance().fetchConfig( mContext, new ConfigCallback() {
            @Override
            public void onConfigSuccess() {
            }

            @Override
            public void onConfigFailed(int code) {
            }
        });

        // Data is requested after this config request whether it succeeds or fails, so each resume
        // triggers a reload.
        ConfigRequester.getInstance().requestConfig(mContext, "", new AdConfigCallback() {
            @Override
            public void onSuccess() {
                mVoiceViewModel.requestData(getActivity());

            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                mVoiceViewModel.requestData(getActivity());

            }
        });

    }

    @Override
    public void onStatisticResume(String pageId, String elementContent) {
        super.onStatisticResume(pageId, elementContent);
        // The fields of the VOICE_TAB item are overwritten with this page id and element content
        // before the tab click is reported.
        QjMainTabItem tab = QjMainTabItem.VOICE_TAB;
        tab.pageId = pageId;
        tab.elementContent = elementContent;
        QjStatisticHelper.tabClick(tab);
    }

    //广告事件
    @Subscriber(mode = ThreadMode.MAIN)
    public void updateAd(UpdateAdEvent event) {
        // Reloads on ad updates only while resumed; events received while paused are dropped.
        if (isResume) {
            mVoiceViewModel.requestData(getActivity());
        }
    }

    /**
     * Non-static inner class, so it can reach setSeekBarProgress and the binding.
     */
    public class VolumeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Uses the broadcast's context to read the new volume and move the seek bar.
                setSeekBarProgress(context);//设置进度条
            }
        }
    }

    @Override
    public void toKeyCodeBack(AppBaseFragment.KeyBackListener listener) {
        // Back key shows the exit tip ad: exit maps to the listener's onBack and keep-on maps to
        // onHome; a null listener makes both choices do nothing.
        AdDialogManager3.getInstance().loadExitTipAd(getActivity(), StringDecoder.decode(new byte[]{}, new byte[]{}), new TsAdExitTipView.AdExitListener() {

            @Override
            public void onExit() {
                if (listener != null) {
                    listener.onBack();
                }
            }

            @Override
            public void onKeepOn() {
                if (listener != null) {
                    listener.onHome();
                }
            }
        });
    }

}
