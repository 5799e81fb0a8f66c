/*
 * Feeds a news list from the Baidu content SDK. onCreate builds a NativeCPUManager whose request
 * carries a random custom user id and a sub-channel, and setupView parses the inherited channel id
 * string into mChannelId. Each inherited news request then calls loadAd for the current page. The
 * SDK answers asynchronously through cpuAdListener, which turns every returned item into a
 * QjInfoItemBean, hands the batch to the inherited getNewsList and ends the loading state. The
 * manager only exists after onCreate, so loadAd must not run before it.
 */
package com.module.weathernews.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.module.weathernews.bean.QjInfoItemBean;
import com.module.weathernews.bean.QjNewsJumpParamsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import unnamed.ChannelConverter;
import unnamed.DateFormatter2;
import unnamed.Logger;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.StringDecoder;

/**
 * 描述 ：百度内容新闻
 */
public class QjBqtNewsFragment extends QjBaseNewsFragment {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private CPUAdRequest.Builder builder;
    private NativeCPUManager mCpuManager;
    /**
     * Channel id sent with every load; keeps 0 when mChannelID does not parse as an integer.
     */
    public int mChannelId = 0;


    /**
     * Puts the jump parameters into the argument bundle under a decoded key, so they travel with
     * the fragment through setArguments.
     */
    public static QjBqtNewsFragment newInstance(QjNewsJumpParamsBean newsItem) {
        Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        QjBqtNewsFragment fragment = new QjBqtNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), newsItem);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void lazyFetchData() {
        super.lazyFetchData();

    }

    /**
     * Asks the SDK for one page of content in mChannelId, and results come back in cpuAdListener.
     * mCpuManager is null until onCreate has run.
     */
    public void loadAd(int page) {
        mCpuManager.loadAd(page, mChannelId, true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // cpuAdListener is already assigned here because field initializers run when the fragment
        // is constructed, before onCreate.
        mCpuManager = new NativeCPUManager(getActivity(), StringDecoder.decode(new byte[]{}, new byte[]{}), cpuAdListener);
        builder = new CPUAdRequest.Builder();
        // A new id is made each time the fragment is created: the UUID text, with a decoded
        // substring removed, is cut to its first 16 characters.
        String uid = UUID.randomUUID().toString().replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "").substring(0, 16);
        builder.setCustomUserId(uid);
        builder.setSubChannelId(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mCpuManager.setRequestParameter(builder.build());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refresh) {
        requestData();
    }

    @Override
    public void requestNewsDatas() {
        super.requestNewsDatas();
        // mPageIndex comes from the base class; onAdLoaded compares it with 1 to decide whether to
        // end the loading state.
        loadAd(mPageIndex);
    }

    @Override
    public void setupView(View rootView) {
        super.setupView(rootView);
        try {
            // On a parse failure the exception is only printed, and mChannelId keeps its current
            // value.
            mChannelId = Integer.parseInt(mChannelID);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    //3.广告事件回调
    public NativeCPUManager.CPUAdListener cpuAdListener = new NativeCPUManager.CPUAdListener() {

        @Override
        public void onAdLoaded(List<IBasicCPUData> ads) {
            // Builds one bean per SDK item, in the SDK's order; an empty result still reaches
            // getNewsList as an empty batch.
            ArrayList<QjInfoItemBean> infoListBeans = new ArrayList<>();
            for (IBasicCPUData iBasicCPUData : ads) {
                QjInfoItemBean infoListBean = new QjInfoItemBean();
                List<String> image_urls = iBasicCPUData.getImageUrls();
                infoListBean.setImage_urls(image_urls);
                // Items whose type equals one decoded value use the thumbnail as cover image;
                // every other type uses the main image.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(iBasicCPUData.getType())) {
                    infoListBean.setImage_url(iBasicCPUData.getThumbUrl());
                } else {
                    infoListBean.setImage_url(iBasicCPUData.getImage());
                }
                infoListBean.setSource(iBasicCPUData.getBrandName());
                infoListBean.setTitle(iBasicCPUData.getTitle());
                infoListBean.setUpdate_time(DateFormatter2.parseToMillis(iBasicCPUData.getUpdateTime(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                infoListBean.setUrl(iBasicCPUData.getContentClickUrl());
                infoListBean.setSee_nums(iBasicCPUData.getPlayCounts());
                infoListBean.setIBasicCPUData(iBasicCPUData);
                // Display type is chosen from the image url list, after the bean fields above are
                // filled.
                ChannelConverter.getInstance().setDisplayType(infoListBean, image_urls, null);

                // The same type test picks which decoded content type tag the bean gets.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(iBasicCPUData.getType())) {
                    infoListBean.setCtype(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    infoListBean.setCtype(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                infoListBean.setInfo_source(StringDecoder.decode(new byte[]{}, new byte[]{}));

                infoListBeans.add(infoListBean);
            }
            getNewsList("", infoListBeans);
            // Only a first-page load calls cancelLoading here; later pages add items without it.
            if (mPageIndex == 1) {
                cancelLoading(true);
            }
        }

        // On failure, for any page, getNewsList receives null instead of a list and loading is
        // ended as unsuccessful.
        @Override
        public void onAdError(String reason, int code) {
            //当广告加载失败
            getNewsList("", null);
            cancelLoading(false);
        }

        @Override
        public void onLpCustomEventCallBack(HashMap<String, Object> data, NativeCPUManager.DataPostBackListener callback) {
            //事件回调的时候触发
        }

        @Override
        public void onExitLp() {
        }

        @Override
        public void onDisLikeAdClick(int i, String s) {
        }

        @Override
        public void onVideoDownloadSuccess() {
            //视频下载回调
        }

        @Override
        public void onVideoDownloadFailed() {
            //视频下载回调
        }
    };

}
