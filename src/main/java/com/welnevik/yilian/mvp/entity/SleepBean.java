/*
 * Holds a nested payload: a list of strings in X and, in returnList, a list of inner lists of
 * ReturnListBean values, each pairing a sleep double with a deepSleep double.
 */
package com.welnevik.yilian.mvp.entity;

import java.util.List;

public class SleepBean {

    private List<String> X;
    /**
     * Has two levels of list, and either level may be null or empty, since nothing here
     * initializes it.
     */
    private List<List<ReturnListBean>> returnList;

    public List<String> getX() {
        return X;
    }

    public void setX(List<String> x) {
        X = x;
    }

    public List<List<ReturnListBean>> getReturnList() {
        return returnList;
    }

    public void setReturnList(List<List<ReturnListBean>> returnList) {
        this.returnList = returnList;
    }

    public static class ReturnListBean {

        private double deepSleep;
        private double sleep;

        public double getDeepSleep() {
            return deepSleep;
        }

        public void setDeepSleep(double deepSleep) {
            this.deepSleep = deepSleep;
        }

        public double getSleep() {
            return sleep;
        }

        public void setSleep(double sleep) {
            this.sleep = sleep;
        }
    }
}
