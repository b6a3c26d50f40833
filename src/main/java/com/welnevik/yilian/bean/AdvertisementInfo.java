/*
 * Serializable record for one advertisement: link, image address, a shop-link flag and a sequence
 * number, all kept as strings.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

public class AdvertisementInfo implements Serializable {
    private String advertUrl;//广告链接地址

    private String fileUrl;//广告图片地址

    /**
     * The flag is text, so compare it with equals against "1" or "0", not with ==.
     */
    private String isShopUrl;//是否链接到商城 0 否 1 是

    public String getAdvertUrl() {
        return advertUrl;
    }

    public void setAdvertUrl(String advertUrl) {
        this.advertUrl = advertUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getIsShopUrl() {
        return isShopUrl;
    }

    public void setIsShopUrl(String isShopUrl) {
        this.isShopUrl = isShopUrl;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * Kept as text; ordering by it as strings puts "10" before "2".
     */
    private String orderNum;//序号
}
