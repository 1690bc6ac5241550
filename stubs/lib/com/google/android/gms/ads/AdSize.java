package com.google.android.gms.ads;

/** Stand-in for a Google Mobile Ads size in dp; c is the 728 x 90 leaderboard. */
public final class AdSize {
    public static final AdSize c = new AdSize(728, 90);
    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
