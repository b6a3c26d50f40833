/*
 * Packs one cuff command into a six-byte frame; nothing is checked or computed here, so length and
 * check go out exactly as passed.
 */
package com.welnevik.yilian.deviceManager.jyd;

/**
 * 血压计命令帧
 */
public class Commands {

    /**
     * Frame 0x5A 0x00 length command data check, where check is the XOR of the bytes after 0x5A
     * (the callers pass it already computed).
     */
    public static byte[] getCommands(byte length, byte command, byte data, byte check) {
        return new byte[]{0x5A, 0x00, length, command, data, check};
    }
}
