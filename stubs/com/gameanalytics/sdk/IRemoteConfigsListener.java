/*
 * Stand-in for GameAnalytics's remote configs listener (GameAnalytics is not served here).
 */
package com.gameanalytics.sdk;

public interface IRemoteConfigsListener {
    void onRemoteConfigsUpdated();
}
