/*
 * Holds a BaseView2 for callers and returns a fragment model as its
 * LifeIndexDetailFragmentContract type without wrapping it.
 */
package unnamed

import com.module.livinindex.model.QjLifeIndexDetailFragmentModel

class LifeIndexPresenter(private val view: BaseView2) {

    fun provideView(): BaseView2 {
        return view
    }

    fun adaptModel(model: QjLifeIndexDetailFragmentModel): LifeIndexDetailFragmentContract {
        return model
    }
}
