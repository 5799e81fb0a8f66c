package unnamed;

/** An ad network's loader for one slot: loads its ad and lets go of it. */
public interface AdLoader3 {

    void loadAd();

    void release();
}
