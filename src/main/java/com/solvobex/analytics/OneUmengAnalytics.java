package com.solvobex.analytics;

import android.os.Bundle;

import com.umeng.commonsdk.UMConfigure;

/**
 * Analytics adapter that starts Umeng in onCreate with the app key that initAppInfo kept.
 */
public class OneUmengAnalytics extends OneBaseAnalytics {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The channel and push secret are left empty, so only the app key is used.
        UMConfigure.init(mActivity, mAppKey, "", UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
