/*
 * Adapts the Baidu native feed SDK to the app's AdLoader3 loader and AdCallback2 and
 * VideoAdListener callbacks. The constructor initializes the SDK once per appId, records screen
 * density and creates a BaiduNativeManager with the slot's bid floor. loadAd reopens the exposure
 * and click gates and starts a feed request with this object as the listener. onNativeLoad takes
 * the first response, builds an image or video view, wires the SDK listeners through
 * bindAdInteraction and hands the view to adListener. SDK load failures and empty results reach
 * adListener as onAdError.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.BDRefinedActButton;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.INativeVideoListener;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.bumptech.glide.Glide;
import com.bytedance.applog.tracker.Tracker;
import com.hling.core.common.view.CustomProgressButton;
import com.hling.sdk.HlAdClient;
import com.pelnovo.tianqi.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BaiduFeedAd implements BaiduNativeManager.FeedAdListener, AdLoader3 {

    /**
     * Read in the constructor; loadAd scales the 640x360 request by it, so density 3.0 asks for
     * 1920x1080, with the int cast dropping fractions.
     */
    public float density;
    public AdCallback2 adListener;
    public VideoAdListener videoListener;
    public BaiduNativeManager nativeManager;
    public AdSlot adSlot;
    public static final String TAG = "";
    /**
     * Set by buildImageView for app-download image ads and not reset elsewhere in this class;
     * bindAdInteraction wraps its current value in a WeakReference for download status updates.
     */
    public CustomProgressButton downloadButton;
    /**
     * True until the first exposure after a loadAd, which sets it back to true, so onAdExposed
     * reaches adListener at most once per load.
     */
    public boolean pendingExpose = true;
    /**
     * Per-load click gate: false until the first onAdClick and reset by loadAd.
     */
    public boolean clicked = false;
    /**
     * Only this initializer sets it to true and loadAd leaves it alone, so onVideoReady and
     * onVideoStart are sent once per instance.
     */
    public boolean pendingVideoStart = true;
    public Activity activity;

    public BaiduFeedAd(Activity context, AdSlot slot, AdCallback2 adAdListener, VideoAdListener adVideoListener) {
        this.activity = context;
        // A missing or false entry means this appId still needs AdSdkInit.init. If init throws,
        // the error is only printed and the entry stays unset, so the next instance tries again;
        // construction goes on either way.
        Boolean status = HlAdClient.initSuccessMap.get(slot.appId);
        if (status == null || !status.booleanValue()) {
            try {
                AdSdkInit.init(slot.appId);
                HlAdClient.initSuccessMap.put(slot.appId, Boolean.TRUE);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        this.adListener = adAdListener;
        this.videoListener = adVideoListener;
        this.adSlot = slot;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.activity.getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);
        this.density = displayMetrics.density;
        this.nativeManager = new BaiduNativeManager(context, slot.placementId);
        // One manager per instance, bound to the slot's placementId, with the bid floor set before
        // any request.
        this.nativeManager.setBidFloor(slot.bidFloor);
    }

    @Override
    public void onLpClosed() {
    }

    /**
     * Inflates the video row, binds the response to its XNativeView with a one-dp gray-on-black
     * progress bar and the SDK download frame, and gives the response to the refined action
     * button. The publisher, version, privacy and permission row is made visible only when isAppAd
     * accepts the response. downloadButton is not touched here.
     */
    public final View buildVideoView(NativeResponse responseData) {
        View layout = LayoutInflater.from(activity).inflate(R.layout.feed_native_video, null);
        final XNativeView nativeVideoView = (XNativeView) layout.findViewById(R.id.videoview);
        // 设置进度条显示及颜色
        nativeVideoView.setShowProgress(true);
        nativeVideoView.setShowProgress(true);
        nativeVideoView.setProgressBarColor(Color.GRAY);
        nativeVideoView.setProgressBackgroundColor(Color.BLACK);
        nativeVideoView.setProgressHeightInDp(1);
        nativeVideoView.render();
        nativeVideoView.setNativeItem(responseData);
        nativeVideoView.setUseDownloadFrame(true);
        nativeVideoView.setNativeViewClickListener(new XNativeView.INativeViewClickListener() {
            @Override
            public void onNativeViewClick(XNativeView xNativeView) {
                Log.e(TAG, "当前播放的视频组件是=" + xNativeView);
            }
        });

        // 调整下载样式
        BDRefinedActButton bdRefinedActButton = layout.findViewById(R.id.native_refinedbtn);
        bdRefinedActButton.setAdData(responseData);
        if (isAppAd(responseData)) {
            // 仅应用下载类广告展示
            LinearLayout appLayout = (LinearLayout) layout.findViewById(R.id.native_app_layout);
            TextView publisherText = (TextView) layout.findViewById(R.id.native_publisher);
            TextView versionText = (TextView) layout.findViewById(R.id.native_version);
            TextView privacyText = (TextView) layout.findViewById(R.id.native_privacy);
            TextView permissionText = (TextView) layout.findViewById(R.id.native_permission);
            appLayout.setVisibility(View.VISIBLE);
            publisherText.setText(responseData.getPublisher());
            versionText.setText("" + responseData.getAppVersion());
            privacyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tracker records the click first, then the response's privacyClick runs; the
                    // permission handler keeps the same order.
                    Tracker.onClick(view);

                    responseData.privacyClick();
                }
            });
            permissionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);

                    responseData.permissionClick();
                }
            });
        }
        return layout;
    }

    /**
     * Builds the image row, loading the main image with Glide from the response's image URL. The
     * cast throws ClassCastException for other response types, and onNativeLoad turns that into
     * error 100.
     */
    public final View buildImageView(NativeResponse responseData) {
        XAdNativeResponse resData = (XAdNativeResponse) responseData;
        LayoutInflater inflater = LayoutInflater.from(activity);
        View convertView = inflater.inflate(R.layout.feed_native_listview_ad_row, null);
        ImageView mainImage = (ImageView) convertView.findViewById(R.id.native_main_image);
        Glide.with(activity).load(resData.getImageUrl()).into(mainImage);

        // App-download ads show the app name and download container and hide the brand name and
        // refined button. Other ads do the reverse, so the two controls never show together.
        if (isAppAd(resData)) {

            TextView appName = (TextView) convertView.findViewById(R.id.app_name);
            appName.setText(resData.getBrandName());

            // Kept in the field so bindAdInteraction, which runs next, can pass it to the download
            // status listener.
            downloadButton = bindDownloadButton(convertView, resData);

            convertView.findViewById(R.id.native_brand_name).setVisibility(View.GONE);
            convertView.findViewById(R.id.native_refinedbtn).setVisibility(View.GONE);
        } else {
            TextView brand = (TextView) convertView.findViewById(R.id.native_brand_name);
            brand.setText(resData.getBrandName());

            hideDownloadContainer(convertView);

            BDRefinedActButton bdRefinedActButton = convertView.findViewById(R.id.native_refinedbtn);
            bdRefinedActButton.setAdData(resData);

            convertView.findViewById(R.id.native_brand_name).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.native_refinedbtn).setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Shows the download container, routes its privacy and permission texts to the response after
     * Tracker logs the click, styles the button and returns it.
     */
    public final CustomProgressButton bindDownloadButton(View convertView, NativeResponse resData) {
        convertView.findViewById(R.id.app_download_container).setVisibility(View.VISIBLE);
        convertView.findViewById(R.id.native_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);

                resData.privacyClick();
            }
        });
        convertView.findViewById(R.id.native_permission).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);

                resData.permissionClick();
            }
        });
        CustomProgressButton downloadButton = (CustomProgressButton) convertView.findViewById(R.id.native_download_button);
        styleDownloadButton(downloadButton, resData);
        return downloadButton;
    }

    public final void hideDownloadContainer(View convertView) {
        convertView.findViewById(R.id.app_download_container).setVisibility(View.GONE);
    }

    /**
     * Registers the row with the SDK for exposure and click tracking and forwards those events to
     * adListener. Type 2, for video rows, also wires the download window and playback listeners;
     * type 1, for image rows, stops after registration.
     */
    public final void bindAdInteraction(NativeResponse responseData, final View convertView, int type) {
        final XAdNativeResponse resData = (XAdNativeResponse) responseData;

        // This handler only logs; the clicks that reach adListener come from the SDK listener
        // registered below.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);

                Log.i(TAG, "====convertView.click====");
            }
        });

        // 绑定展现上报与点击
        final WeakReference<CustomProgressButton> buttonWeak =
                new WeakReference<>(downloadButton);
        // The WeakReference above keeps the status callback from holding the button alive. Only
        // convertView is registered as clickable, and the creative view list stays empty.
        List<View> clickViews = new ArrayList<>();
        List<View> creativeViews = new ArrayList<>();
        clickViews.add(convertView);
        resData.registerViewForInteraction(convertView, clickViews,
                creativeViews,
                new NativeResponse.AdInteractionListener() {
                    // 展现成功回调
                    @Override
                    public void onADExposed() {
                        Log.i(TAG, "onADExposed:" + resData.getTitle());

                        // Only the first exposure after loadAd is forwarded, tagged with the
                        // source name sdk_baidu.
                        if (isPendingExpose(BaiduFeedAd.this)) {
                            setPendingExpose(BaiduFeedAd.this, false);

                            adListener.onAdExposed(
                                    convertView,
                                    "sdk_baidu",
                                    getAdSlot(BaiduFeedAd.this)
                            );
                        }
                    }

                    // 展现失败回调
                    @Override
                    public void onADExposureFailed(int reason) {
                        // Exposure failures are only logged and never reach adListener.
                        Log.i(TAG, "onADExposureFailed: " + reason);
                    }

                    // 广告点击回调
                    @Override
                    public void onAdClick() {
                        // Later clicks are ignored until the next loadAd reopens the gate.
                        if (!isClicked(BaiduFeedAd.this)) {
                            Log.i(TAG, "" + resData.getTitle());
                            setClicked(BaiduFeedAd.this, true);

                            adListener.onAdClicked(
                                    convertView,
                                    getAdSlot(BaiduFeedAd.this)
                            );
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        Log.i(TAG, "onADUnionClick");
                    }

                    // 下载状态变化回调
                    @Override
                    public void onADStatusChanged() {
                        // Skipped when no button was captured or it has been collected.
                        if (buttonWeak.get() != null) {
                            buttonWeak.get().g(resData);
                        }
                    }
                });
        // 视频类广告，设置视频相关的回调
        if (type == 2) {
            // Opening the download window pauses playback and closing it resumes it, so the video
            // does not run behind the window; the permission and privacy events are only logged.
            final XNativeView nativeVideoView = (XNativeView) convertView.findViewById(R.id.videoview);
            // 设置下载弹窗打开与关闭的回调
            resData.setAdPrivacyListener(new NativeResponse.AdDownloadWindowListener() {
                @Override
                public void adDownloadWindowShow() {
                    nativeVideoView.pause();
                }

                @Override
                public void adDownloadWindowClose() {
                    nativeVideoView.resume();
                }

                @Override
                public void onADPermissionShow() {
                    Log.i(TAG, "onADPermissionShow: " + resData.getTitle());
                }

                @Override
                public void onADPermissionClose() {
                    Log.i(TAG, "onADPermissionClose: " + resData.getTitle());
                }

                @Override
                public void onADPrivacyClick() {
                    Log.i(TAG, "onADPrivacyClick: " + resData.getTitle());
                }
            });
            // 设置视频播放监听
            nativeVideoView.setNativeVideoListener(new INativeVideoListener() {
                @Override
                public void onRenderingStart() {
                    if (isPendingVideoStart(BaiduFeedAd.this)) {
                        setPendingVideoStart(BaiduFeedAd.this, false);

                        // The duration is multiplied by 1000 before onVideoReady, so a response
                        // duration of 15 is passed as 15000.
                        int duration = resData.getDuration();
                        getVideoListener(BaiduFeedAd.this).onVideoReady(duration
                                * 1000);
                        getVideoListener(BaiduFeedAd.this).onVideoStart(getAdSlot(BaiduFeedAd.this));

                        Log.i(TAG, "onRenderingStart: " + resData.getTitle() + "====duration===="
                                + (duration));
                    }
                }

                // Pauses are forwarded every time, without the one-time gate used for the start.
                @Override
                public void onPause() {
                    // 暂停
                    getVideoListener(BaiduFeedAd.this).onVideoPause();

                    Log.i(TAG, "onPause: " + resData.getTitle());
                }

                @Override
                public void onResume() {
                    Log.i(TAG, "onResume: " + resData.getTitle());
                }

                @Override
                public void onCompletion() {
                    Log.i(TAG, "onCompletion: " + resData.getTitle());

                    // 播放完成
                    getVideoListener(BaiduFeedAd.this).onVideoComplete(getAdSlot(BaiduFeedAd.this));
                }

                // Playback errors send code 0 and the fixed message bdVideoError to the video
                // listener only; adListener is not told.
                @Override
                public void onError() {
                    // 播放异常
                    getVideoListener(BaiduFeedAd.this).onVideoError(0, "bdVideoError");

                    Log.i(TAG, "onError: " + resData.getTitle());
                }
            });
            nativeVideoView.render();
        }
    }

    public void styleDownloadButton(CustomProgressButton downloadButton, final NativeResponse resData) {
        downloadButton.f(resData);
        downloadButton.setTextColor(Color.parseColor(""));
        // The 12 sp size becomes pixels through scaledDensity, with 0.5 added before the int cast
        // to round: scaledDensity 2.625 gives 31.5 + 0.5 = 32.
        float textSize = (float) 12;
        final float px = textSize * activity.getResources().getDisplayMetrics().
                scaledDensity +
                0.5f;

        downloadButton.setTextSize((int) px);
        downloadButton.setTypeFace(Typeface.create(Typeface.MONOSPACE,
                Typeface.BOLD_ITALIC));
        downloadButton.setForegroundColor(Color.parseColor(""));
        downloadButton.setBackgroundColor(Color.parseColor(""));
    }

    @Override
    public void release() {
    }

    @Override
    public void loadAd() {
        // Each request reopens the exposure and click gates so a new ad can report once;
        // pendingVideoStart stays as it is.
        pendingExpose = true;
        clicked = false;

        // 发送请求
        RequestParameters requestParameters = new RequestParameters.Builder()
                .setWidth((int) (640 * density))
                .setHeight((int) (360 * density))
                .downloadAppConfirmPolicy(1)
                .build();
        // 仅在WiFi网络下缓存视频
        nativeManager.setCacheVideoOnlyWifi(true);
        // Wi-Fi-only video caching is set before the load, and the results come back to this
        // object through onNativeLoad, onNoAd or onNativeFail.
        nativeManager.loadFeedAd(requestParameters, this);
    }

    /**
     * All four fields must be non-empty for an app-download ad; if any one is missing, both build
     * methods use the non-app layout.
     */
    public final boolean isAppAd(NativeResponse responseData) {
        return !TextUtils.isEmpty(responseData.getAppVersion()) &&
                !TextUtils.isEmpty(responseData.getPublisher()) &&
                !TextUtils.isEmpty(responseData.getAppPrivacyLink()) &&
                !TextUtils.isEmpty(responseData.getAppPermissionLink());
    }

    @Override
    public void onVideoDownloadSuccess() {
    }

    @Override
    public void onNativeFail(int errorCode, String errorMsg) {
        // The report text holds the current time, the SDK message and the code, and goes to
        // AdReporter as an error before adListener hears of it.
        final String bdNativeFail =
                "bdNativeFail:" + " errorTime==" + DateUtils7.Companion.currentTime() + "==errorMsg:" + errorMsg + "==errorCode==" + errorCode;
        AdReporter.getInstance().report(adSlot,
                "error", "", AdReporter.getInstance().getReportId(), bdNativeFail);

        // The empty-string prefix turns a null message into the text null; the SDK code passes
        // through unchanged.
        adListener.onAdError(
                "" + errorMsg,
                errorCode,
                "sdk_baidu",
                adSlot
        );
    }

    @Override
    public void onNativeLoad(List<NativeResponse> list) {
        try {
            // A null or empty list, a null activity or a finishing one all become error 100 before
            // any view is built.
            if (list == null || list.size() <= 0 || activity == null || activity.isFinishing()) {
                adListener.onAdError("bdNative:返回数据为空", 100, "sdk_baidu", adSlot);
                return;
            }
            // Only the first response is used. The cast and the view builds run inside the try, so
            // a non-XAd response or an inflation failure becomes error 100 with the exception
            // text.
            XAdNativeResponse responseData = (XAdNativeResponse) list.get(0);
            if (responseData.getMaterialType() == NativeResponse.MaterialType.NORMAL) { // 图文
                Log.i(TAG, "====type===图文");

                View contentView = buildImageView(responseData);
                bindAdInteraction(responseData, contentView, 1);

                // Image rows pass 10000 as the last argument and video rows pass 0. A material
                // type that is neither NORMAL nor VIDEO matches no branch and triggers no
                // callback.
                adListener.onAdLoaded(
                        contentView,
                        "sdk_baidu",
                        adSlot,
                        10000
                );
            } else if (responseData.getMaterialType() == NativeResponse.MaterialType.VIDEO) { // 视频
                Log.i(TAG, "====type===视频");

                View contentView = buildVideoView(responseData);
                bindAdInteraction(responseData, contentView, 2);

                adListener.onAdLoaded(
                        contentView,
                        "sdk_baidu",
                        adSlot,
                        0
                );
            }
        } catch (Exception e) {
            adListener.onAdError("bdNative:catchError" + e, 100, "sdk_baidu", adSlot);
        }
    }

    @Override
    public void onNoAd(int errorCode, String errorMsg) {
        // Same report-then-forward path as onNativeFail, with the bdNativeOnNoAd prefix.
        final String bdNativeOnNoAd =
                "bdNativeOnNoAd:" + " errorTime==" + DateUtils7.Companion.currentTime() + "==errorMsg:" + errorMsg + "==errorCode==" + errorCode;
        AdReporter.getInstance().report(adSlot,
                "error", "", AdReporter.getInstance().getReportId(), bdNativeOnNoAd);

        adListener.onAdError(
                "" + errorMsg,
                errorCode,
                "sdk_baidu",
                adSlot
        );
    }

    /**
     * The report reuses the bdNativeOnNoAd prefix and carries no error code.
     */
    @Override
    public void onVideoDownloadFailed() {
        // 只上报，不回调错误
        final String bdNativeOnNoAd = "bdNativeOnNoAd:" + " errorTime==" + DateUtils7.Companion.currentTime() + "==errorMsg:" + "onVideoDownloadFailed";

        AdReporter.getInstance().report(adSlot,
                "error", "", AdReporter.getInstance().getReportId(), bdNativeOnNoAd);
    }

    /**
     * Static accessors that the anonymous listeners call with BaiduFeedAd.this; each setter
     * returns the value it stored.
     */
    public static boolean isClicked(BaiduFeedAd elem) {
        return elem.clicked;
    }

    public static boolean setClicked(BaiduFeedAd elem, boolean n) {
        elem.clicked = n;
        return n;
    }

    public static AdSlot getAdSlot(BaiduFeedAd elem) {
        return elem.adSlot;
    }

    public static boolean setPendingExpose(BaiduFeedAd elem, boolean n) {
        elem.pendingExpose = n;
        return n;
    }

    public static AdCallback2 getAdListener(BaiduFeedAd elem) {
        return elem.adListener;
    }

    public static boolean setPendingVideoStart(BaiduFeedAd elem, boolean n) {
        elem.pendingVideoStart = n;
        return n;
    }

    public static boolean isPendingExpose(BaiduFeedAd elem) {
        return elem.pendingExpose;
    }

    public static VideoAdListener getVideoListener(BaiduFeedAd elem) {
        return elem.videoListener;
    }

    public static boolean isPendingVideoStart(BaiduFeedAd elem) {
        return elem.pendingVideoStart;
    }

    public static String getTag() {
        return TAG;
    }
}
