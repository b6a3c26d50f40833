// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.listener.base;

/** Answer to one command written to the watch; code 0 means the write succeeded. */
public interface IBleWriteResponse {
    void onResponse(int code);
}
