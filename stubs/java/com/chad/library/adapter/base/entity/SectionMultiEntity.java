// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base), which is not served
// here: a working RecyclerView adapter that binds its items through convert.
package com.chad.library.adapter.base.entity;

/** An item that is either a section header (with its text) or a row holding t. */
public abstract class SectionMultiEntity<T> {
    /**
     * Unlike the library's, this class does not implement MultiItemEntity.
     */
    public boolean isHeader;
    public T t;
    public String header;

    public SectionMultiEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionMultiEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
