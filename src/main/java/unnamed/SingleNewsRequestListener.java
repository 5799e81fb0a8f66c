/*
 * Reports whether the first news request found anything.
 */
package unnamed;

import java.util.List;

/**
 * 单条资讯卡片的首屏请求结果。isEmpty 为 true 表示没有取到资讯，页面据此移除资讯卡片。
 */
public interface SingleNewsRequestListener {

    void onRequestResult(boolean isEmpty);

    /** 首屏资讯列表：没有数据时按空结果回调 */
    default void onResult(List<?> news) {
        // For example, onResult(null) and an empty list both call onRequestResult(true).
        onRequestResult(news == null || news.isEmpty());
    }
}
