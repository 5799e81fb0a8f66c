package unnamed;

/**
 * The default handling of a reward-ad failure, for listeners that hand it back: nothing more is done.
 */
public final class RewardAdCallbackDefaults {

    private RewardAdCallbackDefaults() {
    }

    public static void onFailed(RewardAdCallback callback, String msg) {
    }
}
