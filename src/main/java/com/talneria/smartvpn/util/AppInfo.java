/*
 * Holds app-wide settings as mutable static fields that other classes read directly: developer
 * details and links used by AboutActivity, and ad unit IDs and the content rating used by
 * AdsHelper.
 */
package com.talneria.smartvpn.util;

import android.util.Base64;

public class AppInfo {
    public static String developerName = "Acme Labs";
    public static String developerStoreUrl = "https://play.google.com/store/apps/developer?id=Acme+Labs";
    public static String developerEmail = "contact@acmelabs.example";
    public static String privacyPolicyUrl = "https://acmelabs.example/p/privacy.html";
    /** Where MainActivity fetches the server list: the feed on this machine by default. */
    public static String serverListUrl = "http://localhost:8080/";
    /**
     * The Base64 fields are decoded once, when the class is first loaded.
     */
    public static String primaryDecodedValue = new String(Base64.decode("aHR0cHM6Ly92aWt5YmFoYWdpYS5jb20vanNvbi9hcHBfc2V0dGluZy5qc29u", Base64.DEFAULT));

    public static String interstitialAdUnitId = new String(Base64.decode("Y2EtYXBwLXB1Yi02NDQyOTU3MDk0OTI2OTY0fjYxNjYxNjEwOTg=", Base64.DEFAULT));
    public static String bannerAdUnitId = new String(Base64.decode("Y2EtYXBwLXB1Yi02NDQyOTU3MDk0OTI2OTY0LzMzNzA0OTQ4MzU=", Base64.DEFAULT));
    public static String tertiaryDecodedValue = new String(Base64.decode("Y2EtYXBwLXB1Yi02NDQyOTU3MDk0OTI2OTY0LzM3NjIzMzQ5Mzk=", Base64.DEFAULT));
    /**
     * AdsHelper.loadBanner sends this as max_ad_content_rating. An empty string sends no rating.
     */
    public static String adContentRating = "T";

    public static boolean enabled = false;
}
