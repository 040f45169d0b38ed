/*
 * Keeps the activity passed to initAppRater in a static field.
 */
package com.solvobex.rater;

import android.app.Activity;

public class OneAppRater {
    private static Activity mActivity;

    public static void initAppRater(Activity activity) {
        mActivity = activity;
    }
}
