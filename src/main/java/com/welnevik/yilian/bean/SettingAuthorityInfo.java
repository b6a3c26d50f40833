/*
 * Carries one privacy setting item as three Strings: its code, its name and its open flag, each
 * with a plain getter and setter.
 */
package com.welnevik.yilian.bean;

public class SettingAuthorityInfo {
    /**
     * isOpen : 0
     * privateItemCode : 0
     * privateItemName : 0
     */
    private String isOpen;
    /**
     * Unlike most beans here, this class is not Serializable. Its getters return null for unset
     * fields rather than an empty string.
     */
    private String privateItemCode;
    private String privateItemName;


    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public String getPrivateItemCode() {
        return privateItemCode;
    }

    public void setPrivateItemCode(String privateItemCode) {
        this.privateItemCode = privateItemCode;
    }

    public String getPrivateItemName() {
        return privateItemName;
    }

    public void setPrivateItemName(String privateItemName) {
        this.privateItemName = privateItemName;
    }
}
