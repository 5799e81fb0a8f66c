// Stands in for MVPArms' com.jess.arms.mvp.BaseModel: gives models the repository manager that hands out the
// Retrofit services.
package com.jess.arms.mvp;

import unnamed.IRepositoryManager;

public class BaseModel {

    protected IRepositoryManager mRepositoryManager;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    public void onDestroy() {
        mRepositoryManager = null;
    }
}
