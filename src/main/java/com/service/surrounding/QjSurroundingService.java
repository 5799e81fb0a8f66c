/*
 * Declares an ARouter provider keyed by a string: callers set a LoadCallback for a key, read that
 * key's list of QjSurroundingEntity, and build a ViewGroup from a key and a list.
 */
package com.service.surrounding;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.service.surrounding.bean.QjSurroundingEntity;

import java.util.List;

import unnamed.LoadCallback;

public interface QjSurroundingService extends IProvider {

    void setSurroundingListener(String key, LoadCallback callback);

    ViewGroup createSurroundingView(Context ctx, String key, List<QjSurroundingEntity> list);

    List<QjSurroundingEntity> getSurroundingList(String key);
}
