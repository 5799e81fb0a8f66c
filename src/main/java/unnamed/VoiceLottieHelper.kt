/*
 * Thin wrapper over LottieController that exposes repeat count, asset folder and loading under
 * these names.
 */
package unnamed

import android.content.Context
import com.airbnb.lottie.LottieAnimationView

/**
 * 首页语音播报按钮的动效：在 [LottieController] 之上可设重复次数，加载后按设定播放。
 */
class VoiceLottieHelper(private val animationView: LottieAnimationView?) : LottieController(animationView) {

    /**
     * Has no effect when the animation view is null.
     */
    fun setRepeatCount(count: Int) {
        animationView?.repeatCount = count
    }

    fun setImageAssetsFolder(imageAssetsFolder: String?) {
        setAssetFolder(imageAssetsFolder)
    }

    /**
     * Passes the folder and asset path unchanged to the base class's play.
     */
    fun load(context: Context?, imageAssetsFolder: String?, assetPath: String?) {
        play(context, imageAssetsFolder, assetPath)
    }
}
