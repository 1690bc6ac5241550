package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads listener: a() reports a loaded ad. */
public class AdListener {
    public void a() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
