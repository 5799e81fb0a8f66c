package unnamed

/** Told when the user agrees to the privacy terms in the privacy dialog. */
interface PrivacyAgreeCallback {
    fun onAgreed()
}
