package unnamed;

/** The feedback page's model. */
public interface FeedBackModel extends IModel {
}
