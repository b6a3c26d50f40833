// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.model.datas;

public class HeartWaringData {
    private int high;
    private int low;
    private boolean open;

    public HeartWaringData(int high, int low, boolean open) {
        this.high = high;
        this.low = low;
        this.open = open;
    }

    public int getHigh() {
        return high;
    }

    public int getLow() {
        return low;
    }

    public boolean isOpen() {
        return open;
    }

    @Override
    public String toString() {
        return "HeartWaringData{high=" + high + ", low=" + low + ", open=" + open + "}";
    }
}
