/*
 * Declares one injection method for QjQuickAddFragment and a chained builder: view and
 * appComponent each return the builder, and build yields the component that fills the fragment.
 */
package com.component.modifycity.di.component;

import com.component.modifycity.di.module.QjQuickAddModule;
import com.component.modifycity.mvp.contract.QjQuickAddContract;
import com.component.modifycity.mvp.ui.fragment.QjQuickAddFragment;

import unnamed.AppComponent;

/**
 * QjQuickAddFragment 的注入组件：由 AppComponent 提供公共对象，QjQuickAddModule 绑定 Model
 */
public interface QjQuickAddComponent {
    void inject(QjQuickAddFragment target);

    interface Builder {
        QjQuickAddComponent.Builder view(QjQuickAddContract.View view);

        QjQuickAddComponent.Builder appComponent(AppComponent appComponent);

        QjQuickAddComponent build();
    }
}
