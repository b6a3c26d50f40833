/*
 * Wraps a list of CaseInfo reports; the list is stored as given and may be null.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Physical exam reports (checkUp/standard/page): data.list.
 */
public class StandardRequest implements Serializable {
    private List<CaseInfo> list;

    public List<CaseInfo> getList() {
        return list;
    }

    public void setList(List<CaseInfo> list) {
        this.list = list;
    }
}
