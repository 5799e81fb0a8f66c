/*
 * Keeps a list of tip entities and drives a single QjTipsTextView from it. addTips skips an entity
 * whose level and show flag match one already held, and removeTips drops the entry with the same
 * level but the opposite show flag. showTips sorts by level and displays the head only when the
 * caller's entity has the head's level. setTipsTextView must be called first, or hanNextTips and
 * showTips do nothing.
 */
package com.pelnovo.weather.tips;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *  提示管理
 */
public class QjTipsManager {
    private QjTipsTextView mTipsTextView = null;
    private final List<QjTipsEntity> mList = new ArrayList<>();

    /**
     * Duplicates are judged by level and show only, not status. For example, a second entity with
     * level 1 and show true is not added even if its status differs.
     */
    public void addTips(QjTipsEntity entity) {
        if (mList == null) {
            return;
        }
        try {
            QjTipsEntity tempEntity = null;
            for (QjTipsEntity item : mList) {
                if (item == null) {
                    continue;
                }
                if (item.level == entity.level && entity.show == item.show) {
                    tempEntity = entity;
                    break;
                }
            }
            if (tempEntity == null) {
                mList.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissTips(QjTipsTextView textView) {
        if (textView != null) {
            textView.dismiss();
        }
    }

    public boolean hanNextTips() {
        if (mList == null || mList.isEmpty()) {
            return false;
        }
        if (mTipsTextView == null) {
            return false;
        }
        QjTipsEntity entity = mList.get(0);
        if (entity == null) {
            return false;
        }
        mTipsTextView.setTips(entity);
        return true;
    }

    public boolean removeTips(QjTipsEntity entity) {
        // 移除同一 level 但 show 状态相反的提示
        QjTipsEntity temp = null;
        for (QjTipsEntity item : mList) {
            if (item == null) {
                continue;
            }
            if (item.level == entity.level && entity.show != item.show) {
                temp = item;
                break;
            }
        }
        if (temp == null) {
            return false;
        }
        return mList.remove(temp);
    }

    public void setTipsTextView(QjTipsTextView mTipsTextView) {
        this.mTipsTextView = mTipsTextView;
    }

    /**
     * Example: with levels 3 and 1 held, a call with level 1 shows the level-1 tip, while a call
     * with level 3 returns without showing anything, because level 1 sorts first.
     */
    public void showTips(QjTipsEntity entity) {
        // 重新排序
        Collections.sort(mList);
        if (mList != null && mList.isEmpty()) {
            return;
        }
        QjTipsEntity firstEntity = mList.get(0);
        if (firstEntity == null) {
            return;
        }
        if (mTipsTextView == null) {
            return;
        }
        if (entity.level != firstEntity.level) {
            return;
        }
        mTipsTextView.setTips(firstEntity);
        mTipsTextView.show();
    }
}
