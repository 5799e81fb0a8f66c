/*
 * Callback that receives one video's play URL, keyed by its id.
 */
package unnamed;

/**
 * 视频地址请求结果：videoId 对应的播放地址，取不到时为空串
 */
public interface VideoUrlCallback {

    void onVideoUrl(String videoId, String videoUrl);
}
