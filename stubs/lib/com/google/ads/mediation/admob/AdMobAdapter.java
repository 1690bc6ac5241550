package com.google.ads.mediation.admob;

/** Stand-in for the Google Mobile Ads AdMob adapter: only names whose extras a request carries. */
public final class AdMobAdapter {
}
