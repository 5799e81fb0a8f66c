/*
 * Declares one injection method for QjAddCityActivity plus a fluent builder whose setters each
 * return the builder, so view, appComponent and build chain in one expression.
 */
package com.component.modifycity.di.component;

import com.component.modifycity.di.module.QjAddCityModule;
import com.component.modifycity.mvp.contract.QjAddCityContract;
import com.component.modifycity.mvp.ui.activity.QjAddCityActivity;

import unnamed.AppComponent;

/**
 * QjAddCityActivity 的注入组件：由 AppComponent 提供公共对象，QjAddCityModule 绑定 Model
 */
public interface QjAddCityComponent {
    void inject(QjAddCityActivity target);

    interface Builder {
        QjAddCityComponent.Builder view(QjAddCityContract.View view);

        QjAddCityComponent.Builder appComponent(AppComponent appComponent);

        QjAddCityComponent build();
    }
}
