// Stand-in for PictureSelector (com.luck.picture.lib), whose served build needs androidx: picks
// media through the system picker or camera and previews it in plain dialogs.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/** One picked medium: its file path, MIME type ("image/jpeg") and media type. */
public class LocalMedia implements Serializable {
    private String path;
    private String compressPath;
    private String cutPath;
    private String pictureType;
    private int mimeType;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * This and getCutPath always give null here; the library fills them for compressed or cropped
     * picks.
     */
    public String getCompressPath() {
        return compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public int getMimeType() {
        return mimeType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }
}
