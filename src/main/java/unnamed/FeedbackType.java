package unnamed;

/**
 * Kinds of the feedback dialog: its title and input hint. TEXT_ONLY shows no check boxes.
 */
public enum FeedbackType {
    ORDER(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})),
    TEXT_ONLY(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

    public final String title;
    public final String hint;

    FeedbackType(String title, String hint) {
        this.title = title;
        this.hint = hint;
    }
}
