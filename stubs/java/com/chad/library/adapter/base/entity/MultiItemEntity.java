// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base), which is not served
// here: a working RecyclerView adapter that binds its items through convert.
package com.chad.library.adapter.base.entity;

/** An item that names which of the adapter's layouts shows it. */
public interface MultiItemEntity {
    int getItemType();
}
