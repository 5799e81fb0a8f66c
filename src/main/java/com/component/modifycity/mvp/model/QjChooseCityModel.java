package com.component.modifycity.mvp.model;

import com.component.modifycity.mvp.contract.QjChooseCityContract;
import com.jess.arms.mvp.BaseModel;

import unnamed.StringDecoder;
import unnamed.yl;

public class QjChooseCityModel extends BaseModel implements QjChooseCityContract.Model {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public QjChooseCityModel(yl repositoryManager) {
        super(repositoryManager);
    }

}
