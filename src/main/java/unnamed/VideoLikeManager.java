package unnamed;

import android.text.TextUtils;

/**
 * Remembers which videos the user has liked, by video id, in the app's key-value store.
 */
public class VideoLikeManager {

    public static final VideoLikeManager INSTANCE = new VideoLikeManager();

    public static VideoLikeManager getInstance() {
        return INSTANCE;
    }

    public boolean isLiked(String videoId, boolean defValue) {
        if (TextUtils.isEmpty(videoId)) {
            return defValue;
        }
        return PreferenceHelper.getInstance().getBoolean(videoId, defValue);
    }

    public void setLiked(String videoId, boolean liked) {
        if (TextUtils.isEmpty(videoId)) {
            return;
        }
        PreferenceHelper.getInstance().putBoolean(videoId, liked);
    }
}
