/*
 * One shared list of payment channels that receives the activity's lifecycle events and passes
 * each of them on to every channel, in registration order.
 */
package com.solvobex.payment;

import android.app.Activity;

import com.solvobex.onesdk.OneLifeCycleGroup;

import java.util.ArrayList;
import java.util.List;

public class OnePaymentChannelManager extends OneLifeCycleGroup {
    private static OnePaymentChannelManager mInstance;
    private Activity mActivity;
    private final List<IOnePaymentChannel> mChannels = new ArrayList<>();
    private String mSelectedChannel = null;

    public static OnePaymentChannelManager getInstance() {
        if (mInstance == null) {
            mInstance = new OnePaymentChannelManager();
        }
        return mInstance;
    }

    public void initChannelManager(Activity activity) {
        mActivity = activity;
        // A new activity registers its channels again.
        mChannels.clear();
    }

    /**
     * Register channels after initChannelManager for the current activity, because that call
     * empties the list.
     */
    public void registerNewPaymentChannel(IOnePaymentChannel channel) {
        mChannels.add(channel);
    }

    public void setSelectPaymentChannel(String channel) {
        // The name is stored as given; nothing checks that a channel by that name was registered.
        mSelectedChannel = channel;
    }

    @Override
    protected List<IOnePaymentChannel> members() {
        return mChannels;
    }
}
