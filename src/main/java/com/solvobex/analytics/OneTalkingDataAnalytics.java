package com.solvobex.analytics;

import android.os.Bundle;

import com.tendcloud.tenddata.TalkingDataGA;

/**
 * Analytics adapter that starts TalkingData in onCreate with the app id that initAppInfo kept and
 * the secret as the channel.
 */
public class OneTalkingDataAnalytics extends OneBaseAnalytics {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The secret field carries the channel id, which AnalyticsTest expects to be "android".
        TalkingDataGA.init(mActivity, mAppKey, mSecret);
    }
}
