// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.listener.oad;

public interface OnGetOadVersionListener {
    void onNetOadInfo(int isUnit, String oadVersion, String des, boolean isNeesUpdate);
}
