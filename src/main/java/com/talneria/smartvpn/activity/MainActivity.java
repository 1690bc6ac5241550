/*
 * Shows the server list screen. On create it opens the intro once, fetches the feed at
 * AppInfo.serverListUrl through the shared Volley queue, and parses the response into the list the
 * adapter displays. A row tap saves that server as JSON under the "running server" preference and
 * then opens ServerActivity; the intent itself carries no extras. A failed fetch leaves the list
 * empty and shows a toast.
 */
package com.talneria.smartvpn.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.talneria.smartvpn.adapter.ServerListAdapter;
import com.talneria.smartvpn.model.ServerConfig;
import com.talneria.smartvpn.util.AdsHelper;
import com.talneria.smartvpn.util.AppInfo;
import com.talneria.smartvpn.util.ServerListParser;
import com.talneria.smartvpn.util.myVolley;
import com.simontok.maxtube.simontoxapp.simontokoffline.simontokjalantikus.vpn.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    /**
     * Final and passed to the adapter as is, so rows change only by adding here and then notifying
     * the adapter.
     */
    private final List<ServerConfig> servers = new ArrayList<>();
    private ServerListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The flag is written before the intro starts, so a second create on the same preferences
        // skips the intro even if it was left early.
        if (!preferences.getBoolean(IntroActivity.welcomeKey(), false)) {
            preferences.edit().putBoolean(IntroActivity.welcomeKey(), true).apply();
            startActivity(new Intent(this, IntroActivity.class));
        }
        RecyclerView serverList = (RecyclerView) findViewById(R.id.rv_servers);
        serverList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ServerListAdapter(this, servers);
        adapter.setOnItemClickListener(new ServerListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Wraps the server in a one-element list, so the stored value is a JSON array such
                // as [{"hostName":"h",...}].
                String runningServer = new Gson().toJson(Collections.singletonList(servers.get(position)));
                preferences.edit().putString("running server", runningServer).apply();
                startActivity(new Intent(MainActivity.this, ServerActivity.class));
            }
        });
        serverList.setAdapter(adapter);
        // With false the banner is sized by screen height (90, 50 or 32 dp); with true it is the
        // 728 x 90 leaderboard.
        AdsHelper.loadBanner(this, (LinearLayout) findViewById(R.id.AdBannerContainer), false);
        myVolley.getInstance().addToRequestQueue(new StringRequest(AppInfo.serverListUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Adds to what is already there, so an empty parse changes nothing; a recreated
                // activity starts from a new empty list and fetches again.
                servers.addAll(ServerListParser.parseServerList(response));
                adapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(MainActivity.this, "Could not load the server list", Toast.LENGTH_LONG).show();
            }
        }));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item is given an intent instead of an id or a click handler, so selecting it starts
        // AboutActivity.
        menu.add("About").setIntent(new Intent(this, AboutActivity.class));
        return true;
    }
}
