package com.solvobex.analytics;

import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;

/**
 * Analytics adapter that activates Facebook app events in onCreate; the app id comes from the
 * Facebook SDK's own settings.
 */
public class OneFacebookAnalytics extends OneBaseAnalytics {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This takes the Application, not the activity, and throws if initAppInfo has not set
        // mActivity.
        AppEventsLogger.activateApp(mActivity.getApplication());
    }
}
