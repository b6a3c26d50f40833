/*
 * Carries step-ranking rows. RankBean itself has no fields and only groups two nested row types:
 * one for other users' rows and one for the current user's own row. Every value is kept as a
 * String, including rank position and step total.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * Step ranking (app/leaderboard/selectSportLeaderboardList).
 */
public class RankBean implements Serializable {
    /**
     * A ranking row for any user; unlike UserSportLeaderboardBean it also carries userId.
     */
    public static class LeaderboardSportDTOListBean implements Serializable {
        private String userId;
        /**
         * The rank is a String, so callers must parse it before comparing or sorting numerically.
         */
        private String rowNum;
        private String nick;
        /**
         * The step total is a String; numeric use needs parsing first.
         */
        private String sportSum;
        private String headPortrait;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getRowNum() {
            return rowNum;
        }

        public void setRowNum(String rowNum) {
            this.rowNum = rowNum;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getSportSum() {
            return sportSum;
        }

        public void setSportSum(String sportSum) {
            this.sportSum = sportSum;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }
    }

    /**
     * The current user's own row: the same fields as LeaderboardSportDTOListBean without userId.
     */
    public static class UserSportLeaderboardBean implements Serializable {
        private String rowNum;
        private String nick;
        private String sportSum;
        private String headPortrait;

        public String getRowNum() {
            return rowNum;
        }

        public void setRowNum(String rowNum) {
            this.rowNum = rowNum;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getSportSum() {
            return sportSum;
        }

        public void setSportSum(String sportSum) {
            this.sportSum = sportSum;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }
    }
}
