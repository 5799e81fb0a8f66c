package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;

/**
 * Plays a Lottie animation from the assets on one view. The animation loads in the background; a play
 * cancelled before it has loaded does not start.
 */
public class LottieController {

    private final LottieAnimationView animationView;
    /** set by callers when they no longer want the animation they asked for */
    public boolean cancelled = false;
    private boolean loaded = false;
    /** visibility the view takes when the animation starts / ends; -1 leaves it as it is */
    private int playingVisibility = -1;
    private int endVisibility = -1;
    private boolean endListenerAdded = false;

    public LottieController(LottieAnimationView animationView) {
        this.animationView = animationView;
    }

    /** the folder the animation's images are in */
    public void setAssetFolder(String imageAssetsFolder) {
        if (animationView != null && !TextUtils.isEmpty(imageAssetsFolder)) {
            animationView.setImageAssetsFolder(imageAssetsFolder);
        }
    }

    public void setPlayingVisibility(int visibility) {
        playingVisibility = visibility;
    }

    /** e.g. {@code View.GONE}: the view hides once the animation has finished */
    public void setEndVisibility(int visibility) {
        endVisibility = visibility;
    }

    public void setVisibility(int visibility) {
        if (animationView != null) {
            animationView.setVisibility(visibility);
        }
    }

    public void setAnimation(String imageAssetsFolder) {
        setAssetFolder(imageAssetsFolder);
    }

    /** plays the animation at {@code assetPath} with the view's own repeat settings */
    public void play(Context context, String imageAssetsFolder, String assetPath) {
        load(context, imageAssetsFolder, assetPath, null);
    }

    /** plays the animation at {@code assetPath}, over and over when {@code loop} */
    public void play(Context context, String imageAssetsFolder, String assetPath, boolean loop) {
        load(context, imageAssetsFolder, assetPath, loop);
    }

    public void start(Context context, String imageAssetsFolder, String assetPath) {
        play(context, imageAssetsFolder, assetPath);
    }

    public void startAnimation(Context context, String imageAssetsFolder, String assetPath) {
        play(context, imageAssetsFolder, assetPath);
    }

    public void playAnimation(Context context, String imageAssetsFolder, String assetPath) {
        play(context, imageAssetsFolder, assetPath);
    }

    public void loadAnimation(Context context, String imageAssetsFolder, String assetPath) {
        play(context, imageAssetsFolder, assetPath);
    }

    /** plays the animation once */
    public void playLikeAnimation(Context context, String imageAssetsFolder, String assetPath) {
        play(context, imageAssetsFolder, assetPath, false);
    }

    private void load(Context context, String imageAssetsFolder, String assetPath, Boolean loop) {
        if (animationView == null || context == null || TextUtils.isEmpty(assetPath)) {
            return;
        }
        cancelled = false;
        setAssetFolder(imageAssetsFolder);
        try {
            LottieCompositionFactory.fromAsset(context, assetPath).addListener(composition -> {
                if (composition == null || cancelled) {
                    return;
                }
                try {
                    animationView.setComposition(composition);
                    loaded = true;
                    animationView.setProgress(0f);
                    if (loop != null) {
                        animationView.setRepeatCount(loop ? ValueAnimator.INFINITE : 0);
                    }
                    if (endVisibility >= 0 && !endListenerAdded) {
                        endListenerAdded = true;
                        animationView.addAnimatorListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                animationView.setVisibility(endVisibility);
                            }
                        });
                    }
                    if (playingVisibility >= 0) {
                        animationView.setVisibility(playingVisibility);
                    }
                    animationView.playAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isAnimating() {
        return animationView != null && animationView.isAnimating();
    }

    public boolean isPlaying() {
        return isAnimating();
    }

    public boolean isLoaded() {
        return loaded && animationView != null && animationView.getComposition() != null;
    }

    public void pause() {
        if (animationView != null) {
            animationView.pauseAnimation();
        }
    }

    public void cancelAnimation() {
        if (animationView != null) {
            animationView.cancelAnimation();
        }
    }

    public void cancel() {
        cancelAnimation();
    }

    public void stop() {
        cancelAnimation();
    }

    /** stops the animation and puts it back to its first frame */
    public void reset() {
        if (animationView != null) {
            animationView.cancelAnimation();
            animationView.setProgress(0f);
        }
    }

    /** stops the animation for good: a load still under way will not start it */
    public void release() {
        cancelled = true;
        if (animationView != null) {
            animationView.cancelAnimation();
            animationView.removeAllAnimatorListeners();
            endListenerAdded = false;
            animationView.removeAllUpdateListeners();
        }
    }
}
