/*
 * Declares an abstract binding whose parameter QjQuickAddModel is returned as the quick-add
 * contract's Model type.
 */
package com.component.modifycity.di.module;

import com.component.modifycity.mvp.contract.QjQuickAddContract;
import com.component.modifycity.mvp.model.QjQuickAddModel;

public abstract class QjQuickAddModule {

    public abstract QjQuickAddContract.Model bindQuickAddModel(QjQuickAddModel model);
}
