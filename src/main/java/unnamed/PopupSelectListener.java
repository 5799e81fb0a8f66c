/*
 * Single-method callback that hands back a popup's chosen text and index.
 */
package unnamed;

/**
 * 选择弹窗的选中回调：选中项文字与下标（-1 表示未选中）
 */
public interface PopupSelectListener {

    void onItemSelected(String content, int selectIndex);
}
