package unnamed;

/**
 * 应用内消息的接收方（见 {@link StatsTracker}）
 */
public interface MessageObserver {
    void onMessage(String structure, Object data);
}
