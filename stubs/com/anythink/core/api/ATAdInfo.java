/*
 * Stand-in for the AnyThink SDK's ad info (the SDK is not served here): it carries nothing.
 */
package com.anythink.core.api;

public class ATAdInfo {
}
