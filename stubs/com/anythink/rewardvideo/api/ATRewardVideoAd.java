/*
 * Stand-in for the AnyThink SDK's rewarded video (the SDK is not served here): played through
 * BaseScreenAdView; the reward comes when the play ends.
 */
package com.anythink.rewardvideo.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATScreenAd;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd extends ATScreenAd {
    private ATRewardVideoListener mListener;

    public ATRewardVideoAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(ATRewardVideoListener listener) {
        mListener = listener;
    }

    @Override
    protected void onLoaded() {
        mListener.onRewardedVideoAdLoaded();
    }

    @Override
    protected void onLoadFailed(AdError error) {
        mListener.onRewardedVideoAdFailed(error);
    }

    @Override
    public void show() {
        mListener.onRewardedVideoAdPlayStart(new ATAdInfo());
    }

    @Override
    public void complete() {
        mListener.onRewardedVideoAdPlayEnd(new ATAdInfo());
        mListener.onReward(new ATAdInfo());
    }

    @Override
    public void close() {
        mListener.onRewardedVideoAdClosed(new ATAdInfo());
    }
}
