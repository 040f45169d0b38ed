/*
 * Stand-in for the real-name SDK (not served here): its lifecycle callbacks log each activity
 * they see, under the tag "RealNameSDK". No verification is done.
 */
package com.game.realname.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

public class RealNameSDKManager {

    public static final Application.ActivityLifecycleCallbacks activityLifecycleCallbacks =
            new Application.ActivityLifecycleCallbacks() {
                // Each entry is the event word and the activity's simple class name, such as
                // "resumed Main". Tests can read the entries back with logs("RealNameSDK").
                private void log(String event, Activity activity) {
                    Log.i("RealNameSDK", event + " " + activity.getClass().getSimpleName());
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    log("created", activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    log("started", activity);
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    log("resumed", activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    log("paused", activity);
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    log("stopped", activity);
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    log("saved", activity);
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    log("destroyed", activity);
                }
            };
}
