/*
 * Builds an about screen from two cards of tappable items using the EasyAboutFragment builders,
 * with names, links and the contact address read from AppInfo's static fields. The first card
 * holds the app title, version, privacy policy and cache clearing. The Support card holds rating,
 * more apps, sharing and contact. Clearing the cache runs in a fixed order: it measures the
 * internal and external cache directories, deletes both, and then shows a toast with the size it
 * measured before deleting. Browser links are opened with ACTION_VIEW intents, and a missing
 * handler is caught and only logged.
 */
package com.talneria.smartvpn.about;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.talneria.smartvpn.util.AppInfo;
import com.marcoscg.easyabout.EasyAboutFragment;
import com.marcoscg.easyabout.helpers.AboutItemBuilder;
import com.marcoscg.easyabout.items.AboutCard;
import com.marcoscg.easyabout.items.NormalAboutItem;
import com.simontok.maxtube.simontoxapp.simontokoffline.simontokjalantikus.vpn.R;

import java.io.File;
import java.text.DecimalFormat;

public class AboutActivity extends EasyAboutFragment {
    @Override
    protected void configureFragment(final Context context, View root, Bundle savedInstanceState) {
        addCard(new AboutCard.Builder(context)
                .addItem(AboutItemBuilder.generateAppTitleItem(context).setSubtitle("Developed by " + AppInfo.developerName))
                .addItem(AboutItemBuilder.generateAppVersionItem(context, false).setIcon(R.drawable.ic_menu_version))
                .addItem(new NormalAboutItem.Builder(context).setTitle("Privacy Policy").setSubtitle("Please check our privacy policy here").setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Only the action and the policy URL are set, so the system picks an
                            // app for the link. If none is installed, startActivity throws
                            // ActivityNotFoundException, which is caught and logged, so the tap
                            // does nothing.
                            Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW);
                            myWebLink.setData(Uri.parse(AppInfo.privacyPolicyUrl));
                            startActivity(myWebLink);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }).setIcon(R.drawable.ic_menu_privacy_policy).build())

                .addItem(new NormalAboutItem.Builder(context).setTitle("Clear Cache").setSubtitle("Click to clear app cache").setIcon(R.drawable.ic_menu_cache).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the fragment's Context when the item is tapped, not the
                            // Context captured when the card was built.
                            clearCache(getContext());
                        }
                    }).build())
                .build());
        addCard(new AboutCard.Builder(context)
                .setTitle("Support")
                .addItem(AboutItemBuilder.generatePlayStoreItem(context)
                        .setTitle("Rate Application")
                        .setSubtitle("Please support us with your positive review")
                        .setIcon(R.drawable.ic_menu_rate))
                .addItem(new NormalAboutItem.Builder(context).setTitle("More Apps").setSubtitle("Check our other apps in the market").setIcon(R.drawable.ic_menu_more).setOnClickListener(new View.OnClickListener() {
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
                }).build())
                .addItem(new NormalAboutItem.Builder(context)
                        .setTitle("Share")
                        .setSubtitle("Recommend our app to your friends and family")
                        .setIcon(R.drawable.ic_menu_share)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                sharingIntent.setType("text/plain");
                                // The store link is built from this app's own package name,
                                // followed by a space and a newline.
                                String shareBody = "https://play.google.com/store/apps/details?id=" + context.getPackageName() + " \n";
                                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Check out \"" + getResources().getString(R.string.app_name) + "\"");
                                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                                // The chooser shows an app picker every time. Its title and the
                                // subject both embed the app_name string.
                                startActivity(Intent.createChooser(sharingIntent, "Share \"" + getResources().getString(R.string.app_name)+ "\" via"));
                            }
                        })
                        .build())
                .addItem(AboutItemBuilder.generateEmailItem(context, AppInfo.developerEmail).setTitle("Contact")
                        .setSubtitle("Help us to improve our application")
                        .setIcon(R.drawable.ic_menu_contact))
                .build());
    }

    private void clearCache(Context context) {
        // The size is measured before deleting, because afterwards the total would be close to
        // zero.
        String formattedStr = getFormattedCacheSize(context);

        try {
            // Neither deleteFile result is checked, so the toast shows as long as no exception is
            // thrown.
            deleteFile(context.getCacheDir());
            // delete external cache directory
            deleteFile(context.getExternalCacheDir());

            Toast.makeText(context, "Successfully cleared " + formattedStr + " of cache", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes depth-first, because File.delete fails on a non-empty directory, so a directory's
     * children are removed before the directory itself. It returns false at the first child it
     * cannot delete, leaving the later siblings and the parent in place. A null argument, such as
     * getExternalCacheDir gives when external storage is unavailable, returns false without
     * touching anything. So does a path that is neither a file nor a directory.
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
        if (cacheSize > 0) {
            final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
            // The unit is the floor of log base 1024 of the size. For 2048 bytes this gives 1.1,
            // so KB, shown as "2 KB". For 1,536,000 bytes it gives about 2.05, so MB; 1,536,000 /
            // 1024^2 ≈ 1.46 is then printed with at most one decimal as "1.5 MB". The cacheSize >
            // 0 guard matters because log10(0) is negative infinity.
            int digitGroups = (int) (Math.log10(cacheSize) / Math.log10(1024));
            formattedStr = new DecimalFormat("#,##0.#").format(cacheSize / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
        }


        return formattedStr;
    }

    /**
     * Sums file lengths recursively under dir, so a directory counts only the files it contains. A
     * null dir or a failed listing adds 0, so a missing cache location does not affect the other
     * one's total.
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
