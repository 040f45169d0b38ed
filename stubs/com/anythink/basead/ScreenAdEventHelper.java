/*
 * Part of the AnyThink ad SDK stand-in (the SDK is not served here): times a screen ad. onTrigger
 * comes when the ad is on screen, onComplete once its play time has passed.
 */
package com.anythink.basead;

import android.os.Handler;
import android.os.Looper;

public class ScreenAdEventHelper {

    public interface Listener {
        void onTrigger();

        void onComplete();
    }

    private final long mPlayTimeMs;
    private final Listener mListener;

    public ScreenAdEventHelper(long playTimeMs, Listener listener) {
        mPlayTimeMs = playTimeMs;
        mListener = listener;
    }

    public void start() {
        mListener.onTrigger();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                mListener.onComplete();
            }
        }, mPlayTimeMs);
    }
}
