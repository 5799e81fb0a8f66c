/*
 * Returns the given view, and passes a QjMainModel back as MainModelContract.
 */
package unnamed

import com.module.fortyfivedays.mvp.model.QjMainModel

class MainPresenter(private val view: MainView) {

    fun provideView(): MainView = view

    fun provideModel(model: QjMainModel): MainModelContract = model
}
