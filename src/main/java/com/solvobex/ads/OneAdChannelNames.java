/*
 * Names that ad channels are registered and looked up under.
 */
package com.solvobex.ads;

public class OneAdChannelNames {
    public static final String AD_CHANNEL_UPARPU = "UpArpu";
}
