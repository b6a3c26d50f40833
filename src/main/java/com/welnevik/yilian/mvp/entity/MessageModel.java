/*
 * Lists the user's messages, each row mixing plain text, a type, a time and, for some types, a
 * health reading or a nested JSON payload. A screen picks the layout from messageType and, for
 * ranking messages, parses messageContentJson a second time into MessageContentJson.
 */
package com.welnevik.yilian.mvp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of user/usermessage/findMessageInfoList.
 */
public class MessageModel extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String messageId;
        /**
         * messageType is compared as text, so any change in case or spacing from the server no
         * longer matches.
         */
        private String messageType;
        private String messageContent;
        /**
         * Kept as raw JSON text rather than an object, so Gson does not parse it with the row; a
         * second parse is needed, and malformed text makes that parse throw.
         */
        private String messageContentJson;
        private String createTime;
        private String remark;
        /**
         * healthType and healthValue hold one type and one value per message, unlike the value
         * list in MyFamilyModle rows.
         */
        private String healthType;
        private String healthValue;
        /**
         * Both ids are plain strings and neither is marked as the current user, so a screen must
         * compare them with its own id.
         */
        private String fromUserId;
        private String toUserId;

        public String getMessageId() {
            return messageId;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        public String getMessageType() {
            return messageType;
        }

        public void setMessageType(String messageType) {
            this.messageType = messageType;
        }

        public String getMessageContent() {
            return messageContent;
        }

        public void setMessageContent(String messageContent) {
            this.messageContent = messageContent;
        }

        public String getMessageContentJson() {
            return messageContentJson;
        }

        public void setMessageContentJson(String messageContentJson) {
            this.messageContentJson = messageContentJson;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getHealthType() {
            return healthType;
        }

        public void setHealthType(String healthType) {
            this.healthType = healthType;
        }

        public String getHealthValue() {
            return healthValue;
        }

        public void setHealthValue(String healthValue) {
            this.healthValue = healthValue;
        }

        public String getFromUserId() {
            return fromUserId;
        }

        public void setFromUserId(String fromUserId) {
            this.fromUserId = fromUserId;
        }

        public String getToUserId() {
            return toUserId;
        }

        public void setToUserId(String toUserId) {
            this.toUserId = toUserId;
        }
    }
}
