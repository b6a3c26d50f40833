package com.welnevik.yilian.deviceManager.model;

import java.io.Serializable;

/**
 * HRV entry of a K2 ECG record (stored with K2AllEcgData).
 */
public class K2EcgHrv implements Serializable {
}
