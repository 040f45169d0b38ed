/*
 * Stand-in for the AnyThink SDK's ad error (the SDK is not served here).
 */
package com.anythink.core.api;

import android.util.Log;

public class AdError {
    private final String mCode;
    private final String mDesc;

    public AdError(String code, String desc) {
        mCode = code;
        mDesc = desc;
    }

    public String getDesc() {
        return mDesc;
    }

    public String getFullErrorInfo() {
        return "code:" + mCode + ", desc:" + mDesc;
    }

    public void printStackTrace() {
        Log.w("ATSDK", getFullErrorInfo());
    }
}
