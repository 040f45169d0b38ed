/*
 * Resets the process-wide state Robolectric keeps between tests, then builds Main through its
 * whole lifecycle. Before each test, resetProcess uses reflection to null the mInstance field of
 * four manager classes and to empty GameAnalytics's static listener list, so start makes fresh
 * managers. Tests then read logged output through logs and messages, and run queued main-looper
 * work with idleFor.
 */
package com.cyrefen.break3d;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gameanalytics.sdk.GameAnalytics;
import com.solvobex.ads.OneAdManager;
import com.solvobex.analytics.OneAnalyticsManager;
import com.solvobex.config.RemoteConfigManager;
import com.solvobex.payment.OnePaymentChannelManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Starts Main as Android does. Robolectric keeps static state from test to test, so the managers
 * are first reset to what a new process has.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class MainTestBase {
    ActivityController<? extends Main> controller;
    Main main;

    @Before
    public void resetProcess() throws Exception {
        for (Class<?> type : List.of(OneAdManager.class, OneAnalyticsManager.class,
                OnePaymentChannelManager.class, RemoteConfigManager.class)) {
            // If any of these classes has no field named mInstance, getDeclaredField throws and
            // every test in the subclass fails.
            Field instance = type.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Without this, listeners left by earlier tests' Main instances would also be told when a
        // test calls GameAnalytics.setRemoteConfigs.
        clear(GameAnalytics.class, "sListeners");
    }

    private static void clear(Class<?> type, String listName) throws Exception {
        Field list = type.getDeclaredField(listName);
        list.setAccessible(true);
        ((List<?>) list.get(null)).clear();
    }

    Main start(Class<? extends Main> type) {
        // setup() drives the activity through create, start, postCreate, resume and visible, so
        // Main is resumed when the test gets it.
        controller = Robolectric.buildActivity(type).setup();
        main = controller.get();
        return main;
    }

    Main start() {
        return start(Main.class);
    }

    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /** What the game has been told, as "NativeCallBack.method(message)". */
    static List<String> messages() {
        return logs("UnityPlayer");
    }

    /**
     * Runs main-looper tasks that fall due within the given time. For example, idleFor(5000) lets
     * a screen ad's onComplete fire, since it is posted 5000 ms after the ad starts.
     */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
