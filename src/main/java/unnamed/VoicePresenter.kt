package unnamed

/** The voice tab's presenter type: its data comes through its view models. */
interface VoicePresenter : IPresenter
