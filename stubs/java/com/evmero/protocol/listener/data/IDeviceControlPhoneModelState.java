// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.listener.data;

public interface IDeviceControlPhoneModelState {
    void cliencePhone();
    void previousMusic();
    void pauseAndPlayMusic();
    void nextMusic();
    void sos();
    void inPttModel();
    void outPttModel();
    void rejectPhone();
    void knocknotify(int type);
}
