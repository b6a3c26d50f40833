/*
 * Carries the FAQ list as a plain serializable bean: data holds DataBean entries, each pairing a
 * title with its answer. Nothing here checks or fills in values, so data may be null.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * FAQ (media/qa/list).
 */
public class QuestionListInfo implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One FAQ entry; both fields are kept exactly as set.
     */
    public static class DataBean implements Serializable {
        private String title;
        private String answer; //html

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
