/*
 * Drives a screen that reads three tracks aloud through a ViewPager2: a comparison track (type
 * 80), a monthly track (81) and an optional word-explanation track (83). The page list is built
 * after a weather service callback. Page selection, the play button and the three tab buttons lead
 * into playDayVoice, playMonthVoice or playWordVoice, each of which hands a list of text lines to
 * TtsPlayer. The player's SpeechCallback then switches the per-tab animations and posts EventBus
 * events to the pages. When a track completes, playNextVoice may first run a three-second
 * countdown and a rewarded ad, then advances the pager. Text lists are filled by asynchronous
 * download callbacks, so a jumpType requested on entry is honoured only by a callback that runs
 * while the fragment is resumed.
 */
package com.module.voicenew.fragment;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_sdk.base.fragment.AppBaseFragment;
import com.comm.common_sdk.event.UpdateAdEvent;
import com.comm.widget.title.CommonTitleLayout;
import com.component.statistic.QjPageId;
import com.component.statistic.base.QjStatistic;
import com.component.statistic.event.QjMainTabItem;
import com.component.statistic.helper.QjStatisticHelper;
import com.jalriria.ossservice.data.OsSpeechDayModel;
import com.jalriria.ossservice.data.OsSpeechMonthModel;
import com.jalriria.ossservice.data.OsUrlEntity;
import com.jalriria.ossservice.service.OssServerDelegate;
import com.module.voicenew.adapter.QjVoiceAdapter;
import com.module.voicenew.bean.QjVoiceContrastItemBean;
import com.module.voicenew.bean.QjVoiceMonthItemBean;
import com.module.voicenew.bean.QjVoiceWordEntity;
import com.module.voicenew.bean.QjVoiceWordItemBean;
import com.module.voicenew.databinding.QjFragmentVoiceBinding;
import com.module.voicenew.event.QjChangeContrastViewEvent;
import com.module.voicenew.event.QjChangeMonthViewEvent;
import com.module.voicenew.event.QjChangeWordViewEvent;
import com.module.voicenew.mvvm.QjVoiceModel;
import com.service.user.QjUserService;
import com.pelnovo.tianqi.R;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.DensityUtils;
import unnamed.ImageLoader;
import unnamed.ClickGuard;
import unnamed.TtsPlayer;
import unnamed.ConfigRequester;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.CountdownTimer;
import unnamed.VoiceWordStore;
import com.service.weather.service.QjWeatherServerDelegate;
import unnamed.ServiceLocator;
import unnamed.WebPageLauncher;
import unnamed.AdManager4;
import unnamed.AnimEndListener;
import unnamed.NetworkUtils2;
import unnamed.SpeechCallback;
import unnamed.RetryClickListener;
import unnamed.AdHelper;
import unnamed.NextAction;
import unnamed.Logger;
import unnamed.EmptyStateHelper;
import unnamed.PreferenceHelper;
import unnamed.AdCallback4;
import unnamed.ConfigCallback;
import unnamed.ConfigManager2;
import unnamed.LottieController;
import unnamed.ScreenHelper;
import unnamed.VoiceDownListener;
import unnamed.DelayedTaskPoster;
import unnamed.AppComponent;
import unnamed.StringDecoder;
import unnamed.AppConfig2;
import unnamed.NewsLoadListener;
import unnamed.ToastUtils;
import unnamed.AdConfigCallback;
import unnamed.DateFormatter2;
import unnamed.VoicePresenter;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * 语音播报 fragment
 */
public class QjVoiceFragment extends AppBaseFragment<VoicePresenter> implements NewsLoadListener, RetryClickListener
{

    /**
     * True when the fragment was built through getInstance, which stores true under its third key.
     * It selects the standalone layout (no tab bar spacer, back button shown). Together with
     * autoPlay, it also lets the first page selection start playback.
     */
    private boolean fromActivity = false;
    /**
     * Pages shown by the pager, in insertion order: comparison item, month item, then an optional
     * word item. selectedPage indexes this list, while currentPosition is the raw pager position;
     * onPageSelected maps one to the other with a modulo.
     */
    private List<CommItemBean> data = new ArrayList<>();

    /**
     * Spoken text for each track, one string per segment; the player receives the whole list and
     * reports the segment index back as page in onStart. The day and month lists are refilled by
     * the download callbacks, the word lists by the model observer.
     */
    private List<String> voiceDayContent = new ArrayList<>();
    private List<String> voiceMonthContent = new ArrayList<>();
    private List<String> voiceWordContent = new ArrayList<>();
    /**
     * The word observer replaces this list only on a non-empty result, so an empty word response
     * keeps the previous images.
     */
    private List<String> voiceWordImages = new ArrayList<>();//字解图片

    public QjFragmentVoiceBinding binding;
    /**
     * Created in initData. Every playback path and stopVoice read getPlayType, where 82 means idle
     * and 80, 81 or 83 names the active track.
     */
    private TtsPlayer tTsManager;

    private int selectedPage = 0;

    /**
     * Drops the first onPageSelected event, unless the fragment is in standalone mode and autoPlay
     * is already on.
     */
    private boolean isFirst = true;
    /**
     * Cleared after the first successful data callback. Until then the control bar stays hidden,
     * and initCurrentData leaves the play hint to that callback.
     */
    private boolean isFirstRequest = true;
    /**
     * Set once a rewarded ad reports next(). While it is true, checkNeedLoadVideoAd returns false,
     * so later track completions advance without a countdown; initCurrentData resets it.
     */
    private boolean hasShowVideoAd = false;
    /**
     * Track to auto-play once its content arrives. 0 and 82 request the play hint instead. Each of
     * the four auto-play paths sets it to -1, so the jump fires only once.
     */
    private int jumpType;//80-同期，81-每月，83-字解

    /**
     * Raw pager position last accepted by onPageSelected; scrollToNextPage and setCurrentItem
     * compute their targets relative to it.
     */
    private int currentPosition;//当前滑动窗口的位置
    private QjVoiceModel model;

    private QjVoiceAdapter adapter;

    public CountdownTimer mTimerHelper;

    /**
     * 播放监听
     */
    public SpeechCallback playCallback = new SpeechCallback()
    {

        @Override
        public void onStart(int page, int type) {
            Logger.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + page);
            switch (type) {
                case 80://同期
                    if (page == 0) {
                        setContrastAnimVisible(true);
                        setMonthAnimVisible(false);
                        setWordAnimVisible(false);
                    }
                    // Posted for every segment, not only the first, so the page view follows the
                    // segment being read.
                    changeContrastView(page);
                    break;
                case 81://每月
                    if (page == 0) {
                        setContrastAnimVisible(false);
                        setMonthAnimVisible(true);
                        setWordAnimVisible(false);
                    }
                    changeMonthView(page);
                    break;
                case 83://字解
                    if (page == 0) {
                        setContrastAnimVisible(false);
                        setMonthAnimVisible(false);
                        setWordAnimVisible(true);
                    }
                    changeWordView(page);
                    break;
            }

        }

        @Override
        public void onStop(int type) {
            Logger.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            switch (type) {
                case 80://同期
                    changeContrastView(0);
                    break;
                case 81://每月
                    changeMonthView(0);
                    break;
                case 83://字解
                    changeWordView(0);
                    break;
            }
        }

        @Override
        public void onComplete(int type) {
            Logger.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            switch (type) {
                case 80://同期
                    changeContrastView(0);
                    setContrastAnimVisible(false);
                    break;
                case 81://每月
                    changeMonthView(0);
                    setMonthAnimVisible(false);
                    break;
                case 83://字解
                    changeWordView(0);
                    setWordAnimVisible(false);
                    break;
            }
            // Advancing goes through playNextVoice so an ad countdown can run first; the next
            // page's onPageSelected then starts that page's track, which chains the tracks.
            // Example: finishing the month track at position 1 moves to position 2. That is the
            // word page when data has three items, or the comparison page (2 % 2 = 0) when it has
            // two.
            playNextVoice(new NextAction()
            {
                @Override
                public void next() {
                    scrollToNextPage();
                }

            });
        }

    };

    /**
     * Moves one raw position forward; onPageSelected reduces it to a data index with the modulo.
     */
    private void scrollToNextPage(){
        binding.viewpager.setCurrentItem(currentPosition + 1);
    }

    /**
     * Page views receive these events; state is the segment index taken from onStart, or 0 to
     * reset.
     */
    private void changeContrastView(int state) {
        EventBus.getDefault().post(new QjChangeContrastViewEvent(state));
    }

    private void changeMonthView(int state) {
        EventBus.getDefault().post(new QjChangeMonthViewEvent(state));

    }

    private void changeWordView(int state) {
        EventBus.getDefault().post(new QjChangeWordViewEvent(state));
    }

    /**
     * Makes the volume statistic fire once per fragment instance, whichever of the three volume
     * controls is used first.
     */
    private boolean hasVoiceUpload = false;
    /**
     * Both are built in initSeekBar and registered in initData, so initSeekBar has to run before
     * registerReceiver.
     */
    private IntentFilter volumeFilter;
    private VolumeReceiver mVolumeReceiver;

    /**
     * Device maximum volume; the seek bar works on 0 to 100 and is scaled by this value in both
     * directions.
     */
    private int maxVolume;
    /**
     * Last seek bar progress, from 0 to 100; it is applied to the device only when the drag ends.
     */
    private int currentFloat;
    /**
     * Rotation counter for the word background. The handler increments it on every message, and
     * showWordBg can reset it.
     */
    public int index = 0;
    /**
     * Gates the rotation loop. It is checked before and after the message type, and cleared on
     * pause or when a non-word page is shown, so the next queued message ends the chain without
     * re-posting.
     */
    public boolean needChangeImage = false;
    public int CHANGE_BG_MESSAGE = 1000;
    /**
     * Rotates the word background every five seconds. Example with three images and index 0: the
     * first message makes index 1 and loads image 1, the next loads image 2, and then index 3
     * wraps to image 0.
     */
    public Handler handler = new Handler()
    {
        @Override
        public void handleMessage(@NonNull Message msg) {
            index++;
            if (!needChangeImage) return;
            if (msg.what == CHANGE_BG_MESSAGE) {
                // Removing pending copies before re-posting keeps a single rotation chain even if
                // showWordBg has queued another message.
                removeMessages(CHANGE_BG_MESSAGE);
                if (!needChangeImage) return;
                int i = index % voiceWordImages.size();
                try {
                    ImageLoader.load(mContext, binding.wordBg, voiceWordImages.get(i), R.mipmap.qj_bg_voice_new);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                handler.sendEmptyMessageDelayed(CHANGE_BG_MESSAGE, 5000L);
            }

        }
    };
    /**
     * Set when an entry jumpType is honoured; with fromActivity it lets the first page selection
     * play instead of being dropped.
     */
    private boolean autoPlay = false;
    /**
     * Preference keys. The first two back the slide-up hint (once per day, fewer than three times
     * in total); the third counts play hint showings (fewer than five).
     */
    public String SLIDE_UP_SHOW_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String SLIDE_UP_SHOW_TIMES = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String PLAY_ANIM_SHOW_TIMES = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Stores jumpType, the word page URL and a true flag in the arguments. initIntent reads the
     * same three keys back, and the flag becomes fromActivity.
     */
    public static QjVoiceFragment getInstance(int jumpType, String wordsRomteUrl) {
        QjVoiceFragment fragment = new QjVoiceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), jumpType);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), wordsRomteUrl);
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getCurrentPageId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * Attaches the adapter and a page callback that turns every accepted page change into playback
     * of that page's track.
     */
    private void initViewPager() {
        adapter = new QjVoiceAdapter(getActivity(), getLifecycle());
        binding.viewpager.setAdapter(adapter);
        binding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Logger.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + position);
                // The first selection event is dropped unless the fragment is in standalone mode
                // with autoPlay set. Either way isFirst is cleared, so later selections pass.
                if (isFirst) {
                    if (fromActivity && autoPlay) {
                        isFirst = false;
                    } else {
                        isFirst = false;
                        return;
                    }
                } else {
                    isFirst = false;
                }
                QjStatisticHelper.voicePageClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // currentPosition starts at 0, so a selection of position 0 before any other page
                // has been accepted returns here.
                if(currentPosition == position){
                    return;
                }

                if (data == null || data.size() == 0) return;
                currentPosition = position;
                // Example: with three pages and raw position 4, selectedPage is 4 % 3 = 1, the
                // month page.
                selectedPage = position % data.size();
                CommItemBean commItemBean = data.get(selectedPage);

                // Posted with a 20 ms delay, so the view changes and playback run after this
                // selection callback has returned.
                DelayedTaskPoster.post(() -> showPageType(commItemBean), 20);
            }

            // View type 1 is the comparison page (track 80), 2 the month page (81) and 3 the word
            // page (83). Each branch sets the title, marks its tab as selected and starts its
            // track. Only the word branch shows the background and starts the rotation; the others
            // stop it.
            private void showPageType(CommItemBean commItemBean) {

                if (commItemBean.getViewType() == 1) {
                    binding.wordBg.setVisibility(GONE);
                    needChangeImage = false;
                    binding.commonTitleLayout.setMiddleTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    binding.contrastImg.setSelected(true);
                    binding.monthImg.setSelected(false);
                    binding.wordImg.setSelected(false);
                    playDayVoice();
                } else if (commItemBean.getViewType() == 2) {
                    binding.wordBg.setVisibility(GONE);
                    needChangeImage = false;
                    binding.commonTitleLayout.setMiddleTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    playMonthVoice();
                    binding.contrastImg.setSelected(false);
                    binding.monthImg.setSelected(true);
                    binding.wordImg.setSelected(false);
                } else if (commItemBean.getViewType() == 3) {
                    binding.wordBg.setVisibility(VISIBLE);
                    // -1 keeps the current rotation index rather than restarting from the first
                    // image.
                    showWordBg(-1);
                    binding.commonTitleLayout.setMiddleTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    playWordVoice();
                    binding.contrastImg.setSelected(false);
                    binding.monthImg.setSelected(false);
                    binding.wordImg.setSelected(true);
                }
                // Any accepted page change hides the play hint and shows the pause icon, since a
                // track has just been started.
                binding.playTipsImg.setVisibility(GONE);
                binding.playLottieAnim.setVisibility(GONE);
                binding.controlPlay.setImageResource(R.mipmap.qj_icon_voice_new_pause);
            }
        });
    }

    /**
     * Reads back the arguments written by getInstance. Without arguments, jumpType stays 0 and
     * fromActivity stays false, which is the embedded tab mode.
     */
    private void initIntent() {
        Bundle extras = getArguments();
        if (extras != null) {
            jumpType = extras.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            wordUrl = extras.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            fromActivity = extras.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置各控件的点击与触摸监听
     */
    private void initListener() {
        // Right title action: passes the current context and activity to the user service's
        // login-state handling, if that service is registered.
        binding.commonTitleLayout.getTvRight1Layout().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (ClickGuard.isFastClick()) return;
                QjStatisticHelper.voicePageClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
                QjUserService mUserService = ServiceLocator.getInstance().get(QjUserService.class);
                if (mUserService != null) {
                    mUserService.observeLoginState(
                            mContext,
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            getActivity());

                }
            }
        });
        // Toggles playback. When the player is idle (type 82), it replays the current page's
        // track, moving the pager first if needed; otherwise it stops playback and logs the stop.
        binding.controlPlay.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (ClickGuard.isFastClick()) return;
                if (tTsManager.getPlayType() == 82) {//停止状态
                    if (data == null || data.size() == 0) return;
                    binding.playTipsImg.setVisibility(GONE);
                    binding.playLottieAnim.setVisibility(GONE);
                    binding.controlPlay.setImageResource(R.mipmap.qj_icon_voice_new_pause);
                    CommItemBean commItemBean = data.get(selectedPage);
                    if (commItemBean.getViewType() == 1) {
                        scrollAndPlayDayVoice();
                        QjStatisticHelper.voicePageClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (commItemBean.getViewType() == 2) {
                        scrollAndPlayMonthVoice();
                        QjStatisticHelper.voicePageClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (commItemBean.getViewType() == 3) {
                        scrollAndPlayWordVoice();
                        QjStatisticHelper.voicePageClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                } else {
                    stopVoice(true);
                }
            }
        });

        // Each tab button does nothing when its own page is already selected. Otherwise it jumps
        // to that page, whose selection then starts the track, or plays directly when no jump
        // happens.
        binding.contrastClyt.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (ClickGuard.isFastClick()) return;
                QjStatisticHelper.voicePageClick(StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (data == null || data.size() == 0) return;
                CommItemBean commItemBean = data.get(selectedPage);
                if (commItemBean.getViewType() == 1) {
                    return;
                }
                scrollAndPlayDayVoice();
            }
        });

        binding.monthClyt.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (ClickGuard.isFastClick()) return;
                QjStatisticHelper.voicePageClick(StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (data == null || data.size() == 0) return;
                CommItemBean commItemBean = data.get(selectedPage);
                if (commItemBean.getViewType() == 2) {
                    return;
                }
                scrollAndPlayMonthVoice();
            }
        });

        binding.wordClyt.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (ClickGuard.isFastClick()) return;
                QjStatisticHelper.voicePageClick(StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (data == null || data.size() == 0) return;
                CommItemBean commItemBean = data.get(selectedPage);
                if (commItemBean.getViewType() == 3) {
                    return;
                }
                scrollAndPlayWordVoice();
            }
        });

        // Any touch on the slide-up hint hides it and consumes the event, so the touch does not
        // reach views underneath.
        binding.rlytSlideup.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                binding.rlytSlideup.setVisibility(GONE);
                return true;
            }
        });
    }

    /**
     * 滚动到对应位置播放.
     */
    private void scrollAndPlayDayVoice() {
        //如果不在当前状态，则需要跳播
        if (setCurrentItem(1)) return;
        // Reached when the day page is already selected or the adapter has no day page; in every
        // other case setCurrentItem has moved the pager, and onPageSelected starts the track.
        playDayVoice();
    }

    /**
     * 滚动到对应位置播放.
     */
    private void scrollAndPlayMonthVoice() {
        if (setCurrentItem(2)) return;
        playMonthVoice();
    }

    /**
     * 滚动到对应位置播放.
     */
    private void scrollAndPlayWordVoice() {
        if (setCurrentItem(3)) return;
        playWordVoice();
    }

    /**
     * Returns true when it moved the pager, meaning the page callback will start playback. The
     * jump keeps the raw position's offset: with currentPosition 4 (selectedPage 1) and the word
     * page at index 2, the pager goes to 4 + 2 - 1 = 5. It returns false when the type has no page
     * or is already selected, so the caller plays directly.
     */
    private boolean setCurrentItem(int type) {
        int position = adapter.getPosition(type);
        if (position >= 0 && position < data.size()) {
            //如果不在当前状态，则需要跳播
            if (position != selectedPage) {
                binding.viewpager.setCurrentItem(currentPosition + position - selectedPage);
                return true;
            }
        }
        return false;
    }

    /**
     * Merges word results into the page list. An existing word item is updated in place; otherwise
     * an item is appended and the word tab revealed. An empty result hides the word tab but leaves
     * any word page already in data.
     */
    private void initObserver() {
        model.getWordData().observe(this, list ->
        {
            if (list == null || list.size() == 0) {
                showControlWord(false);
                return;
            }
            voiceWordContent = ((QjVoiceWordEntity) list.get(0)).getContentDescList();
            voiceWordImages = ((QjVoiceWordEntity) list.get(0)).getImgUrlList();
            // Without the base pages the word item is not added here; requestVoiceData builds the
            // list, including a word page from VoiceWordStore.
            if (data == null || data.size() == 0) return;

            int position = adapter.getPosition(3);
            if (position >= 0 && position < data.size()) {
                QjVoiceWordItemBean item = (QjVoiceWordItemBean) data.get(position);
                item.setData(list);
            } else {
                showControlWord(true);
                data.add(new QjVoiceWordItemBean(list));
            }
            adapter.setData(data);

            // Auto-plays the word track only while resumed; setting jumpType to -1 keeps the other
            // callbacks from firing it again.
            if (jumpType == 83 && resume) {
                autoPlay = true;
                jumpType = -1;
                scrollAndPlayWordVoice();
                binding.controlPlay.setImageResource(R.mipmap.qj_icon_voice_new_pause);
            }
        });
    }

    /**
     * Sets up the volume controls: the seek bar maps 0 to 100 onto 0 to maxVolume, and the two
     * buttons step the raw volume by one. Exceptions are caught and printed.
     */
    private void initSeekBar() {
        try {
            maxVolume = ScreenHelper.getMaxVolume(getContext());//获取最大声音;
            setSeekBarProgress(getContext());
            mVolumeReceiver = new VolumeReceiver();
            volumeFilter = new IntentFilter();
            volumeFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
            {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    currentFloat = i;
                }
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    Tracker.onStopTrackingTouch(seekBar);
                    // 根据当前拖动的值，设置当前手机的媒体音量
                    ScreenHelper.setVolume(getContext(), currentFloat * maxVolume / 100);// 设置音量

                    if (!hasVoiceUpload) {
                        QjStatisticHelper.voicePageClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        hasVoiceUpload = true;
                    }
                }
            });
            //音量减操作
            binding.controlVolumeDown.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    int volume = ScreenHelper.getVolume(getContext());
                    ScreenHelper.setVolume(getContext(), volume - 1);
                    if (!hasVoiceUpload) {
                        QjStatisticHelper.voicePageClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        hasVoiceUpload = true;
                    }
                }
            });

            //音量加操作
            binding.controlVolumeUp.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    int volume = ScreenHelper.getVolume(getContext());
                    ScreenHelper.setVolume(getContext(), volume + 1);
                    if (!hasVoiceUpload) {
                        QjStatisticHelper.voicePageClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        hasVoiceUpload = true;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts the device volume to the 0 to 100 scale. Example: volume 7 of 15 gives 700 / 15 =
     * 46. maxVolume has to be set before this runs.
     */
    private void setSeekBarProgress(Context context) {
        int volume = ScreenHelper.getVolume(context);
        binding.seekBar.setProgress(volume * 100 / maxVolume);
    }

    /**
     * Pull-to-refresh: this fragment is the refresh listener, so a pull calls onRefresh. Content
     * is disabled while refreshing, and finish() ends the refresh.
     */
    private void initSmartRefreshView() {
        binding.voiceHeader.setTitleColor(R.color.app_theme_text_white_color_60);
        binding.voiceHeader.setDotColor(R.color.app_theme_text_white_color_60);
        binding.voiceHeader.setIsNeedSuccessLogo(false);
        binding.voiceSmartRefreshLayout.setEnableAutoLoadMore(false);
        binding.voiceSmartRefreshLayout.setDisableContentWhenRefresh(true);
        binding.voiceSmartRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Registers this fragment as the retry listener for the empty and error states of
     * voiceViewStatus.
     */
    private void initStatusView() {
        EmptyStateHelper.getInstance()
                .bindStatusView(getActivity(), binding.voiceViewStatus,this);
    }

    /**
     * Builds the page list. The word request starts first and reports through the observer; when
     * the feature is off, the stored word JSON is cleared instead. The two base entities come
     * through the weather service callback, which rebuilds data, appends a word page from
     * VoiceWordStore if it has one, and starts the day and month text downloads. It is called on
     * entry, retry, refresh, resume and ad updates, so it can run many times.
     */
    private void requestVoiceData() {
        /*请求字解*/
        if (AppConfig2.isAodvEnabled()) {
            model.requestWord();
        } else {
            VoiceWordStore.setVoiceWordsJson("");
        }

        ServiceLocator.getInstance().getService(QjWeatherServerDelegate.class).showUpgradeDialog(getActivity(), (hjListEntity, nyListEntity) ->
        {
            // A missing entity counts as a failure: the refresh ends unsuccessfully and data is
            // left unchanged.
            if (hjListEntity == null || nyListEntity == null) {
                finish(false);
                return;
            }
            if (isFirstRequest) {
                binding.controlClyt.setVisibility(VISIBLE);
                // On the first load, the play hint appears only in embedded mode and only when no
                // specific track was requested.
                if (!fromActivity && (jumpType == 0 || jumpType == 82)) {
                    showPlayAnim();
                }
            }
            isFirstRequest = false;
            // Rebuilding from scratch places the comparison page at index 0 and the month page at
            // index 1 on every load.
            data.clear();
            data.add(new QjVoiceContrastItemBean(hjListEntity));
            data.add(new QjVoiceMonthItemBean(nyListEntity));
            List<QjVoiceWordEntity> voiceWords = VoiceWordStore.getVoiceWords();
            if (voiceWords != null && voiceWords.size() != 0) {
                showControlWord(true);
                data.add(new QjVoiceWordItemBean(voiceWords));
                adapter.setData(data);

                if (jumpType == 83 && resume) {
                    autoPlay = true;
                    jumpType = -1;
                    scrollAndPlayWordVoice();
                    binding.controlPlay.setImageResource(R.mipmap.qj_icon_voice_new_pause);
                }
            } else {
                showControlWord(false);
                adapter.setData(data);
            }

            // These downloads finish later; until then the track lists keep their previous text,
            // or are empty on the first load.
            assembleDayAndTomorrowInfo(hjListEntity.getDayModel());
            assembleDay15Info(nyListEntity.getSpeechMonthModel());
            showSlideUpAnim();
            finish(true);
        });
    }

    /**
     * Ends both the pull-to-refresh and the loading overlay, whether the load succeeded or not.
     */
    private void finish(boolean success) {
        binding.voiceSmartRefreshLayout.finishRefresh(success);
        EmptyStateHelper.getInstance().setLoadingState(false,binding.voiceViewStatus);
    }

    /**
     * Both retry actions reload only when a network is available; otherwise a centered toast
     * reports no connection.
     */
    @Override
    public void clickEmptyRetry() {
        if (!NetworkUtils2.isNetworkAvailable(getActivity())) {
            ToastUtils.showCenteredToast(getActivity().getResources().getString(R.string.toast_string_tips_no_net));
        } else {
            requestVoiceData();
        }
    }

    @Override
    public void clickErrorRetry() {
        if (!NetworkUtils2.isNetworkAvailable(getActivity())) {
            ToastUtils.showCenteredToast(getActivity().getResources().getString(R.string.toast_string_tips_no_net));
        } else {
            requestVoiceData();
        }
    }

    /**
     * Shows or hides the word tab and moves the volume-down button to match: 188 dp from the left
     * with three tabs, 125 dp with two.
     */
    private void showControlWord(boolean isShow) {
        try {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.controlVolumeDown.getLayoutParams();
            if (isShow) {
                binding.wordClyt.setVisibility(VISIBLE);
                layoutParams.leftMargin = DensityUtils.dp2px(getActivity(), 188.0F);
            } else {
                binding.wordClyt.setVisibility(GONE);
                layoutParams.leftMargin = DensityUtils.dp2px(getActivity(), 125.0F);
            }
            binding.controlVolumeDown.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the month track. On success, the descriptions of the returned entries replace the
     * month text, and a pending month jump is honoured while resumed.
     */
    private void assembleDay15Info(OsSpeechMonthModel monthModel) {
        ServiceLocator.getInstance().get(OssServerDelegate.class)
                .updateMonthVoice("",monthModel, new VoiceDownListener() {
                    @Override
                    public void onSuccess(@Nullable List<? extends OsUrlEntity> result) {
                        Logger.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        voiceMonthContent.clear();
                        for (OsUrlEntity bean : result) {
                            voiceMonthContent.add(bean.getDesc());
                        }
                        if (jumpType == 81 && resume) {
                            autoPlay = true;
                            jumpType = -1;
                            scrollAndPlayMonthVoice();
                            binding.controlPlay.setImageResource(R.mipmap.qj_icon_voice_new_pause);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        VoiceDownListener.super.onFailure(message);
                    }
                });
    }

    /**
     * Requests the day track. A null or empty result keeps the previous day text; otherwise the
     * descriptions replace it, and a pending day jump is honoured while resumed.
     */
    private void assembleDayAndTomorrowInfo(OsSpeechDayModel dayModel) {
        ServiceLocator.getInstance().get(OssServerDelegate.class)
                .downloadDayVoice("",dayModel, new VoiceDownListener() {
                    @Override
                    public void onSuccess(List<? extends OsUrlEntity> result) {
                        Logger.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (result == null || result.size() == 0) return;
                        voiceDayContent.clear();
                        for (OsUrlEntity bean : result) {
                            voiceDayContent.add(bean.getDesc());
                        }
                        if (jumpType == 80 && resume) {
                            autoPlay = true;
                            jumpType = -1;
                            scrollAndPlayDayVoice();
                            binding.controlPlay.setImageResource(R.mipmap.qj_icon_voice_new_pause);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        VoiceDownListener.super.onFailure(message);
                    }
                });
    }

    /**
     * Each play method logs, then passes its whole text list to the player under its track type;
     * playCallback and stopVoice later switch on that type.
     */
    private void playDayVoice() {
        QjStatisticHelper.voicePageClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
        tTsManager.play(80, voiceDayContent);
    }

    private void playMonthVoice() {
        QjStatisticHelper.voicePageClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
        tTsManager.play(81, voiceMonthContent);
    }

    private void playWordVoice() {
        QjStatisticHelper.voicePageClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
        tTsManager.play(83, voiceWordContent);
    }

    /**
     * Runs action right away, or after the countdown and ad when an ad is still due. Both ad
     * outcomes continue to action, so the next page still follows.
     */
    private void playNextVoice( NextAction action) {
        if (checkNeedLoadVideoAd()) {
            showVideoTips(new NextAction()
            {
                @Override
                public void next() {
                    if (action != null) action.next();
                }
            });

        } else {
            if (action != null) action.next();
        }
    }

    /**
     * An ad is due until one completes in this fragment instance, and only if its ad position is
     * enabled.
     */
    private boolean checkNeedLoadVideoAd() {
        return !hasShowVideoAd &&
                AdManager4.getInstance().isEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 倒计时提示后展示激励视频广告
     */
    private void showVideoTips(final NextAction action) {
        // Shows the tips bar, counts down three seconds in one-second ticks, then hides the bar
        // and loads the rewarded ad.
        binding.rlytNextTips.setVisibility(VISIBLE);
        mTimerHelper = new CountdownTimer("");
        mTimerHelper.start(3L, 1L, new CountdownTimer.Callback()
        {

            @Override
            public void onTick(long remaining) {
                Logger.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + remaining);
                // The label shows remaining - 1, so a tick reporting 3 displays 2.
                binding.tvNextTips.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + (remaining - 1L)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onComplete(String finishText) {
                Logger.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                binding.rlytNextTips.setVisibility(GONE);
                //展示激励广告
                AdHelper.loadAdWithCallback(getActivity(), StringDecoder.decode(new byte[]{}, new byte[]{}), new AdCallback4()
                {

                    @Override
                    public void next() {
                        // Only a finished ad sets the flag; on error playback continues without
                        // it, so the next track completion tries the ad again.
                        hasShowVideoAd = true;
                        if (action != null) action.next();
                    }

                    @Override
                    public void error() {
                        if (action != null) action.next();
                    }

                });

            }
        });
    }


    /**
     * Loads the current image right away. With two or more images, it clears queued messages and
     * restarts the five-second rotation. An i of -1 keeps index; onResume passes 0 to restart from
     * the first image.
     */
    private void showWordBg(int i) {
        if(i!=-1){
            index = i;
        }
        if (voiceWordImages != null && voiceWordImages.size() > 0) {
            try {
                ImageLoader.load(mContext, binding.wordBg, voiceWordImages.get(index % voiceWordImages.size()), R.mipmap.qj_bg_voice_new);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (voiceWordImages.size() > 1) {
                needChangeImage = true;
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessageDelayed(CHANGE_BG_MESSAGE, 5000L);
            }
        }
    }

    /**
     * The slide-up hint needs three things: a track must be playing, the calendar day must differ
     * from the last showing, and fewer than three showings may be stored. Each showing stores the
     * time and count, and the hint hides itself after five seconds. Example: two earlier showings,
     * the last yesterday, allow a third and final one.
     */
    private void showSlideUpAnim() {
        if (tTsManager.getPlayType() == 80
                || tTsManager.getPlayType() == 81
                || tTsManager.getPlayType() == 83) {

            long time = PreferenceHelper.getInstance().getLong(SLIDE_UP_SHOW_TIME, 0L);
            int times = PreferenceHelper.getInstance().getInt(SLIDE_UP_SHOW_TIMES, 0);
            if (!DateFormatter2.isSameDay(time, System.currentTimeMillis()) && times < 3) {
                PreferenceHelper.getInstance().putLong(SLIDE_UP_SHOW_TIME, System.currentTimeMillis());
                PreferenceHelper.getInstance().putInt(SLIDE_UP_SHOW_TIMES, times + 1);

                binding.rlytSlideup.setVisibility(VISIBLE);
                showAnim(binding.slideupLottieAnim, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                DelayedTaskPoster.post(() -> binding.rlytSlideup.setVisibility(GONE), 5000);
            } else {
                binding.rlytSlideup.setVisibility(GONE);
            }
        } else {
            binding.rlytSlideup.setVisibility(GONE);
        }
    }

    private void showAnim(LottieAnimationView lottie, String path, boolean imageAssetsFolder) {
        showAnim(lottie, path, imageAssetsFolder, null);
    }

    /**
     * Plays a Lottie animation from the given asset path plus a fixed suffix, through a
     * LottieController that sets visibility while playing and at the end. A listener forwards the
     * end of the animation to the optional AnimEndListener.
     */
    private void showAnim(LottieAnimationView lottie, String path, boolean imageAssetsFolder, AnimEndListener listener) {
        LottieController helper = new LottieController(lottie);
        helper.setPlayingVisibility(0);
        helper.setEndVisibility(8);
        helper.setAnimation(path + StringDecoder.decode(new byte[]{}, new byte[]{}));
        helper.play(mContext, null, path + StringDecoder.decode(new byte[]{}, new byte[]{}), imageAssetsFolder);
        lottie.addAnimatorListener(new Animator.AnimatorListener()
        {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (listener != null) listener.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Shows the play hint while the stored count is below five and at most once per fragment
     * instance; otherwise both hint views are hidden.
     */
    private void showPlayAnim() {
        int times = PreferenceHelper.getInstance().getInt(PLAY_ANIM_SHOW_TIMES, 0);
        if (times < 5 && !hasShowPlayAnim) {
            PreferenceHelper.getInstance().putLong(PLAY_ANIM_SHOW_TIMES, times + 1);
            hasShowPlayAnim = true;
            binding.playTipsImg.setVisibility(VISIBLE);
            binding.playLottieAnim.setVisibility(VISIBLE);
            showAnim(binding.playLottieAnim, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        } else {
            binding.playTipsImg.setVisibility(GONE);
            binding.playLottieAnim.setVisibility(GONE);
        }
    }

    private void stopVoice() {
        stopVoice(false);
    }

    /**
     * Does nothing when the player is idle. Otherwise it resets the active page and its tab
     * animation, logs a user stop when asked, switches to the play icon and stops the player.
     */
    private void stopVoice(boolean isShowLog) {

        if (tTsManager.getPlayType() == 82) return;
        if (tTsManager.getPlayType() == 80) {
            changeContrastView(0);
            setContrastAnimVisible(false);
        if (isShowLog)    QjStatisticHelper.voicePageClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (tTsManager.getPlayType() == 81) {
            changeMonthView(0);
            setMonthAnimVisible(false);
            if (isShowLog)  QjStatisticHelper.voicePageClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (tTsManager.getPlayType() == 83) {
            changeWordView(0);
            setWordAnimVisible(false);
            if (isShowLog) QjStatisticHelper.voicePageClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        binding.controlPlay.setImageResource(R.mipmap.qj_icon_voice_new_play);
        tTsManager.stop();
    }

    /**
     * Swaps the static tab icon for its animation while the comparison track plays, and back; the
     * month and word variants below do the same.
     */
    private void setContrastAnimVisible(boolean visible) {
        if (visible) {
            binding.contrastImg.setVisibility(GONE);
            binding.contrastLottieAnimation.setVisibility(VISIBLE);
            showAnim(binding.contrastLottieAnimation, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        } else {
            binding.contrastImg.setVisibility(VISIBLE);
            binding.contrastLottieAnimation.setVisibility(GONE);
        }
    }

    private void setMonthAnimVisible(boolean visible) {
        if (visible) {
            binding.monthImg.setVisibility(GONE);
            binding.monthLottieAnimation.setVisibility(VISIBLE);
            showAnim(binding.monthLottieAnimation, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        } else {
            binding.monthImg.setVisibility(VISIBLE);
            binding.monthLottieAnimation.setVisibility(GONE);
        }
    }

    private void setWordAnimVisible(boolean visible) {
        if (visible) {
            binding.wordImg.setVisibility(GONE);
            binding.wordLottieAnimation.setVisibility(VISIBLE);
            showAnim(binding.wordLottieAnimation, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        } else {
            binding.wordImg.setVisibility(VISIBLE);
            binding.wordLottieAnimation.setVisibility(GONE);
        }
    }


    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getBindView(LayoutInflater inflater, ViewGroup container) {
        // binding is assigned here, and every later method reads its views through it.
        binding = QjFragmentVoiceBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Arguments are read before the title and mode checks. The player and its listener exist
        // before any page can be selected. initSeekBar builds the receiver and filter that
        // registerReceiver needs.
        EventBus.getDefault().register(this);
        initIntent();
        binding.commonTitleLayout.setTitleStyle(CommonTitleLayout.TitleStyle.DEFAULT)
                .setBgColor(R.color.transparent)
                .setMiddleTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setTitleTextColor(R.color.white)
                .setRightText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The model has to exist before initObserver and requestVoiceData use it.
        model = new ViewModelProvider(this).get(QjVoiceModel.class);
        tTsManager = new TtsPlayer(getActivity());
        tTsManager.initTts();
        tTsManager.setListener(playCallback);

        initViewPager();
        initObserver();
        initListener();
        initSeekBar();
        getActivity().registerReceiver(mVolumeReceiver, volumeFilter);
        binding.controlClyt.setVisibility(GONE);
        binding.contrastImg.setSelected(true);
        initSmartRefreshView();
        EmptyStateHelper.getInstance().setLoadingState(true,binding.voiceViewStatus);
        initStatusView();
        ViewGroup.LayoutParams layoutParams = binding.bottomView.getLayoutParams();
        if (fromActivity) {
            // In standalone mode the word track needs both the voice flag and the feature flag.
            // Without them the fragment opens wordUrl, if one was passed, and finishes its
            // activity. That return also skips the layout changes below.
            if (jumpType == 83 && (!VoiceWordStore.isVoiceEnabled() || !AppConfig2.isAodvEnabled())) {
                gotoWordPage();
                return;
            } else {
                requestVoiceData();
            }
            // Standalone mode has no tab bar, so the spacer is collapsed and the back button
            // shown; embedded mode reserves the tab bar height and loads data through
            // initCurrentData or later events.
            layoutParams.height = 0;
            binding.commonTitleLayout.getNewLeftLayout().setVisibility(VISIBLE);
        } else {
            layoutParams.height = (int) mContext.getResources().getDimension(R.dimen.bg_main_tab_height);
            binding.commonTitleLayout.getNewLeftLayout().setVisibility(GONE);
        }
        binding.bottomView.setLayoutParams(layoutParams);
    }

    private String wordUrl;
    public boolean resume = false;
    public boolean hasShowPlayAnim = false;

    /**
     * Static, so the one-second window is shared by every instance of this fragment.
     */
    private static long lastClickTime;

    /**
     * 是否快速点击
     */
    public boolean isFastDoubleClick() {
        // Returns true for a call within one second after the last accepted call. Rejected calls
        // do not update lastClickTime, so repeated taps are measured from the first accepted one.
        // A zero or negative gap counts as not fast.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 1000) {
            Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        lastClickTime = time;
        return false;
    }

    @Override
    public void lazyFetchData() {

    }
    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player, then removes the receiver and EventBus registrations made in
        // initData.
        tTsManager.release();
        getActivity().unregisterReceiver(mVolumeReceiver);//销毁音量变化广播接收者
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void setupView(@Nullable View view) {

    }

    private void gotoWordPage() {
        // Opens the word URL when one was passed, and finishes the host activity either way.
        if (!TextUtils.isEmpty(wordUrl)) {
            WebPageLauncher.openWebPage(getActivity(), "", wordUrl, false);
        }
        getActivity().finish();
    }

    @Override
    public void initCurrentData(int jumpType, @Nullable String desc) {
        // Called with a target track when the tab is shown. It resets the ad flag and sets
        // jumpType so the next matching download can auto-play, then shows the error state when
        // offline or reloads. Before the first load, the play hint is left to the requestVoiceData
        // callback.
        hasShowVideoAd = false;
        this.jumpType = jumpType;
        if (!NetworkUtils2.isNetworkAvailable(getActivity())) {
            EmptyStateHelper.getInstance().setErrorState(true, binding.voiceViewStatus);
        } else {
            requestVoiceData();
            if (!isFirstRequest && (jumpType == 0 || jumpType == 82)) {
                showPlayAnim();
            } else {
                binding.playTipsImg.setVisibility(GONE);
                binding.playLottieAnim.setVisibility(GONE);
            }
        }
    }

    /**
     * Updates the seek bar when the registered broadcast arrives, so volume changes made by the
     * volume buttons are reflected in it.
     */
    public class VolumeReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                setSeekBarProgress(context);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resume = true;
        QjPageId.Companion.getInstance().setPageId(StringDecoder.decode(new byte[]{}, new byte[]{}));
        QjStatistic.onViewPageStart(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(data == null || data.size() == 0) return;
        if (data.get(selectedPage).getViewType() == 3) {
            showWordBg(0);
        }

        ConfigManager2.getInstance().fetchConfig(mContext,new ConfigCallback()
        {
            @Override
            public void onConfigSuccess() {
            }

            @Override
            public void onConfigFailed(int code) {
            }
        });
        ConfigRequester.getInstance().requestConfig(mContext, "", new AdConfigCallback()
        {
            @Override
            public void onSuccess() {
                requestVoiceData();
            }

            @Override
            public void onFailed(int code, @Nullable String cachedata) {
                requestVoiceData();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        resume = false;
        QjStatistic.onViewPageEnd(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        needChangeImage = false;
        stopVoice();
    }

    @Override
    public void onStatisticResume(String pageId, String extra) {
        QjMainTabItem item = QjMainTabItem.VOICE_TAB;
        item.pageId = pageId;
        QjStatisticHelper.tabClick(item);
    }

    @Subscriber( mode = ThreadMode.MAIN )
    public void updateAd(UpdateAdEvent adEvent) {
        if (resume) {
            requestVoiceData();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        stopVoice();
        requestVoiceData();
    }
}
