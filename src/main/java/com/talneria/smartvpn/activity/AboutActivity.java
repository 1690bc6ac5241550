package com.talneria.smartvpn.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.talneria.smartvpn.util.AdsHelper;
import com.simontok.maxtube.simontoxapp.simontokoffline.simontokjalantikus.vpn.R;

public class AboutActivity extends AppCompatActivity {
    Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        FragmentManager fm;
        FragmentTransaction ft;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle("About");
        fm = getSupportFragmentManager();
        this.fragment = fm.findFragmentByTag("myFragmentTag");
        if (this.fragment == null) {
            ft = fm.beginTransaction();
            this.fragment = new com.talneria.smartvpn.about.AboutActivity();
            ft.add(R.id.LayoutFragment, this.fragment, "myFragmentTag");
            ft.commit();
        }
        AdsHelper.loadBanner(this, (LinearLayout) findViewById(R.id.AdBannerContainer), false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
