package unnamed

/** The presenter type of the 45-day module's own start page, which loads nothing and so is given none. */
class MainDemoPresenter : IPresenter {

    override fun onDestroy() {
    }
}
