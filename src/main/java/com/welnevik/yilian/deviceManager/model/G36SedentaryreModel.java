/*
 * Carries only whether a G36 sedentary-reminder setting succeeded; the flag starts false.
 */
package com.welnevik.yilian.deviceManager.model;

/**
 *  G36手环久坐提醒
 */
public class G36SedentaryreModel extends BaseModel{
    /**
     *   是否成功
     */
    private boolean isIsSuccess ;

    public boolean isIsSuccess() {
        return isIsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        isIsSuccess = isSuccess;
    }
}
