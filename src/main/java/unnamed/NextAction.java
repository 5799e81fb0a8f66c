package unnamed;

/** What the voice page does next once a step (a tip, an ad) is over. */
public interface NextAction {
    void next();
}
