/*
 * Stand-in for Facebook's app events (facebook-core is served, but Maven can't resolve its
 * dependencies): activateApp logs the application it was started with, under the tag "Facebook".
 */
package com.facebook.appevents;

import android.app.Application;
import android.util.Log;

public class AppEventsLogger {

    public static void activateApp(Application application) {
        Log.i("Facebook", "activateApp " + application.getPackageName());
    }
}
