/*
 * Plays one video in a view stack built in code: a surface container, two cover images, a title, a
 * back button, a loading spinner, a play button and a bottom bar with progress, volume,
 * definition, order, feedback and fullscreen controls. play creates the decoder by reflection from
 * mediaClass, attaches a new TextureView and prepares the video. The decoder's callbacks and
 * setState move currentState through the STATE_ values, which drive the icons, covers, spinner,
 * progress ticker and the auto-hide of the controls. A main-thread Handler schedules both the
 * ticker and the hide. Taking the whole window moves the view into the activity's content frame
 * and back, and keeps its old parent, index, layout params and orientation meanwhile.
 */
package com.component.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.component.videoplayer.media.QjAndroidMedia;
import com.pelnovo.tianqi.R;

import java.util.Map;

/**
 * A video player widget: a cover, a play/pause button, a progress bar and a bottom bar of controls over a
 * {@link TextureView} that a decoder ({@link QjAndroidMedia} by default) draws into. It can take the whole
 * window ({@link #MODE_WINDOW_FULLSCREEN}) and back.
 */
public class QjQSVideoView extends FrameLayout implements QjAndroidMedia.Callback, TextureView.SurfaceTextureListener {

    /**
     * States reported through QjPlayListener.onStatus. PLAYING and BUFFERING count as playing for
     * the ticker, the pause icon and the auto-hide.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_BUFFERING = 3;
    public static final int STATE_PAUSE = 4;
    public static final int STATE_AUTO_COMPLETE = 5;
    public static final int STATE_ERROR = 6;

    /**
     * Window modes reported through QjPlayListener.onMode.
     */
    public static final int MODE_WINDOW_NORMAL = 100;
    public static final int MODE_WINDOW_FULLSCREEN = 101;

    /** The user pressed play or pause. */
    public static final int EVENT_CONTROL_CLICK = 10;

    /** How {@link #enterFullscreen()} turns the screen: 0 landscape, else as it is. */
    public int enterFullMode = 0;

    /**
     * In milliseconds: the controls hide 3 s after being shown while playing, and the progress bar
     * refreshes every 0.5 s.
     */
    private static final int CONTROLS_HIDE_DELAY = 3000;
    private static final int PROGRESS_INTERVAL = 500;

    /**
     * Bound to the main looper, so the runnables posted here touch the views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private FrameLayout surfaceContainer;
    private ImageView defaultCoverImageView;
    private ImageView coverImageView;
    private ImageView playButton;
    private ProgressBar loadingView;
    private TextView titleView;
    private ImageView fullBackView;
    private LinearLayout bottomBar;
    private SeekBar videoSeekBar;
    private SeekBar voiceSeekBar;
    private TextView definitionView;
    private ImageView orderView;
    private ImageView feedbackView;
    private ImageView fullscreenView;
    private TextureView textureView;
    /**
     * Wraps the texture view's SurfaceTexture. It is created when the texture becomes available
     * and released when the texture view is removed or its texture is destroyed.
     */
    private Surface surface;

    /**
     * play instantiates this class through a constructor that takes QjAndroidMedia.Callback.
     */
    private Class<? extends QjAndroidMedia> mediaClass = QjAndroidMedia.class;
    private QjAndroidMedia media;
    private QSVideo video;

    private int currentState = STATE_NORMAL;
    private int currentMode = MODE_WINDOW_NORMAL;
    /**
     * Set when play is called with no url, and cleared by the next play that has a url or by
     * release.
     */
    private boolean waitPreparing;
    /**
     * Set only by pauseAuto. It lets playAuto and onPrepared tell a page pause from a user pause,
     * which clears it.
     */
    private boolean autoPaused;
    /**
     * Video size from the decoder. It is 0 until onVideoSizeChanged and is reset to 0 when the
     * texture view goes, which makes fitTextureView do nothing.
     */
    private int videoWidth;
    private int videoHeight;

    private QjPlayListener playListener;
    private OnVideoViewClickListener videoViewClickListener;
    private OnStateChangeListener stateChangeListener;

    // where the view sat before it took the whole window
    private ViewGroup normalParent;
    /**
     * Read back by quitWindowFullscreen, which clamps the index to the parent's current child
     * count.
     */
    private int normalIndex;
    private ViewGroup.LayoutParams normalLayoutParams;
    /**
     * Orientation requested before entering the whole window; it is set back on leaving.
     */
    private int normalOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    private final Runnable hideControls = () -> showControls(false);

    /**
     * Moves the seek bar to position as a percent of duration, e.g. 30000 of 120000 ms gives 25.
     * It skips while the user holds the bar or while the duration is unknown, and it reposts
     * itself only while playing or buffering, so any other state stops it. The 100L keeps the
     * product in long, since a position past about 21.4 million ms times 100 would overflow int.
     */
    private final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            if (media != null && media.isPrepared()) {
                int duration = media.getDuration();
                if (duration > 0 && !videoSeekBar.isPressed()) {
                    videoSeekBar.setProgress((int) (media.getCurrentPosition() * 100L / duration));
                }
            }
            if (currentState == STATE_PLAYING || currentState == STATE_BUFFERING) {
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public QjQSVideoView(Context context) {
        this(context, null);
    }

    public QjQSVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QjQSVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Converts dp to pixels for the current display and truncates, e.g. 12 dp at density 2 is 24
     * px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Children are added in drawing order, so the surface sits at the bottom, the covers lie over
     * it, and the title, back button, spinner, play button and bottom bar lie on top. The method
     * ends by hiding the controls and reading the current music volume into the volume bar.
     */
    private void initViews(Context context) {
        setBackgroundColor(Color.BLACK);

        surfaceContainer = new FrameLayout(context);
        addView(surfaceContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        defaultCoverImageView = new ImageView(context);
        defaultCoverImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(defaultCoverImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        coverImageView = new ImageView(context);
        coverImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setMaxLines(2);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setPadding(dp(12), dp(8), dp(12), dp(8));
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP);
        addView(titleView, titleParams);

        fullBackView = new ImageView(context);
        fullBackView.setImageResource(R.mipmap.common_icon_back_white);
        fullBackView.setPadding(dp(12), dp(12), dp(12), dp(12));
        fullBackView.setVisibility(GONE);
        addView(fullBackView, new LayoutParams(dp(44), dp(44), Gravity.TOP | Gravity.START));

        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(dp(40), dp(40), Gravity.CENTER));

        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(playButton, new LayoutParams(dp(52), dp(52), Gravity.CENTER));

        bottomBar = new LinearLayout(context);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setBackgroundColor(0x66000000);
        bottomBar.setPadding(dp(8), 0, dp(8), 0);
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(40), Gravity.BOTTOM));

        // Both bars run from 0 to 100 percent. The video bar takes three quarters of the spare
        // width and the volume bar one quarter.
        videoSeekBar = new SeekBar(context);
        videoSeekBar.setMax(100);
        bottomBar.addView(videoSeekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 3));

        voiceSeekBar = new SeekBar(context);
        voiceSeekBar.setMax(100);
        bottomBar.addView(voiceSeekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        definitionView = new TextView(context);
        definitionView.setTextColor(Color.WHITE);
        definitionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        definitionView.setPadding(dp(6), 0, dp(6), 0);
        definitionView.setVisibility(GONE);
        bottomBar.addView(definitionView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        orderView = controlButton(context, android.R.drawable.ic_menu_rotate);
        feedbackView = controlButton(context, android.R.drawable.ic_dialog_info);
        fullscreenView = controlButton(context, android.R.drawable.ic_menu_crop);

        bindControls();
        showControls(false);
        setSeekBarProgress(context);
    }

    /**
     * Adds a 32 dp icon button to the bottom bar in call order, so the order, feedback and
     * fullscreen buttons sit right of the definition label in that order.
     */
    private ImageView controlButton(Context context, int icon) {
        ImageView button = new ImageView(context);
        button.setImageResource(icon);
        button.setPadding(dp(6), dp(6), dp(6), dp(6));
        bottomBar.addView(button, new LinearLayout.LayoutParams(dp(32), dp(32)));
        return button;
    }

    private void bindControls() {
        // A tap on the frame toggles the controls, then tells the listener whether the tap came in
        // the whole window or not.
        setOnClickListener(v -> {
            showControls(bottomBar.getVisibility() != VISIBLE);
            if (videoViewClickListener != null) {
                if (currentMode == MODE_WINDOW_FULLSCREEN) {
                    videoViewClickListener.onFullFrameClick(v);
                } else {
                    videoViewClickListener.onFrameClick(v);
                }
            }
        });
        // The listener hears the tap before the toggle. The choice uses isPlaying, so a view still
        // preparing is sent to play again, which only sets PREPARING again.
        playButton.setOnClickListener(v -> {
            if (videoViewClickListener != null) {
                if (currentMode == MODE_WINDOW_FULLSCREEN) {
                    videoViewClickListener.onFullPlayOrPauseClick(v);
                } else {
                    videoViewClickListener.onPlayOrPauseClick(v);
                }
            }
            if (isPlaying()) {
                pause();
            } else {
                play();
            }
            dispatchEvent(EVENT_CONTROL_CLICK);
        });
        // One button handles both directions and chooses by the current mode.
        fullscreenView.setOnClickListener(v -> {
            if (currentMode == MODE_WINDOW_FULLSCREEN) {
                if (videoViewClickListener != null) {
                    videoViewClickListener.onQuitFullClick(v);
                }
                quitWindowFullscreen();
            } else {
                if (videoViewClickListener != null) {
                    videoViewClickListener.onEnterFullClick(v);
                }
                enterFullscreen();
            }
        });
        fullBackView.setOnClickListener(v -> {
            if (videoViewClickListener != null) {
                videoViewClickListener.onFullBackClick(v);
            }
            quitWindowFullscreen();
        });
        definitionView.setOnClickListener(v -> {
            if (videoViewClickListener != null) {
                videoViewClickListener.onDefinitionClick(v);
            }
        });
        orderView.setOnClickListener(v -> {
            if (videoViewClickListener != null) {
                videoViewClickListener.onOrderClick(v, bottomBar);
            }
        });
        feedbackView.setOnClickListener(v -> {
            if (videoViewClickListener != null) {
                videoViewClickListener.onFeedbackClick(v);
            }
        });
        videoSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                handler.removeCallbacks(hideControls);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks to a percent of the duration, e.g. 40 of 120000 ms seeks to 48000 ms, and
                // the long cast keeps the product from overflowing. The listener is told even when
                // no prepared decoder took the seek.
                int progress = seekBar.getProgress();
                if (media != null && media.isPrepared()) {
                    media.seekTo((int) ((long) media.getDuration() * progress / 100));
                }
                if (videoViewClickListener != null) {
                    if (currentMode == MODE_WINDOW_FULLSCREEN) {
                        videoViewClickListener.onFullVideoSeekChanged(progress);
                    } else {
                        videoViewClickListener.onVideoSeekChanged(progress);
                    }
                }
                scheduleHideControls();
            }
        });
        voiceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags reach the listener, so setSeekBarProgress moves this bar
                // silently. The bar itself does not change any volume here.
                if (fromUser && videoViewClickListener != null) {
                    videoViewClickListener.onSeekChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                handler.removeCallbacks(hideControls);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                scheduleHideControls();
            }
        });
    }

    /**
     * Hiding the controls still leaves the play button visible unless the state is playing,
     * buffering or preparing. Showing them starts the auto-hide timer.
     */
    private void showControls(boolean show) {
        handler.removeCallbacks(hideControls);
        bottomBar.setVisibility(show ? VISIBLE : GONE);
        boolean idle = currentState != STATE_PLAYING && currentState != STATE_BUFFERING && currentState != STATE_PREPARING;
        playButton.setVisibility(show || idle ? VISIBLE : GONE);
        if (show) {
            scheduleHideControls();
        }
    }

    /**
     * Drops any pending hide first, then counts down only while playing or buffering.
     */
    private void scheduleHideControls() {
        handler.removeCallbacks(hideControls);
        if (currentState == STATE_PLAYING || currentState == STATE_BUFFERING) {
            handler.postDelayed(hideControls, CONTROLS_HIDE_DELAY);
        }
    }

    // ---- what callers set up

    public void setDecodeMedia(Class<? extends QjAndroidMedia> mediaClass) {
        this.mediaClass = mediaClass;
    }

    public void setPlayListener(QjPlayListener playListener) {
        this.playListener = playListener;
    }

    public void setOnVideoViewClickListener(OnVideoViewClickListener listener) {
        this.videoViewClickListener = listener;
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.stateChangeListener = listener;
    }

    /**
     * Keeps the current title only when the url is unchanged; a new url gets no title.
     */
    public void setUp(String url) {
        setUp(url, video != null && TextUtils.equals(url, video.url()) ? video.title() : null);
    }

    public void setUp(String url, String title) {
        setUp(QSVideo.Build(url).title(title).build());
    }

    /**
     * A new url releases the current playback first. waitPreparing is saved around that release
     * because release clears it, so a play asked for before the url arrived is still remembered.
     * The same url keeps the decoder. The play count is appended to the title after two spaces, or
     * shown alone. video is dereferenced, so a null video throws.
     */
    public void setUp(QSVideo video) {
        boolean waiting = waitPreparing;
        if (this.video != null && !TextUtils.equals(this.video.url(), video.url())) {
            release();
        }
        this.video = video;
        waitPreparing = waiting;
        String title = video.title();
        if (!TextUtils.isEmpty(video.playCount())) {
            title = TextUtils.isEmpty(title) ? video.playCount() : title + "  " + video.playCount();
        }
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        definitionView.setText(video.definition());
        definitionView.setVisibility(TextUtils.isEmpty(video.definition()) ? GONE : VISIBLE);
    }

    public String getUrl() {
        return video == null ? null : video.url();
    }

    public ImageView getCoverImageView() {
        return coverImageView;
    }

    public ImageView getDefaultCoverImageView() {
        return defaultCoverImageView;
    }

    public int getCurrentMode() {
        return currentMode;
    }

    /**
     * True while a play was asked for before the view had a url to play.
     */
    public boolean isWaitPreparing() {
        return waitPreparing;
    }

    public boolean isPlaying() {
        return media != null && media.isPlaying();
    }

    /**
     * Sets the play state by hand, without telling the listener: {@link #playAuto()} then goes on from it.
     */
    public void handSetCurrentPlayState(int state) {
        // Setting PLAYING or BUFFERING here makes playAuto call play. No icons, covers or listener
        // are updated.
        currentState = state;
    }

    // ---- playing

    public void play() {
        // Without a url the request is only remembered. With a prepared decoder, play starts it;
        // with a decoder still preparing, play only shows PREPARING and onPrepared starts it
        // later; with no decoder, play builds one.
        String url = getUrl();
        if (TextUtils.isEmpty(url)) {
            waitPreparing = true;
            return;
        }
        waitPreparing = false;
        autoPaused = false;
        // Registers the view for QjConfigManage.releaseAll on every play that has a url; repeats
        // are ignored there.
        QjConfigManage.add(this);
        if (media != null && media.isPrepared()) {
            media.start();
            setState(STATE_PLAYING);
            return;
        }
        if (media != null) {
            // still preparing
            setState(STATE_PREPARING);
            return;
        }
        // getConstructor finds only a public constructor taking QjAndroidMedia.Callback; any
        // failure falls back to the base decoder.
        try {
            media = mediaClass.getConstructor(QjAndroidMedia.Callback.class).newInstance(this);
        } catch (Exception e) {
            media = new QjAndroidMedia(this);
        }
        // The texture view is added before preparing. Whichever of the surface and the prepared
        // decoder comes last joins them, through onSurfaceTextureAvailable or onPrepared.
        addTextureView();
        setState(STATE_PREPARING);
        Map<String, String> headers = video.headers();
        // A false result drops the decoder and shows ERROR, so the next play starts over.
        if (!media.doPrepare(getContext(), url, headers)) {
            media = null;
            setState(STATE_ERROR);
        }
    }

    /**
     * Plays again what {@link #pauseAuto()} paused (or what was set to play by hand).
     */
    public void playAuto() {
        // Resumes only a pause made by pauseAuto, or a state set to PLAYING or BUFFERING by
        // handSetCurrentPlayState; a user pause stays paused.
        if (autoPaused || currentState == STATE_PLAYING || currentState == STATE_BUFFERING) {
            play();
        }
    }

    private void pause() {
        // Clearing autoPaused keeps playAuto from undoing a user pause.
        autoPaused = false;
        if (media != null) {
            media.pause();
        }
        setState(STATE_PAUSE);
    }

    /**
     * Pauses a playing video for the page (scrolled away, page paused); {@link #playAuto()} resumes it.
     */
    public void pauseAuto() {
        // Also catches a view still preparing. With the state set to PAUSE and autoPaused set,
        // onPrepared will not start it.
        if (isPlaying() || currentState == STATE_PREPARING) {
            if (media != null) {
                media.pause();
            }
            setState(STATE_PAUSE);
            autoPaused = true;
        }
    }

    public void release() {
        release(false);
    }

    public void releaseInThread() {
        release(true);
    }

    /**
     * Stops the ticker, releases the decoder on its own thread or not, drops the texture view and
     * surface and zeroes both progress marks. It returns to NORMAL and tells the listener only if
     * the state changed. The view stays registered with QjConfigManage.
     */
    private void release(boolean inThread) {
        handler.removeCallbacks(progressTicker);
        waitPreparing = false;
        autoPaused = false;
        if (media != null) {
            media.release(inThread);
            media = null;
        }
        removeTextureView();
        videoSeekBar.setProgress(0);
        videoSeekBar.setSecondaryProgress(0);
        if (currentState != STATE_NORMAL) {
            setState(STATE_NORMAL);
        }
    }

    /**
     * Leaves the view for good: the player, the whole window and the listeners.
     */
    public void destroy() {
        // Leaves the whole window first, so the view is back in its own parent before it is
        // released. It then clears every pending handler task, unregisters the view and drops all
        // three listeners, so later decoder callbacks reach no listener.
        quitWindowFullscreen();
        release();
        handler.removeCallbacksAndMessages(null);
        QjConfigManage.remove(this);
        playListener = null;
        videoViewClickListener = null;
        stateChangeListener = null;
    }

    /**
     * Maps a state to the UI: a pause icon while playing or buffering, a spinner while preparing
     * or buffering, and covers in NORMAL, PREPARING and ERROR. A playing state restarts the ticker
     * and shows the play button only with the bottom bar. Other states stop the ticker and show
     * the play button except while preparing. The listener hears every call, repeats included.
     */
    private void setState(int state) {
        currentState = state;
        boolean playing = state == STATE_PLAYING || state == STATE_BUFFERING;
        playButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        loadingView.setVisibility(state == STATE_PREPARING || state == STATE_BUFFERING ? VISIBLE : GONE);
        boolean showCover = state == STATE_NORMAL || state == STATE_PREPARING || state == STATE_ERROR;
        coverImageView.setVisibility(showCover ? VISIBLE : GONE);
        defaultCoverImageView.setVisibility(showCover ? VISIBLE : GONE);
        if (playing) {
            handler.removeCallbacks(progressTicker);
            handler.post(progressTicker);
            playButton.setVisibility(bottomBar.getVisibility() == VISIBLE ? VISIBLE : GONE);
            scheduleHideControls();
        } else {
            handler.removeCallbacks(progressTicker);
            playButton.setVisibility(state == STATE_PREPARING ? GONE : VISIBLE);
        }
        if (playListener != null) {
            playListener.onStatus(state);
        }
    }

    private void dispatchEvent(int what, Integer... extra) {
        if (playListener != null) {
            playListener.onEvent(what, extra);
        }
    }

    // ---- the surface

    private void addTextureView() {
        // Builds a new TextureView each time, after removing the old one and its surface.
        removeTextureView();
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(this);
        surfaceContainer.addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * The listener is unhooked before removal, so this method, and not onSurfaceTextureDestroyed,
     * releases the surface.
     */
    private void removeTextureView() {
        if (textureView != null) {
            textureView.setSurfaceTextureListener(null);
            surfaceContainer.removeView(textureView);
            textureView = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        videoWidth = 0;
        videoHeight = 0;
    }

    // Keeps the picture's shape inside the view
    private void fitTextureView() {
        // Fits the picture inside the container, keeping its shape. Comparing videoWidth*height
        // with width*videoHeight in long tells which side is relatively wider, without floats.
        // E.g. 1920x1080 in a 1080x1080 container fills the width and gets height 1080*1080/1920 =
        // 607. The CENTER gravity centers the result.
        if (textureView == null || videoWidth <= 0 || videoHeight <= 0) {
            return;
        }
        int width = surfaceContainer.getWidth();
        int height = surfaceContainer.getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        LayoutParams params = (LayoutParams) textureView.getLayoutParams();
        if ((long) videoWidth * height > (long) width * videoHeight) {
            params.width = width;
            params.height = (int) ((long) width * videoHeight / videoWidth);
        } else {
            params.height = height;
            params.width = (int) ((long) height * videoWidth / videoHeight);
        }
        textureView.setLayoutParams(params);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posted so that the fit runs after the new layout pass.
        post(this::fitTextureView);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // The decoder may already exist; if not, onPrepared hands this surface over later.
        surface = new Surface(surfaceTexture);
        if (media != null) {
            media.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (media != null) {
            media.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    // ---- the decoder's callbacks

    @Override
    public void onPrepared() {
        // A callback that arrives after release or an error is ignored.
        if (media == null) {
            return;
        }
        if (surface != null) {
            media.setSurface(surface);
        }
        if (autoPaused || currentState == STATE_PAUSE) {
            // paused while it prepared: stays paused
            return;
        }
        media.start();
        setState(STATE_PLAYING);
    }

    @Override
    public void onCompletion() {
        // Fills the bar because the ticker stops with the state and may have last read a position
        // short of the end.
        videoSeekBar.setProgress(100);
        setState(STATE_AUTO_COMPLETE);
    }

    @Override
    public void onError(int what, int extra) {
        // The decoder is dropped, so the next play builds a new one.
        if (media != null) {
            media.release();
            media = null;
        }
        setState(STATE_ERROR);
    }

    @Override
    public void onBufferingUpdate(int percent) {
        videoSeekBar.setSecondaryProgress(percent);
    }

    @Override
    public void onInfo(int what, int extra) {
        // Buffering marks switch only between PLAYING and BUFFERING, so a paused view does not
        // turn to playing when buffering ends.
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && currentState == STATE_PLAYING) {
            setState(STATE_BUFFERING);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && currentState == STATE_BUFFERING) {
            setState(STATE_PLAYING);
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        // Refits at once; fitTextureView waits until both sizes are non-zero.
        videoWidth = width;
        videoHeight = height;
        fitTextureView();
    }

    // ---- controls the pages drive

    /**
     * Shows the play order on the order button: selected for single play.
     */
    public void updatePlaytypeUI(boolean single) {
        // The order button shows selected and fully opaque for single play, and at 60 percent
        // alpha otherwise.
        orderView.setSelected(single);
        orderView.setAlpha(single ? 1f : 0.6f);
    }

    /**
     * Moves the volume bar to the music stream's current volume.
     */
    public void setSeekBarProgress(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        // Scales the music stream's volume to the bar's 0 to 100, e.g. 7 of max 15 gives 46.
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (max > 0) {
            voiceSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max);
        }
    }

    // ---- the whole window

    private Activity findActivity() {
        // Walks the chain of wrapped contexts down to an Activity, and returns null if none is
        // found.
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Moves the view over the whole window of its activity.
     */
    public void enterFullscreen() {
        // Does nothing when already in the whole window, without an activity, or without a parent
        // ViewGroup. It saves the parent, index and layout params, moves the view into
        // android.R.id.content to fill it, saves the orientation and turns to sensor landscape
        // only when enterFullMode is 0. It then switches the mode and tells the state listener.
        Activity activity = findActivity();
        if (currentMode == MODE_WINDOW_FULLSCREEN || activity == null || !(getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalLayoutParams = getLayoutParams();
        normalParent.removeView(this);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        normalOrientation = activity.getRequestedOrientation();
        if (enterFullMode == 0) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        setMode(MODE_WINDOW_FULLSCREEN);
        if (stateChangeListener != null) {
            stateChangeListener.onEnterFull();
        }
    }

    /**
     * Puts the view back where it was before it took the whole window.
     *
     * @return true when it was in the whole window
     */
    public boolean quitWindowFullscreen() {
        if (currentMode != MODE_WINDOW_FULLSCREEN) {
            return false;
        }
        Activity activity = findActivity();
        // Removes the view from the content frame and puts it back at the saved index, clamped to
        // the parent's child count, with its old params. The orientation is set back even when
        // enterFullMode left it unchanged.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (normalParent != null) {
            normalParent.addView(this, Math.min(normalIndex, normalParent.getChildCount()), normalLayoutParams);
        }
        normalParent = null;
        normalLayoutParams = null;
        if (activity != null) {
            activity.setRequestedOrientation(normalOrientation);
        }
        setMode(MODE_WINDOW_NORMAL);
        if (stateChangeListener != null) {
            stateChangeListener.onQuitFull();
        }
        return true;
    }

    /**
     * The back button shows only in the whole window, and the fullscreen button's selected state
     * marks the mode.
     */
    private void setMode(int mode) {
        currentMode = mode;
        boolean full = mode == MODE_WINDOW_FULLSCREEN;
        fullBackView.setVisibility(full ? VISIBLE : GONE);
        fullscreenView.setSelected(full);
        if (playListener != null) {
            playListener.onMode(mode);
        }
    }

    /**
     * Back pressed on the page: leaves the whole window if the view is in it.
     *
     * @return true when the press was used here
     */
    public boolean onBackPressed() {
        // The listener hears the press before the view leaves the whole window.
        if (currentMode == MODE_WINDOW_FULLSCREEN) {
            if (videoViewClickListener != null) {
                videoViewClickListener.onFullBackPressed();
            }
            quitWindowFullscreen();
            return true;
        }
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the hide timer is cancelled. Entering or leaving the whole window also detaches the
        // view, and the progress ticker keeps running through that.
        handler.removeCallbacks(hideControls);
    }

    /**
     * Hears the user's touches on the view's controls.
     */
    public interface OnVideoViewClickListener {
        void onFrameClick(View view);

        void onFullFrameClick(View view);

        void onPlayOrPauseClick(View view);

        void onFullPlayOrPauseClick(View view);

        void onEnterFullClick(View view);

        void onQuitFullClick(View view);

        void onFullBackClick(View view);

        void onFullBackPressed();

        void onDefinitionClick(View view);

        /**
         * tipsView receives the bottom bar.
         */
        void onOrderClick(View view, View tipsView);

        void onFeedbackClick(View view);

        /**
         * Seek callbacks get the video bar's 0 to 100 percent; onSeekChanged reports the volume
         * bar instead.
         */
        void onVideoSeekChanged(int progress);

        void onFullVideoSeekChanged(int progress);

        void onSeekChanged(int progress);
    }

    /**
     * Hears the view enter and leave the whole window.
     */
    public interface OnStateChangeListener {
        void onEnterFull();

        void onQuitFull();
    }
}
