/*
 * Carries step statistics: a total String plus two lists meant to line up by index, so
 * steps.get(i) is the value for the bar dated dateStrArr.get(i).
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Step statistics (sport/statisticsStepInfo): the total, one value per bar and the bar dates.
 */
public class StepGaugeStatisticsInfo implements Serializable {
    private String step;
    /**
     * Nothing here enforces that steps and dateStrArr have the same size; callers iterating both
     * should bound by the shorter one.
     */
    private List<String> steps;
    private List<String> dateStrArr;

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public List<String> getSteps() {
        return steps;
    }

    public void setSteps(List<String> steps) {
        this.steps = steps;
    }

    public List<String> getDateStrArr() {
        return dateStrArr;
    }

    public void setDateStrArr(List<String> dateStrArr) {
        this.dateStrArr = dateStrArr;
    }
}
