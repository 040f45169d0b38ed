package com.solvobex.analytics;

import android.os.Bundle;

import com.gameanalytics.sdk.GameAnalytics;

/**
 * Analytics adapter that starts GameAnalytics (which also serves the remote configs) in onCreate
 * with the game key and secret that initAppInfo kept.
 */
public class OneGAAnalytics extends OneBaseAnalytics {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The game key and secret key come from initAppInfo; a null mActivity makes this throw.
        GameAnalytics.initialize(mActivity, mAppKey, mSecret);
    }
}
