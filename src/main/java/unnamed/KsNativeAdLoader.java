/*
 * Loads one native feed ad through KsAdSDK, renders it into an app layout and reports the outcome
 * through AdCallback2. The constructor initializes the SDK and builds a one-ad KsScene, loadAd
 * starts the request, and the SDK then calls back onError or onNativeAdLoad on this object. On
 * success the first ad is inflated as a video or single-image view. Both paths go through
 * bindNativeAd, which registers the whole view as the click area, fills text fields by interaction
 * type and, for app downloads, attaches a listener that updates the download button. The click and
 * exposure flags live on the loader, so each is forwarded at most once per loader instance.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.hling.sdk.HlAdClient;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsAppDownloadListener;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.pelnovo.tianqi.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class KsNativeAdLoader implements AdLoader3, KsLoadManager.NativeAdListener {
    public Activity activity;
    public AdCallback2 callback;
    public KsScene scene;
    public AdSlot slot;
    public VideoAdListener videoListener;

    /**
     * Keys are held weakly, so discarded ad views can be collected; each entry holds the latest
     * download listener bound to that view, which lets older listeners find out that they are
     * stale.
     */
    public Map<View, KsAppDownloadListener> downloadListeners = new WeakHashMap<>();
    /**
     * Shared by every view this loader binds, so only the first SDK show callback across all of
     * them produces onAdExposed.
     */
    public boolean firstShow = true;
    /**
     * Also shared: after the first click is forwarded, later clicks on any bound view are not
     * passed to the callback.
     */
    public boolean clicked = false;

    /**
     * positionId must parse as a long, because Long.parseLong runs outside the try block and a
     * non-numeric id throws NumberFormatException out of the constructor.
     */
    public KsNativeAdLoader(Activity activity, AdSlot slot, AdCallback2 callback, VideoAdListener listener) {
        this.activity = activity;
        this.callback = callback;
        this.slot = slot;
        this.videoListener = listener;

        try {
            // Initialization failures are only printed, so construction goes on and the scene
            // below is still built; the appId is marked in initSuccessMap only when init returns
            // without throwing.
            SdkInitializer2.init(activity, slot.appId);
            HlAdClient.initSuccessMap.put(slot.appId, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 创建广告请求参数
        scene = new KsScene.Builder(Long.parseLong(slot.positionId))
                .adNum(1)      // 请求广告数量
                .build();

    }

    /**
     * Asynchronous: results arrive later through onError or onNativeAdLoad; when the SDK returns
     * no load manager, error code 100 is reported at once.
     */
    @Override
    public void loadAd() {
        // 加载信息流广告
        KsLoadManager mAdManager = KsAdSDK.getLoadManager();
        if (mAdManager != null) {
            mAdManager.loadNativeAd(scene, this);
        } else {
            callback.onAdError("ks:loadError", 100, "sdk_kuaishou", slot);
        }

    }

    @Override
    public void release() {

    }

    /**
     * The report sent to AdReporter combines the time, message and code into one string, but the
     * callback gets the raw SDK message and code.
     */
    @Override
    public void onError(int i, String errorMsg) {
        String finalErrorMsg = "ksNative: errorTime==" + DateUtils7.Companion.currentTime() + "==errorMsg:" + errorMsg + "==errorCode==" + i;
        AdReporter.getInstance().report(slot, "error", "", AdReporter.getInstance().getReportId(), finalErrorMsg);
        callback.onAdError(errorMsg + "", i, "sdk_kuaishou", slot);
    }

    @Override
    public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
        //单次返回可能有多条广告，广告数量可以在请求时设置

        if (list == null || list.isEmpty() || activity == null || activity.isFinishing()) {
            // A null or empty list, or an activity that is null or finishing, is reported and
            // forwarded as error code 100 and nothing is inflated, because the views below need a
            // live activity.
            String finalErrorMsg = "ksSplash: errorTime==" + DateUtils7.Companion.currentTime() + "==errorMsg:请求adList为空";
            AdReporter.getInstance().report(slot, "error", "", AdReporter.getInstance().getReportId(), finalErrorMsg);
            callback.onAdError(finalErrorMsg + "", 100, "sdk_kuaishou", slot);
            return;
        }

        try {
            // Only the first ad is used; the scene asks for one with adNum(1), and any extra
            // entries would be ignored.
            if (list.size() > 0) {
                final KsNativeAd ksNativeAd = list.get(0);

                final int materialType = ksNativeAd.getMaterialType();
                Logger.d("====materialType===="+materialType);
                // Material type 1 builds the video layout; any other value falls back to the
                // single-image layout.
                if (materialType == 1) {
                    //视频（视频大图）
                    final View adView = createVideoView(ksNativeAd);
                    // The last argument differs by path: 0 here and 10000 for the image layout.
                    callback.onAdLoaded(adView, "sdk_kuaishou", slot, 0);
                } else {
                    //大图单图
                    final View adView = createSingleImageView(ksNativeAd);
                    callback.onAdLoaded(adView, "sdk_kuaishou", slot, 10000);
                }

            }

        } catch (Exception e) {
            // Any exception while inflating or binding, such as a null view from a missing id,
            // becomes error code 100 with the exception text appended.
            callback.onAdError("ks:catchError" + e, 100, "sdk_kuaishou", slot);
        }

    }


    //创建单图
    public final View createSingleImageView(final KsNativeAd ad) {
        //组装数据
        View adView = LayoutInflater.from(activity).inflate(R.layout.native_item_single_image, null, false);

        bindNativeAd(adView, ad);

        ImageView adImage = (ImageView) adView.findViewById(R.id.ad_image);
        // With no image list, or with a first image that is null or invalid, the image view is
        // left empty and the ad is still delivered.
        if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {
            KsImage image = ad.getImageList().get(0);
            if (image != null && image.isValid()) {
                //图片地址
                Glide.with(activity)
                        .load(image.getImageUrl())
                        .into(adImage);
            }
        }

        return adView;
    }

    //创建视频大图
    public final View createVideoView(final KsNativeAd ad) {
        //组装数据
        View adView = LayoutInflater.from(activity).inflate(R.layout.native_item_video, null, false);

        bindNativeAd(adView, ad);

        // The video layout must contain video_container, because the SDK video view is added to it
        // below without a null check.
        FrameLayout videoContainer = (FrameLayout) adView.findViewById(R.id.video_container);

        ad.setVideoPlayListener(new KsNativeAd.VideoPlayListener() {
            @Override
            public void onVideoPlayStart() {
                Logger.d("====onVideoPlayStart====");
                // The duration from the SDK is multiplied by 1000 before it reaches onVideoReady,
                // so a duration of 15 becomes 15000.
                int delay = ad.getVideoDuration();
                videoListener.onVideoReady(delay * 1000);
                videoListener.onVideoStart(slot);
            }

            // Only start and completion reach videoListener; the ready, error, pause and resume
            // callbacks do nothing.
            @Override
            public void onVideoPlayReady() {

            }

            @Override
            public void onVideoPlayError(int i, int i1) {

            }

            @Override
            public void onVideoPlayPause() {

            }

            @Override
            public void onVideoPlayResume() {

            }

            @Override
            public void onVideoPlayComplete() {
                videoListener.onVideoComplete(slot);
            }
        });

        // 视频参数
        KsAdVideoPlayConfig config = new KsAdVideoPlayConfig.Builder().videoSoundEnable(false)
                .dataFlowAutoStart(false)
                .build();

        View videoView = ad.getVideoView(activity, config);
        // The view is added only when it exists and has no parent, since adding a view that
        // already has a parent throws IllegalStateException; the container is cleared first so it
        // holds a single video view.
        if (videoView != null && videoView.getParent() == null) {
            //加载视频组件
            videoContainer.removeAllViews();
            videoContainer.addView(videoView);
        }

        return adView;
    }

    /**
     * Registers interaction tracking first, then fills ad_desc and the fields for h5 or download
     * ads; every text and image view it writes to must exist in the inflated layout, as the
     * lookups are used without null checks.
     */
    public final void bindNativeAd(final View adView, final KsNativeAd ad) {
        // 信息流数据由开发者自定义渲染，点击区域与广告标签位置也由开发者自定义
        // 点击区域设置
        List<View> clickView = new ArrayList<>();
        // The whole ad view is the only click area, so a tap anywhere on it counts as an ad click.
        clickView.add(adView);

        // 广告功能设置
        ad.registerViewForInteraction(
                activity,   // 广告展示的 Activity
                (ViewGroup) adView,      // 广告展示的容器
                clickView,  // 可点击的区域
                new KsNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                        // Forwards the bound container view rather than the view the SDK passes
                        // in.
                        if (!clicked) {
                            clicked = true;
                            //点击
                            callback.onAdClicked(adView, slot);
                        }
                    }

                    @Override
                    public void onAdShow(KsNativeAd ksNativeAd) {
                        if (firstShow) {
                            firstShow = false;
                            //曝光
                            callback.onAdExposed(adView, "sdk_kuaishou", slot);
                        }
                    }

                    @Override
                    public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                        // 不自定义dialog，返回false
                        return false;
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {
                        // 隐私协议继续下载弹窗展示时，调用此方法
                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {
                        // 当用户点击dialog以外区域或点击关闭按钮关闭dialog时，调用此方法
                    }
                });

        //广告描述
        TextView adDesc = (TextView) adView.findViewById(R.id.ad_desc);
        adDesc.setText(ad.getAdDescription());

        // Writes the ad's app metadata at error level under the tag AppInfo; concatenating with an
        // empty string turns null fields into the text null instead of throwing.
        Log.e("AppInfo", "" + ad.getAppName());
        Log.e("AppInfo", "" + ad.getAppPackageName());
        Log.e("AppInfo", "" + ad.getAppVersion());
        Log.e("AppInfo", "" + ad.getCorporationName());
        Log.e("AppInfo", "" + ad.getAppPackageSize());
        Log.e("AppInfo", "" + ad.getAppPrivacyUrl());
        Log.e("AppInfo", "" + ad.getPermissionInfo());
        Log.e("AppInfo", "" + ad.getAppScore());
        Log.e("AppInfo", "" + ad.getAppDownloadCountDes());


        ViewGroup adH5Container = (ViewGroup) adView.findViewById(R.id.ad_h5_container);
        TextView h5Desc = (TextView) adView.findViewById(R.id.h5_desc);
        TextView h5OpenButton = (TextView) adView.findViewById(R.id.h5_open_btn);
        ViewGroup adDownloadContainer = (ViewGroup) adView.findViewById(R.id.ad_download_container);
        ImageView appIcon = (ImageView) adView.findViewById(R.id.app_icon);
        TextView appTitle = (TextView) adView.findViewById(R.id.app_title);
        TextView appDesc = (TextView) adView.findViewById(R.id.app_desc);
        TextView appDownloadBtn = (TextView) adView.findViewById(R.id.app_download_btn);


        int interactionType = ad.getInteractionType();

        //交互信息
        switch (interactionType) {
            // Only interaction types 2 and 1 fill extra fields; any other type leaves the h5 and
            // download views as they were inflated.
            case 2: {
                // 跳转 h5 或 框架内 h5
                //h5 页先简单覆盖处理，展示内容
                h5Desc.setText(ad.getAdDescription());
                h5OpenButton.setText(ad.getActionDescription());


                break;
            }
            case 1: {
                // 应用下载
                if (TextUtils.isEmpty(ad.getAppIconUrl())) {
                    appIcon.setVisibility(View.GONE);
                } else {
                    appIcon.setVisibility(View.VISIBLE);
                    Glide.with(activity)
                            .load(ad.getAppIconUrl())
                            .into(appIcon);
                }

                appTitle.setText(ad.getAppName());
                appDesc.setText(ad.getAdDescription());
                appDownloadBtn.setText(ad.getActionDescription());
                //绑定下载事件
                bindDownloadButton(adView, ad);

                break;
            }
        }
    }

    //下载事件
    public final void bindDownloadButton(final View adView, final KsNativeAd ad) {
        // A new listener is created on every bind and recorded as the current one for this view
        // before it is given to the SDK.
        final TextView button = (TextView) adView.findViewById(R.id.app_download_btn);
        KsAppDownloadListener mDownloadListener = new KsAppDownloadListener() {
            // A listener is stale once a later bind of the same view has replaced it in
            // downloadListeners or the entry is gone; stale listeners leave the button alone.
            private boolean isStale() {
                return downloadListeners.get(adView) != this;
            }

            @Override
            public void onIdle() {
                if (isStale()) {
                    return;
                }

                // When the ad has no action description, the button falls back to empty text, here
                // and after a failed download.
                if (!TextUtils.isEmpty(ad.getActionDescription())) {
                    button.setText(ad.getActionDescription());
                } else {
                    button.setText("");
                }
            }

            @Override
            public void onDownloadStarted() {
                button.setText("");
            }

            @Override
            public void onProgressUpdate(int progress) {
                if (isStale()) {
                    return;
                }
                button.setText(String.format("", progress));
            }

            @Override
            public void onDownloadFinished() {
                if (isStale()) {
                    return;
                }

                button.setText("");
            }

            @Override
            public void onDownloadFailed() {
                if (isStale()) {
                    return;
                }

                if (!TextUtils.isEmpty(ad.getActionDescription())) {
                    button.setText(ad.getActionDescription());
                } else {
                    button.setText("");
                }
            }

            @Override
            public void onInstalled() {
                if (isStale()) {
                    return;
                }

                button.setText("");
            }
        };

        //由于同一视图可能重复绑定对象，需进行处理
        downloadListeners.put(adView, mDownloadListener);
        // The map is updated before the SDK receives the listener, so any callback it fires
        // already sees this listener as the current one.
        ad.setDownloadListener(mDownloadListener);
    }
}
