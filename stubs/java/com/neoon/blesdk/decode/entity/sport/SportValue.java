// Stand-in for the X band vendor SDK (com.neoon.blesdk), which can't be had here.
package com.neoon.blesdk.decode.entity.sport;

public class SportValue {
    private int step;
    private int distance;
    private int calorie;

    public SportValue(int step, int distance, int calorie) {
        this.step = step;
        this.distance = distance;
        this.calorie = calorie;
    }

    public int getStep() {
        return step;
    }

    public int getDistance() {
        return distance;
    }

    public int getCalorie() {
        return calorie;
    }

    @Override
    public String toString() {
        return "SportValue{step=" + step + ", distance=" + distance + ", calorie=" + calorie + "}";
    }
}
