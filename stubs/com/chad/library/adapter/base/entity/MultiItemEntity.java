// Stands in for BaseRecyclerViewAdapterHelper's com.chad.library.adapter.base.entity.MultiItemEntity: an item that
// names its own view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
