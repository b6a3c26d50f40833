/*
 * Summarises one message group: its name and code, the title and creation time of its newest
 * message, and an unread count. Every field is a String, and each accessor reads or writes one
 * field without conversion or null handling.
 */
package com.welnevik.yilian.bean;

public class MessageGroupInfo {

    private String messageGroupName;
    private String messageGroupCode;
    private String newMessageTitle;
    /**
     * The creation time is also text, so sorting groups by it is a string comparison unless a
     * caller parses it first.
     */
    private String newMessageCreateTime;
    /**
     * The unread count is text, so a numeric comparison or a badge total needs parsing. A null or
     * non-numeric value is not rejected here.
     */
    private String noReadCount;

    public String getMessageGroupCode() {
        return messageGroupCode;
    }

    public void setMessageGroupCode(String messageGroupCode) {
        this.messageGroupCode = messageGroupCode;
    }

    public String getMessageGroupName() {
        return messageGroupName;
    }

    public void setMessageGroupName(String messageGroupName) {
        this.messageGroupName = messageGroupName;
    }

    public String getNewMessageCreateTime() {
        return newMessageCreateTime;
    }

    public void setNewMessageCreateTime(String newMessageCreateTime) {
        this.newMessageCreateTime = newMessageCreateTime;
    }

    public String getNewMessageTitle() {
        return newMessageTitle;
    }

    public void setNewMessageTitle(String newMessageTitle) {
        this.newMessageTitle = newMessageTitle;
    }

    public String getNoReadCount() {
        return noReadCount;
    }

    public void setNoReadCount(String noReadCount) {
        this.noReadCount = noReadCount;
    }
}
