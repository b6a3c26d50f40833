/*
 * Wraps the user row that login, code login and register return, with id, name, phone, token,
 * avatar link and privateKey as strings. The row sits inside a list, so callers reach it through
 * element 0 of data.
 */
package com.welnevik.yilian.mvp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of login, code login and register: data holds one user row.
 */
public class LoginModel extends BaseModel {
    /**
     * A missing or empty data key leaves this null or empty, so check its size before reading
     * element 0; otherwise get(0) throws.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable, so the whole user row can be handed between screens in a Bundle or Intent
     * extra.
     */
    public static class DataBean implements Serializable {
        private String userId;
        private String username;
        private String mobile;
        private String token;
        private String headPortraitUrl;
        private String privateKey; //积分账户私钥（注册时返回）

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getHeadPortraitUrl() {
            return headPortraitUrl;
        }

        public void setHeadPortraitUrl(String headPortraitUrl) {
            this.headPortraitUrl = headPortraitUrl;
        }

        public String getPrivateKey() {
            return privateKey;
        }

        public void setPrivateKey(String privateKey) {
            this.privateKey = privateKey;
        }
    }
}
