/*
 * Two private fields, a time string and an open flag, with no accessors.
 */
package com.welnevik.yilian.bean;

public class Alarm_itmeInfo {

    private  String time;

    private  boolean isopen;


}
