/*
 * Stores activities in one static map, shared by the singleton and the static methods alike, so
 * getInstance is needed only for getActivity. Every access locks on the map. finish is called only
 * after the lock is released. A screen is tracked only after putActivity. An activity that
 * finishes by itself stays in the map until removeActivity or closeAllActivity.
 */
package com.welnevik.yilian.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the open screens by name, so one screen can finish another (removeActivity) or all of them
 * at logout (closeAllActivity).
 */
public class ActivityTaskManager {
    private static ActivityTaskManager instance;
    /**
     * Keeps insertion order, so closeAllActivity finishes screens in the order they were first
     * registered. Putting a name again keeps its old place.
     */
    private static final Map<String, Activity> activityMap = new LinkedHashMap<>();

    private ActivityTaskManager() {
    }

    public static synchronized ActivityTaskManager getInstance() {
        if (instance == null) {
            instance = new ActivityTaskManager();
        }
        return instance;
    }

    /**
     * Registers the activity under name; an activity registered earlier under the same name is
     * replaced (not finished).
     */
    public static void putActivity(String name, Activity activity) {
        synchronized (activityMap) {
            activityMap.put(name, activity);
        }
    }

    /**
     * The activity registered under name, or null.
     */
    public Activity getActivity(String name) {
        synchronized (activityMap) {
            return activityMap.get(name);
        }
    }

    /**
     * Finishes the activity registered under name (if it is still open) and forgets it.
     */
    public static void removeActivity(String name) {
        Activity activity;
        synchronized (activityMap) {
            activity = activityMap.remove(name);
        }
        // isFinishing skips an activity that is already closing.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Finishes every registered activity and empties the list.
     */
    public static void closeAllActivity() {
        List<Activity> list;
        synchronized (activityMap) {
            // The copy lets the map be cleared and unlocked before any finish call.
            list = new ArrayList<>(activityMap.values());
            activityMap.clear();
        }
        for (Activity activity : list) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
