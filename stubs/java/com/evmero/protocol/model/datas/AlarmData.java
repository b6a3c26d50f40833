// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.model.datas;

import com.evmero.protocol.model.settings.AlarmSetting;
import java.util.List;

public class AlarmData {
    private List<AlarmSetting> alarms;

    public AlarmData(List<AlarmSetting> alarms) {
        this.alarms = alarms;
    }

    public List<AlarmSetting> getAlarms() {
        return alarms;
    }

    @Override
    public String toString() {
        return "AlarmData{alarms=" + alarms + "}";
    }
}
