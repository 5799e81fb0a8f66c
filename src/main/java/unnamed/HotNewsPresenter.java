/*
 * Fetches hot-news items through the ChannelApi Retrofit service, converts them with
 * ChannelConverter and hands the result to the NewsDataCallback view on the main thread. Whenever
 * a load yields nothing usable (failed response, error, or an empty list), it tells the view's
 * DataLoadListener that loading finished. The resolve methods choose display strings for a channel
 * from decoded constants. They read categoryType, so setCategoryType must run before them for its
 * branch to apply.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import com.comm.common_sdk.base.response.BaseResponse;
import com.module.weathernews.bean.QjHotInforItemBean;
import com.module.weathernews.bean.QjInfoItemBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.List;

/**
 * The view and activity are fixed at construction, and categoryType is the only field that changes
 * afterwards.
 */
@Deprecated
public class HotNewsPresenter{

    public final NewsDataCallback view;
    public final Activity activity;
    public final String tagName = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final boolean hasMore = false;
    /**
     * Stays null until setCategoryType is called, and the resolve methods compare it only when
     * currentChannel did not match.
     */
    public String categoryType;

    public HotNewsPresenter(Activity activity, NewsDataCallback view) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * Uses the activity given at construction and falls back to AppActivityManager's top activity
     * only when that was null.
     */
    private Activity getActivity() {
        if(activity != null){
            return activity;
        }
        return AppActivityManager.getInstance().getTopActivity();
    }

    /**
     * The currentChannel match wins over the categoryType match. If the channel matches,
     * categoryType is never looked at; if neither matches, the decoded default from the first line
     * is returned.
     */
    public String resolveTitle(String currentChannel){
        String titleMore = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (TextUtils.equals(currentChannel,StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            titleMore = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(categoryType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            titleMore = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return titleMore;
    }

    /**
     * Same precedence as resolveTitle (channel first, then categoryType, then default), with its
     * own set of decoded strings.
     */
    public String resolveSubtitle(String currentChannel){
        String titleMore = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (TextUtils.equals(currentChannel,StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            titleMore = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(categoryType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            titleMore = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return titleMore;
    }

    /**
     * Same channel-then-category precedence as resolveTitle, returning icon strings.
     */
    public String resolveIcon(String currentChannel){
        String titleMore = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (TextUtils.equals(currentChannel,StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            titleMore = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(categoryType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            titleMore = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return titleMore;
    }

    /**
     * Same channel-then-category precedence as resolveTitle, returning colour strings.
     */
    public String resolveColor(String currentChannel){
        String titleMore = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (TextUtils.equals(currentChannel,StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            titleMore = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(categoryType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            titleMore = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return titleMore;
    }

    /**
     * Same channel-then-category precedence as resolveTitle, returning badge strings.
     */
    public String resolveBadge(String currentChannel){
        String titleMore = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (TextUtils.equals(currentChannel,StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            titleMore = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(categoryType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            titleMore = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return titleMore;
    }


    /**
     * 获取加载监听器
     *
     * @return 加载监听器
     */
    public DataLoadListener getLoadListener() {
        // Asks the view each time instead of caching the listener, so view must be non-null here.
        return view.getLoadDataListener();
    }

    /**
     * Silently does nothing when the view supplies no listener.
     */
    public void notifyLoadFinished() {
        DataLoadListener loadListener = getLoadListener();
        if (loadListener == null) {
            return;
        }
        loadListener.onLoadFinished();
    }

    @SuppressLint("CheckResult")
    public void loadHotNews(String newsSource,@NonNull String channel, int code, @NonNull int expectSize,@NonNull int pageId, String citycode) {
        // Only expectSize 1 maps to categoryValue 2, and every other size, for example 10, sends
        // 1.
        int categoryValue = 1;
        if(expectSize == 1){
            categoryValue = 2;
        }

        // The ChannelApi service is created from the shared Retrofit instance on every call.
        Flowable<BaseResponse<List<QjHotInforItemBean>>> subscription = RetrofitHolder.getInstance().getRetrofit()
                .create(ChannelApi.class)
                .getHotNews(newsSource, channel,code,expectSize,pageId,citycode,categoryValue);
        // The request runs on the io scheduler and callbacks come back on the main thread, so the
        // view is updated on the UI thread.
        subscription.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceSubscriber<BaseResponse<List<QjHotInforItemBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<QjHotInforItemBean>> bean) {
                        // A non-success response only signals finish, and the view receives no
                        // list.
                        if(bean.isSuccess()){
                            List<QjInfoItemBean> list = ChannelConverter.getInstance()
                                    .convertHotItems(bean.getData());
                            // After signalling finish, this still forwards the list, which may be
                            // null or empty. On a non-empty success the listener is not notified
                            // here.
                            if (list == null || list.size() == 0) {
                                notifyLoadFinished();
                            }
                            if (getView(HotNewsPresenter.this) != null) {
                                getView(HotNewsPresenter.this).getNewsList("",list);
                            }
                        }else{
                            notifyLoadFinished();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors are not passed on or retried; they only end the loading state.
                        notifyLoadFinished();
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    public static NewsDataCallback getView(HotNewsPresenter newsPresenter){
        return newsPresenter.view;
    }

    /**
     *  設置類型
     * @param categoryType 類型
     */
    public void setCategoryType(String categoryType) {
        // Affects only later resolve calls and has no effect on loadHotNews.
        this.categoryType = categoryType;
    }
}
