/*
 * Gives IOneAnalytics methods bodies so that a concrete adapter overrides only onCreate, where it
 * starts its SDK from the fields that initAppInfo filled. onCreate is left abstract, so each
 * subclass must supply it.
 */
package com.solvobex.analytics;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

/**
 * What the analytics adapters share: initAppInfo keeps the activity and ids for the adapter's
 * onCreate, which starts its SDK; the tracking and other lifecycle calls are accepted and ignored.
 */
public abstract class OneBaseAnalytics implements IOneAnalytics {
    /**
     * Null until initAppInfo runs. The subclasses' onCreate dereferences it, so initAppInfo has to
     * come first or onCreate throws a NullPointerException.
     */
    protected Activity mActivity;
    /**
     * Adapters pass these values straight to their SDK, so the SDK receives null if initAppInfo
     * was never called.
     */
    protected String mAppKey = null;
    protected String mSecret = null;

    @Override
    public void initAppInfo(Activity activity, String appKey, String secret) {
        mActivity = activity;
        mAppKey = appKey;
        mSecret = secret;
    }

    /**
     * The tracking calls from here on do nothing; an adapter that wants an event must override the
     * matching method.
     */
    @Override
    public void trackPurchase(int count, String currencyType, String signature, String receiptAndroid) {
    }

    @Override
    public void trackChargeSuccess(String orderId) {
    }

    @Override
    public void trackChargeRequest(String orderID, String itemID, double value, String currency, double level, String paymentSDK) {
    }

    @Override
    public void trackLogin() {
    }

    @Override
    public void trackEvent(String eventName, Map<String, String> properties) {
    }

    @Override
    public void setTrackValue(String propertyId, String value) {
    }

    @Override
    public void setPlayerLevel(int level) {
    }

    @Override
    public void missionBegan(String id) {
    }

    @Override
    public void missionCompleted(String id) {
    }

    @Override
    public void missionFailed(String id, String cause) {
    }

    @Override
    public void addVirtualCurrency(String id, double count) {
    }

    @Override
    public void consumeVirtualCurrency(String id, int count, double totalValue) {
    }

    @Override
    public void consumeItem(String id, int count) {
    }

    @Override
    public void trackJSError(String error, String file, String params) {
    }

    @Override
    public void trackStartProgression(String id, int level) {
    }

    @Override
    public void trackCompletedProgression(String id, int level) {
    }

    @Override
    public void trackFailProgression(String id, int level) {
    }

    @Override
    public void trackError(String error) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public boolean onBackPressed() {
        // Returning false means the adapter never claims the back press, so OneLifeCycleGroup's
        // answer depends on its other members.
        return false;
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // This also returns false, so an analytics adapter never reports an activity result as
        // handled.
        return false;
    }
}
