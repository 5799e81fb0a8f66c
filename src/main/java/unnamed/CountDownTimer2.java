package unnamed;

import android.os.CountDownTimer;

/**
 * A restartable count-down: each start cancels the running one; the listener hears every tick and, at the end,
 * the tag the timer was made with.
 */
public class CountDownTimer2 {

    public interface TickListener {
        void onTick(long millisUntilFinished);

        void onComplete(String tag);
    }

    private final String tag;
    private CountDownTimer timer;

    public CountDownTimer2() {
        this("");
    }

    public CountDownTimer2(String tag) {
        this.tag = tag;
    }

    public void start(long millisInFuture, long countDownInterval, final TickListener listener) {
        cancel();
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onComplete(tag);
                }
            }
        };
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public void release() {
        cancel();
        timer = null;
    }
}
