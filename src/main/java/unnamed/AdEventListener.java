package unnamed;

/** Hears the ad SDK's ad events that reach the app: a banner shown again after its first show. */
public interface AdEventListener {

    void onBannerClicked();
}
