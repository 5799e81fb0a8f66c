/*
 * Holds only the enum of the two states a list section can be in.
 */
package com.comm.widget.recyclerview;

/**
 * 列表区块的展开/收起状态
 */
public class RecyclerExpandHelper {

    public enum ExpandState {
        COLLAPSED,
        EXPANDED
    }
}
