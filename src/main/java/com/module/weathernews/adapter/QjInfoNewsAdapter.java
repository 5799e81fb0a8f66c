/*
 * Feeds a RecyclerView news list that mixes article beans, common ad beans and stream ad objects
 * in one untyped list. getItemViewType picks a view type for each element. Article beans are
 * classified by comparing their ctype and dtype strings with decoded constants, and other elements
 * fall back to the empty type. onCreateViewHolder inflates one layout per type and gives any
 * unlisted type a CommItemAdHolder. onBindViewHolder then dispatches on the holder's class. Stream
 * ads are queued by insertAd and spliced in at their itemId by updateData, while replace swaps in
 * a new data set and discards queued ads.
 */
package com.module.weathernews.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.common_res.entity.CommItemADBean;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.holder.CommItemAdHolder;
import com.module.weathernews.bean.QjInfoItemBean;
import com.module.weathernews.bean.QjInfoStreamAd;
import com.module.weathernews.holders.QjBqtAdBigPicHolder;
import com.module.weathernews.holders.QjNewsBigPicHolder;
import com.module.weathernews.holders.QjNewsEmptyHolder;
import com.module.weathernews.holders.QjNewsLeftPicHolder;
import com.module.weathernews.holders.QjNewsThreePicHolder;
import com.module.weathernews.holders.QjNewsVideoHolder;
import com.pelnovo.tianqi.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AdCloseListener;
import unnamed.ListUtils;
import unnamed.Logger;
import unnamed.StringDecoder;

public class QjInfoNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Content-type constants that getItemViewType compares against QjInfoItemBean.getCtype(); the
     * first three share the picture layouts, and the video one selects the video layout.
     */
    public static final String YD_STREAM_TYPE_NEWS = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String YD_STREAM_TYPE_PICTURES = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String YD_STREAM_TYPE_IMAGE = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String YD_STREAM_TYPE_VIDEO = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String YD_STREAM_TYPE_AD = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A ctype equal to this constant maps to ITEM_TYPE_AD_BQT and gets a QjBqtAdBigPicHolder.
     */
    public static final String STREAM_TYPE_AD = StringDecoder.decode(new byte[]{}, new byte[]{});

    //一张大图，下方title
    public static final int ITEM_TYPE_NEWS_BIG_PIC = 1;
    //左侧一张图，右侧是title
    public static final int ITME_TYPE_NEWS_ONE_PIC = 2;
    //三张小图，下方是title

    public static final int ITEM_TYPE_NEWS_THREE_PIC = 3;
    public static final int ITEM_TYPE_NEWS_VIDEO = 4;

    public static final int ITEM_TYPE_AD_BQT = 111;

    public static final int EMPTY_ITEM_TYPE = 0;        //空数据栏目

    /**
     * Raw list holding every displayed element, of any of several types, in display order;
     * positions handed to holders and used by closeAd and updateData index into it.
     */
    private final List mList = new ArrayList();
    /**
     * Receives a copy of the data passed to replace plus any ad added by insertFirstPositionAd;
     * the methods shown here never read it back for display.
     */
    private final List mTempList = new ArrayList();
    /**
     * Ads waiting to be spliced in; updateData drains it, and replace clears it.
     */
    private final List<QjInfoStreamAd> mXtInfoStreamAd = new ArrayList<>();


    private String yd_userid;

    /**
     * Passed to every article holder's setData; once setCurrentType turns it on, nothing in this
     * adapter turns it off.
     */
    private boolean isAnglingNews = false;
    private final Context context;
    private final String statisticType;

    /**
     * Given to each CommItemAdHolder so ad views can follow the host's lifecycle.
     */
    private final Lifecycle lifecycle;

    public QjInfoNewsAdapter(Context context, String statisticType, Lifecycle lifecycle) {
        this.context = context;
        this.statisticType = statisticType;

        this.lifecycle = lifecycle;
    }

    public void setCurrentType(String type) {
        // Only a matching type sets the flag; a later call with any other type leaves it true.
        if (TextUtils.equals(type, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            isAnglingNews = true;
        }


    }

    public boolean isAnglingNews() {
        return isAnglingNews;
    }

    /**
     * 获取数据总数
     */
    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * 设置布局样式
     */
    @Override
    public int getItemViewType(int position) {
        if (mList == null) {
            return EMPTY_ITEM_TYPE;
        }

        if (position > mList.size()) {
            return EMPTY_ITEM_TYPE;
        }

        Object object = mList.get(position);
        if (object == null) {
            return EMPTY_ITEM_TYPE;
        }

        //如果是广告布局，就返回广告对应的样式类型
        if (object instanceof CommItemADBean) {
            return ((CommItemADBean) object).getViewType();
        }

        try {
            if (object instanceof QjInfoItemBean) {
                QjInfoItemBean itemBean = (QjInfoItemBean) object;
                // For example, a bean whose ctype matches YD_STREAM_TYPE_PICTURES and whose dtype
                // matches none of the three decoded values still ends at the one-picture type on
                // the fallback return below.
                if (TextUtils.equals(itemBean.getCtype(), YD_STREAM_TYPE_NEWS) || TextUtils.equals(itemBean.getCtype(), YD_STREAM_TYPE_PICTURES)
                        || TextUtils.equals(itemBean.getCtype(), YD_STREAM_TYPE_IMAGE)) {
                    if (TextUtils.equals(itemBean.getDtype(), StringDecoder.decode(new byte[]{},
                            new byte[]{}))) {

                        return ITEM_TYPE_NEWS_THREE_PIC;

                    } else if (TextUtils.equals(itemBean.getDtype(),
                            StringDecoder.decode(new byte[]{}, new byte[]{}))) {

                        return ITEM_TYPE_NEWS_BIG_PIC;

                    } else if (TextUtils.equals(itemBean.getDtype(),
                            StringDecoder.decode(new byte[]{}, new byte[]{}))) {

                        return ITME_TYPE_NEWS_ONE_PIC;

                    }
                    // Fallback for a picture-style ctype with an unrecognised dtype.
                    return ITME_TYPE_NEWS_ONE_PIC;
                } else if (TextUtils.equals(itemBean.getCtype(), YD_STREAM_TYPE_VIDEO)) {

                    return ITEM_TYPE_NEWS_VIDEO;

                } else if (TextUtils.equals(itemBean.getCtype(), STREAM_TYPE_AD)) {

                    return ITEM_TYPE_AD_BQT;

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached by any element matching no branch, which then renders with QjNewsEmptyHolder.
        return EMPTY_ITEM_TYPE;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // item的布局id
        int layoutId;

        // Stays null for any view type the switch does not list, which sends control to the ad
        // branch below.
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case EMPTY_ITEM_TYPE:
                layoutId = R.layout.qj_item_news_empty;
                holder = new QjNewsEmptyHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
                break;
            case ITEM_TYPE_NEWS_BIG_PIC:
                layoutId = R.layout.qj_item_news_big_pic;
                holder = new QjNewsBigPicHolder(LayoutInflater.from(parent.getContext())
                        .inflate(layoutId, parent, false), this);

                break;
            case ITME_TYPE_NEWS_ONE_PIC:
                layoutId = R.layout.qj_item_news_one_pic;
                holder = new QjNewsLeftPicHolder(LayoutInflater.from(parent.getContext())
                        .inflate(layoutId, parent, false), this);

                break;
            case ITEM_TYPE_NEWS_THREE_PIC:
                layoutId = R.layout.qj_item_news_three_pic;
                holder = new QjNewsThreePicHolder(LayoutInflater.from(parent.getContext())
                        .inflate(layoutId, parent, false), this);
                break;

            case ITEM_TYPE_NEWS_VIDEO:
                layoutId = R.layout.qj_item_news_ylh_video;
                holder = new QjNewsVideoHolder(context, LayoutInflater.from(parent.getContext())
                        .inflate(layoutId, parent, false), this);
                break;
            case ITEM_TYPE_AD_BQT:
                layoutId = R.layout.qj_item_ad_baidu_big_pic;
                holder = new QjBqtAdBigPicHolder(context, LayoutInflater.from(parent.getContext())
                        .inflate(layoutId, parent, false), this);

                break;
        }

        //holder为空时表示样式类型为广告类型，广告样式分为两种，需要单独区分开
        if (holder == null) {
            View adView;
            // The TYPE_AD_FOURTH ad uses the banner layout and the five-argument holder
            // constructor; every other unlisted type gets the plain ad layout. Inflating with a
            // null parent means the root's XML layout params are not applied.
            if (viewType == CommItemADBean.TYPE_AD_FOURTH) {
                adView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.comm_item_holder_news_banner_ad, (ViewGroup) null, false);
                holder = new CommItemAdHolder(adView, lifecycle, false, true, false);
            } else {
                adView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.comm_item_holder_news_ad, (ViewGroup) null, false);
                holder = new CommItemAdHolder(adView, lifecycle, false, true);
            }
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (mList == null) {
            return;
        }
        // The casts below rely on getItemViewType and onCreateViewHolder agreeing. For example, a
        // QjNewsLeftPicHolder is only created for a QjInfoItemBean, and QjNewsEmptyHolder is left
        // unbound.
        Object object = mList.get(position);
        if (holder instanceof QjNewsLeftPicHolder) {

            ((QjNewsLeftPicHolder) holder).setData((QjInfoItemBean) object,
                    position, isAnglingNews);
        } else if (holder instanceof QjNewsThreePicHolder) {
            ((QjNewsThreePicHolder) holder).setData((QjInfoItemBean) object,
                    position, isAnglingNews);
        } else if (holder instanceof QjNewsBigPicHolder) {

            ((QjNewsBigPicHolder) holder).setData((QjInfoItemBean) object,
                    position, isAnglingNews);
            ((QjNewsBigPicHolder)holder).setAdCloseListener(new AdCloseListener() {
                @Override
                public void onAdClose(int position) {
                    // The holder reports the position to close, and a fresh QjInfoStreamAd for
                    // that slot, tagged with statisticType, goes through closeAd.
                    QjInfoStreamAd qjInfoStreamAd = new QjInfoStreamAd(position, StringDecoder.decode(new byte[]{}, new byte[]{}), statisticType);
                    closeAd(qjInfoStreamAd);
                }
            });
        } else if (holder instanceof QjNewsVideoHolder) {

            ((QjNewsVideoHolder) holder).setData((QjInfoItemBean) object,
                    position, isAnglingNews);
        } else if (holder instanceof QjBqtAdBigPicHolder) {

            ((QjBqtAdBigPicHolder) holder).setData((QjInfoItemBean) object,
                    position, isAnglingNews);
        } else if (holder instanceof CommItemAdHolder) {
            ((CommItemAdHolder) holder).bindData((CommItemBean) object, null);
        }
    }

    /**
     * 广告关闭响应点击的处理方法
     */
    public void closeAd(QjInfoStreamAd streamAd) {


        try {
            // The ad's itemId doubles as the list index to overwrite.
            int itemPosition = streamAd.getItemId();

            if (itemPosition >= 0 && itemPosition < mList.size()) {
                Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + itemPosition);

                // Removing and then adding at the same index keeps the size unchanged, so later
                // positions do not shift. With 10 items and index 3, the list still has 10 items
                // and element 3 is now streamAd.
                mList.remove(itemPosition);

                mList.add(itemPosition, streamAd);
            }


            // Runs even when the index was out of range, so the list is redrawn without change in
            // that case.
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加数据
     */
    public <T> void addData(List<T> list) {
        // Appends without removing duplicates; the argument must be non-null.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, so changes made through it bypass the adapter's notify calls.
     */
    public List getmList() {
        return mList;
    }

    /**
     * 替换数据源
     */
    public <T> void replace(List<T> list) {

        // Resets the copy list to exactly the new data.
        mTempList.clear();

        mTempList.addAll(list);

        mList.clear();
        mList.addAll(list);

        notifyDataSetChanged();

        // Cleared after the refresh, so ads queued before a replace are dropped rather than placed
        // into the new data.
        mXtInfoStreamAd.clear();
    }

    public boolean insertAd(QjInfoStreamAd streamAd) {
        if (streamAd == null) {
            return false;
        }

        // updateData runs at once and empties the queue, so each call places its ad immediately.
        mXtInfoStreamAd.add(streamAd);
        updateData();
        return true;
    }

    /**
     * 将广告插入到顶部
     */
    public void insertFirstPositionAd(QjInfoStreamAd streamAd) {
        if (streamAd == null || mTempList == null || mList == null)
            return;

        // The top ad is drawn without its bottom divider.
        streamAd.setShowBottomLine(false);

        // Inserted at index 0 of both lists, which shifts every existing item and every later
        // index down by one.
        mTempList.add(0, streamAd);
        mList.add(0, streamAd);
        notifyDataSetChanged();
    }

    /**
     * 更新数据源，并通知列表适配器
     */
    public void updateData() {
        try {
            if (!ListUtils.isEmpty(mXtInfoStreamAd)) {
                // Ordering comes from QjInfoStreamAd's own compareTo.
                Collections.sort(mXtInfoStreamAd);

                for (QjInfoStreamAd streamAd : mXtInfoStreamAd) {
                    int position = streamAd.getItemId();
                    // Index 0 and indices at or beyond the current size are skipped and then lost
                    // when the queue is cleared; insertFirstPositionAd is the path that puts an ad
                    // at the top. Each insert shifts later items. With 20 items and ads at 5 then
                    // 12 in that order, the second ad lands between original items 10 and 11.
                    if (position > 0 && position < mList.size()) {
                        Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}) + position);
                        mList.add(position, streamAd);
                    }
                }
            }

            // One full refresh covers all the inserts made in the loop.
            notifyDataSetChanged();

            mXtInfoStreamAd.clear();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setYd_userid(String yd_userid) {
        this.yd_userid = yd_userid;
    }
}
