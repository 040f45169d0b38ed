/*
 * Base for an ad network adapter. OneAdManager gives it the activity and a listener through init,
 * then passes it every lifecycle event. The game reaches its show, remove and readiness methods
 * through OneAdManager.getChannel.
 */
package com.solvobex.ads;

import android.app.Activity;

import com.solvobex.onesdk.IOneLifeCycle;

/**
 * An ad network. OneAdManager calls init before the channel's onCreate.
 */
public abstract class OneAdChannel implements IOneLifeCycle {
    protected Activity mActivity;
    protected OneAdListener mAdListener;

    /**
     * Both fields stay null until this runs. OneAdManager passes itself as the listener, so
     * whatever a channel reports reaches the game as a message.
     */
    public void init(Activity activity, OneAdListener adListener) {
        mActivity = activity;
        mAdListener = adListener;
    }

    public abstract String getName();

    public abstract boolean isAdReady(String adName);

    public abstract void showInterstitial(String adName);

    public abstract boolean isRewardVideoReady();

    public abstract void showRewardVideoAd(String adName);

    public abstract void showNativeAd(String name, int posX, int posY);

    public abstract boolean isNativeAdReady(String name);

    public abstract void removeNativeAd(String name);

    public abstract boolean isShowNativeAd(String name);

    public abstract boolean isBannerAdReady(String name);

    public abstract void showBannerAds(String name);

    public abstract void removeBannerAds(String name);

    public abstract boolean isShowBannerAds(String name);

    public abstract void showCrossPromotionAds();
}
