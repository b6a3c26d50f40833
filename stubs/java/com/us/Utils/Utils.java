// Stand-in for the Yunshi band vendor SDK (com.us.ble), which can't be had here.
package com.us.Utils;

public class Utils {
    /** Four bytes from offset, little-endian. */
    public static int bytesToInt(byte[] src, int offset) {
        return (src[offset] & 0xFF)
                | ((src[offset + 1] & 0xFF) << 8)
                | ((src[offset + 2] & 0xFF) << 16)
                | ((src[offset + 3] & 0xFF) << 24);
    }
}
