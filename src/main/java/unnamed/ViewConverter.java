package unnamed;

/**
 * Lets the owner of a StatusView fill in one of its status layouts once it is inflated.
 */
public interface ViewConverter {

    void convert(StatusViewHolder holder);
}
