/*
 * Ad channel that drives interstitial, rewarded video and banner ads through the ATSDK library and
 * reports their events to the game's OneAdListener. initAd stores the app credentials, placement
 * ids and host views; init, called afterwards with the activity, starts the SDK, then creates each
 * ad object and begins its first load. Listener callbacks forward show, close and reward events to
 * mAdListener and reload ads after each close, or 10 seconds after a failure. One banner view
 * lives in the supplied container, which showBannerAds and removeBannerAds anchor to the top or
 * bottom and show or hide, tracking each position in mBannerShowMap.
 */
package com.solvobex.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.solvobex.onesdk.OneSDK;

import java.util.HashMap;
import java.util.Map;

public class OneAdChannelUpArpu extends OneAdChannel {
    private static String TAG = "OneAdChannelAT";

    private String mAppId = null;
    private String mAppKey = null;

    private String mBannerId = null;
    private String mRewardedId = null;
    private String mInterstitialId = null;
    private String mOpenScreenId = null;

    private LinearLayout mSplashContainer = null;

    private ATRewardVideoAd mRewardVideoAd = null;
    ATBannerView mBannerView;
    private ATInterstitial mInterstitialAd = null;
    private FrameLayout mBannerContainerView;

    /**
     * Maps a position name to whether a banner was last shown there; isShowBannerAds reads it, and
     * removeBannerAds uses it to decide whether to hide the container.
     */
    private Map<String, Boolean> mBannerShowMap = new HashMap<>();

    /**
     * Selects the layout in getBannerLayout: full screen width in portrait, a fixed centered box
     * otherwise.
     */
    private boolean mPortrait = true;

    /**
     * Only stores configuration, and nothing is created or loaded here. init reads these fields,
     * so this must run first. bannerContainerView must carry RelativeLayout.LayoutParams, because
     * showBannerAds and removeBannerAds cast its params to that type.
     */
    public void initAd(String appId, String key, String bannerId, String interstitialId, String rewardedId, String openScreenId, FrameLayout bannerContainerView, LinearLayout splashContainer, boolean isPortrait) {
        mAppId = appId;
        mAppKey = key;

        mBannerId = bannerId;
        mInterstitialId = interstitialId;
        mRewardedId = rewardedId;
        mOpenScreenId = openScreenId;

        mBannerContainerView = bannerContainerView;
        mSplashContainer = splashContainer;
        mPortrait = isPortrait;
    }

    /**
     * Creates the single interstitial for mInterstitialId on mActivity, which super.init sets,
     * wires its listener and starts the first load, so an ad can be ready before showInterstitial
     * is called.
     */
    private void initInterstitialAd() {
        mInterstitialAd = new ATInterstitial(mActivity, mInterstitialId);
        mInterstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                Log.i(TAG, "onInterstitialAdLoaded");
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.i(TAG, "onInterstitialAdLoadFail:" + adError.getDesc());
                adError.printStackTrace();
                // Retries the load on the UI thread after 10000 ms rather than at once, so a load
                // that keeps failing is retried every 10 seconds.
                OneSDK.AsyncRunOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadInterstitialAd();
                    }
                }, 10000);
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                Log.i(TAG, "onInterstitialAdClicked");
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                Log.i(TAG, "onInterstitialAdShow");
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                Log.i(TAG, "onInterstitialAdClose");
                // Tells the game the interstitial is over; the load that follows prepares a
                // replacement, so each shown ad is followed by a new request.
                mAdListener.onInterstitialAdFinished(getName());
                //预加载
                loadInterstitialAd();
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                Log.i(TAG, "onInterstitialAdVideoStart");
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                Log.i(TAG, "onInterstitialAdVideoEnd");
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Log.i(TAG, "onInterstitialAdVideoError:" + adError.getDesc());
                adError.printStackTrace();
                // A playback error also schedules a fresh load 10 seconds later; no finished event
                // reaches mAdListener on this path.
                OneSDK.AsyncRunOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadInterstitialAd();
                    }
                }, 10000);
            }
        });

        loadInterstitialAd();
    }

    /**
     * Same pattern as the interstitial: one ATRewardVideoAd for mRewardedId, a listener forwarding
     * to mAdListener, and an immediate first load.
     */
    private void initRewardedVideo() {
        mRewardVideoAd = new ATRewardVideoAd(mActivity, mRewardedId);
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.i(TAG, "onRewardedVideoAdLoaded");
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                Log.i(TAG, "onRewardedVideoAdFailed:" + adError.getDesc());
                adError.printStackTrace();
                OneSDK.AsyncRunOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadRewardedVideo();
                    }
                }, 10000);
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                Log.i(TAG, "onRewardedVideoAdPlayStart");

                // Marks the start that onVideoAdEnd later closes, either on close or on a playback
                // failure.
                mAdListener.onVideoAdBegin();
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                Log.i(TAG, "onRewardedVideoAdPlayFailed:" + adError.getDesc());
                adError.printStackTrace();
                // A failed playback still sends onVideoAdEnd, so the game receives the end that
                // pairs with onVideoAdBegin even when no close event arrives.
                mAdListener.onVideoAdEnd();
                OneSDK.AsyncRunOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadRewardedVideo();
                    }
                }, 10000);
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                Log.i(TAG, "onRewardedVideoAdClosed");
                // Sent on every close, whether or not onReward fired first; the reward itself is
                // reported only through onVideoAdFinished.
                mAdListener.onVideoAdEnd();
                // Reloads immediately on close, without the 10 second delay used after failures.
                loadRewardedVideo();
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                Log.i(TAG, "onRewardedVideoAdPlayClicked");
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                // Reports the reward under this channel's name, with an empty string and false as
                // fixed extra arguments.
                mAdListener.onVideoAdFinished(getName(), "", false);
            }
        });

        loadRewardedVideo();
    }

    /**
     * Builds one ATBannerView inside the container while the container is INVISIBLE and loads it;
     * the banner stays hidden until showBannerAds makes the container visible.
     */
    private void initBanner() {
        Log.d(TAG, "banner ad placement id:" + mBannerId);
        mBannerContainerView.setVisibility(View.INVISIBLE);

        mBannerView = new ATBannerView(mActivity);
        mBannerView.setPlacementId(mBannerId);
        mBannerView.setLayoutParams(getBannerLayout());
        mBannerContainerView.addView(mBannerView);
        mBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                // Re-attaches the freshly loaded banner as the container's only child with current
                // layout params.
                updateBannerView();
                Log.d(TAG, "onBannerLoaded");
            }

            @Override
            public void onBannerFailed(AdError adError) {
                Log.d(TAG, "onBannerFailed:" + adError.getFullErrorInfo());

            }

            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {
                Log.d(TAG, "onBannerClicked");

            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                Log.d(TAG, "onBannerShow");
            }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
                Log.d(TAG, "onBannerClose");
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {

            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.d(TAG, "onBannerAutoRefreshFail:" + adError.getFullErrorInfo());
            }
        });
        loadBannerAd();
    }

    /**
     * Detaches the banner from any parent, clears the container and adds the banner back at index
     * 0. Removing it first matters because adding a view that still has a parent throws
     * IllegalStateException.
     */
    private void updateBannerView() {
        if (mBannerView != null) {
            if (mBannerView.getParent() != null) {
                ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
            }
            mBannerContainerView.removeAllViews();
            mBannerContainerView.addView(mBannerView, 0, getBannerLayout());
        }

    }

    /**
     * Portrait gives a width equal to the display width in pixels, for example 1080 on a
     * 1080-pixel-wide screen, with wrap-content height. Landscape gives a fixed 800x120 pixel box
     * centered horizontally.
     */
    FrameLayout.LayoutParams getBannerLayout() {
        if (mPortrait) {
            int width = mActivity.getResources().getDisplayMetrics().widthPixels;
            return new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT);
        } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(800, 120);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            return params;
        }
    }

    /**
     * Puts the screen width in pixels, as adaptive_width, into the local extras before loadAd, so
     * this request carries it. When the view was never created, it only logs.
     */
    private void loadBannerAd() {
        if (mBannerView != null) {
            Log.d(TAG, "loadBannerAd");

            Map<String, Object> map = new HashMap<>();
            map.put("adaptive_type", 0);
            map.put("adaptive_orientation", 0);
            map.put("adaptive_width", mActivity.getResources().getDisplayMetrics().widthPixels);
            mBannerView.setLocalExtra(map);

            mBannerView.loadAd();
        } else {
            Log.d(TAG, "loadBannerAd ad is null");
        }
    }

    private void initSplashAd() {
    }

    /**
     * super.init runs first so that mActivity and mAdListener are set. Then the SDK and the three
     * ad types start in order, using the ids initAd already supplied.
     */
    @Override
    public void init(Activity activity, OneAdListener adListener) {
        super.init(activity, adListener);
        //sdk的预初始化
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On Android 9 and later, WebView cannot share one data directory between processes,
            // so a process whose name differs from the package name gets its own directory suffix.
            String processName = Application.getProcessName();
            if (!activity.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        // The SDK is initialized before any ad object below is created.
        ATSDK.init(mActivity, mAppId, mAppKey);

        initInterstitialAd();
        initRewardedVideo();
        initBanner();
        initSplashAd();
    }

    /**
     * Requires mInterstitialAd to exist; the retry and close callbacks that call this are
     * registered only after initInterstitialAd creates it.
     */
    private void loadInterstitialAd() {
        mInterstitialAd.load();
    }

    private void loadRewardedVideo() {
        mRewardVideoAd.load();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    /**
     * Returning false leaves back-press handling to the caller.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {

        return false;
    }

    @Override
    public String getName() {
        return OneAdChannelNames.AD_CHANNEL_UPARPU;
    }


    /**
     * adName is only logged: readiness always reflects the one interstitial, and it is false
     * before init.
     */
    @Override
    public boolean isAdReady(String adName) {
        Log.d(TAG, "isAdReady placement:" + adName);
        return mInterstitialAd != null ? mInterstitialAd.isAdReady() : false;
    }

    @Override
    public void showInterstitial(String adName) {
        Log.d(TAG, "showInterstitial placement:" + adName);
        if (mInterstitialAd != null) {
            mInterstitialAd.show(mActivity);
        }
    }

    @Override
    public boolean isRewardVideoReady() {
        // False before init creates the rewarded ad; otherwise the SDK's own ready state.
        return mRewardVideoAd != null ? mRewardVideoAd.isAdReady() : false;
    }

    @Override
    public void showRewardVideoAd(String adName) {
        Log.d(TAG, "showRewardVideoAd name:" + adName);
        if (mRewardVideoAd != null) {
            mRewardVideoAd.show(mActivity);
        }
    }

    /**
     * Native ads are only logged here; isNativeAdReady and isShowNativeAd always report false.
     */
    @Override
    public void showNativeAd(String name, int posX, int posY) {
        Log.d(TAG, "showNativeAd name:" + name);
    }

    @Override
    public boolean isNativeAdReady(String name) {
        return false;
    }

    @Override
    public void removeNativeAd(String name) {
        Log.d(TAG, "removeNativeAd name:" + name);
    }

    @Override
    public boolean isShowNativeAd(String name) {
        return false;
    }

    /**
     * Reports ready for any name without checking whether the banner has loaded.
     */
    @Override
    public boolean isBannerAdReady(String name) {
        return true;
    }

    /**
     * "top" anchors the container to the parent's top; any other name, "bottom" included, anchors
     * it to the bottom. The opposite rule is cleared with 0 because keeping both rules would
     * stretch the container between the top and bottom edges.
     */
    @Override
    public void showBannerAds(String name) {
        Log.d(TAG, "showBannerAds name:" + name);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBannerContainerView.getLayoutParams();
        if (name.equals("top")) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        mBannerContainerView.setLayoutParams(layoutParams);
        mBannerContainerView.setVisibility(View.VISIBLE);
        // Records the position as shown, then re-attaches the banner so it is laid out with the
        // new params.
        mBannerShowMap.put(name, true);
        updateBannerView();

    }

    @Override
    public void removeBannerAds(String name) {
        Log.d(TAG, "removeBannerAds name:" + name);
        // Clears only that position's anchor rule; the container stays visible unless the check
        // below hides it.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBannerContainerView.getLayoutParams();
        if (name.equals("top")) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        }
        mBannerContainerView.setLayoutParams(layoutParams);
        mBannerShowMap.put(name, false);
        // hide the container only when no other banner position is still shown
        boolean isHide = true;
        for (Map.Entry<String, Boolean> entry : mBannerShowMap.entrySet()) {
            if (!entry.getKey().equals(name)) {
                if (entry.getValue()) {
                    isHide = false;
                    break;
                }
            }
        }
        // Example: after showing "top" and "bottom" and then removing "top", the map is
        // {top=false, bottom=true}, so the container stays visible. Removing "bottom" as well
        // leaves every entry false and hides it.
        if (isHide) {
            mBannerContainerView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean isShowBannerAds(String name) {
        Log.d(TAG, "isShowBannerAds name:" + name);
        // A name that was never shown or removed is absent from the map and reports false.
        if (mBannerShowMap.containsKey(name)) {
            return mBannerShowMap.get(name);
        } else {
            return false;
        }
    }

    @Override
    public void showCrossPromotionAds() {
    }
}
