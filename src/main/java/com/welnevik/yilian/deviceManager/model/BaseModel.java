/*
 * Empty Serializable root, so every subclass is serializable by type.
 */
package com.welnevik.yilian.deviceManager.model;

import java.io.Serializable;

public class BaseModel implements Serializable {
}
