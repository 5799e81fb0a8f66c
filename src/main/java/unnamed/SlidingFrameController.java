/*
 * Slides and fades a FrameLayout in from or out to one side, chosen by fromLeft, and queues the
 * opposite animation when it is asked for while a slide is still running. A hide requested
 * mid-show sets showPending, and the show end listener then runs animateHide at once. A show
 * requested mid-hide sets hidePending, and the hide end listener emits into a debounced Rx stream
 * that calls animateShow on the main thread after 1000 ms with no further emission. dismiss(true)
 * feeds the same stream, while dismiss(false) hides straight away. Animator sets are built on
 * first use and reused while the 20 dp offset keeps the same pixel size.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.FrameLayout;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SlidingFrameController {

    public static final String TAG;

    static {
        byte[] decodeString = new byte[0];
        byte[] decodeKey = new byte[0];

        TAG = StringDecoder.decode(decodeString, decodeKey);
    }

    /**
     * Length of both hide animators in ms; the show animators are set to 800 ms instead.
     */
    public final long duration = 500;
    /**
     * Time of the last animateHide call that isThrottled let through; animateShow never touches
     * it.
     */
    public long lastShowTime;

    public final FrameLayout container;
    public ObjectAnimator hideSlideAnimator;
    public ObjectAnimator hideFadeAnimator;

    public ObjectAnimator showSlideAnimator;
    public ObjectAnimator showFadeAnimator;

    public AnimatorSet showSet;
    public AnimatorSet hideSet;

    /**
     * Changed only by showView, hideImmediately, markHidden and markShown, never by the
     * animations; dismiss does nothing while it is false.
     */
    public boolean shown;

    /**
     * True after dismiss(false); while set, animateShow returns at once, so neither showView nor
     * the debounced stream brings the container back until dismiss(true) clears it.
     */
    public boolean dismissed;
    public final boolean disabled = false;
    public boolean hidePending = false;
    public boolean showPending = false;

    public boolean fromLeft = false;
    /**
     * Makes markShown take effect once, until markHidden sets it back to true.
     */
    public boolean idle = true;
    /**
     * Set when the debounce chain subscribes to asObservable; with subscribeOn(Schedulers.io())
     * that happens on an io thread, so it can still be null right after construction, hence the
     * null checks before onNext.
     */
    public Observer<? super Integer> observer;

    public boolean locked = false;

    public SlidingFrameController(FrameLayout container) {
        this.container = container;
        subscribeDebounced();
    }

    public void hideImmediately() {
        if (container == null) return;
        shown = false;
        container.setVisibility(View.GONE);
    }

    public void showView(View view) {
        if (container == null) return;
        shown = true;
        // Runs before the container is made visible, because animateShow returns early on a
        // VISIBLE container; the container is still shown and its child replaced even if
        // animateShow bails out.
        animateShow();

        container.setVisibility(View.VISIBLE);
        container.removeAllViews();
        container.addView(view);
    }

    public void dismiss(boolean isAnim) {
        if (!shown) return;
        if (container == null) return;
        if (locked) return;

        // isAnim true does not hide: it clears dismissed and emits into the debounced stream,
        // which calls animateShow 1000 ms after the last emission.
        if (isAnim) {
            dismissed = false;
            if (observer != null)
                observer.onNext(1);
        } else {
            dismissed = true;
            animateHide();
        }
    }

    public void markHidden() {
        if (container == null) return;
        this.idle = true;
        this.shown = false;
    }

    public void markShown() {
        if (!idle) return;
        this.idle = false;
        this.shown = true;
    }

    /**
     * Only records its subscriber in observer; values are pushed by calling observer.onNext
     * directly, and it never completes.
     */
    public final Observable<Integer> asObservable() {
        return new Observable<Integer>() {
            @Override
            public void subscribeActual(Observer<? super Integer> observer) {
                SlidingFrameController.this.observer = observer;
            }
        };
    }

    public final void animateHide() {
        if (container == null) return;
        if (container.getVisibility() != View.VISIBLE) return;
        hidePending = false;
        if (showSlideAnimator != null && showSlideAnimator.isRunning()) {
            showPending = true;
            return;
        }
        // A hide that passes isThrottled also restarts its 600 ms window.
        if (isThrottled()) return;

        int offset = DensityUtils.dpToPx(AppContext.getContext(), 20);
        // The cache check compares only the pixel offset, so the direction chosen by fromLeft at
        // first build is kept until that offset changes.
        if (hideSlideAnimator != null && hideOffset == offset) {
            startSet(hideSet);
            return;
        }

        hideOffset = offset;

        // If dpToPx returns 40 and 16, the slide ends at 56 px, or at -56 px when fromLeft.
        int margin = DensityUtils.dpToPx(AppContext.getContext(), 8);
        if (fromLeft) {
            hideSlideAnimator = ObjectAnimator.ofFloat(container, StringDecoder.decode(new byte[0], new byte[0]), 0f, -(offset + margin));
        } else {
            hideSlideAnimator = ObjectAnimator.ofFloat(container, StringDecoder.decode(new byte[0], new byte[0]), 0f, offset + margin);
        }
        hideSlideAnimator.setDuration(duration);

        hideFadeAnimator = ObjectAnimator.ofFloat(container, StringDecoder.decode(new byte[0], new byte[0]), 1f, 0f);
        hideFadeAnimator.setDuration(duration);

        hideSet = new AnimatorSet();
        hideSet.playTogether(hideSlideAnimator, hideFadeAnimator);
        hideSlideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (container != null) {
                    container.setVisibility(View.GONE);
                }
                if (hidePending) {
                    hidePending = false;
                    if (observer != null)
                        observer.onNext(1);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        startSet(hideSet);
    }

    public int showOffset;
    public int hideOffset;

    /**
     * 节流
     */
    public void subscribeDebounced() {//事件节流
        // Emissions followed by another within 1000 ms are dropped; the last one is delivered on
        // the main thread, where animateShow can touch views. Errors and completion are ignored.
        asObservable().debounce(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    public void onSubscribe(Disposable d) {
                    }

                    public void onNext(Integer integer) {
                        runShow(SlidingFrameController.this);
                    }

                    public void onError(Throwable e) {
                    }

                    public void onComplete() {
                    }
                });
    }

    /**
     * These static helpers expose the controller's animations, pending flags, observer and
     * container; each setter returns the value it stored.
     */
    public static void runShow(SlidingFrameController controller) {
        controller.animateShow();
    }

    public static void runHide(SlidingFrameController controller) {
        controller.animateHide();
    }


    public static boolean setHidePending(SlidingFrameController controller, boolean hidePending) {
        controller.hidePending = hidePending;
        return hidePending;
    }

    public static boolean setShowPending(SlidingFrameController controller, boolean showPending) {
        controller.showPending = showPending;
        return showPending;
    }

    public static Observer setObserver(SlidingFrameController controller, Observer observer) {
        controller.observer = observer;
        return observer;
    }

    public static FrameLayout getContainer(SlidingFrameController controller) {
        return controller.container;
    }

    public static boolean isHidePending(SlidingFrameController controller) {
        return controller.hidePending;
    }

    public static boolean isShowPending(SlidingFrameController controller) {
        return controller.showPending;
    }

    public static Observer getObserver(SlidingFrameController controller) {
        return controller.observer;
    }

    public boolean isThrottled() {
        long now = System.currentTimeMillis();
        long interval = now - lastShowTime;
        // Example: lastShowTime 10000 and now 10400 give 400, so the call is throttled and
        // lastShowTime stays; at 10700 the gap is 700, the call passes and lastShowTime becomes
        // 10700. A gap of zero or less also passes.
        if (0 < interval && interval < 600) return true;
        lastShowTime = now;
        return false;
    }

    public boolean isShown() {
        return shown;
    }

    public void setFromLeft(boolean fromLeft) {
        this.fromLeft = fromLeft;
    }

    public final void animateShow() {
        if (locked) return;
        if (container == null) return;
        showPending = false;
        // showPending is cleared before the dismissed check, so any show request cancels a queued
        // hide even when the show itself is blocked.
        if (dismissed) return;
        if (hideSlideAnimator != null && hideSlideAnimator.isRunning()) {
            hidePending = true;
            return;
        }
        if (showSlideAnimator != null && showSlideAnimator.isRunning()) {
            return;
        }
        if (container.getVisibility() == View.VISIBLE) return;

        int offset = DensityUtils.dpToPx(AppContext.getContext(), 20);
        if (showSlideAnimator != null && showOffset == offset) {
            startSet(showSet);
            return;
        }

        showOffset = offset;

        int margin = DensityUtils.dpToPx(AppContext.getContext(), 10);
        showSlideAnimator = ObjectAnimator.ofFloat(container, StringDecoder.decode(new byte[0], new byte[0]), DensityUtils.dpToPx(AppContext.getContext(), 57), 0f);
        // The start offset is the 20 dp offset plus a 10 dp margin, negative when fromLeft,
        // sliding to 0 while fading in over 800 ms.
        if (fromLeft) {
            showSlideAnimator = ObjectAnimator.ofFloat(container, StringDecoder.decode(new byte[0], new byte[0]), -(margin + offset), 0f);
        } else {
            showSlideAnimator = ObjectAnimator.ofFloat(container, StringDecoder.decode(new byte[0], new byte[0]), offset + margin, 0f);
        }
        showSlideAnimator.setDuration(800);

        showFadeAnimator = ObjectAnimator.ofFloat(container, StringDecoder.decode(new byte[0], new byte[0]), 0f, 1f);
        showFadeAnimator.setDuration(800);

        showSet = new AnimatorSet();
        showSet.playTogether(showFadeAnimator, showSlideAnimator);
        showSlideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //showSlideAnimator动画结束时，将容器的水平方向偏移量重置为0
                if (container != null) {
                    container.setTranslationX(0);
                }
                //根据showPending标志位判断是否需要隐藏
                if (showPending) {
                    showPending = false;
                    runHide(SlidingFrameController.this);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        startSet(showSet);
    }

    public void startSet(AnimatorSet set) {
        if (set != null && container != null) {
            // VISIBLE is set before starting so the animation is seen from its first frame, and
            // visibility checks elsewhere treat a running animation as visible.
            container.setVisibility(View.VISIBLE);
            set.start();
        }
    }

}
