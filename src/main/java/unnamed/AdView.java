package unnamed;

/**
 * The view an ad handler creates to show its ad in.
 */
public interface AdView {
}
