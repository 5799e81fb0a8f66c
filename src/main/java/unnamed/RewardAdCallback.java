package unnamed;

/**
 * Events of the reward and inline ads of the pay pages. A listener takes the ones it needs; when the ad flow is
 * over ({@link #onFinish()}) it is closed.
 */
public interface RewardAdCallback {

    default void onFinish() {
        onClose();
    }

    default void onReward() {
    }

    default void onClose() {
    }

    default void onFailed(String msg) {
    }

    default void onGiftNameReceived(String giftName) {
    }

    default void onRewardSkip() {
    }

    default void onRewardClose() {
    }
}
