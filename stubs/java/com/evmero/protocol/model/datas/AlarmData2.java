// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.model.datas;

import com.evmero.protocol.model.settings.Alarm2Setting;
import java.util.List;

public class AlarmData2 {
    private List<Alarm2Setting> alarms;

    public AlarmData2(List<Alarm2Setting> alarms) {
        this.alarms = alarms;
    }

    public List<Alarm2Setting> getAlarms() {
        return alarms;
    }

    @Override
    public String toString() {
        return "AlarmData2{alarms=" + alarms + "}";
    }
}
