/*
 * Stand-in for the AnyThink ad SDK's entry point (the SDK is not served here): init only logs the
 * app it was started for, under the tag "ATSDK".
 */
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {

    public static void init(Context context, String appId, String appKey) {
        Log.i("ATSDK", "init " + appId + " " + appKey);
    }
}
