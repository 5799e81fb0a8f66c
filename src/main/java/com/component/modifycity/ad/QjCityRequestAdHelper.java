/*
 * Requests ads and puts the returned ad view into views the caller supplies, through three entry
 * points: a plain container, a top banner with an optional one-time expand animation, and a
 * floating push ad shown through a sliding frame controller. Each entry point builds request
 * params from an activity and an ad position and passes them, with an anonymous listener, to the
 * ad library, either straight from the service locator or through the shared engine service. On
 * success the listener attaches the ad view to the target, and on error or close it hides the
 * target. Callbacks the helper has no use for are passed on to the shared listener defaults.
 */
package com.component.modifycity.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.comm.ads.lib.OsAdLibService;
import com.comm.ads.lib.bean.OsAdCommModel;
import com.comm.ads.lib.bean.OsAdRequestParams;

import kotlin.jvm.JvmDefault;

import unnamed.AdListener;
import unnamed.AdListenerDefaults;
import unnamed.AnimationUtil;
import unnamed.DensityUtils;
import unnamed.Logger;
import unnamed.ServiceLocator;
import unnamed.SlidingFrameController;
import unnamed.StringDecoder;

public class QjCityRequestAdHelper {
    /**
     * Volatile so that the double-checked locking in getInstance never lets another thread see a
     * reference to an object that is not fully built.
     */
    private static volatile QjCityRequestAdHelper requestAdHelper = null;
    private final static String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static QjCityRequestAdHelper getInstance() {
        // The first check avoids taking the lock once the instance exists; the second check,
        // inside the lock, stops two threads that both saw null from each creating an instance.
        if (requestAdHelper == null) {
            synchronized (QjCityRequestAdHelper.class) {
                if (requestAdHelper == null) {
                    requestAdHelper = new QjCityRequestAdHelper();
                }
            }
        }
        return requestAdHelper;
    }


    /**
     * 请求加载广告
     */
    public void loadAd(ViewGroup adContainer, String adPosition) {
        Activity loadActivity = null;
        // Requests need an Activity, so a container whose context is not an Activity (for example
        // the application context or a wrapping context) makes the method return without
        // requesting anything.
        if (adContainer.getContext() instanceof Activity) {
            loadActivity = (Activity) adContainer.getContext();
        }
        if (loadActivity == null) {
            return;
        }
        OsAdRequestParams requestParams = new OsAdRequestParams();
        requestParams.setActivity(loadActivity).setAdPosition(adPosition);
        // Looks up the ad library here instead of going through the engine service, so its cached
        // delegate is not used; a null service means no request is made and no callback follows.
        OsAdLibService service = ServiceLocator.getInstance().get(OsAdLibService.class);
        if (service != null) {
            service.L1(requestParams, new AdListener() {
                @Override
                public void onAdSuccess(OsAdCommModel adCommModel) {
                    if (adCommModel != null) {
                        View adView = adCommModel.getAdView();
                        if (adView != null) {
                            // A view can have only one parent, and addView throws
                            // IllegalStateException for a child that is still attached, so an ad
                            // view reused from another container is detached first.
                            ViewGroup parent = (ViewGroup) adView.getParent();
                            if (parent != null) {
                                parent.removeView(adView);
                            }
                            // Clears any earlier ad so that the container only ever holds the
                            // newest view, then makes it visible in case an earlier error or close
                            // hid it.
                            adContainer.removeAllViews();
                            adContainer.addView(adView);
                            adContainer.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onAdClicked(OsAdCommModel adCommModel) {
                }

                @Override
                public void onAdExposed(OsAdCommModel adCommModel) {
                }

                @Override
                public void onAdError(OsAdCommModel adCommModel, int inErrorCode, String inErrorMsg) {
                    if (adContainer != null) {
                        // Hides and empties the container only when it held something; an empty
                        // container keeps whatever visibility it already had.
                        if (adContainer.getChildCount() > 0) {
                            adContainer.removeAllViews();
                            adContainer.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onAdClose(OsAdCommModel adCommModel) {
                    if (adContainer != null) {
                        // Close only hides the container and leaves the ad view attached, so a
                        // later success removes it with removeAllViews.
                        adContainer.setVisibility(View.GONE);
                    }
                }

                @Override
                @JvmDefault
                public void onAdAnimShowNext(OsAdCommModel adCommModel) {
                    // Passes through to the shared default handling, as do the other callbacks
                    // below that need nothing specific here.
                    AdListenerDefaults.onAdAnimShowNext(this, adCommModel);
                }

                @Override
                public void onAdNext(OsAdCommModel adCommModel) {
                    AdListenerDefaults.onAdNext(this, adCommModel);
                }

                @JvmDefault
                public void onAdSkipped(OsAdCommModel adCommModel) {
                    AdListenerDefaults.onAdSkipped(this, adCommModel);
                }

                @JvmDefault
                public void onAdStatusChanged(OsAdCommModel adCommModel) {
                    AdListenerDefaults.onAdStatusChanged(this, adCommModel);
                }

                @Override
                @JvmDefault
                public void onAdVideoComplete(OsAdCommModel adCommModel) {
                    AdListenerDefaults.onAdVideoComplete(this, adCommModel);
                }

                @Override
                @JvmDefault
                public void onImageLoadEnd(OsAdCommModel adCommModel) {
                    AdListenerDefaults.onImageLoadEnd(this, adCommModel);
                }

                @Override
                @JvmDefault
                public void onStartActivity(OsAdCommModel adCommModel, String action, String source, String extra) {
                    AdListenerDefaults.onStartActivity(this, adCommModel, action, source, extra);
                }
            });
        }
    }

    public void requestHomeTopBannerAd(final Activity loadActivity, final ViewGroup adParentLayout, String adPositionId,
                                       final boolean isLoadAnimation) {
        // Both checks return silently, because the callbacks use the activity for density
        // conversion and the layout as the ad's parent.
        if (loadActivity == null) {
            return;
        }
        if (adParentLayout == null) {
            return;
        }
        OsAdRequestParams adRequestParams = new OsAdRequestParams()
            .setActivity(loadActivity)
            .setAdPosition(adPositionId);
        // Goes through the engine service, which drops the request when no ad library service is
        // found, so in that case none of these callbacks run.
        QjCityAdEngineService.getInstance().loadAd(adRequestParams, new AdListener() {

            @Override
            public void onAdExposed(OsAdCommModel adCommModel) {
                // A null model is only logged; a non-null one needs no action on exposure.
                if (adCommModel == null) {
                    Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }

            @Override
            public void onAdClicked(OsAdCommModel adCommModel) {
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

            }

            @Override
            public void onAdClose(OsAdCommModel adCommModel) {
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Converts 2 dp to pixels on this activity's screen, about 6 px at density 3.0,
                // and passes it to the slide-out animation as its height value.
                int height = DensityUtils.dp2px(loadActivity, 2.0F);

                if (adParentLayout != null) {
                    // Slides the banner area out instead of clearing it, so the ad view stays
                    // attached.
                    AnimationUtil.slideOut(adParentLayout,0, height);
                }

            }

            @Override
            public void onAdError(OsAdCommModel adCommModel, int inErrorCode, String inErrorMsg) {
                // Falls back to an empty position when the model is null, so that the log line can
                // still be built.
                String adPositionId = adCommModel == null ? "" : adCommModel.getAdPosition();
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + inErrorCode
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + inErrorMsg);
                // Hides the banner area on any error, whether or not an earlier ad is shown in it.
                if (adParentLayout != null) {
                    adParentLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onAdSuccess(OsAdCommModel adCommModel) {
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adCommModel == null) {
                    return;
                }
                View adView = adCommModel.getAdView();
                if (adView == null) {
                    return;
                }
                //针对多个广告但只需做一次广告动画的需求
                boolean needAnim = (adParentLayout.getChildCount() == 0 && isLoadAnimation);
                adParentLayout.removeAllViews();
                adParentLayout.setVisibility(View.VISIBLE);
                // Fills the parent's width and lets the ad decide its own height.
                adParentLayout.addView(adView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
                if (needAnim) {
                    // Expand gets a width of 0 and the same 2 dp pixel value that the close
                    // animation uses.
                    int width = 0;
                    int height = DensityUtils.dp2px(loadActivity, 2.0F);
                    AnimationUtil.expand(adParentLayout, width, height);
                }

            }

            @Override
            @JvmDefault
            public void onAdAnimShowNext(OsAdCommModel adCommModel) {
                AdListenerDefaults.onAdAnimShowNext(this, adCommModel);
            }

            @Override
            public void onAdNext(OsAdCommModel adCommModel) {
                AdListenerDefaults.onAdNext(this, adCommModel);
            }

            @JvmDefault
            public void onAdSkipped(OsAdCommModel adCommModel) {
                AdListenerDefaults.onAdSkipped(this, adCommModel);
            }

            @JvmDefault
            public void onAdStatusChanged(OsAdCommModel adCommModel) {
                AdListenerDefaults.onAdStatusChanged(this, adCommModel);
            }

            @Override
            @JvmDefault
            public void onAdVideoComplete(OsAdCommModel adCommModel) {
                AdListenerDefaults.onAdVideoComplete(this, adCommModel);
            }

            @Override
            @JvmDefault
            public void onImageLoadEnd(OsAdCommModel adCommModel) {
                AdListenerDefaults.onImageLoadEnd(this, adCommModel);
            }

            @Override
            @JvmDefault
            public void onStartActivity(OsAdCommModel adCommModel, String action, String source, String extra) {
                AdListenerDefaults.onStartActivity(this, adCommModel, action, source, extra);
            }


        });
    }


    public void requestFloatPushAd(final Activity activity, final SlidingFrameController mHomeFloatAnimManager,
                                   final FrameLayout floatingRightLlyt) {
        // The position comes from a constant here and not from the caller, so every call requests
        // the same slot.
        OsAdRequestParams adRequestParams = new OsAdRequestParams().setActivity(activity)
            .setAdPosition(StringDecoder.decode(new byte[]{}, new byte[]{}));
        QjCityAdEngineService.getInstance().loadAd(adRequestParams, new AdListener() {

            @Override
            public void onAdExposed(OsAdCommModel adCommModel) {
            }

            @Override
            public void onAdClicked(OsAdCommModel adCommModel) {
            }

            @Override
            public void onAdClose(OsAdCommModel adCommModel) {

                // Close and error both call hideImmediately on the controller when it is present,
                // so a failed load leaves no empty floating frame on screen.
                if (mHomeFloatAnimManager != null) {
                    mHomeFloatAnimManager.hideImmediately();
                }
            }

            @Override
            public void onAdError(OsAdCommModel adCommModel, int inErrorCode, String inErrorMsg) {
                if (mHomeFloatAnimManager != null) {
                    mHomeFloatAnimManager.hideImmediately();
                }
            }

            @Override
            public void onAdSuccess(OsAdCommModel adCommModel) {
                // Returns early when there is no target layout or no model; the ad view itself
                // goes to the controller rather than being added to that layout.
                if (floatingRightLlyt == null || adCommModel == null) {
                    return;
                }
                View adView = adCommModel.getAdView();
                if (adView == null) {
                    return;
                }

                // The controller takes over displaying the ad view; the log line after it runs
                // only once the view has been handed over.
                mHomeFloatAnimManager.showView(adView);
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));


            }

            // The remaining callbacks need no floating-ad handling and go to the shared defaults
            // unchanged.
            @Override
            @JvmDefault
            public void onAdAnimShowNext(OsAdCommModel adCommModel) {
                AdListenerDefaults.onAdAnimShowNext(this, adCommModel);
            }

            @Override
            public void onAdNext(OsAdCommModel adCommModel) {
                AdListenerDefaults.onAdNext(this, adCommModel);
            }

            @JvmDefault
            public void onAdSkipped(OsAdCommModel adCommModel) {
                AdListenerDefaults.onAdSkipped(this, adCommModel);
            }

            @JvmDefault
            public void onAdStatusChanged(OsAdCommModel adCommModel) {
                AdListenerDefaults.onAdStatusChanged(this, adCommModel);
            }

            @Override
            @JvmDefault
            public void onAdVideoComplete(OsAdCommModel adCommModel) {
                AdListenerDefaults.onAdVideoComplete(this, adCommModel);
            }

            @Override
            @JvmDefault
            public void onImageLoadEnd(OsAdCommModel adCommModel) {
                AdListenerDefaults.onImageLoadEnd(this, adCommModel);
            }

            @Override
            @JvmDefault
            public void onStartActivity(OsAdCommModel adCommModel, String action, String source, String extra) {
                // Start-activity events pass their action, source and extra arguments on to the
                // defaults as they are.
                AdListenerDefaults.onStartActivity(this, adCommModel, action, source, extra);
            }

        });
    }

}
