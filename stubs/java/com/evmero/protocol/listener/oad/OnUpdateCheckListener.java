// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.listener.oad;

/**
 * Error codes of onCheckFail: 11 network, 12 server unreachable, 13 no such version on the
 * server, 14 device already up to date, 15 file missing, 16 file md5 mismatch.
 */
public interface OnUpdateCheckListener {
    void onCheckSuccess(String fileName);

    void onCheckFail(int error);

    void onNetVersionInfo(int ret, String version, String remark);

    void onDownLoadOadFile(float progress);

    void findOadDevice(String address);
}
