/*
 * Contract for one analytics SDK adapter. The lifecycle events it inherits come from
 * OneAnalyticsManager, and the tracking methods carry game events. OneBaseAnalytics gives these
 * methods empty bodies, so an adapter overrides only what its SDK uses.
 */
package com.solvobex.analytics;

import android.app.Activity;

import com.solvobex.onesdk.IOneLifeCycle;

import java.util.Map;

/**
 * An analytics SDK adapter: initAppInfo runs before onCreate, which starts the SDK.
 */
public interface IOneAnalytics extends IOneLifeCycle {
    /**
     * The key and secret are stored as given, and each adapter reads them its own way; TalkingData
     * takes the secret as its channel.
     */
    void initAppInfo(Activity activity, String appKey, String secret);

    void trackPurchase(int count, String currencyType, String signature, String receiptAndroid);

    void trackChargeSuccess(String orderId);

    void trackChargeRequest(String orderID, String itemID, double value, String currency, double level, String paymentSDK);

    void trackLogin();

    void trackEvent(String eventName, Map<String, String> properties);

    void setTrackValue(String propertyId, String value);

    void setPlayerLevel(int level);

    void missionBegan(String id);

    void missionCompleted(String id);

    void missionFailed(String id, String cause);

    void addVirtualCurrency(String id, double count);

    void consumeVirtualCurrency(String id, int count, double totalValue);

    void consumeItem(String id, int count);

    void trackJSError(String error, String file, String params);

    void trackStartProgression(String id, int level);

    void trackCompletedProgression(String id, int level);

    void trackFailProgression(String id, int level);

    void trackError(String error);
}
