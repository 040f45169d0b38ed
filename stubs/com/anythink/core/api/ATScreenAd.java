/*
 * Part of the AnyThink ad SDK stand-in (the SDK is not served here; an ad service is not
 * rebuilt): what interstitials and rewarded videos share. load() reports on the main looper,
 * a failure when the placement id is empty; show puts a BaseScreenAdView on the activity's screen.
 */
package com.anythink.core.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.anythink.basead.ui.BaseScreenAdView;

public abstract class ATScreenAd implements BaseScreenAdView.EventController {
    private final String mPlacementId;
    private boolean mReady = false;

    protected ATScreenAd(String placementId) {
        mPlacementId = placementId;
    }

    protected abstract void onLoaded();

    protected abstract void onLoadFailed(AdError error);

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(mPlacementId)) {
                    onLoadFailed(new AdError("3001", "placement id is empty"));
                } else {
                    mReady = true;
                    onLoaded();
                }
            }
        });
    }

    /**
     * True from loaded until shown.
     */
    public boolean isAdReady() {
        return mReady;
    }

    public void show(Activity activity) {
        if (!mReady) {
            return;
        }
        mReady = false;
        BaseScreenAdView view = new BaseScreenAdView(activity, this);
        activity.addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.play();
    }
}
