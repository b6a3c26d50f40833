/*
 * Wraps surgery record and cost beans as entries for the sectioned multi-type RecyclerView adapter
 * from the chad BaseRecyclerViewAdapterHelper library. A header entry is built from a title and a
 * show-line flag. A content entry is built from a SurgeryRecordBean, optionally with a
 * SurgeryCostsBean, plus an item type. The adapter reads getItemType to pick the layout for each
 * entry.
 */
package com.welnevik.yilian.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionMultiEntity;

public class InpatientMedicalBean extends SectionMultiEntity<SurgeryRecordBean> implements  MultiItemEntity {

    private SurgeryRecordBean recordBean;
    private SurgeryCostsBean costsBean;
    private boolean mShowLine;

    /**
     * Item-type codes returned by getItemType. Header entries built by the first constructor never
     * set itemType, so they keep its default 0, which matches none of these codes.
     */
    public static final int OTHER_SURGERY =1;
    public static final int SURGERY_RECORD =2;
    public static final int HOSPITAL_COSTS=3;
    private int itemType;

    /**
     * Builds a section header entry. Neither bean is set, so getRecordBean and getCostsBean return
     * null for headers.
     */
    public InpatientMedicalBean(boolean isHeader, String header,boolean showLine) {
        super(isHeader, header);
        mShowLine = showLine;
    }


    public InpatientMedicalBean(SurgeryRecordBean surgeryRecordBean,int itemType) {
        super(surgeryRecordBean);
        this.itemType = itemType;
        this.recordBean = surgeryRecordBean;
    }
    /**
     * Delegates to the record constructor, which already sets itemType and recordBean, then
     * repeats those two assignments and adds the cost bean. The result is a content entry holding
     * both beans.
     */
    public InpatientMedicalBean(SurgeryCostsBean costsBean,SurgeryRecordBean surgeryRecordBean,int itemType) {
        this(surgeryRecordBean,itemType);
        this.itemType = itemType;
        this.recordBean = surgeryRecordBean;
        this.costsBean = costsBean;
    }

    public SurgeryRecordBean getRecordBean() {
        return recordBean;
    }

    public void setRecordBean(SurgeryRecordBean recordBean) {
        this.recordBean = recordBean;
    }

    public SurgeryCostsBean getCostsBean() {
        return costsBean;
    }

    public void setCostsBean(SurgeryCostsBean costsBean) {
        this.costsBean = costsBean;
    }

    public boolean ismShowLine() {
        return mShowLine;
    }

    public void setmShowLine(boolean mShowLine) {
        this.mShowLine = mShowLine;
    }


    @Override
    public int getItemType() {
        return itemType;
    }
}
