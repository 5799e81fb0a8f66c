/*
 * Listener told the outcome of a request: success, or failure with a code.
 */
package unnamed;

/**
 * 远程配置请求结果
 */
public interface ConfigCallback {
    void onConfigSuccess();

    void onConfigFailed(int code);
}
