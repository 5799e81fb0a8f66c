package unnamed;

/**
 * 文字转语音播放回调；type 为播放的内容类型，page 为正在播放的段落序号。
 * 播放出错即播放中止：{@link #onError} 默认转到 {@link #onStop}。
 */
public interface SpeechCallback {

    void onStart(int page, int type);

    void onStop(int type);

    void onComplete(int type);

    default void onError(int type) {
        onStop(type);
    }
}
