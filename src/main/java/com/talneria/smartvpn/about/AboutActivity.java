package com.talneria.smartvpn.about;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.talneria.smartvpn.util.AppInfo;
import com.marcoscg.easyabout.b_2;
import com.marcoscg.easyabout.c.d;
import com.simontok.maxtube.simontoxapp.simontokoffline.simontokjalantikus.vpn.R;

import java.io.File;
import java.text.DecimalFormat;

public class AboutActivity extends b_2 {
    @Override
    protected void a(final Context context, View root, Bundle savedInstanceState) {
        a(new com.marcoscg.easyabout.c.a.a_2(context)
                .a(com.marcoscg.easyabout.b.a.a(context).b("Developed by " + AppInfo.developerName))
                .a(com.marcoscg.easyabout.b.a.a(context, false).a(R.drawable.ic_menu_version))
                .a(new d.a(context).a("Privacy Policy").b("Please check our privacy policy here").a(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A missing browser raises ActivityNotFoundException; it is only logged
                        // and the tap does nothing.
                        try {
                            Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW);
                            myWebLink.setData(Uri.parse(AppInfo.privacyPolicyUrl));
                            startActivity(myWebLink);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }).a(R.drawable.ic_menu_privacy_policy).a())

                .a(new d.a(context).a("Clear Cache").b("Click to clear app cache").a(R.drawable.ic_menu_cache).a(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Context context = getContext();
                            clearCache(context);
                        }
                    }).a())
                .a());
        a(new com.marcoscg.easyabout.c.a.a_2(context)
                .a("Support")
                .a(com.marcoscg.easyabout.b.a.b(context)
                        .a("Rate Application")
                        .b("Please support us with your positive review")
                        .a(R.drawable.ic_menu_rate))
                .a(new d.a(context).a("More Apps").b("Check our other apps in the market").a(R.drawable.ic_menu_more).a(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW);
                            myWebLink.setData(Uri.parse(AppInfo.developerStoreUrl));
                            startActivity(myWebLink);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }).a())
                .a(new d.a(context)
                        .a("Share")
                        .b("Recommend our app to your friends and family")
                        .a(R.drawable.ic_menu_share)
                        .a(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                sharingIntent.setType("text/plain");
                                // The store link is built from the running package name, so it
                                // follows whatever package the app is installed under.
                                String shareBody = "https://play.google.com/store/apps/details?id=" + context.getPackageName() + " \n";
                                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Check out \"" + getResources().getString(R.string.app_name) + "\"");
                                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                                startActivity(Intent.createChooser(sharingIntent, "Share \"" + getResources().getString(R.string.app_name)+ "\" via"));
                            }
                        })
                        .a())
                .a(com.marcoscg.easyabout.b.a.b(context, AppInfo.developerEmail).a("Contact")
                        .b("Help us to improve our application")
                        .a(R.drawable.ic_menu_contact))
                .a());
    }

    private void clearCache(Context context) {
        // Size is measured before anything is deleted so the toast reports what was removed;
        // measuring afterwards would report almost nothing.
        String formattedStr = getFormattedCacheSize(context);

        try {
            // Return values are ignored, so the external cache is still cleared when the internal
            // one was only partly removed, and the toast appears whenever no exception escapes.
            deleteFile(context.getCacheDir());
            // delete external cache directory
            deleteFile(context.getExternalCacheDir());

            Toast.makeText(context, "Successfully cleared " + formattedStr + " of cache", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes children depth-first and then the directory itself, so the cache directory is
     * removed too. Stops at the first child that fails, leaving later siblings in place. Returns
     * false for null or a path that does not exist.
     */
    private boolean deleteFile(File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteFile(new File(file, children[i]));
                if (!success) {
                    return false;
                }
            }
            return file.delete();
        } else if (file != null && file.isFile()) {
            return file.delete();
        } else {
            return false;
        }
    }

    // check cache size
    private String getFormattedCacheSize(Context context) {
        long cacheSize = 0;
        // check cache dir
        cacheSize += getDirectorySize(context.getCacheDir());
        // check external cache dir
        cacheSize += getDirectorySize(context.getExternalCacheDir());

        String formattedStr = "0 B";
        // Guards log10, which is undefined at zero, so an empty cache shows "0 B".
        if (cacheSize > 0) {
            final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
            // For 1,536,000 bytes, log10 gives 6.186 / 3.010 = 2.05, truncated to 2, and 1,536,000
            // / 1024² = 1.46 prints as "1.5 MB".
            int digitGroups = (int) (Math.log10(cacheSize) / Math.log10(1024));
            formattedStr = new DecimalFormat("#,##0.#").format(cacheSize / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
        }


        return formattedStr;
    }

    /**
     * A null directory or an unreadable listing counts as 0 bytes rather than failing the whole
     * sum.
     */
    public long getDirectorySize(File dir) {
        long size = 0;
        // the external cache dir is null when external storage is unavailable
        if (dir == null) {
            return size;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return size;
        }
        for (File file : files) {
            if (file != null && file.isDirectory()) {
                size += getDirectorySize(file);
            } else if (file != null && file.isFile()) {
                size += file.length();
            }
        }
        return size;
    }
}
