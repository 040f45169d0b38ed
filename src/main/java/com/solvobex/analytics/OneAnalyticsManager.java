/*
 * One shared list of analytics adapters that receives the activity's lifecycle events and passes
 * each of them on to every adapter, in the order the adapters were added.
 */
package com.solvobex.analytics;

import com.solvobex.onesdk.OneLifeCycleGroup;

import java.util.ArrayList;
import java.util.List;

public class OneAnalyticsManager extends OneLifeCycleGroup {
    private static OneAnalyticsManager mInstance;
    private final List<IOneAnalytics> mAnalyticses = new ArrayList<>();

    public static OneAnalyticsManager getInstance() {
        if (mInstance == null) {
            mInstance = new OneAnalyticsManager();
        }
        return mInstance;
    }

    /**
     * Adding the same adapter twice makes it receive every event twice.
     */
    public void registerAnalystics(IOneAnalytics analytics) {
        mAnalyticses.add(analytics);
    }

    /**
     * A new activity registers its analytics again, so those of the one before are dropped.
     */
    public void clearAnalyticses() {
        mAnalyticses.clear();
    }

    @Override
    protected List<IOneAnalytics> members() {
        return mAnalyticses;
    }
}
