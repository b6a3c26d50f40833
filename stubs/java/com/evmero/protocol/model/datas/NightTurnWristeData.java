// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.model.datas;

public class NightTurnWristeData {
    private boolean open;
    private TimeData begin;
    private TimeData end;
    private int delay;

    public NightTurnWristeData(boolean open, TimeData begin, TimeData end, int delay) {
        this.open = open;
        this.begin = begin;
        this.end = end;
        this.delay = delay;
    }

    public boolean isOpen() {
        return open;
    }

    public TimeData getBegin() {
        return begin;
    }

    public TimeData getEnd() {
        return end;
    }

    public int getDelay() {
        return delay;
    }

    @Override
    public String toString() {
        return "NightTurnWristeData{open=" + open + ", begin=" + begin + ", end=" + end + ", delay=" + delay + "}";
    }
}
