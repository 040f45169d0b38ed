/*
 * Stand-in for com.internal.support.google.view.AbroadImageView, an outside class not served
 * here. What it does is not known, so both calls do nothing.
 */
package com.internal.support.google.view;

import android.app.Activity;

public class AbroadImageView {

    public static void sbco(Activity activity) {
    }

    public static void jkduv(Activity activity) {
    }
}
