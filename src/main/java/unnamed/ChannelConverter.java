/*
 * Converts news-tab and hot-item beans into the beans the channel list and feed display, and loads
 * channel tabs from the network. The singleton comes from double-checked locking on a volatile
 * field. convertHotItems picks each item's display type from its styleType through setDisplayType
 * and fills its image URLs. loadChannelTabs fetches the tabs with Retrofit, composes the call with
 * SchedulerTransformers.ioToMainTransformer(), and reports through a ChannelTabCallback.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.comm.common_sdk.base.response.BaseResponse;
import com.module.weathernews.bean.QjChannelListBean;
import com.module.weathernews.bean.QjHotInforItemBean;
import com.module.weathernews.bean.QjInfoItemBean;
import com.module.weathernews.bean.QjNewsTabChannelBean;

import io.reactivex.subscribers.ResourceSubscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChannelConverter {

    public static final String keyTitleType = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * keyTypeSingleImage, keyTypeDefault and keyTypeMultiImage are the decoded values that
     * setDisplayType writes through setDtype.
     */
    public static final String keyTypeSingleImage = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyTypeDefault = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyTypeMultiImage = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyTypeF = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyTypeG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyTypeH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyTypeI = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyTypeJ = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String keyTypeK = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * volatile is needed for the double-checked lock, so a thread that sees a non-null instance
     * also sees it fully constructed.
     */
    public static volatile ChannelConverter instance;

    public static ChannelConverter getInstance() {
        if (instance == null) {
            synchronized (ChannelConverter.class) {
                if (instance == null) {
                    instance = new ChannelConverter();
                }
            }
        }
        return instance;
    }

    /**
     * A null list gives an empty list. Otherwise there is one output bean per input tab, in the
     * same order.
     */
    public List<QjChannelListBean.ChannelsBean> convertChannels(Context context, List<QjNewsTabChannelBean> tabBeanList, boolean showSubtitle) {
        List<QjChannelListBean.ChannelsBean> channels = new ArrayList<>();
        if (tabBeanList != null) {
            for (int i = 0; i < tabBeanList.size(); i++) {
                QjChannelListBean.ChannelsBean channelsBean = new QjChannelListBean.ChannelsBean();
                QjNewsTabChannelBean tabBean = tabBeanList.get(i);
                channelsBean.setSubTitile(tabBean.getDescription());
                channelsBean.setShowSubbtile(showSubtitle);
                channelsBean.setChannel_name(tabBean.getTabName());
                channelsBean.setSource(tabBean.getSource());
                // channelId is set only for a non-empty tab code, so a tab without one keeps
                // whatever default ChannelsBean has.
                if (!TextUtils.isEmpty(tabBean.getTabCode())) {
                    channelsBean.setChannelId(tabBean.getTabCode());
                }
                channels.add(channelsBean);
            }
        }
        return channels;
    }

    public List<QjInfoItemBean> convertHotItems(List<QjHotInforItemBean> hotItemBeanList) {
        List<QjInfoItemBean> hotList = new ArrayList<>();
        // Returns a new empty list instead of null whenever ListUtils reports the input as empty.
        if (ListUtils.isEmpty(hotItemBeanList)) {
            return hotList;
        }
        for (QjHotInforItemBean hotInforItemBean : hotItemBeanList) {
            QjInfoItemBean itemBean = new QjInfoItemBean();
            itemBean.setTitle(hotInforItemBean.getTitle());
            itemBean.setSource(hotInforItemBean.getAuthorName());
            itemBean.setUrl(hotInforItemBean.getUrl());
            itemBean.setUpdate_time(hotInforItemBean.getShowTime());
            int styleType = hotInforItemBean.getStyleType();
            // Styles 0 and 1 both get the default type, and the whole icons string becomes a
            // single image URL.
            if (styleType == 1 || styleType == 0) {
                setDisplayType(itemBean, null, keyTypeDefault);
                itemBean.setImage_url(hotInforItemBean.getIcons());
            } else if (styleType == 2) {
                setDisplayType(itemBean, null, keyTypeSingleImage);
                itemBean.setImage_url(hotInforItemBean.getIcons());
            } else if (styleType == 3) {
                // Style 3 needs an icons string containing a space. Without one, and for any
                // styleType other than 0 to 3, dtype and image URLs stay unset, but the item is
                // still added.
                if (!TextUtils.isEmpty(hotInforItemBean.getIcons()) && hotInforItemBean.getIcons().contains(" ")) {
                    setDisplayType(itemBean, null, keyTypeMultiImage);
                    String[] iconList = hotInforItemBean.getIcons().split(" ");
                    // Icons "a b c d" split into four URLs, and all are kept. "a b" splits into
                    // two, so only "a" is used, three times. A single space " " splits into zero
                    // parts, which leaves the multi-image type with no URLs.
                    if (iconList.length >= 3) {
                        // Arrays.asList returns a fixed-size view of the array, so any later add
                        // to image_urls throws UnsupportedOperationException.
                        List<String> image_urls = Arrays.asList(iconList);
                        itemBean.setImage_urls(image_urls);
                    } else if (iconList.length > 0) {
                        List<String> image_urls_3 = new ArrayList<>();
                        image_urls_3.add(iconList[0]);
                        image_urls_3.add(iconList[0]);
                        image_urls_3.add(iconList[0]);
                        itemBean.setImage_urls(image_urls_3);
                    }
                }
            }
            // ctype and info_source get the same decoded constants for every hot item, whatever
            // its style.
            itemBean.setCtype(StringDecoder.decode(new byte[]{}, new byte[]{}));
            itemBean.setInfo_source(StringDecoder.decode(new byte[]{}, new byte[]{}));
            hotList.add(itemBean);
        }
        return hotList;
    }

    @SuppressLint("CheckResult")
    public void loadChannelTabs(final ChannelTabCallback callback) {
        // subscribeWith returns the subscriber, which is discarded here (hence the CheckResult
        // suppression), so the request cannot be disposed from this class.
        RetrofitHolder.getInstance()
                .getRetrofit()
                .create(ChannelApi.class)
                .getChannelTabs()
                .compose(SchedulerTransformers.ioToMainTransformer())
                .subscribeWith(new ResourceSubscriber<BaseResponse<List<QjNewsTabChannelBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<QjNewsTabChannelBean>> listBaseResponse) {
                        // A null response calls neither onChannelsLoaded nor onLoadFailed, so the
                        // caller hears nothing for it.
                        if (listBaseResponse == null) {
                            return;
                        }
                        List<QjNewsTabChannelBean> tabBeanList = listBaseResponse.getData();
                        if (callback != null) {
                            // Null or empty data counts as a failure, so onChannelsLoaded only
                            // ever receives at least one tab.
                            if (tabBeanList != null && tabBeanList.size() > 0) {
                                callback.onChannelsLoaded(tabBeanList);
                            } else {
                                callback.onLoadFailed();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + t.getMessage());
                        if (callback != null) {
                            callback.onLoadFailed();
                        }
                    }

                    // Results arrive only through onNext or onError; completion needs no extra
                    // callback.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    public List<String> extractChannelNames(List<QjChannelListBean.ChannelsBean> channelsBeanList) {
        List<String> tabName = new ArrayList<>();
        if (channelsBeanList == null) {
            return tabName;
        }
        for (QjChannelListBean.ChannelsBean channelsBean : channelsBeanList) {
            tabName.add(channelsBean.getChannel_name());
        }
        return tabName;
    }

    /**
     * A non-empty type string always wins. Otherwise null or fewer than three URLs give the
     * default type, and three or more give multi-image. convertHotItems always passes a type with
     * null URLs, so it only reaches the first branch.
     */
    public void setDisplayType(QjInfoItemBean infoItemBean, List<String> image_urls, String dTypePrefixAdd) {
        if (!TextUtils.isEmpty(dTypePrefixAdd)) {
            infoItemBean.setDtype(dTypePrefixAdd);
        } else if ((image_urls == null || image_urls.size() < 3)) {
            infoItemBean.setDtype(keyTypeDefault);
        } else {
            infoItemBean.setDtype(keyTypeMultiImage);
        }
    }

}
