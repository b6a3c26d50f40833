/*
 * Plain holder for the id and the display amount of one ball, read by AntForestView.
 */
package com.welnevik.yilian.view.water;

/**
 * One energy ball of the home screen: an uncollected coin amount of today. The placeholder ball
 * shown when there is none has the id "-1".
 */
public class WaterBallBean {
    private String sportTodayCoinId;
    /**
     * Shown as given on the ball; null shows the same label as the placeholder.
     */
    private String quantity;

    public String getSportTodayCoinId() {
        return sportTodayCoinId;
    }

    public void setSportTodayCoinId(String sportTodayCoinId) {
        this.sportTodayCoinId = sportTodayCoinId;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
