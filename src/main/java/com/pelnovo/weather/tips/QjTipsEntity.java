/*
 * Holds one status tip: its priority level, its status kind and whether it should be shown or
 * hidden.
 */
package com.pelnovo.weather.tips;

import unnamed.StringDecoder;

/**
 * 状态显示的实体
 */
public class QjTipsEntity
        implements Comparable<QjTipsEntity> {
    public int level; // 优先级
    public QjTipsStatus status;// 状态
    public boolean show; // 是否显示 还是隐藏

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + level + StringDecoder.decode(new byte[]{}, new byte[]{}) + show + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + "}";
    }

    /**
     * Compares by level only, so two entities with equal level but different status or show
     * compare as 0.
     */
    @Override
    public int compareTo(QjTipsEntity entity) {
        // 按 level 升序排列
        return this.level < entity.level ? -1 : (this.level > entity.level ? 1 : 0);
    }
}
