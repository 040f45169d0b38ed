package com.solvobex.ads;

/**
 * What an ad channel reports back; OneAdManager passes it on to the game.
 */
public interface OneAdListener {
    void onInterstitialAdFinished(String channelName);

    void onVideoAdBegin();

    void onVideoAdEnd();

    /**
     * OneAdManager passes on only the channel name; the reward name and skip flag go no further.
     */
    void onVideoAdFinished(String channelName, String rewardName, boolean isSkipped);
}
