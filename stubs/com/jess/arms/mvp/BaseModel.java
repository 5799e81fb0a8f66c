// Stands in for MVPArms' com.jess.arms.mvp.BaseModel: gives models the repository manager that hands out the
// Retrofit services.
package com.jess.arms.mvp;

import unnamed.RepositoryManager;

public class BaseModel {

    protected RepositoryManager mRepositoryManager;

    public BaseModel(RepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    public void onDestroy() {
        mRepositoryManager = null;
    }
}
