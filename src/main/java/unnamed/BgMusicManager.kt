/*
 * Process-wide mutable path, null until some code assigns it.
 */
package unnamed

/**
 * 语音播报的背景音乐：本地已保存的背景音乐文件路径；没有时播放器使用内置的音频资源
 */
object BgMusicManager {

    var localPath: String? = null
}
