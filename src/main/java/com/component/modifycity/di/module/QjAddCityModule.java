/*
 * Declares an abstract binding whose parameter QjAddCityModel is returned as the add-city
 * contract's Model type.
 */
package com.component.modifycity.di.module;

import com.component.modifycity.mvp.contract.QjAddCityContract;
import com.component.modifycity.mvp.model.QjAddCityModel;

public abstract class QjAddCityModule {

    public abstract QjAddCityContract.Model bindSelectCityModel(QjAddCityModel model);
}
