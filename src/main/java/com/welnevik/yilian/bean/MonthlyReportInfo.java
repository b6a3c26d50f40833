/*
 * Holds one monthly report as three separate sections, each a nested bean: a step and KCal summary
 * with per-date lists, a step line chart, and a section breakdown with phase values, a total and
 * per-province entries. Every class here implements Serializable, so the whole tree can go through
 * Java object serialization as long as the List objects stored in it are serializable too. The
 * outer getters, the summary bean and the section bean return fields as stored, nulls included.
 * The line-chart bean swaps null for empty values and lets its setters be chained.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MonthlyReportInfo implements Serializable {

    /**
     * Each section is set and read on its own, and none is required, so a report built without one
     * returns null from that getter.
     */
    private MonthReportStepKCalDtoBean monthReportStepKCalDto;
    private MonthReportStepLineChartDtoBean monthReportStepLineChartDto;
    private MonthSectionReportDtoBean monthSectionReportDto;

    public MonthReportStepKCalDtoBean getMonthReportStepKCalDto() {
        return monthReportStepKCalDto;
    }

    public void setMonthReportStepKCalDto(MonthReportStepKCalDtoBean monthReportStepKCalDto) {
        this.monthReportStepKCalDto = monthReportStepKCalDto;
    }

    public MonthReportStepLineChartDtoBean getMonthReportStepLineChartDto() {
        return monthReportStepLineChartDto;
    }

    public void setMonthReportStepLineChartDto(MonthReportStepLineChartDtoBean monthReportStepLineChartDto) {
        this.monthReportStepLineChartDto = monthReportStepLineChartDto;
    }

    public MonthSectionReportDtoBean getMonthSectionReportDto() {
        return monthSectionReportDto;
    }

    public void setMonthSectionReportDto(MonthSectionReportDtoBean monthSectionReportDto) {
        this.monthSectionReportDto = monthSectionReportDto;
    }

    public static class MonthReportStepKCalDtoBean implements Serializable {

        /**
         * The summary figures are strings, so the caller must parse them before any arithmetic or
         * comparison and must handle null or non-numeric text.
         */
        private String avgStep;
        private String maxKCal;
        private String maxStep;
        private String sumKCal;
        /**
         * The three lists are stored by reference with no size check, and nothing ties dateStrArr,
         * kcals and steps to the same length, so check the sizes before indexing one list by a
         * position taken from another.
         */
        private List<String> dateStrArr;
        private List<String> kcals;
        private List<String> steps;

        public String getAvgStep() {
            return avgStep;
        }

        public void setAvgStep(String avgStep) {
            this.avgStep = avgStep;
        }

        public String getMaxKCal() {
            return maxKCal;
        }

        public void setMaxKCal(String maxKCal) {
            this.maxKCal = maxKCal;
        }

        public String getMaxStep() {
            return maxStep;
        }

        public void setMaxStep(String maxStep) {
            this.maxStep = maxStep;
        }

        public String getSumKCal() {
            return sumKCal;
        }

        public void setSumKCal(String sumKCal) {
            this.sumKCal = sumKCal;
        }

        public List<String> getDateStrArr() {
            return dateStrArr;
        }

        public void setDateStrArr(List<String> dateStrArr) {
            this.dateStrArr = dateStrArr;
        }

        public List<String> getKcals() {
            return kcals;
        }

        public void setKcals(List<String> kcals) {
            this.kcals = kcals;
        }

        public List<String> getSteps() {
            return steps;
        }

        public void setSteps(List<String> steps) {
            this.steps = steps;
        }
    }

    /**
     * Unlike its sibling beans, this one reads empty values instead of null and its setters return
     * this, so calls such as setPromotion(p).setSteps(s) can be chained.
     */
    public static class MonthReportStepLineChartDtoBean implements Serializable {

        private String promotion;
        private List<String> dateStrArr;
        private List<String> steps;

        public String getPromotion() {
            return promotion == null ? "" : promotion;
        }

        public MonthReportStepLineChartDtoBean setPromotion(String promotion) {
            this.promotion = promotion;
            return this;
        }

        public List<String> getDateStrArr() {
            // When the field is null, a new ArrayList is returned on each call and is not stored,
            // so getDateStrArr().add(d) on an unset bean is lost and the next call is still empty.
            // Once a list is set, that same list comes back and edits to it stay.
            return dateStrArr == null ? new ArrayList<String>() : dateStrArr;
        }

        public MonthReportStepLineChartDtoBean setDateStrArr(List<String> dateStrArr) {
            this.dateStrArr = dateStrArr;
            return this;
        }

        public List<String> getSteps() {
            // Same null handling as getDateStrArr: with steps unset, getSteps().size() is 0 and
            // adding to the result leaves the bean unchanged.
            return steps == null ? new ArrayList<String>() : steps;
        }

        public MonthReportStepLineChartDtoBean setSteps(List<String> steps) {
            this.steps = steps;
            return this;
        }
    }

    public static class MonthSectionReportDtoBean implements Serializable {

        private String phaseEight;
        private String phaseSix;
        private String phaseTwelve;
        private String phaseZero;
        private String totalTime;
        /**
         * Returned as stored, so it may be null, unlike the line-chart lists.
         */
        private List<ProvincesBean> provinces;

        public String getPhaseEight() {
            return phaseEight;
        }

        public void setPhaseEight(String phaseEight) {
            this.phaseEight = phaseEight;
        }

        public String getPhaseSix() {
            return phaseSix;
        }

        public void setPhaseSix(String phaseSix) {
            this.phaseSix = phaseSix;
        }

        public String getPhaseTwelve() {
            return phaseTwelve;
        }

        public void setPhaseTwelve(String phaseTwelve) {
            this.phaseTwelve = phaseTwelve;
        }

        public String getPhaseZero() {
            return phaseZero;
        }

        public void setPhaseZero(String phaseZero) {
            this.phaseZero = phaseZero;
        }

        public String getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(String totalTime) {
            this.totalTime = totalTime;
        }

        public List<ProvincesBean> getProvinces() {
            return provinces;
        }

        public void setProvinces(List<ProvincesBean> provinces) {
            this.provinces = provinces;
        }

        /**
         * Per-province entry whose int fields read 0 when never set, so a missing count cannot be
         * told apart from a real 0.
         */
        public static class ProvincesBean implements Serializable {

            private int provinceCode;
            private String provinceName;
            private int provinceNum;

            public int getProvinceCode() {
                return provinceCode;
            }

            public void setProvinceCode(int provinceCode) {
                this.provinceCode = provinceCode;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public int getProvinceNum() {
                return provinceNum;
            }

            public void setProvinceNum(int provinceNum) {
                this.provinceNum = provinceNum;
            }
        }
    }
}
