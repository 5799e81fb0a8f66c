package unnamed;

/**
 * The app-wide image loader the app component hands to presenters (their injected {@code mImageLoader}). The
 * loading itself goes through {@link ImageLoader}.
 */
public final class ImageLoader3 {
}
