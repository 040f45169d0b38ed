/*
 * Stand-in for GameAnalytics (not served here): initialize logs its keys under the tag
 * "GameAnalytics". There is no server, so the remote configs are only what setRemoteConfigs, a
 * test's own call, gives.
 */
package com.gameanalytics.sdk;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameAnalytics {
    private static final List<IRemoteConfigsListener> sListeners = new ArrayList<>();
    private static Map<String, String> sRemoteConfigs = null;

    public static void initialize(Activity activity, String gameKey, String secretKey) {
        Log.i("GameAnalytics", "initialize " + gameKey + " " + secretKey);
    }

    public static void addRemoteConfigsListener(IRemoteConfigsListener listener) {
        sListeners.add(listener);
    }

    public static void removeRemoteConfigsListener(IRemoteConfigsListener listener) {
        sListeners.remove(listener);
    }

    public static boolean isRemoteConfigsReady() {
        return sRemoteConfigs != null;
    }

    public static String getRemoteConfigsValueAsString(String key, String defaultValue) {
        if (sRemoteConfigs == null || !sRemoteConfigs.containsKey(key)) {
            return defaultValue;
        }
        return sRemoteConfigs.get(key);
    }

    /**
     * Marks the configs ready and tells each listener.
     */
    public static void setRemoteConfigs(Map<String, String> configs) {
        sRemoteConfigs = new HashMap<>(configs);
        for (IRemoteConfigsListener listener : new ArrayList<>(sListeners)) {
            listener.onRemoteConfigsUpdated();
        }
    }
}
