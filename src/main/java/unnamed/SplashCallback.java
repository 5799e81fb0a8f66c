/*
 * A callback pair for delivering loaded splash data and signalling that the splash has finished.
 */
package unnamed;

import com.caldara.main.modules.flash.entitys.QjSplashEntity;

public interface SplashCallback {
    void onSplashLoaded(QjSplashEntity nativeAdData);

    void onSplashFinished();
}
