/*
 * Stand-in for the AnyThink SDK's banner view (the SDK is not served here): a plain blue strip.
 * loadAd reports on the main looper, a failure when the placement id is empty.
 */
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATBannerView extends FrameLayout {
    private String mPlacementId;
    private ATBannerListener mListener;
    private Map<String, Object> mLocalExtra;

    public ATBannerView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0x21, 0x5C, 0xC4));
        setMinimumHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    }

    public void setPlacementId(String placementId) {
        mPlacementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        mListener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        mLocalExtra = localExtra;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(mPlacementId)) {
                    mListener.onBannerFailed(new AdError("3001", "placement id is empty"));
                } else {
                    mListener.onBannerLoaded();
                    mListener.onBannerShow(new ATAdInfo());
                }
            }
        });
    }
}
