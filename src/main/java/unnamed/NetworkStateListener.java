/*
 * Callback told whether the network is connected after a change.
 */
package unnamed;

/**
 * 网络连接状态变化的监听
 */
public interface NetworkStateListener {
    void onNetworkStateChanged(boolean connected);
}
