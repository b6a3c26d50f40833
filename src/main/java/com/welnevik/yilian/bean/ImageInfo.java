/*
 * Wraps one image address. The no-argument constructor leaves it null, and the other sets it at
 * once.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * One image address for the image viewer.
 */
public class ImageInfo implements Serializable {
    /**
     * The underscored name stays as it is, since the getter and setter are named after it.
     */
    private String image_url;

    public ImageInfo() {
    }

    public ImageInfo(String image_url) {
        this.image_url = image_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
