/*
 * Starts the game's activity the way Android would and checks what that start sets up. Mock
 * managers then probe OneSDK to check that each lifecycle event, back press, message and posted
 * runnable reaches its target. A recreated activity is checked to replace the old adapters rather
 * than add to them.
 */
package com.cyrefen.break3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;

import com.bz.simplesdk.realname.FakeApp;
import com.gameanalytics.sdk.GameAnalytics;
import com.solvobex.ads.OneAdChannel;
import com.solvobex.ads.OneAdChannelNames;
import com.solvobex.ads.OneAdManager;
import com.solvobex.analytics.IOneAnalytics;
import com.solvobex.onesdk.IOneLifeCycle;
import com.solvobex.onesdk.OneSDK;
import com.solvobex.payment.IOnePaymentChannel;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

public class AppTest extends MainTestBase {

    @Test
    public void startsLikeAndroidStartsIt() {
        start();
        // The test application is FakeApp, and the real-name SDK logs that it saw Main created and
        // resumed.
        assertTrue(RuntimeEnvironment.getApplication() instanceof FakeApp);
        assertTrue(logs("RealNameSDK").containsAll(List.of("created Main", "resumed Main")));
        // The banner slot sits two levels inside the UnityPlayer view.
        assertTrue(main.findViewById(R.id.banner_id).getParent().getParent() instanceof UnityPlayer);
        NotificationChannel channel = main.getSystemService(NotificationManager.class)
                .getNotificationChannel(main.getString(R.string.channel_id));
        assertEquals(main.getString(R.string.channel_name), channel.getName());
        assertEquals(main.getString(R.string.channel_description), channel.getDescription());
        assertSame(NotificationsManager.getInstance(), OneSDK.getNotificationInterface());
        assertNotNull(OneAdManager.getInstance().getChannel(OneAdChannelNames.AD_CHANNEL_UPARPU));
        // OneAdManager's onCreate started the ad channel with the app's ids.
        assertTrue(logs("ATSDK").contains("init " + main.getString(R.string.uparpu_id) + " "
                + main.getString(R.string.uparpu_key)));
    }

    @Test
    public void lifecycleReachesEveryManager() {
        start();
        IOnePaymentChannel payment = mock(IOnePaymentChannel.class);
        IOneAnalytics analytics = mock(IOneAnalytics.class);
        OneAdChannel ads = mock(OneAdChannel.class);
        // A Mockito mock returns null from getName, so the probe is given a name.
        when(ads.getName()).thenReturn("probe");
        OneSDK.AddPaymentChannels(List.of(payment));
        OneSDK.AddAnalyticses(List.of(analytics));
        OneSDK.AddAdChannels(List.of(ads));

        // The mocks join after start, so they see no create. This sequence gives one start (from
        // restart), one resume, two pauses, two stops and one destroy, the counts checked below.
        controller.pause().stop().restart().resume().pause().stop().destroy();
        Intent intent = new Intent("probe");
        // These two calls go straight through OneSDK after the destroy and still reach every
        // manager.
        OneSDK.onActivityResult(1, 2, intent);
        OneSDK.onNewIntent(intent);

        for (IOneLifeCycle manager : List.of(payment, analytics, ads)) {
            verify(manager).onStart();
            verify(manager).onResume();
            verify(manager, times(2)).onPause();
            verify(manager, times(2)).onStop();
            verify(manager).onDestroy();
            verify(manager).onActivityResult(1, 2, intent);
            verify(manager).onNewIntent(intent);
        }
    }

    @Test
    public void aRecreatedMainGetsEachEventOnce() {
        start(AnalyticsTest.WatchedMain.class);
        List<IOneAnalytics> before = AnalyticsTest.WatchedMain.adapters;
        // Recreation builds a new Main whose adapters replace the old list. Each new adapter gets
        // one onCreate and one onPause, while each old adapter got the pause that came before its
        // destroy and none after it.
        controller.recreate().pause();
        for (IOneAnalytics adapter : AnalyticsTest.WatchedMain.adapters) {
            verify(adapter).onCreate(any());
            verify(adapter).onPause();
        }
        for (IOneAnalytics adapter : before) {
            verify(adapter).onPause();
        }
        // Only one onRemoteConfigReceived reaches the game, although GameAnalytics was started by
        // both activities.
        GameAnalytics.setRemoteConfigs(Map.of());
        assertEquals(List.of("NativeCallBack.onRemoteConfigReceived()"), messages());
    }

    @Test
    public void backFinishesUnlessAManagerHandlesIt() {
        start();
        IOnePaymentChannel handler = mock(IOnePaymentChannel.class);
        when(handler.onBackPressed()).thenReturn(true);
        OneSDK.AddPaymentChannels(List.of(handler));
        // A single manager answering true keeps the activity open; when none does, the back press
        // finishes it.
        main.onBackPressed();
        assertFalse(main.isFinishing());

        when(handler.onBackPressed()).thenReturn(false);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void messagesAndRunnablesReachTheGame() {
        start();
        OneSDK.SendMessage("onLevelEnd", "3");
        assertEquals(List.of("NativeCallBack.onLevelEnd(3)"), messages());

        int[] runs = new int[3];
        OneSDK.AsyncRun(() -> runs[0]++);
        OneSDK.AsyncRunOnGLThread(() -> runs[1]++);
        OneSDK.AsyncRunOnUiThreadDelayed(() -> runs[2]++, 1000);
        // By 999 ms the plain async runnable has run but neither the GL-thread runnable nor the
        // delayed one has; the delayed one runs at exactly 1000 ms.
        idleFor(999);
        assertEquals(1, runs[0]);
        assertEquals(0, runs[1]);
        assertEquals(0, runs[2]);
        idleFor(1);
        assertEquals(1, runs[2]);
    }
}
