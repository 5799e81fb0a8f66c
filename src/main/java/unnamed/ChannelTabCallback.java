package unnamed;

import com.module.weathernews.bean.QjNewsTabChannelBean;

import java.util.List;

/**
 * Answer of the news channel tab request.
 */
public interface ChannelTabCallback {
    void onChannelsLoaded(List<QjNewsTabChannelBean> channelBeans);

    void onLoadFailed();
}
