/*
 * Models one top-level comment with its counts and a nested list of reply beans. The reply list
 * holds DiscoverCommentBean items, so the whole tree can be written with Java serialization when
 * the List implementation itself is serializable. Counts and list are filled separately and never
 * reconciled here.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A top level comment of a topic (media/comment/queryTopicCommentList) with its first replies.
 */
public class DiscoverDiscussBean implements Serializable {
    private String commentId;
    private String userId;
    private String nick;
    private String headPortrait;
    private String content;
    /**
     * Epoch milliseconds, with the same rule as on replies: a missing value leaves 0.
     */
    private long commentTime;
    /**
     * Named commentFabulous here but fabulousNum on DiscoverCommentBean, so code that maps likes
     * must use a different getter for each.
     */
    private int commentFabulous; //点赞数
    private int fabulousStatus; //1 已点赞
    /**
     * Not derived from commentEntityList, so the two can differ: for example, 5 replies with only
     * 2 items in the list.
     */
    private int childCommentNum; //回复数
    /**
     * Null when the answer has no such list, so check for null before iterating or calling size().
     */
    private List<DiscoverCommentBean> commentEntityList;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(long commentTime) {
        this.commentTime = commentTime;
    }

    public int getCommentFabulous() {
        return commentFabulous;
    }

    public void setCommentFabulous(int commentFabulous) {
        this.commentFabulous = commentFabulous;
    }

    public int getFabulousStatus() {
        return fabulousStatus;
    }

    public void setFabulousStatus(int fabulousStatus) {
        this.fabulousStatus = fabulousStatus;
    }

    public int getChildCommentNum() {
        return childCommentNum;
    }

    public void setChildCommentNum(int childCommentNum) {
        this.childCommentNum = childCommentNum;
    }

    public List<DiscoverCommentBean> getCommentEntityList() {
        return commentEntityList;
    }

    public void setCommentEntityList(List<DiscoverCommentBean> commentEntityList) {
        this.commentEntityList = commentEntityList;
    }
}
