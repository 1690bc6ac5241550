package com.google.android.gms.ads;

/** Stand-in for a Google Mobile Ads size in dp; LEADERBOARD is 728 x 90. */
public final class AdSize {
    public static final AdSize LEADERBOARD = new AdSize(728, 90);
    /**
     * Package-private with no getWidth or getHeight, unlike Google Mobile Ads, whose AdSize
     * exposes both.
     */
    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
