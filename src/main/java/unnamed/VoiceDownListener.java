package unnamed;

import com.jalriria.ossservice.data.OsUrlEntity;

import java.util.List;

/**
 * Told when the audio pieces of a voice forecast have been fetched ({@link #onSuccess}) or not ({@link #onFailure}).
 * The defaults pass the outcome on to {@link #onDownloaded} / {@link #onFailed}, the names other listeners use.
 */
public interface VoiceDownListener {

    default void onSuccess(List<? extends OsUrlEntity> urlEntities) {
        onDownloaded(urlEntities);
    }

    default void onFailure(String message) {
        onFailed(message);
    }

    default void onDownloaded(List<? extends OsUrlEntity> urlEntities) {
    }

    default void onFailed(String url) {
    }
}
