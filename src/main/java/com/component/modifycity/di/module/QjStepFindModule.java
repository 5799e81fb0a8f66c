/*
 * Declares an abstract binding whose parameter QjStepFindModel is returned as the step-find
 * contract's Model type.
 */
package com.component.modifycity.di.module;

import com.component.modifycity.mvp.contract.QjStepFindContract;
import com.component.modifycity.mvp.model.QjStepFindModel;

public abstract class QjStepFindModule {

    public abstract QjStepFindContract.Model bindStepFindModel(QjStepFindModel model);
}
