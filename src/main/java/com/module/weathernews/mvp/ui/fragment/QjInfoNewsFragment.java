/*
 * Hosts an information news list. newInstance packs the jump parameters into the fragment's
 * arguments, and initPresenter lazily builds a common news presenter on the base fragment's
 * mPresenter. requestNewsDatas then chooses a channel and display type from currentNewsFlag and
 * asks that presenter for one page, using the base class's page index, page size and source.
 */
package com.module.weathernews.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.module.weathernews.bean.QjNewsJumpParamsBean;
import com.module.weathernews.mvp.model.QjNewsModel;
import com.module.weathernews.mvp.presenter.QjCommonNewsPresenter;
import com.module.weathernews.mvp.presenter.QjNewsPresenter;

import unnamed.Logger;
import unnamed.StringDecoder;

/**
 * @description:资讯.
 */
public class QjInfoNewsFragment extends QjBaseNewsFragment {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 实例化
     */
    public static QjInfoNewsFragment newInstance(QjNewsJumpParamsBean newsParams) {
        Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        QjInfoNewsFragment fragment = new QjInfoNewsFragment();
        Bundle args = new Bundle();
        // The parameters are stored as a Serializable in the arguments Bundle, which the system
        // keeps when it recreates the fragment.
        args.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), newsParams);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The null guard keeps any presenter built earlier, so the info source is set only when
        // the presenter is first created.
        if (mPresenter == null){
            mPresenter = new QjCommonNewsPresenter(new QjNewsModel(null), this);
            ((QjNewsPresenter)mPresenter).setInfoSource(mSource);
        }
    }

    @Override
    public void requestNewsDatas() {
        super.requestNewsDatas();
        String channelID = String.valueOf(mChannelID);
        QjCommonNewsPresenter presenter = null;
        // By default the fragment's own channel is used with display type 7. The first matching
        // flag replaces both the channel and the type (type 0), while the second replaces only the
        // channel and keeps 7.
        int showType = 7;
        if (TextUtils.equals(currentNewsFlag, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            channelID = StringDecoder.decode(new byte[]{}, new byte[]{});
            showType = 0;
        } else if (TextUtils.equals(currentNewsFlag, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            channelID = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (mPresenter != null && mPresenter instanceof QjCommonNewsPresenter) {
            presenter = (QjCommonNewsPresenter) mPresenter;
            presenter.requestHotInfoData("", channelID, showType, mPageIndex, mPageNums, mSource);
        }
    }
}
