/*
 * Bridges GameAnalytics remote configs to the game through one lazily created shared instance.
 * OneSDK's initialize calls initContext, which registers this object as the GameAnalytics
 * remote-config listener, and OneSDK also puts it in its lifecycle list. When configs update,
 * onRemoteConfigsUpdated sends the message "onRemoteConfigReceived" through OneSDK.SendMessage,
 * and values are then read with getRemoteConfig. Its lifecycle callbacks and the activate, default
 * and fetch methods take no action.
 */
package com.solvobex.config;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.solvobex.onesdk.IOneLifeCycle;
import com.solvobex.onesdk.OneSDK;
import com.gameanalytics.sdk.GameAnalytics;
import com.gameanalytics.sdk.IRemoteConfigsListener;

import java.util.Map;

public class RemoteConfigManager implements IOneLifeCycle, IRemoteConfigsListener {

    private static String TAG = RemoteConfigManager.class.getSimpleName();
    private static RemoteConfigManager mInstance;

    private RemoteConfigManager() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static RemoteConfigManager getInstance() {
        if (mInstance == null) {
            mInstance = new RemoteConfigManager();
        }
        return mInstance;
    }

    /**
     * The activity is unused. Each call replaces this object's listener registration, so each
     * update reaches the game once.
     */
    public void initContext(Activity activity) {
        GameAnalytics.removeRemoteConfigsListener(this);
        GameAnalytics.addRemoteConfigsListener(this);
    }

    public boolean isRemoteConfigsReady() {
        return GameAnalytics.isRemoteConfigsReady();
    }

    /**
     * 获取远程配置的值，未就绪时返回空字符串
     */
    public String getRemoteConfig(String key) {
        if(GameAnalytics.isRemoteConfigsReady()) {
            // An empty string is passed as the default, so a key with no config value gives the
            // same result as the not-ready case and callers cannot tell the two apart.
            String value =GameAnalytics.getRemoteConfigsValueAsString(key,"");
            // Logs every lookup, key and value, at debug level.
            Log.d(TAG,"key:" + key + ",value:" + value);
            return  value;
        }
        return  "";
    }


    public void activateRemoteFetched() {

    }

    public void setDefaultRemoteConfig(Map<String, Object> defaults) {

    }

    public void fetchRemoteConfig() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public boolean onBackPressed() {
        // Returning false keeps this manager from ever marking the back press as handled in
        // OneSDK.onBackPressed.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public void onRemoteConfigsUpdated() {
        // The payload is empty and carries no values; they have to be read afterwards through
        // getRemoteConfig.
        OneSDK.SendMessage("onRemoteConfigReceived","");
    }

    public native void onRemoteConfigReceived();
}
