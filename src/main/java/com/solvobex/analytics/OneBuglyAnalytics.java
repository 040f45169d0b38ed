package com.solvobex.analytics;

import android.os.Bundle;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * Analytics adapter that starts Bugly crash reporting in onCreate with the app id that
 * initAppInfo kept.
 */
public class OneBuglyAnalytics extends OneBaseAnalytics {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The application context outlives the activity, and the final false turns off Bugly's
        // debug output.
        CrashReport.initCrashReport(mActivity.getApplicationContext(), mAppKey, false);
    }
}
