/*
 * Shows one weather-video list item as an inline player row. bindData fills the text and like
 * state, then initVideoPlayer sizes the player, sets its source and cover, and wires the
 * listeners; only position 0 can claim the shared sCurVideoPlayHolder slot while it is empty, and
 * only then does it play at once. When a bean has an id but no URL, preLoadVideoUrl sends a signed
 * request off the main thread, stores the returned URL and starts playback if this holder is still
 * current. Lifecycle callbacks pause, resume and release the player, and a completion status moves
 * playback to the next position.
 */
package com.module.weathernews.holders.video;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.applog.tracker.Tracker;
import com.component.videoplayer.QjPlayListener;
import com.component.videoplayer.QjQSVideoView;
import com.component.videoplayer.media.QjAndroidMedia;
import com.module.weathernews.bean.QjWeatherVideoBean;
import com.pelnovo.tianqi.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ApiRequestHelper;
import unnamed.ButterKnifeBinder;
import unnamed.CryptoHelper;
import unnamed.DensityUtils;
import unnamed.ErrorHandlerFactory;
import unnamed.JsonParser2;
import unnamed.LottieController;
import unnamed.DelayedTaskPoster;
import unnamed.StringDecoder;
import unnamed.RetrofitHolder;
import unnamed.VideoLikeManager;
import unnamed.VideoUrlApi;

/**
 * 天气中心 视频列表条目-用于播放
 */
public class QjNewsInfoVideoPlayHolder extends QjBaseNewsInfoVideoHolder {

    @BindView(R.id.qs_videoview)
    public QjQSVideoView qsVideoView;//视频播放控件
    @BindView(R.id.tv_title)
    public TextView tv_title;//视频标题
    @BindView(R.id.tv_see_count)
    public TextView tv_see_count;//视频浏览次数
    @BindView(R.id.tv_like_count)
    public TextView tv_like_count;//点赞数
    @BindView(R.id.tv_source)
    public TextView tv_source;//视频来源
    @BindView(R.id.view_cover)
    public View view_cover;//遮罩View
    @BindView(R.id.iv_video_like)
    public ImageView iv_video_like;//点赞图标
    @BindView(R.id.iv_video_like_lottie)
    public LottieAnimationView iv_video_like_lottie;//点赞动画
    @BindView(R.id.tv_date)
    public TextView tv_date;
    @BindView(R.id.layLike)
    public FrameLayout layLike;
    @BindView(R.id.qs_video_parent)
    public CardView mParentCard;


    /**
     * The bean on screen now; bindData compares by identity to skip rebinding, and the like click
     * changes its likeNum in place.
     */
    public QjWeatherVideoBean mWeatherEntity;

    //lottie点赞动画辅助工具
    private LottieController mLottieHelper = null;
    /**
     * Passed to the Lottie controller when a like animation plays; imageAssetsFolder is set on the
     * Lottie view once in the constructor.
     */
    private final String assetName;
    private final String imageAssetsFolder;


    /**
     * The cover view is found directly for the super call because the bound fields are still null
     * at that point; the Lottie setup must follow bind, since it reads a bound field.
     */
    public QjNewsInfoVideoPlayHolder(Activity activity, @NonNull View itemView) {
        super(itemView, activity, itemView.findViewById(R.id.view_cover));
        ButterKnifeBinder.bind(this, itemView);

        assetName = StringDecoder.decode(new byte[]{}, new byte[]{});
        imageAssetsFolder = StringDecoder.decode(new byte[]{}, new byte[]{});

        iv_video_like_lottie.setImageAssetsFolder(imageAssetsFolder);

        mLottieHelper = new LottieController(iv_video_like_lottie);

    }

    public Context context;

    /**
     * Returns early for a null bean, or for the same bean instance unless isNewData is set. A bean
     * the user has liked locally gets one extra like only while it is new: likeNum 10 with
     * isNewData true shows 11, then the flag is cleared so a later rebind of that bean adds
     * nothing.
     */
    public void bindData(QjWeatherVideoBean weatherEntity, int position) {
        if (weatherEntity == null) {
            return;
        }
        // 判断数据是否有更新
        if (!weatherEntity.isNewData) {
            if (weatherEntity == this.mWeatherEntity) {
                return;
            }
        }
        // 判断是否已点赞
        boolean isLiked = VideoLikeManager.getInstance().isLiked(weatherEntity.videoId, false);
        if (isLiked) {
            if (weatherEntity.isNewData) {
                weatherEntity.likeNum += 1;
            }
        }
        weatherEntity.isNewData = false;
        // 初始化数据
        mPosition = position;
        mWeatherEntity = weatherEntity;

        cancelAlphaAnim();

        tv_title.setText(weatherEntity.subTitle);
        // Counts are turned into strings first, because TextView.setText(int) would treat the
        // number as a resource id.
        tv_see_count.setText("" + weatherEntity.pageView);
        tv_like_count.setText("" + weatherEntity.likeNum);
        tv_source.setText(weatherEntity.mediaName);
        tv_date.setText(weatherEntity.publishDate + " " + weatherEntity.publishTime);


        // The icon image and the selected state both reflect the like; the click listener reads
        // isSelected to refuse a second like.
        iv_video_like.setImageResource(isLiked ? R.mipmap.qj_video_like_selected : R.mipmap.qj_video_like_normal);
        iv_video_like.setSelected(isLiked);
        iv_video_like.setVisibility(View.VISIBLE);
        // The Lottie view stays hidden until a like is tapped.
        iv_video_like_lottie.setVisibility(View.INVISIBLE);


        initVideoPlayer(weatherEntity, position);
    }

    public void handSetCurrentPlayState(int mode) {
        if (qsVideoView != null) {
            qsVideoView.handSetCurrentPlayState(mode);
        }
    }

    /**
     * 初始化视频播放器
     */
    public void initVideoPlayer(QjWeatherVideoBean weatherEntity, final int position) {
        Activity activity = mWeakReference.get();
        int padding = DensityUtils.dp2px(activity, 20.0F);
        // Keeps a 16:9 frame inside a 20dp margin. On a 1080px-wide screen at density 3, the
        // padding is 60 and the height is (1080 - 60) * 9 / 16 = 573, truncated by integer
        // division.
        int height = (DensityUtils.getScreenWidth(activity) - padding) * 9 / 16;
        // A width of -1 is MATCH_PARENT; the player and its parent card get the same height.
        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(-1, height);
        qsVideoView.setLayoutParams(fl);
        LinearLayout.LayoutParams newFl = new LinearLayout.LayoutParams(-1, height);
        mParentCard.setLayoutParams(newFl);
        //清除缓存界面
        qsVideoView.release();
        // 设置解码方式
        qsVideoView.setDecodeMedia(QjAndroidMedia.class);

        // videoUrl may be empty here; preLoadVideoUrl then fetches it and calls setUp again.
        qsVideoView.setUp(weatherEntity.videoUrl, "");

        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop())
                .placeholder(R.color.img_default_color)
                .fallback(R.color.img_default_color)
                .error(R.color.img_default_color);
        options = options.transform(new RoundedCorners(2));
        Glide.with(activity).load(weatherEntity.videoCover).apply(options).into(qsVideoView.getCoverImageView());

        qsVideoView.setPlayListener(new QjPlayListener() {
            @Override
            public void onMode(int mode) {
                // Mode 101 sets the shared sIsDisable flag, and any other mode clears it.
                sIsDisable = mode == 101;
            }

            @Override
            public void onEvent(int what, Integer... extra) {
            }

            @Override
            public void onStatus(int status) {
                // 播放完成后自动播放下一条
                if (status == 5) {
                    if (qsVideoView.quitWindowFullscreen()) {
                        DelayedTaskPoster.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                autoPlayTargetPosition(mPosition, mPosition + 1);
                            }
                        }, 500L);
                    } else {
                        autoPlayTargetPosition(mPosition, mPosition + 1);
                    }
                }
            }
        });

        // 设置视频列表条目点击事件
        setOnItemClickListener(view_cover);

        // 设置视频点赞事件
        setLikeClickListener();

        // Reset on every bind, because the holder's player is reused across items.
        qsVideoView.enterFullMode = 0;


        // Only the first row can become the current holder, and only while none is set. Its cover
        // is hidden and disabled so taps reach the player. Every other row keeps the cover visible
        // and enabled so the item-click listener on it catches taps.
        if (position == 0 && sCurVideoPlayHolder == null) {
            view_cover.setVisibility(View.GONE);
            view_cover.setEnabled(false);
            qsVideoView.getDefaultCoverImageView().setImageResource(R.color.color_e8e8e8);
            sCurVideoPlayHolder = this;
            // With no URL yet, playback is left to the fetch callback, which plays only if this
            // holder is still current and the player is waiting to prepare.
            if (!TextUtils.isEmpty(qsVideoView.getUrl())) {
                Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + qsVideoView.getUrl());
                qsVideoView.play();
            } else {
                //预先请求获取视频链接
                preLoadVideoUrl();
            }
        } else {
            qsVideoView.getDefaultCoverImageView().setImageResource(R.color.color_515151);
            view_cover.setEnabled(true);
            view_cover.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 处理back事件
     *
     * @return false 代表可以关闭当前Activity，true 代表视频已经退出全屏之类的操作，不能立刻关闭Activity
     */
    @Override
    public boolean onBackPressed() {
        // Returns false when the view is missing, so the Activity may close.
        return qsVideoView != null && qsVideoView.onBackPressed();
    }

    /**
     * activity销毁时
     */
    @Override
    public void onDestroyed() {
        // Release runs before destroy. The shared current holder is then cleared, so a later
        // first-row bind can claim the slot again.
        if (qsVideoView != null) {
            qsVideoView.release();
            qsVideoView.destroy();
        }
        sCurVideoPlayHolder = null;
    }

    /**
     * 开始播放视频
     */
    public void startPlayVideo() {
        if (qsVideoView != null) {
            // Sets the light cover color, starts auto play and runs the cover animation with
            // false; the fetch that follows does nothing unless the URL is still missing.
            qsVideoView.getDefaultCoverImageView().setImageResource(R.color.color_e8e8e8);
            qsVideoView.playAuto();
            startCoverAnim(false);

            //预先请求获取视频链接
            preLoadVideoUrl();
        }
    }

    /**
     * 暂停播放并记录暂停前是否正在播放
     */
    @Override
    public void onPause() {
        if (qsVideoView != null) {
            // Remembers whether playback was running, so onResume restarts only what this pause
            // stopped.
            playFlag = qsVideoView.isPlaying();
            qsVideoView.pauseAuto();
        }
    }

    private boolean playFlag;

    @Override
    public void onResume() {
        // playFlag is not reset here; it is overwritten on the next onPause.
        if (playFlag) {
            if (qsVideoView != null) {
                qsVideoView.play();
            }
        }
    }

    /**
     * 自动暂停视频
     */
    @Override
    public void onPauseAuto() {
        if (qsVideoView != null) {
            //将图片颜色设置为同样的颜色  化解切换快速闪动
            qsVideoView.getDefaultCoverImageView().setImageResource(R.color.color_515151);
            qsVideoView.pauseAuto();
            // Runs the cover animation with true for pausing, the opposite of the false used when
            // auto play starts.
            startCoverAnim(true);
        }
    }

    /**
     * 自动播放视频
     */
    @Override
    public void onResumeAuto() {
        if (qsVideoView != null) {
            //将图片颜色设置为同样的颜色  化解切换快速闪动
            qsVideoView.getDefaultCoverImageView().setImageResource(R.color.color_e8e8e8);
            qsVideoView.playAuto();
            startCoverAnim(false);
            //预先请求获取视频链接
            preLoadVideoUrl();
        }
    }

    public void autoLoadVideoUrl() {
    }

    /**
     * 获取完整的视频播放链接
     */
    public void preLoadVideoUrl() {
        // Runs only with a bound bean, an empty URL and a non-empty id. The id is copied to a
        // final local so the response can be checked against whichever bean is bound when it
        // arrives.
        if (mWeatherEntity != null && TextUtils.isEmpty(mWeatherEntity.videoUrl) && !TextUtils.isEmpty(mWeatherEntity.videoId)) {
            Activity activity = mWeakReference.get();
            final String requestVideoId = mWeatherEntity.videoId;

            Map<String, Object> params = new HashMap<>();
            // The same timestamp goes into the body, into the signWithTimestamp input and into the
            // second getVideoUrl argument, so all three match.
            long timestamp = System.currentTimeMillis();
            String signature = ApiRequestHelper.signVideoRequest(itemView.getContext(), requestVideoId);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signature);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ApiRequestHelper.signWithTimestamp(signature, timestamp));
            MediaType parse = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RequestBody body = RequestBody.create(parse, JsonParser2.toJsonString(params));
            // The request runs on the io scheduler and the result is delivered on the main thread,
            // because onNext touches views.
            RetrofitHolder.getInstance().getRetrofit().create(VideoUrlApi.class).getVideoUrl(body, timestamp)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<ResponseBody>(new ErrorHandlerFactory(activity).create()) {
                        @Override
                        public void onNext(ResponseBody response) {
                            try {
                                String string = response.string();
                                JSONObject jsonObject = new JSONObject(string);
                                String url = "";
                                // If the status field matches, the data field is decrypted into a
                                // JSON array and the URL is read from its first object; otherwise
                                // url stays "".
                                if (jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                    String data = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    CryptoHelper cryptoHelper = new CryptoHelper("");
                                    String result = cryptoHelper.decrypt(data);
                                    url = new JSONArray(result).getJSONObject(0).optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                // 条目可能已绑定其他视频，只为请求的视频保存链接
                                if (TextUtils.equals(requestVideoId, mWeatherEntity.videoId)) {
                                    mWeatherEntity.videoUrl = url;
                                }
                                // setUp runs only for a non-empty URL that still belongs to the
                                // bound video; a stale response never changes this player.
                                if (!TextUtils.isEmpty(url) && TextUtils.equals(requestVideoId, mWeatherEntity.videoId)) {
                                    qsVideoView.setUp(url);
                                    if (QjNewsInfoVideoPlayHolder.this == sCurVideoPlayHolder && qsVideoView.isWaitPreparing()) {
                                        qsVideoView.play();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                    });
        }
    }

    public void requestVideoUrl() {
    }

    /**
     * 设置点赞点击事件
     */
    private void setLikeClickListener() {
        // The Activity is taken once, when the listener is set up, and used for every like
        // animation.
        Activity activity = mWeakReference.get();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // A like is one-way: once selected, taps do nothing. For example, 10 becomes 11,
                // and the liked state is saved in VideoLikeManager, which bindData reads back
                // later.
                if (!iv_video_like.isSelected()) {

                    iv_video_like.setVisibility(View.INVISIBLE);
                    iv_video_like_lottie.setVisibility(View.VISIBLE);

                    int likeNum = mWeatherEntity.likeNum;
                    iv_video_like.setSelected(true);
                    iv_video_like.setImageResource(R.mipmap.qj_video_like_selected);
                    likeNum += 1;
                    mWeatherEntity.likeNum = likeNum;
                    tv_like_count.setText("" + likeNum);
                    // 保存点赞数据到本地
                    VideoLikeManager.getInstance().setLiked(mWeatherEntity.videoId, true);

                    if (mLottieHelper != null) {
                        mLottieHelper.playLikeAnimation(activity, null, assetName);
                    }
                }
            }
        };
        // The like area and the count text share one listener, so either tap counts as the same
        // like.
        layLike.setOnClickListener(listener);
        tv_like_count.setOnClickListener(listener);
    }

}
