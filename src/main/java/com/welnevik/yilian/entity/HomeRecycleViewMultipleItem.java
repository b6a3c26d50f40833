/*
 * List entry for a multi-type adapter: the type fixed at construction selects the card layout,
 * while healthType and healthValue are set afterwards and start out null.
 */
package com.welnevik.yilian.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 首页健康数据卡片
 * The item type (1, 2 or 3) picks the card layout by how many cards share a row; healthType names
 * the measurement and healthValue holds its values.
 */
public class HomeRecycleViewMultipleItem implements MultiItemEntity {

    /**
     * There is no setter, so an item keeps the layout it was built with.
     */
    private int itemType;
    private String healthType;
    private List<String> healthValue;

    public HomeRecycleViewMultipleItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getHealthType() {
        return healthType;
    }

    public void setHealthType(String healthType) {
        this.healthType = healthType;
    }

    public List<String> getHealthValue() {
        return healthValue;
    }

    public void setHealthValue(List<String> healthValue) {
        this.healthValue = healthValue;
    }
}
