/*
 * Checks that each analytics adapter starts its SDK with the ids from the app's string resources,
 * that later lifecycle events reach the adapters, and that remote configs reach the game once
 * GameAnalytics delivers them.
 */
package com.cyrefen.break3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.verify;

import com.gameanalytics.sdk.GameAnalytics;
import com.solvobex.analytics.IOneAnalytics;
import com.solvobex.config.RemoteConfigManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.mockito.Mockito;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class AnalyticsTest extends MainTestBase {

    /** Main with each adapter it creates watched, to see what reaches them. */
    public static class WatchedMain extends Main {
        static List<IOneAnalytics> adapters = new ArrayList<>();

        @Override
        protected List<IOneAnalytics> createAnalyticses() {
            // Spying wraps each real adapter, so its SDK still starts while Mockito records the
            // calls. The static field lets the test read the spies after the activity has been
            // built.
            adapters = super.createAnalyticses().stream().map(Mockito::spy).collect(Collectors.toList());
            return adapters;
        }
    }

    @Test
    public void everyAdapterStartsItsSdkWithTheAppsIds() {
        start(WatchedMain.class);
        assertEquals(main.getString(R.string.bugly_id), CrashReport.getAppID());
        assertEquals(main.getString(R.string.umeng_id), UMConfigure.sAppkey);
        assertEquals(List.of("initialize " + main.getString(R.string.ga_id) + " " + main.getString(R.string.ga_secret)),
                logs("GameAnalytics"));
        // TalkingData's channel comes out as android, so that is the secret given to this adapter.
        assertEquals(List.of("init " + main.getString(R.string.talking_data_id) + " android"), logs("TalkingData"));
        assertEquals(List.of("activateApp com.cyrefen.break3d"), logs("Facebook"));
        assertEquals(List.of("connect " + main.getString(R.string.tenjin_key)), logs("Tenjin"));

        // Pausing shows that later events are passed on as well, with each adapter seeing onCreate
        // and onPause exactly once.
        controller.pause();
        assertEquals(6, WatchedMain.adapters.size());
        for (IOneAnalytics adapter : WatchedMain.adapters) {
            verify(adapter).onCreate(any());
            verify(adapter).onPause();
        }
    }

    @Test
    public void remoteConfigsReachTheGameOnceTheyArrive() {
        start();
        RemoteConfigManager configs = RemoteConfigManager.getInstance();
        assertFalse(configs.isRemoteConfigsReady());
        // Before any configs arrive, every key reads as an empty string.
        assertEquals("", configs.getRemoteConfig("speed"));

        // Delivering configs sends onRemoteConfigReceived to the game; a key absent from them
        // still reads as empty.
        GameAnalytics.setRemoteConfigs(Map.of("speed", "12"));
        assertEquals(List.of("NativeCallBack.onRemoteConfigReceived()"), messages());
        assertTrue(configs.isRemoteConfigsReady());
        assertEquals("12", configs.getRemoteConfig("speed"));
        assertEquals("", configs.getRemoteConfig("lives"));
    }
}
