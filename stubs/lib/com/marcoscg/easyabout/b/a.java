package com.marcoscg.easyabout.b;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.marcoscg.easyabout.c.d;

/** Stand-in for the about-screen library's ready items, each a builder the caller may go on with. */
public final class a {
    /** The app's own item: its label and icon. */
    public static d.a a(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return new d.a(context).a(context.getPackageManager().getApplicationLabel(info).toString()).a(info.icon);
    }

    /** The version item: the package's version name, with withCode its version code after it. */
    public static d.a a(Context context, boolean withCode) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return new d.a(context).a("Version").b(info.versionName + (withCode ? " (" + info.versionCode + ")" : ""));
    }

    /** The rate item: opens the store page of the running package. */
    public static d.a b(Context context) {
        return open(context, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
    }

    /** The contact item: a mail to the address. */
    public static d.a b(Context context, String email) {
        return open(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)));
    }

    private static d.a open(final Context context, final Intent intent) {
        return new d.a(context).a(v -> context.startActivity(intent));
    }
}
