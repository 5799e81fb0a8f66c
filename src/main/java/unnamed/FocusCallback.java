/*
 * Success passes the tip text; failure passes no reason.
 */
package unnamed;

/**
 * 天气要点（一句话提示）请求结果
 */
public interface FocusCallback {
    void onSuccess(String focus);

    void onFailed();
}
