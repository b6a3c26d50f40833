/*
 * Feeds an AdapterView one single-line text row per string in alarms, in list order.
 */
package com.welnevik.yilian.activity.devicesetting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Alarm list of the G36 band's alarm screen: one row per alarm time ("HH:mm"). The screen has no
 * alarms to show yet, so the list starts empty.
 */
public class AlarmRemindAdapter extends BaseAdapter {
    private final List<String> alarms = new ArrayList<>();

    @Override
    public int getCount() {
        return alarms.size();
    }

    @Override
    public Object getItem(int position) {
        return alarms.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id names a row slot rather than a particular alarm.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only retitled; a new row is inflated with attachToRoot
        // false because the AdapterView adds the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(alarms.get(position));
        return convertView;
    }
}
