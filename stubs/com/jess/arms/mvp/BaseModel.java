// Stands in for MVPArms' com.jess.arms.mvp.BaseModel: gives models the repository manager that hands out the
// Retrofit services.
package com.jess.arms.mvp;

import unnamed.yl;

public class BaseModel {

    protected yl mRepositoryManager;

    public BaseModel(yl repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    public void onDestroy() {
        mRepositoryManager = null;
    }
}
