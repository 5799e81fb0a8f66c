package unnamed

import com.module.livinindex.model.QjLifeindexDetailModel

/** The living-index detail page's module: gives its presenter the page as view and the detail model as contract. */
class LifeIndexPresenter2(private val view: LifeIndexDetailView) {

    fun provideView(): LifeIndexDetailView = view

    fun adaptModel(model: QjLifeindexDetailModel): LifeIndexDetailContract = model
}
