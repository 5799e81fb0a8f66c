/*
 * No-argument notice that the weather page's data has come back.
 */
package unnamed;

/**
 * 天气页数据返回后的回调
 */
public interface ResponseDataCallback {
    void onResponse();
}
