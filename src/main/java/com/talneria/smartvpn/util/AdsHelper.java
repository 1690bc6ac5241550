/*
 * Provides two static helpers. One formats a byte count with a unit prefix. The other sizes a
 * banner ad to the screen, requests it with the content rating from AppInfo, and keeps its
 * container hidden until the ad loads.
 */
package com.talneria.smartvpn.util;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdsHelper {
    public static String formatBytes(long speed, boolean si) {
        int unit = si ? 1000 : 1024;
        if (speed < unit) return speed + " B";
        // exp is the floor of log base unit and picks the prefix from KMGTPE. With si true,
        // 1,500,000 gives exp 2, prefix M and "1.50 Mbps". With si false, 2048 gives exp 1 and
        // "2.00 KB".
        int exp = (int) (Math.log(speed) / Math.log(unit));
        String pre = "KMGTPE".charAt(exp - 1) + "";
        return String.format("%.2f %s", speed / Math.pow(unit, exp), pre) + (si ? "bps" : "B");
    }

    public static void loadBanner(Context c, final LinearLayout bannerContainer, boolean leaderboardAd) {
        if (AppInfo.bannerAdUnitId != null && AppInfo.bannerAdUnitId.length() > 0) {
            DisplayMetrics displayMetrics = c.getResources().getDisplayMetrics();
            // Screen size in dp, so the height thresholds below behave the same at any screen
            // density.
            int height = Math.round(displayMetrics.heightPixels / displayMetrics.density);
            int width = Math.round(displayMetrics.widthPixels / displayMetrics.density);

            AdView adView = new AdView(c);
            adView.setAdUnitId(AppInfo.bannerAdUnitId);
            AdSize adSize;
            // The banner is always full screen width. Its height depends on screen height in dp:
            // 90 above 720, 32 at 400 or less, and 50 in between. A true leaderboardAd replaces
            // this with the fixed LEADERBOARD size.
            if (height > 720) {
                adSize = new AdSize(width, 90);
            } else if (height <= 400) {
                adSize = new AdSize(width, 32);
            } else {
                adSize = new AdSize(width, 50);
            }
            adView.setAdSize(leaderboardAd ? AdSize.LEADERBOARD : adSize);

            AdRequest.Builder builder = new AdRequest.Builder();
            // The rating extra is attached only when AppInfo.adContentRating is non-empty.
            if (AppInfo.adContentRating.length() > 0) {
                Bundle extrasBundle = new Bundle();
                extrasBundle.putString("max_ad_content_rating", AppInfo.adContentRating);
                builder.addNetworkExtrasBundle(AdMobAdapter.class, extrasBundle);
            }

            AdRequest adRequest = builder.build();
            adView.loadAd(adRequest);

            // The container is hidden and emptied before the new AdView is added, so repeated
            // calls never stack banners. The empty slot takes no space until onAdLoaded makes it
            // visible.
            bannerContainer.setVisibility(View.GONE);
            bannerContainer.removeAllViews();
            bannerContainer.addView(adView);

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    bannerContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Log.e("AdError", "The code is " + errorCode);
                }
            });

        }
    }
}
