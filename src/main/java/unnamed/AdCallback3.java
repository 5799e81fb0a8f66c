package unnamed;

/**
 * Answer of the ad shown when a page is left ({@link AdDialogManager2#showAdWithCallback}): leave the page
 * (the ad ended or there was none), or stay on it.
 */
public interface AdCallback3 {

    void onExit();

    void onKeepOn();
}
