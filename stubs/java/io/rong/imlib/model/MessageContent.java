// Stand-in for the RongCloud IMLib SDK (io.rong.imlib), which can't be had here.
package io.rong.imlib.model;

import android.os.Parcelable;

/**
 * Base of every message body. Subclasses carry a {@code @MessageTag}, encode themselves with
 * {@link #encode()} and decode in a {@code (byte[])} constructor; the stand-in sends them through
 * that pair as the wire would.
 */
public abstract class MessageContent implements Parcelable {

    public MessageContent() {
    }

    public abstract byte[] encode();
}
