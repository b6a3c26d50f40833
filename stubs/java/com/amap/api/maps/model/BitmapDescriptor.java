// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which can't be had here.
package com.amap.api.maps.model;

/** An icon: a drawable resource, or a default marker of a hue. */
public final class BitmapDescriptor {
    private final int resourceId;
    private final float hue;

    BitmapDescriptor(int resourceId, float hue) {
        this.resourceId = resourceId;
        this.hue = hue;
    }

    /** The resource id, or 0 for a default marker. */
    public int getResourceId() {
        return resourceId;
    }

    public float getHue() {
        return hue;
    }
}
