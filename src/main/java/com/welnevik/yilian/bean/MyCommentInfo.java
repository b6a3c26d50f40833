/*
 * Pairs one topic with a list of comments; both getters return what was set, null included, and
 * serializing it also needs the topic, the list and its elements to be serializable.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;
import java.util.List;

public class MyCommentInfo implements Serializable {

    private DiscoverTopicBean topic;
    private List<DiscoverCommentBean> commentList;

    public DiscoverTopicBean getTopic() {
        return topic;
    }

    public void setTopic(DiscoverTopicBean topic) {
        this.topic = topic;
    }

    public List<DiscoverCommentBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<DiscoverCommentBean> commentList) {
        this.commentList = commentList;
    }
}
