package unnamed

import android.view.View
import com.service.video.bean.QjVideoBean

/**
 * What a video card of the video page (and its player) tells the page: the card made active, play state and end,
 * the player's buttons and seek bars, full screen, feedback; and the news card's events.
 */
interface VideoItemCallback : NewsTabCallback {
    fun onClickActiveItem(position: Int)

    fun onPlayStatus(position: Int, status: Int, bean: QjVideoBean?)

    fun onPlayComplete(position: Int)

    fun onDefinitionClick(v: View?)

    fun onFrameClick(v: View?)

    fun onEnterFullClick(v: View?)

    fun onQuitFullClick(v: View?)

    fun onFullBackPressed()

    fun onVoiceSeek(curProcess: Int)

    fun onVideoSeekChanged(progress: Int)

    fun onFullBackClick(v: View?)

    fun onFullVideoSeekChanged(progress: Int)

    fun onFullPlayOrPauseClick(v: View?)

    fun onOrderClick(view: View?, tips: View?)

    fun onPlayOrPauseClick(v: View?)

    fun onFullFrameClick(v: View?)

    fun onFeedback()

    fun onEnterFull()

    fun onQuitFull()
}
