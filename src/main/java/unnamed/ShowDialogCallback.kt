package unnamed

/** 语音播报数据准备好后回调：当天与 45 天的播报内容，取不到时为 null */
interface ShowDialogCallback {
    fun onResult(day: SpeechDayItem?, month: AreaSpeechMonth?)
}
