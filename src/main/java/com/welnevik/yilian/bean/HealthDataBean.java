/*
 * Carries one set of health readings as plain ints: steps, heart rate, two blood-pressure values,
 * blood oxygen, temperature, breathing rate, a sleep index and sleep time. Unlike most
 * neighbouring beans it does not implement Serializable. Each accessor reads or writes a single
 * field with no range checks.
 */
package com.welnevik.yilian.bean;

public class HealthDataBean {
    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getHeart() {
        return heart;
    }

    public void setHeart(int heart) {
        this.heart = heart;
    }

    public int getHbp() {
        return hbp;
    }

    public void setHbp(int hbp) {
        this.hbp = hbp;
    }

    public int getLbp() {
        return lbp;
    }

    public void setLbp(int lbp) {
        this.lbp = lbp;
    }

    public int getBloodOxygen() {
        return bloodOxygen;
    }

    public void setBloodOxygen(int bloodOxygen) {
        this.bloodOxygen = bloodOxygen;
    }

    public int getTemperature() {
        return temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public int getBreathing() {
        return breathing;
    }

    public void setBreathing(int breathing) {
        this.breathing = breathing;
    }

    public int getSleep() {
        return sleep;
    }

    public void setSleep(int sleep) {
        this.sleep = sleep;
    }

    public int getSleeptime() {
        return sleeptime;
    }

    public void setSleeptime(int sleeptime) {
        this.sleeptime = sleeptime;
    }

    /**
     * Every reading is a primitive int defaulting to 0. An absent reading therefore looks the same
     * as a measured 0. Fractional values, such as a decimal temperature, cannot be held.
     */
    private int step;//步数
    private int heart;//心率
    private int hbp;//高压
    private int lbp;//低压
    private int bloodOxygen;//血氧
    private int temperature;//体温

    private int breathing;//呼吸率
    private int sleep;//睡眠指数

    private int sleeptime;//睡眠时间

}
