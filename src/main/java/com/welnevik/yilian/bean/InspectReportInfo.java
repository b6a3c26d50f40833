package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * Inspection report row kept by the health diary pages.
 */
public class InspectReportInfo implements Serializable {
}
