/*
 * Builds a share card and sends a screenshot of it through a share service. It has two modes,
 * chosen once in initView: with a share entity in the intent extras it shows weather details, and
 * without one it hides the weather block and fills the card from a view-model request. The
 * observer in initObserver fills the card's picture and text from that response. A click on one of
 * the three platform buttons checks the network, a fast-click guard and whether the target app is
 * installed. Only then does it capture the card view as a bitmap and hand it to the share delegate
 * with a listener for start and error feedback.
 */
package com.jalriria.component.share.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.applog.tracker.Tracker;
import com.component.statistic.QjPageId;
import com.component.statistic.helper.QjRankingStatisticHelper;
import com.jalriria.component.share.base.QjBaseBusinessActivity;
import com.jalriria.component.share.databinding.QjActivityShareBinding;
import com.jalriria.component.share.entity.QjShareResponse;
import com.jalriria.component.share.vm.QjShareModel;
import com.zalrilor.libary.utils.TsNetworkUtils;
import com.zalrilor.share.entity.QjShareEntity;
import com.zalrilor.share.event.QjShareEvent;
import com.zalrilor.share.service.QjShareServerDelegate;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelnovo.tianqi.R;

import java.util.List;

import org.simple.eventbus.EventBus;

import unnamed.ClickGuard;
import unnamed.ShareListener;
import unnamed.ShareRequest;
import unnamed.ShareManager;
import unnamed.StatusBarUtil2;
import unnamed.ViewScreenshot;
import unnamed.WindowUtils;
import unnamed.WeatherIconManager;
import unnamed.StringDecoder;
import unnamed.ToastUtils;
import unnamed.ServiceLocator;
import unnamed.AirQualityUtil;
import unnamed.DimensUtil;
import unnamed.ImageLoader;

public class QjShareActivity extends QjBaseBusinessActivity<QjActivityShareBinding>
        implements View.OnClickListener {

    /**
     * Created in initView before initObserver and requestData, which both read it.
     */
    private QjShareModel mViewModel;

    /**
     * Looked up from the service locator in initView; sharePlatform hands every share request to
     * it.
     */
    private QjShareServerDelegate mShareDelegate;

    /**
     * Set in initView from whether a share entity arrived. It switches image loading in the
     * observer, start handling in the share listener, and which statistics labels are sent.
     */
    private boolean isWeatherType = false;

    /**
     * Read from the intent extras; when it stays null the page runs in the non-weather mode.
     */
    private QjShareEntity mShareEntity;

    /**
     * Raises values below 1 to their ceiling and truncates the rest, so a small positive AQI never
     * shows as 0. For example 0.3 becomes 1, 57.8 becomes 57, and -0.5 becomes 0.
     */
    public static int getIntegerValue(Double value) {
        if (value < 1) {
            value = Math.ceil(value);
        }
        return value.intValue();
    }

    /**
     * All three buttons route to onClick, which tells them apart by view id.
     */
    private void initListener() {
        binding.shareWxLlyt.setOnClickListener(this);
        binding.shareWxqLlyt.setOnClickListener(this);
        binding.shareQqLlyt.setOnClickListener(this);
    }

    private void initObserver() {
        // Fires when the view model publishes the response started by requestData, and again each
        // time it publishes a new one. A null value is ignored.
        mViewModel.getShareData().observe(this, new Observer<QjShareResponse>() {
            @Override
            public void onChanged(QjShareResponse shareResponse) {
                if (shareResponse == null) {
                    return;
                }

                //加载图片
                if (!isWeatherType) {
                    List<String> imgUrl = shareResponse.imgUrls;
                    if (imgUrl != null) {
                        // An empty list makes get(0) throw; the exception is caught and the
                        // picture is left as it was.
                        try {
                            String url = imgUrl.get(0);
                            ImageLoader.loadUrl(QjShareActivity.this, binding.shareImageview, url);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                //加载文本
                List<String> reminders = shareResponse.reminders;
                // The first reminder goes to the content line and the second to the description
                // line. A one-element list fills only the content line and leaves the description
                // at its layout default.
                if (reminders != null) {
                    int size = reminders.size();
                    if (size > 0) {
                        binding.shareAppContent.setText(shareResponse.reminders.get(0));
                    }
                    if (size > 1) {
                        binding.shareAppDesc.setText(shareResponse.reminders.get(1));
                    }
                }
            }
        });
    }

    private void initTitle() {
        binding.shareCommonTitle.setBackgroundColorRes(R.color.transparent)
                .setTitleColorRes(R.color.share_theme_text_color)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getBackImageView().setImageResource(R.mipmap.common_icon_back);
        binding.shareCommonTitle.getBackImageView().setVisibility(View.VISIBLE);

        // Overrides the back button so a statistics event, labelled by mode, is sent before the
        // activity finishes.
        binding.shareCommonTitle.setSpecialLeftFinish(() -> {
            if (isWeatherType) {
                QjRankingStatisticHelper.shareClick(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                QjRankingStatisticHelper.shareClick(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            finish();
        });
    }

    /**
     * Requires a non-null mShareEntity; initView only calls it in that case.
     */
    private void initWeather() {
        binding.shareWeatherDate.setText(mShareEntity.date);
        binding.shareWeatherTemp.setText(mShareEntity.temperature);
        binding.shareWeatherSkycon.setText(mShareEntity.skyconDesc);

        //空气质量
        int aqi = getIntegerValue(Double.valueOf(mShareEntity.aqi));
        binding.shareWeatherAirquality.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + AirQualityUtil.getAirLevelText(aqi));
        binding.shareWeatherAirquality.setTextColor(getResources().getColor(AirQualityUtil.getAirColorRes(aqi)));
        binding.shareWeatherAirquality.setBackground(getResources().getDrawable(AirQualityUtil.getAirIconRes(aqi)));

        //风力
        binding.shareWeatherWind.setText(mShareEntity.wind);

        // A failure to resolve or load the weather icon is caught, so the rest of the card still
        // shows.
        try {
            Drawable drawable = WeatherIconManager.getInstance().getSkyconDrawable(this, mShareEntity.skycon, false);
            ImageLoader.loadDrawable(this, binding.shareImageview, drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //定位与非定位
        if (mShareEntity.isLocation) {
            binding.shareWeatherLocationTips.setVisibility(View.VISIBLE);
            binding.shareWeatherCityname.setText(mShareEntity.cityName);
        } else {
            binding.shareWeatherLocationTips.setVisibility(View.GONE);
            binding.shareWeatherCityname.setText(mShareEntity.cityName);
        }
    }

    /**
     * Treats a package as installed when getPackageInfo finds it. NameNotFoundException, a null
     * context or a null package name all give false.
     */
    private boolean isSurportQq(Context context, String pn) {
        if (context == null || pn == null) return false;
        try {
            context.getPackageManager().getPackageInfo(pn, PackageManager.GET_GIDS);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

        return true;
    }

    private void requestData() {
        mViewModel.getShareContent();
    }

    /**
     * 分享平台与页面
     */
    private void sharePlatform(int code) {
        // The bitmap is taken from the card as it looks at click time, so it holds whatever the
        // observer or initWeather has put there.
        Bitmap bitmap = getBitmap();
        ShareRequest shareRequest = new ShareRequest();
        shareRequest.setActivity(this);
        // The code values 1, 2 and 5 match those passed from onClick and the cases in onError.
        shareRequest.setShareType(code);
        shareRequest.setBitmap(bitmap);
        shareRequest.setListener(new ShareListener() {
            @Override
            public void onStart(int code) {
                // Posts a share-started event to the EventBus and shows a toast. In weather mode
                // it also notifies the weather icon manager.
                EventBus.getDefault().post(new QjShareEvent(true));
                ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (isWeatherType) {
                    WeatherIconManager.getInstance().onShareStart(QjShareActivity.this);
                }
            }

            @Override
            public void onResult(int code) {
            }


            @Override
            public void onCancel(int code) {
            }

            @Override
            public void onError(int code, @Nullable Throwable e) {
                // Ignores a null throwable or an empty message. Only messages containing a certain
                // marker give a toast, with a name picked by platform code: 1 and 2 share one
                // name, 5 has its own, and other codes keep the default.
                if (e != null) {
                    if (TextUtils.isEmpty(e.getMessage())) return;
                    if (e.getMessage().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
                        switch (code) {
                            case 1:
                            case 2:
                                name = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;

                            case 5:
                                name = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                        }
                        ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        });
        mShareDelegate.share(shareRequest);
    }

    public Bitmap getBitmap() {
        // Returns null when the binding has no card view, so no screenshot is attempted.
        if (binding.shareCardview == null) {
            return null;
        }
        return ViewScreenshot.captureView(binding.shareCardview);
    }

    @Override
    public void initView() {
        // Registration is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        StatusBarUtil2.setStatusBarColorWithAlpha(this, getResources().getColor(R.color.color_00000000), 0);
        WindowUtils.setStatusBarMode(this, true, true);
        // The view model and share delegate must exist before initObserver and requestData run
        // below.
        mViewModel = new ViewModelProvider(this).get(QjShareModel.class);
        mShareDelegate = ServiceLocator.getInstance().getService(QjShareServerDelegate.class);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mShareEntity = bundle.getParcelable(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        initTitle();
        initListener();
        initObserver();

        // The mode flag is set here, before requestData, so the observer sees the right mode when
        // the response arrives.
        if (mShareEntity != null) {
            isWeatherType = true;
            binding.shareWeatherClyt.setVisibility(View.VISIBLE);
            initWeather();
        } else {
            isWeatherType = false;
            binding.shareWeatherClyt.setVisibility(View.GONE);
            // Without the weather block, the root view is re-anchored to the parent's bottom with
            // its top constraint cleared and a 12dp bottom margin. This moves the card down
            // instead of leaving it pinned to the top.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.shareWeatherRootview.getLayoutParams();
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.bottomMargin = DimensUtil.dp2px(this, 12f);
            binding.shareWeatherRootview.setLayoutParams(layoutParams);
        }
        requestData();
        if (isWeatherType) {
            QjRankingStatisticHelper.shareShow(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            QjRankingStatisticHelper.shareShow(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share manager so that platforms returning through an activity
        // result can finish their callbacks.
        ShareManager.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        // No share is attempted offline: the user gets a no-network toast and nothing else runs.
        if (!TsNetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showShort(getResources().getString(R.string.share_no_net_tips));
            return;
        }
        // Repeated rapid taps are dropped after the network check, before any install check or
        // share.
        if (ClickGuard.isFastClick()) {
            return;
        }

        int id = v.getId();
        if (id == binding.shareWxLlyt.getId()) {
            // Both WeChat buttons check with the SDK whether the app is installed. If it is
            // missing they show a toast and return before sharing or sending statistics.
            if (!WXAPIFactory.createWXAPI(QjShareActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{})).isWXAppInstalled()) {
                ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            sharePlatform(1);
            if (isWeatherType) {
                QjRankingStatisticHelper.shareClick(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                QjRankingStatisticHelper.shareClick(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (id == binding.shareWxqLlyt.getId()) {
            if (!WXAPIFactory.createWXAPI(QjShareActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{})).isWXAppInstalled()) {
                ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            sharePlatform(2);
            if (isWeatherType) {
                QjRankingStatisticHelper.shareClick(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                QjRankingStatisticHelper.shareClick(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (id == binding.shareQqLlyt.getId()) {
            // The QQ button checks for its app's package through isSurportQq instead of an SDK
            // call.
            if (!isSurportQq(this, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            sharePlatform(5);
            if (isWeatherType) {
                QjRankingStatisticHelper.shareClick(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                QjRankingStatisticHelper.shareClick(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the current page id on every resume, so it is restored after returning from the
        // share target app.
        QjPageId.getInstance().setPageId(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
