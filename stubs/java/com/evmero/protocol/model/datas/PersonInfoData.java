// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.model.datas;

import com.evmero.protocol.model.enums.ESex;

public class PersonInfoData {
    private ESex sex;
    private int height;
    private int weight;
    private int age;
    private int stepGoal;

    public PersonInfoData(ESex sex, int height, int weight, int age, int stepGoal) {
        this.sex = sex;
        this.height = height;
        this.weight = weight;
        this.age = age;
        this.stepGoal = stepGoal;
    }

    public ESex getSex() {
        return sex;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

    public int getAge() {
        return age;
    }

    public int getStepGoal() {
        return stepGoal;
    }

    @Override
    public String toString() {
        return "PersonInfoData{sex=" + sex + ", height=" + height + ", weight=" + weight + ", age=" + age + ", stepGoal=" + stepGoal + "}";
    }
}
