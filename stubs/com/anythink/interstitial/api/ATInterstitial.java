/*
 * Stand-in for the AnyThink SDK's interstitial (the SDK is not served here): shown, played to its
 * end and closed through BaseScreenAdView.
 */
package com.anythink.interstitial.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATScreenAd;
import com.anythink.core.api.AdError;

public class ATInterstitial extends ATScreenAd {
    private ATInterstitialListener mListener;

    public ATInterstitial(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(ATInterstitialListener listener) {
        mListener = listener;
    }

    @Override
    protected void onLoaded() {
        mListener.onInterstitialAdLoaded();
    }

    @Override
    protected void onLoadFailed(AdError error) {
        mListener.onInterstitialAdLoadFail(error);
    }

    /**
     * The ad view calls this once the ad is on screen. Putting the ad on screen is the inherited
     * show(Activity).
     */
    @Override
    public void show() {
        mListener.onInterstitialAdShow(new ATAdInfo());
    }

    @Override
    public void complete() {
        mListener.onInterstitialAdVideoEnd(new ATAdInfo());
    }

    @Override
    public void close() {
        mListener.onInterstitialAdClose(new ATAdInfo());
    }
}
