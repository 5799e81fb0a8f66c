/*
 * Hands a QjAnglingSiteModel back as an AnglingSite, returning the same object.
 */
package unnamed

import com.module.fortyfivedays.mvp.model.QjAnglingSiteModel

class AnglingSitePresenter(val view: AnglingSiteView) {
    fun adapt(qiAnglingSiteModel: QjAnglingSiteModel): AnglingSite {
        return qiAnglingSiteModel
    }
}
