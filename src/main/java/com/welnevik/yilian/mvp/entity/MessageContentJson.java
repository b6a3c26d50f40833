/*
 * Holds the details of a daily step-ranking win: the day, the rank row, the winner's name and
 * avatar link, and the step count. It is not an answer model itself; it is built by parsing the
 * messageContentJson string of a MessageModel row.
 */
package com.welnevik.yilian.mvp.entity;

import java.io.Serializable;

/**
 * messageContentJson of a LEADERBOARDSPORT message: the champion of a day's step ranking.
 */
public class MessageContentJson implements Serializable {
    private String championDate;
    /**
     * rowNum and sportNum are strings, so ranking or comparing step counts needs a parse to a
     * number first.
     */
    private String rowNum;
    private String championMan;
    private String sportNum;
    private String championManAvatarUrl;

    public String getChampionDate() {
        return championDate;
    }

    public void setChampionDate(String championDate) {
        this.championDate = championDate;
    }

    public String getRowNum() {
        return rowNum;
    }

    public void setRowNum(String rowNum) {
        this.rowNum = rowNum;
    }

    public String getChampionMan() {
        return championMan;
    }

    public void setChampionMan(String championMan) {
        this.championMan = championMan;
    }

    public String getSportNum() {
        return sportNum;
    }

    public void setSportNum(String sportNum) {
        this.sportNum = sportNum;
    }

    public String getChampionManAvatarUrl() {
        return championManAvatarUrl;
    }

    public void setChampionManAvatarUrl(String championManAvatarUrl) {
        this.championManAvatarUrl = championManAvatarUrl;
    }
}
