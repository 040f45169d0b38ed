package com.solvobex.payment;

import com.solvobex.onesdk.IOneLifeCycle;

/**
 * A payment channel; OnePaymentChannelManager passes it every lifecycle event.
 */
public interface IOnePaymentChannel extends IOneLifeCycle {
}
