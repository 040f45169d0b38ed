/*
 * Stand-in for the Tenjin SDK (not served here): connect logs the key it was started with, under
 * the tag "Tenjin".
 */
package com.tenjin.android;

import android.content.Context;
import android.util.Log;

public class TenjinSDK {
    private final String mApiKey;

    private TenjinSDK(String apiKey) {
        mApiKey = apiKey;
    }

    public static TenjinSDK getInstance(Context context, String apiKey) {
        return new TenjinSDK(apiKey);
    }

    public void connect() {
        Log.i("Tenjin", "connect " + mApiKey);
    }
}
