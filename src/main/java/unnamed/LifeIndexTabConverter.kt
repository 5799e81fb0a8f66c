package unnamed

import com.module.livinindex.model.QjLifeIndexTabModel

class LifeIndexTabConverter(val view: LifeIndexTabView) {
    fun convert(input: QjLifeIndexTabModel): LifeIndexTabContract = input

}
