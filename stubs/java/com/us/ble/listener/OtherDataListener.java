// Stand-in for the Yunshi band vendor SDK (com.us.ble), which can't be had here.
package com.us.ble.listener;

import java.util.ArrayList;

public interface OtherDataListener {
    void onbound(String address, boolean success);

    void onDelbound(String address, boolean success);

    void onLogin(String address, boolean success);

    void onSendImageAndFontsResult(String address, int cmd, int code, int progress);

    void onFunction(String address, int oxygen, int blood, int temperature, int heart, int sleep, int step);

    void onFall(String address, int showID);

    void onAlarmList(String address, ArrayList<int[]> list);
}
