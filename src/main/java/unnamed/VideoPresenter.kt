package unnamed

/** The video tab's presenter type: its data comes through its view model. */
interface VideoPresenter : IPresenter
