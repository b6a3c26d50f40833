/*
 * Maps the mall answer as a wrapper, a list, and the goods items. Reading an item means walking
 * getData().getList(), and either step can be null when the answer omits it. Every item field is a
 * String, including price and flags, so callers parse or compare text.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Mall goods (goods/list): data.list holds the goods.
 */
public class GoodsInfo implements Serializable {
    /**
     * Null if the answer has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null or empty when there are no goods; check before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {
            private String goodsId;
            private String goodsName;
            private String goodsThumb;
            /**
             * Kept as text, so the price shows exactly as the server sent it, for example "9.90"
             * keeps its trailing zero.
             */
            private String shopPrice;
            /**
             * A text count, which needs parsing to sort or compare as a number.
             */
            private String salesVolume;
            /**
             * Compare with "1".equals(...). "0", null or other text means the flag is off; the
             * same holds for isReturn.
             */
            private String isShipping; //1 包邮
            private String isReturn; //1 可退换
            /**
             * Kept as sent; it is not checked to be a valid address.
             */
            private String goodBuyUrl;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsThumb() {
                return goodsThumb;
            }

            public void setGoodsThumb(String goodsThumb) {
                this.goodsThumb = goodsThumb;
            }

            public String getShopPrice() {
                return shopPrice;
            }

            public void setShopPrice(String shopPrice) {
                this.shopPrice = shopPrice;
            }

            public String getSalesVolume() {
                return salesVolume;
            }

            public void setSalesVolume(String salesVolume) {
                this.salesVolume = salesVolume;
            }

            public String getIsShipping() {
                return isShipping;
            }

            public void setIsShipping(String isShipping) {
                this.isShipping = isShipping;
            }

            public String getIsReturn() {
                return isReturn;
            }

            public void setIsReturn(String isReturn) {
                this.isReturn = isReturn;
            }

            public String getGoodBuyUrl() {
                return goodBuyUrl;
            }

            public void setGoodBuyUrl(String goodBuyUrl) {
                this.goodBuyUrl = goodBuyUrl;
            }
        }
    }
}
