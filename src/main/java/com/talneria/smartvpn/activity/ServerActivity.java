package com.talneria.smartvpn.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talneria.smartvpn.model.ServerConfig;
import com.talneria.smartvpn.util.AdsHelper;
import com.talneria.smartvpn.util.AppInfo;
import com.simontok.maxtube.simontoxapp.simontokoffline.simontokjalantikus.vpn.R;

import java.util.ArrayList;
import java.util.List;

public class ServerActivity extends AppCompatActivity {
    private InterstitialAd interstitialAd;
    private LottieAnimationView loadingAnimation;
    TextView countryNameView;
    TextView hostNameView;
    TextView ipAddressView;
    TextView operatorMessageView;
    TextView operatorNameView;
    TextView pingView;
    TextView totalTrafficView;
    TextView totalUsersView;
    TextView uptimeView;
    TextView vpnSessionsView;
    TextView loggingPolicyView;
    List<ServerConfig> servers;
    TextView speedView;
    TextView protocolView;
    TextView portView;
    TextView scoreView;

    class InterstitialListener extends AdListener {
        @Override
        public void onAdFailedToLoad(int errorCode) {
            Log.e("AdError", "The code is " + errorCode);
        }

        @Override
        public void onAdClosed() {
            ServerActivity.this.onBackPressed();
        }
    }

    public ServerActivity() {
        this.servers = new ArrayList<>();
    }

    @Override
    public void onBackPressed() {
        if (this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        Gson gson = new Gson();
        String savedServers = PreferenceManager.getDefaultSharedPreferences(this).getString("running server", "");
        if (savedServers.length() > 0) {
            this.servers = gson.fromJson(savedServers, new TypeToken<List<ServerConfig>>() {}.getType());
        }
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle("Server Detail");
        AdsHelper.loadBanner(this, (LinearLayout) findViewById(R.id.AdBannerContainer), true);
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(AppInfo.interstitialAdUnitId);
        AdRequest.Builder builder = new AdRequest.Builder();
        if (AppInfo.adContentRating.length() > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("max_ad_content_rating", AppInfo.adContentRating);
            builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
        }
        this.interstitialAd.setAdListener(new InterstitialListener());
        this.interstitialAd.loadAd(builder.build());
        this.loadingAnimation = (LottieAnimationView) findViewById(R.id.loadingAnimation);
        if (this.servers.isEmpty()) {
            finish();
            return;
        }
        this.countryNameView = (TextView) findViewById(R.id.tv_country_name);
        this.countryNameView.setText(this.servers.get(0).getCountryName());
        this.hostNameView = (TextView) findViewById(R.id.tv_host_name);
        this.hostNameView.setText(this.servers.get(0).getHostName());
        this.ipAddressView = (TextView) findViewById(R.id.tv_ip_address);
        this.ipAddressView.setText(this.servers.get(0).getIpAddress());
        this.portView = (TextView) findViewById(R.id.tv_port);
        this.portView.setText(String.valueOf(this.servers.get(0).getPort()));
        this.protocolView = (TextView) findViewById(R.id.tv_protocol);
        this.protocolView.setText(this.servers.get(0).getProtocol().toUpperCase());
        this.speedView = (TextView) findViewById(R.id.tv_speed);
        this.speedView.setText(AdsHelper.formatBytes(this.servers.get(0).getSpeed(), true));
        this.pingView = (TextView) findViewById(R.id.tv_ping);
        this.pingView.setText(this.servers.get(0).getPing() + " ms");
        this.scoreView = (TextView) findViewById(R.id.tv_score);
        this.scoreView.setText(Integer.toString(this.servers.get(0).getScore()));
        this.vpnSessionsView = (TextView) findViewById(R.id.tv_vpn_sessions);
        this.vpnSessionsView.setText(String.valueOf(this.servers.get(0).getNumVpnSessions()));
        this.uptimeView = (TextView) findViewById(R.id.tv_uptime);
        this.uptimeView.setText(String.valueOf(this.servers.get(0).getUptime()));
        this.totalUsersView = (TextView) findViewById(R.id.tv_total_users);
        this.totalUsersView.setText(String.valueOf(this.servers.get(0).getTotalUsers()));
        this.totalTrafficView = (TextView) findViewById(R.id.tv_total_traffic);
        this.totalTrafficView.setText(AdsHelper.formatBytes(Long.parseLong(this.servers.get(0).getTotalTraffic()), false));
        this.loggingPolicyView = (TextView) findViewById(R.id.tv_logging_policy);
        this.loggingPolicyView.setText(this.servers.get(0).getLoggingPolicy());
        this.operatorNameView = (TextView) findViewById(R.id.tv_operator_name);
        this.operatorNameView.setText(this.servers.get(0).getOperatorName());
        String operatorMessageValue = this.servers.get(0).getOperatorMessage();
        if (operatorMessageValue.length() < 1) {
            operatorMessageValue = "-";
        }
        this.operatorMessageView = (TextView) findViewById(R.id.tv_operator_message);
        this.operatorMessageView.setText(operatorMessageValue);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (de.blinkt.openvpn.core.a.b) {
            if (!this.loadingAnimation.isAnimating()) {
                this.loadingAnimation.playAnimation();
            }
        } else if (this.loadingAnimation.isAnimating()) {
            this.loadingAnimation.pauseAnimation();
            this.loadingAnimation.cancelAnimation();
        }
    }
}
