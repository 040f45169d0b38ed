/*
 * Extends the game's Application so that, after the parent's own setup runs, static hooks add
 * real-name handling; onCreate registers the manager's activity lifecycle callbacks.
 */
package com.bz.simplesdk.realname;

import android.app.Application;
import android.content.Context;

import com.game.realname.sdk.RealNameSDKManager;
import com.cyrefen.break3d.GameApplication;

public class FakeApp extends GameApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        attachBaseContextInit(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        onCreateInit(this);
    }


    public static void attachBaseContextInit(Context context) {

    }

    /**
     * Registering during Application.onCreate puts the callbacks in place before the first
     * activity is created.
     */
    public static void onCreateInit(Application application) {
        //防沉迷
        application.registerActivityLifecycleCallbacks(RealNameSDKManager.activityLifecycleCallbacks);
    }
}
