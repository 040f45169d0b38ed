/*
 * One shared instance. initContext must store the activity before onCreate, because onCreate hands
 * that activity, with this manager as listener, to every registered channel. Each listener
 * callback becomes an OneSDK.SendMessage named after the callback itself, which the tests see as
 * NativeCallBack.onVideoAdBegin() and the like.
 */
package com.solvobex.ads;

import android.app.Activity;
import android.os.Bundle;

import com.solvobex.onesdk.OneLifeCycleGroup;
import com.solvobex.onesdk.OneSDK;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the ad channels by name, starts them in onCreate and tells the game what they report.
 */
public class OneAdManager extends OneLifeCycleGroup implements OneAdListener {
    private static OneAdManager mInstance;
    private Activity mActivity;
    /**
     * Insertion order is the order in which channels get init and each lifecycle event.
     * Registering a name again replaces its channel but keeps its place.
     */
    private final Map<String, OneAdChannel> mChannels = new LinkedHashMap<>();

    public static OneAdManager getInstance() {
        if (mInstance == null) {
            mInstance = new OneAdManager();
        }
        return mInstance;
    }

    public void initContext(Activity activity) {
        mActivity = activity;
    }

    public void registerChannel(String name, OneAdChannel channel) {
        mChannels.put(name, channel);
    }

    /**
     * The game reaches a channel's ad calls through this; null for a name never registered.
     */
    public OneAdChannel getChannel(String name) {
        return mChannels.get(name);
    }

    @Override
    protected Collection<OneAdChannel> members() {
        return mChannels.values();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Init comes first so that each channel has its activity and listener before the group's
        // loop calls that channel's onCreate.
        for (OneAdChannel channel : mChannels.values()) {
            channel.init(mActivity, this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onInterstitialAdFinished(String channelName) {
        OneSDK.SendMessage("onInterstitialAdFinished", channelName);
    }

    @Override
    public void onVideoAdBegin() {
        OneSDK.SendMessage("onVideoAdBegin", "");
    }

    @Override
    public void onVideoAdEnd() {
        OneSDK.SendMessage("onVideoAdEnd", "");
    }

    @Override
    public void onVideoAdFinished(String channelName, String rewardName, boolean isSkipped) {
        // The reward name and skip flag do not reach the game; only the channel name does.
        OneSDK.SendMessage("onVideoAdFinished", channelName);
    }
}
