package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for a Google Mobile Ads interstitial: a load reports back as loaded on the next turn
 * of the main looper; show() uses the ad up and reports it closed.
 */
public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        handler.post(() -> {
            loaded = true;
            listener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Posts onAdClosed straight away, whereas a real interstitial closes only when the user
     * dismisses it.
     */
    public void show() {
        loaded = false;
        handler.post(() -> listener.onAdClosed());
    }
}
