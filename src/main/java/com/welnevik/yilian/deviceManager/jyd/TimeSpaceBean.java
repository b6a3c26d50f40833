/*
 * Serializable holder of a start time, end time and space, all as strings.
 */
package com.welnevik.yilian.deviceManager.jyd;

import java.io.Serializable;

public class TimeSpaceBean implements Serializable {
    public String startTime;
    public String endTime;
    public String space;
}
