package unnamed

/** ARouter paths of the main module's services. */
object RouterMain {
    /** the day voice-play service (QjVoicePlayDayServiceImpl) */
    const val PATH_SERVICE_VOICE_PLAY = "/voiceplay_day/service"
}
