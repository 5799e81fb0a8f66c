/*
 * Declares the contract that DaggerQjStepFindComponent implements: inject fills a
 * QjStepFindFragment, and that implementation's build rejects a missing view or AppComponent with
 * IllegalStateException.
 */
package com.component.modifycity.di.component;

import com.component.modifycity.di.module.QjStepFindModule;
import com.component.modifycity.mvp.contract.QjStepFindContract;
import com.component.modifycity.mvp.ui.fragment.QjStepFindFragment;

import unnamed.AppComponent;

/**
 * QjStepFindFragment 的注入组件：由 AppComponent 提供公共对象，QjStepFindModule 绑定 Model
 */
public interface QjStepFindComponent {
    void inject(QjStepFindFragment target);

    interface Builder {
        QjStepFindComponent.Builder view(QjStepFindContract.View view);

        QjStepFindComponent.Builder appComponent(AppComponent appComponent);

        QjStepFindComponent build();
    }
}
