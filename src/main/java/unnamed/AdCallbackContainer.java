package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The floating ad spots of the main page: each spot shows the ad view it is given (and hides when there is none);
 * while the page scrolls the spots slide halfway out towards their own side, and come back when it stops.
 */
public class AdCallbackContainer {

    /** receives a spot's ad view, or null when the ad is gone */
    public interface AdCallback {
        void onAdViewResult(View adView);
    }

    private static final long SLIDE_DURATION = 300L;

    private final List<FloatSpot> spots = new ArrayList<>();
    private boolean visible = true;

    public AdCallback attachFloat(ViewGroup container, boolean isLeft) {
        FloatSpot spot = new FloatSpot(container, isLeft);
        spots.add(spot);
        return spot;
    }

    public void setVisible(boolean visible) {
        if (this.visible == visible) {
            return;
        }
        this.visible = visible;
        for (FloatSpot spot : spots) {
            spot.slide(visible);
        }
    }

    private static final class FloatSpot implements AdCallback {
        private final ViewGroup container;
        private final boolean isLeft;
        private float shownTranslationX;
        private boolean slidOut;

        FloatSpot(ViewGroup container, boolean isLeft) {
            this.container = container;
            this.isLeft = isLeft;
        }

        @Override
        public void onAdViewResult(View adView) {
            if (container == null) {
                return;
            }
            container.removeAllViews();
            if (adView == null) {
                container.setVisibility(View.GONE);
                return;
            }
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            container.addView(adView);
            container.setVisibility(View.VISIBLE);
        }

        void slide(boolean show) {
            if (container == null || container.getVisibility() != View.VISIBLE) {
                return;
            }
            container.animate().cancel();
            if (show) {
                container.animate().translationX(shownTranslationX).setDuration(SLIDE_DURATION)
                        .withEndAction(() -> slidOut = false).start();
            } else {
                if (!slidOut) {
                    shownTranslationX = container.getTranslationX();
                }
                slidOut = true;
                float offset = container.getWidth() / 2f;
                container.animate().translationX(shownTranslationX + (isLeft ? -offset : offset))
                        .setDuration(SLIDE_DURATION).start();
            }
        }
    }
}
