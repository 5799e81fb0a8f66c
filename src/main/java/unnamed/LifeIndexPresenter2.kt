package unnamed

import com.module.livinindex.model.QjLifeindexDetailModel

class LifeIndexPresenter2(
    val view: LifeIndexDetailView,
) {

    fun toUiModel(model: QjLifeindexDetailModel): LifeIndexDetailContract {
        return model
    }
}
