/*
 * Describes one bottom tab: its index, the fragment class it shows, its label text, its selected
 * and unselected animation names and a logo value. Equality and hashing use only tabName, so two
 * beans with the same label count as one in sets and maps even when their other fields differ.
 */
package com.caldara.main.main.bean;

import java.util.Objects;

public class QjBottomTabBean {
    public int index;//索引
    public Class currentFragment;//内容fragment 保存class
    public String tabName;//底部文字
    public String animationName;//动效名
    public String normalAnimationName;//不选中动效名
    public int tabLogo;

    public QjBottomTabBean(int index, Class currentFragment, String tabName, String animationName, String normalAnimationName, int tabLogo) {
        this.index = index;
        this.currentFragment = currentFragment;
        this.tabName = tabName;
        this.animationName = animationName;
        this.normalAnimationName = normalAnimationName;
        this.tabLogo = tabLogo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        QjBottomTabBean that = (QjBottomTabBean) o;
        return Objects.equals(tabName, that.tabName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tabName);
    }
}
