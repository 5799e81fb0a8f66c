package unnamed

import com.module.livinindex.model.QjLifeIndexTabModel

/** The living-index tab page's module: gives its presenter the page as view and the tab model as contract. */
class LifeIndexTabConverter(private val view: LifeIndexTabView) {

    fun provideView(): LifeIndexTabView = view

    fun adaptModel(model: QjLifeIndexTabModel): LifeIndexTabContract = model
}
