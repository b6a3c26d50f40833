package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * Test list item.
 */
public class TestInfo implements Serializable {
}
