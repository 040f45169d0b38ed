/*
 * Checks OneSDK's device queries against Robolectric's simulated system. It covers the screen
 * size, the pad, design width and notch answers derived from that size, vibration lengths, the
 * store link and its web fallback, the version, the Android id and the total memory.
 */
package com.cyrefen.break3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Point;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.Display;

import com.solvobex.onesdk.OneSDK;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDisplay;

public class DeviceTest extends MainTestBase {

    @Before
    public void startMain() {
        start();
    }

    /**
     * Sets the real size of the default display, which getScreenSize reports unchanged.
     */
    private static void screen(int width, int height) {
        Display display = ShadowDisplay.getDefaultDisplay();
        shadowOf(display).setRealWidth(width);
        shadowOf(display).setRealHeight(height);
    }

    @Test
    public void screenShapeDecidesPadDesignWidthAndNotch() {
        // A 1080 by 1920 screen is a phone with no notch and a design width of 640; 2048 by 1536
        // is a pad with a design width of 768.
        screen(1080, 1920);
        assertEquals(new Point(1080, 1920), OneSDK.getScreenSize());
        assertFalse(OneSDK.isPad());
        assertEquals(640f, OneSDK.getGameDesignWidth(), 0f);
        assertFalse(OneSDK.isNotchScreen());

        screen(2048, 1536);
        assertTrue(OneSDK.isPad());
        assertEquals(768f, OneSDK.getGameDesignWidth(), 0f);

        // A 1080 by 2160 screen, a 2:1 shape, counts as a notch screen in portrait and landscape
        // alike.
        screen(1080, 2160);
        assertTrue(OneSDK.isNotchScreen());
        screen(2160, 1080);
        assertTrue(OneSDK.isNotchScreen());
    }

    @Test
    public void vibrationsLastTheirLength() {
        Vibrator vibrator = main.getSystemService(Vibrator.class);
        // Each call's length is read back from the shadow vibrator: 20, 50, 10 and 5 ms.
        OneSDK.vibrateShort();
        assertEquals(20, shadowOf(vibrator).getMilliseconds());
        OneSDK.vibrateLong();
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
        OneSDK.vibrateLight();
        assertEquals(10, shadowOf(vibrator).getMilliseconds());
        OneSDK.vibrateMoreLight();
        assertEquals(5, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void storePageOpensInTheStoreOrElseOnTheWeb() {
        OneSDK.openApplicationMarket("com.example.other");
        assertEquals("market://details?id=com.example.other", shadowOf(main).getNextStartedActivity().getDataString());
        // A null name falls back to the app's own package.
        OneSDK.openApplicationMarket(null);
        assertEquals("market://details?id=com.cyrefen.break3d", shadowOf(main).getNextStartedActivity().getDataString());

        // No store app: only a browser takes the link.
        String web = "https://play.google.com/store/apps/details?id=com.cyrefen.break3d";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With activity checking on, starting an intent that nothing resolves fails. The market
        // link therefore cannot open, and the web link to the store page opens in the browser
        // instead. An empty name also means the app's own package.
        shadowOf(main.getApplication()).checkActivities(true);
        OneSDK.openApplicationMarket("");
        assertEquals(web, shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void deviceFactsComeFromTheSystem() {
        assertEquals("1.0", OneSDK.getVersion());
        Settings.Secure.putString(main.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2a9c01d4e3b687");
        assertEquals("5f2a9c01d4e3b687", OneSDK.GetAndroidId());
        assertEquals("5f2a9c01d4e3b687", OneSDK.getAndroidID());

        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 3L << 30;
        shadowOf(main.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        // 3L << 30 bytes is 3 GiB, reported as 3072, so the value is in mebibytes.
        assertEquals(3072, OneSDK.getTotalMemory());
    }
}
