package com.talneria.smartvpn.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;

import com.talneria.smartvpn.util.AppInfo;

public class SplashActivity extends AppCompatActivity {
    private void launchMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long installDate = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getLong("InstallDate", 0);
        SharedPreferences.Editor editor;
        if (installDate < 1) {
            installDate = System.currentTimeMillis();
            editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.putLong("InstallDate", installDate);
            editor.apply();
        } else if (installDate != 1927) {
            if (((System.currentTimeMillis() - installDate) / 60000) % 60 > 2) {
                editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                editor.putLong("InstallDate", 1927);
                editor.apply();
                AppInfo.enabled = true;
            }
        } else {
            AppInfo.enabled = true;
        }
        if (AppInfo.enabled) {
            AppInfo.adContentRating = "";
        }
        launchMainActivity();
    }
}
