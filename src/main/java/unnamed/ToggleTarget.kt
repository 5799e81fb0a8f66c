package unnamed

import android.content.Context
import android.view.View

/**
 * The page that the video control helper drives: play state, play/pause, previous and next video, the play-order
 * tips, and the volume changed.
 */
interface ToggleTarget {
    fun isPlaying(): Boolean?

    fun togglePlay(fromUser: Boolean = true)

    fun playPrevious()

    fun playNext()

    fun showControlTips(view: View?, tips: View?)

    fun onVolumeChanged(context: Context)
}
