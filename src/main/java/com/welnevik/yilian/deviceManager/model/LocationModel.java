package com.welnevik.yilian.deviceManager.model;

/**
 * Location answer of a device presenter (callback type of obtainLocation).
 */
public class LocationModel extends BaseModel {
}
