/*
 * Tests the UpArpu ad channel in the started activity. Interstitial and rewarded ads appear as the
 * last view of the content frame and report to the game when closed. Banners move between the top
 * and bottom of one slot. A failed load is tried again after ten seconds.
 */
package com.cyrefen.break3d;

import static com.anythink.basead.ui.BaseScreenAdView.PLAY_TIME_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.anythink.banner.api.ATBannerView;
import com.anythink.basead.ui.BaseScreenAdView;
import com.solvobex.ads.OneAdChannel;
import com.solvobex.ads.OneAdChannelNames;
import com.solvobex.ads.OneAdChannelUpArpu;
import com.solvobex.ads.OneAdManager;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

public class AdsTest extends MainTestBase {
    OneAdChannel ads;

    @Before
    public void startMain() {
        start();
        ads = OneAdManager.getInstance().getChannel(OneAdChannelNames.AD_CHANNEL_UPARPU);
    }

    /** The ad on screen: the last view added to the activity's content. */
    ViewGroup screenAd() {
        // Returns null when the top view is not a full-screen ad, which lets a test check that the
        // ad has gone.
        ViewGroup content = main.findViewById(android.R.id.content);
        View last = content.getChildAt(content.getChildCount() - 1);
        return last instanceof BaseScreenAdView ? (ViewGroup) last : null;
    }

    @Test
    public void interstitialShowsAndTellsTheGameWhenClosed() {
        assertTrue(ads.isAdReady("level_end"));
        ads.showInterstitial("level_end");
        ViewGroup ad = screenAd();
        assertFalse(ads.isAdReady("level_end"));
        // Playing the whole ad sends nothing; the game hears about it only when the ad is closed.
        idleFor(PLAY_TIME_MS);
        assertEquals(List.of(), messages());

        // The ad's first child acts as its close control; clicking it removes the ad from the
        // content frame.
        ad.getChildAt(0).performClick();
        assertNull(ad.getParent());
        assertEquals(List.of("NativeCallBack.onInterstitialAdFinished(UpArpu)"), messages());
        // Once pending tasks have run, the interstitial is ready again.
        idleFor(0);
        assertTrue(ads.isAdReady("level_end"));
    }

    @Test
    public void rewardedVideoBeginsRewardsAndEnds() {
        assertTrue(ads.isRewardVideoReady());
        ads.showRewardVideoAd("revive");
        ViewGroup ad = screenAd();
        assertFalse(ads.isRewardVideoReady());
        assertEquals(List.of("NativeCallBack.onVideoAdBegin()"), messages());
        // One millisecond short of the play time, only the begin message has arrived; the reward
        // message comes at exactly PLAY_TIME_MS.
        idleFor(PLAY_TIME_MS - 1);
        assertEquals(1, messages().size());
        idleFor(1);
        assertEquals("NativeCallBack.onVideoAdFinished(UpArpu)", messages().get(1));

        // Closing sends onVideoAdEnd after the reward message, for three messages in this order.
        ad.getChildAt(0).performClick();
        assertEquals(List.of("NativeCallBack.onVideoAdBegin()", "NativeCallBack.onVideoAdFinished(UpArpu)",
                "NativeCallBack.onVideoAdEnd()"), messages());
        assertNull(screenAd());
        idleFor(0);
        assertTrue(ads.isRewardVideoReady());
    }

    @Test
    public void bannerShowsAtEachPositionAndHidesWhenNoneIsLeft() {
        FrameLayout slot = main.findViewById(R.id.banner_id);
        RelativeLayout.LayoutParams anchor = (RelativeLayout.LayoutParams) slot.getLayoutParams();
        assertTrue(slot.getChildAt(0) instanceof ATBannerView);
        assertEquals(View.INVISIBLE, slot.getVisibility());
        assertFalse(ads.isShowBannerAds("never"));

        ads.showBannerAds("top");
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals(RelativeLayout.TRUE, anchor.getRule(RelativeLayout.ALIGN_PARENT_TOP));
        ads.showBannerAds("bottom");
        // Moving to the bottom clears the top rule on the same layout params, so getRule returns
        // 0, and the single banner view is reused.
        assertEquals(0, anchor.getRule(RelativeLayout.ALIGN_PARENT_TOP));
        assertEquals(RelativeLayout.TRUE, anchor.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        assertTrue(slot.getChildAt(0) instanceof ATBannerView);

        // The slot stays visible while any named banner is still shown and hides when the last one
        // is removed.
        ads.removeBannerAds("top");
        assertFalse(ads.isShowBannerAds("top"));
        assertTrue(ads.isShowBannerAds("bottom"));
        assertEquals(View.VISIBLE, slot.getVisibility());
        ads.removeBannerAds("bottom");
        assertEquals(View.INVISIBLE, slot.getVisibility());
    }

    @Test
    public void failedLoadIsTriedAgainAfterTenSeconds() {
        OneAdChannelUpArpu upArpu = (OneAdChannelUpArpu) ads;
        // Initialising again with empty strings makes each load fail with an empty placement id.
        upArpu.initAd("app", "key", "banner", "", "", "", main.findViewById(R.id.banner_id), null, true);
        upArpu.init(main, OneAdManager.getInstance());
        idleFor(0);
        // Two failures come at first, none more after nine seconds and two more at ten, so each
        // failed load is retried after ten seconds.
        assertEquals(2, failures());
        idleFor(9_000);
        assertEquals(2, failures());
        idleFor(1_000);
        assertEquals(4, failures());
        assertFalse(ads.isAdReady("level_end"));
    }

    static long failures() {
        return logs("OneAdChannelAT").stream().filter(msg -> msg.endsWith("Fail:placement id is empty")
                || msg.endsWith("Failed:placement id is empty")).count();
    }
}
