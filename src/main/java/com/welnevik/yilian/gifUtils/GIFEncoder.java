/*
 * Writes an animated GIF straight to a file stream. The single stream in out is shared by start,
 * addFrame and finish and lives only between them. start sets it, or nulls it if opening or
 * writing fails; finish writes the trailer, closes it and nulls it. So addFrame and finish do
 * nothing after a failed start or after finish. Each frame is reduced to palette indices, then
 * passed through lzw and LzwWriter, which pack variable-width codes into bytes.
 */
package com.welnevik.yilian.gifUtils;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 生成 GIF 动图
 * init takes the first frame (it fixes the size), start opens the file and writes it, addFrame
 * appends frames (scaled to the first frame's size), finish ends the file. Colours are reduced to
 * a fixed 256-colour palette (3 bits red, 3 green, 2 blue); frames are LZW-compressed and the
 * animation loops, a quarter second per frame.
 */
public class GIFEncoder {

    private static final int DELAY = 25; // 1/100 s
    /**
     * Twelve-bit codes allow 4096 entries; once the next code would reach this, the table is
     * cleared.
     */
    private static final int MAX_CODES = 4096;

    private int width;
    private int height;
    private Bitmap firstFrame;
    private OutputStream out;

    public void init(Bitmap bitmap) {
        this.firstFrame = bitmap;
        // Width and height are fixed here and written into the header by start, so init must come
        // first; without it both are 0 and no first frame is written.
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }

    public void start(String path) {
        try {
            out = new BufferedOutputStream(new FileOutputStream(path));
            writeString("GIF89a");
            // Logical screen descriptor with a 256-entry global colour table.
            writeShort(width);
            writeShort(height);
            // Packed field: global table present, 8-bit colour resolution, unsorted, size 2^(7+1)
            // = 256 entries. It is followed by background index 0 and no aspect ratio.
            out.write(0xF7);
            out.write(0);
            out.write(0);
            for (int i = 0; i < 256; i++) {
                // Entry i takes red from bits 7-5, green from bits 4-2 and blue from bits 1-0,
                // each stretched to 0-255. Example: i = 224 gives (7, 0, 0), which becomes (255,
                // 0, 0), pure red.
                out.write(((i >> 5) & 7) * 255 / 7);
                out.write(((i >> 2) & 7) * 255 / 7);
                out.write((i & 3) * 255 / 3);
            }
            // Loop forever.
            out.write(0x21);
            out.write(0xFF);
            // An 11-byte application block, then a 3-byte sub-block holding 1 and a loop count of
            // 0 (repeat without end), then a block terminator.
            out.write(11);
            writeString("NETSCAPE2.0");
            out.write(3);
            out.write(1);
            writeShort(0);
            out.write(0);
            if (firstFrame != null) {
                writeFrame(firstFrame);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Nulling out turns later addFrame and finish calls into no-ops.
            out = null;
        }
    }

    public void addFrame(Bitmap bitmap) {
        if (out == null || bitmap == null) {
            return;
        }
        try {
            writeFrame(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void finish() {
        if (out == null) {
            return;
        }
        try {
            out.write(0x3B);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        out = null;
    }

    private void writeFrame(Bitmap bitmap) throws IOException {
        Bitmap frame = bitmap;
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            // A frame of another size is scaled to the first frame's size, since the image
            // descriptor below always declares the full screen.
            frame = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        int[] argb = new int[width * height];
        frame.getPixels(argb, 0, width, 0, 0, width, height);
        byte[] indexed = new byte[argb.length];
        for (int i = 0; i < argb.length; i++) {
            int c = argb[i];
            int r = (c >> 16) & 0xFF;
            int g = (c >> 8) & 0xFF;
            int b = c & 0xFF;
            // Keeps the top 3 bits of red and green and the top 2 of blue, matching the palette
            // layout; alpha is ignored. Example: 0xFFFF0000 has r = 255, so its index is 7 << 5 =
            // 224, the palette's pure red.
            indexed[i] = (byte) (((r >> 5) << 5) | ((g >> 5) << 2) | (b >> 6));
        }
        // Graphic control extension: frame delay.
        out.write(0x21);
        out.write(0xF9);
        out.write(4);
        // Packed byte 0 means no disposal method and no transparent colour; after the delay come
        // the unused transparent index and the block terminator.
        out.write(0);
        writeShort(DELAY);
        out.write(0);
        out.write(0);
        // Image descriptor, full screen, global colours.
        out.write(0x2C);
        writeShort(0);
        writeShort(0);
        writeShort(width);
        writeShort(height);
        // No local colour table and no interlacing; the 8 after it is the LZW minimum code size
        // for 8-bit pixels.
        out.write(0);
        out.write(8);
        byte[] data = lzw(indexed);
        // Compressed data goes out in sub-blocks of at most 255 bytes, each led by its length.
        // Example: 600 bytes become blocks of 255, 255 and 90, followed by the zero terminator.
        for (int offset = 0; offset < data.length; offset += 255) {
            int length = Math.min(255, data.length - offset);
            out.write(length);
            out.write(data, offset, length);
        }
        out.write(0);
    }

    /**
     * GIF variant of LZW with 8-bit pixels: codes start at 9 bits, grow up to 12, and the table
     * is cleared when it is full.
     */
    private static byte[] lzw(byte[] pixels) {
        LzwWriter writer = new LzwWriter();
        // The clear and end codes sit just above the 256 pixel values, so the first free table
        // code is 258.
        int clearCode = 256;
        int endCode = 257;
        Map<Integer, Integer> table = new HashMap<>();
        writer.nextCode = 258;
        writer.output(clearCode);
        if (pixels.length == 0) {
            writer.output(endCode);
            return writer.toByteArray();
        }
        int prefix = pixels[0] & 0xFF;
        for (int i = 1; i < pixels.length; i++) {
            int k = pixels[i] & 0xFF;
            // The key packs the current prefix code, at most 12 bits, with the next pixel byte, so
            // it fits well within an int.
            int key = (prefix << 8) | k;
            Integer code = table.get(key);
            if (code != null) {
                prefix = code;
                continue;
            }
            writer.output(prefix);
            // While the table has room the new string gets the next code; otherwise a clear code
            // is sent, the table is emptied and numbering restarts at 258.
            if (writer.nextCode < MAX_CODES) {
                table.put(key, writer.nextCode++);
            } else {
                table.clear();
                writer.nextCode = 258;
                writer.clearPending = true;
                writer.output(clearCode);
            }
            // The unmatched pixel starts the next string.
            prefix = k;
        }
        // Sends the last pending string before the end code.
        writer.output(prefix);
        writer.output(endCode);
        return writer.toByteArray();
    }

    private static class LzwWriter {
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        private int bitBuffer;
        private int bitCount;
        private int codeSize = 9;
        int nextCode;
        boolean clearPending;

        void output(int code) {
            // Codes are packed least significant bit first: each code is shifted above the bits
            // already waiting, and whole bytes leave from the bottom. At most 7 + 12 bits are ever
            // held.
            bitBuffer |= code << bitCount;
            bitCount += codeSize;
            while (bitCount >= 8) {
                bytes.write(bitBuffer & 0xFF);
                bitBuffer >>>= 8;
                bitCount -= 8;
            }
            // Grow the code width once the next code no longer fits, as the decoder will.
            if (clearPending) {
                codeSize = 9;
                clearPending = false;
            } else if (nextCode > (1 << codeSize) - 1 && codeSize < 12) {
                codeSize++;
            }
        }

        byte[] toByteArray() {
            // Pads a partial last byte with zero bits.
            if (bitCount > 0) {
                bytes.write(bitBuffer & 0xFF);
                bitBuffer = 0;
                bitCount = 0;
            }
            return bytes.toByteArray();
        }
    }

    private void writeShort(int value) throws IOException {
        // Little-endian, as GIF requires. Example: 300 is written as 0x2C then 0x01.
        out.write(value & 0xFF);
        out.write((value >> 8) & 0xFF);
    }

    private void writeString(String s) throws IOException {
        for (int i = 0; i < s.length(); i++) {
            // Only the low byte of each char is written, so only ASCII strings come out unchanged.
            out.write((byte) s.charAt(i));
        }
    }
}
