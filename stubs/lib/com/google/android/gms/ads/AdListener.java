/*
 * Unlike the Google Mobile Ads class, this AdListener is not abstract, so it can be created
 * directly.
 */
package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads listener: onAdLoaded() reports a loaded ad. */
public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
