// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.model.datas;

public class EcgDetectResult {
    private boolean success;
    private int aveHeart;
    private int aveHrv;
    private int aveQT;
    private int aveResRate;
    private int progress;
    private int leadSign;
    private int diseaseResult;

    public EcgDetectResult(boolean success, int aveHeart, int aveHrv, int aveQT, int aveResRate, int progress, int leadSign, int diseaseResult) {
        this.success = success;
        this.aveHeart = aveHeart;
        this.aveHrv = aveHrv;
        this.aveQT = aveQT;
        this.aveResRate = aveResRate;
        this.progress = progress;
        this.leadSign = leadSign;
        this.diseaseResult = diseaseResult;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getAveHeart() {
        return aveHeart;
    }

    public int getAveHrv() {
        return aveHrv;
    }

    public int getAveQT() {
        return aveQT;
    }

    public int getAveResRate() {
        return aveResRate;
    }

    public int getProgress() {
        return progress;
    }

    public int getLeadSign() {
        return leadSign;
    }

    public int getDiseaseResult() {
        return diseaseResult;
    }

    @Override
    public String toString() {
        return "EcgDetectResult{success=" + success + ", aveHeart=" + aveHeart + ", aveHrv=" + aveHrv + ", aveQT=" + aveQT + ", aveResRate=" + aveResRate + ", progress=" + progress + ", leadSign=" + leadSign + ", diseaseResult=" + diseaseResult + "}";
    }
}
