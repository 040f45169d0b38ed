/*
 * A single instance, made on the first getInstance call, keeps the activity that initContext was
 * last given.
 */
package com.solvobex.share;

import android.app.Activity;

public class ShareManager {
    private static ShareManager mInstance;
    private Activity mActivity;

    public static ShareManager getInstance() {
        if (mInstance == null) {
            mInstance = new ShareManager();
        }
        return mInstance;
    }

    public void initContext(Activity activity) {
        mActivity = activity;
    }
}
