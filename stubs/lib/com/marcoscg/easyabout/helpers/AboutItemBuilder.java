package com.marcoscg.easyabout.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.marcoscg.easyabout.items.NormalAboutItem;

/** Stand-in for the about-screen library's ready items, each a builder the caller may go on with. */
public final class AboutItemBuilder {
    /** The app's own item: its label and icon. */
    public static NormalAboutItem.Builder generateAppTitleItem(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return new NormalAboutItem.Builder(context).setTitle(context.getPackageManager().getApplicationLabel(info).toString()).setIcon(info.icon);
    }

    /** The version item: the package's version name, with withCode its version code after it. */
    public static NormalAboutItem.Builder generateAppVersionItem(Context context, boolean withCode) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return new NormalAboutItem.Builder(context).setTitle("Version").setSubtitle(info.versionName + (withCode ? " (" + info.versionCode + ")" : ""));
    }

    /** The rate item: opens the store page of the running package. */
    public static NormalAboutItem.Builder generatePlayStoreItem(Context context) {
        return open(context, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
    }

    /** The contact item: a mail to the address. */
    public static NormalAboutItem.Builder generateEmailItem(Context context, String email) {
        return open(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)));
    }

    private static NormalAboutItem.Builder open(final Context context, final Intent intent) {
        return new NormalAboutItem.Builder(context).setOnClickListener(v -> context.startActivity(intent));
    }
}
