// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.listener.base;

/** state 0 means notifications are enabled and commands may be sent. */
public interface INotifyResponse {
    void notifyState(int state);
}
