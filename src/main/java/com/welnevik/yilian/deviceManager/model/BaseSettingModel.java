/*
 * Empty base type with no members and no Serializable marker.
 */
package com.welnevik.yilian.deviceManager.model;

public class BaseSettingModel {
}
