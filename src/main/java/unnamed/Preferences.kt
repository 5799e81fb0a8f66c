package unnamed

/** The app's main key-value store under the name some callers use. */
typealias Preferences = PreferenceHelper
