// Stand-in for the ironSource SDK, which can't be had here: why an interstitial failed.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
