/*
 * Checks the rules beneath the screens against the real classes under Robolectric. These cover the
 * parser on a synthetic feed built with ScreensTest.HEADER and row, AdsHelper's byte formatting
 * and banner sizing across screen qualifiers, and SplashActivity's install-date switch. They also
 * cover AboutActivity's cache report and the adapter's per-quality styling. The tests share
 * default preferences and AppInfo statics, so the splash test puts the statics back when it ends.
 */
package com.talneria.smartvpn;

import static com.talneria.smartvpn.ScreensTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.simontok.maxtube.simontoxapp.simontokoffline.simontokjalantikus.vpn.R;
import com.talneria.smartvpn.activity.AboutActivity;
import com.talneria.smartvpn.activity.SplashActivity;
import com.talneria.smartvpn.adapter.ServerListAdapter;
import com.talneria.smartvpn.model.ServerConfig;
import com.talneria.smartvpn.util.AdsHelper;
import com.talneria.smartvpn.util.AppInfo;
import com.talneria.smartvpn.util.ServerListParser;

import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules that the screens rest on: parsing, formatting, sizes, switches and colours. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void parserGradesQualityAndReadsPortAndProtocol() {
        String udp = "proto udp\nremote 192.0.2.1 1194\n";
        // The nine good rows are graded in pairs around thresholds. Score 500000 gives 4 but
        // 499999 gives 3. Ping 100 with speed 10000001 gives 3, while ping 101 gives 1. 150
        // sessions give 2, while 0 or 151 give 1. A "-" ping or zero speed gives 0. After these
        // come a blank line, a two-field row, a non-numeric speed and Base64 with a stray A, so 13
        // lines yield 9 servers.
        List<ServerConfig> servers = ServerListParser.parseServerList(ScreensTest.HEADER
                + row("30", 100000001, 500000, 1, "#remote x 1\r\n\r\nremote-cert-tls server\r\nproto-force udp\r\n"
                        + "remote 192.0.2.1 443\r\nproto tcp\r\n")
                + row("30", 100000001, 499999, 1, udp) + row("100", 10000001, 0, 1, udp)
                + row("100", 1000000, 0, 150, udp) + row("101", 10000001, 0, 1, udp)
                + row("100", 1000000, 0, 0, udp) + row("100", 1000000, 0, 151, udp)
                + row("-", 5000000, 0, 1, udp) + row("20", 0, 0, 1, "dev tun\n") + "\nh,192.0.2.1\n"
                + row("12", 1, 1, 1, udp).replace(",1,Japan,", ",fast,Japan,") + row("12", 1, 1, 1, "").replace("\n", "A\n") + "*\n");
        int[] qualities = {4, 3, 3, 2, 1, 1, 1, 0, 0};
        assertEquals(qualities.length, servers.size());
        for (int i = 0; i < qualities.length; i++) {
            assertEquals("row " + i, qualities[i], servers.get(i).getQuality());
        }
        // The first config has a commented #remote, CRLF line ends and proto-force udp ahead of
        // its real lines; only the plain remote and proto lines count, giving 443 and tcp.
        assertEquals(443, servers.get(0).getPort());
        assertEquals("tcp", servers.get(0).getProtocol());
        assertEquals(1194, servers.get(1).getPort());
        assertEquals("udp", servers.get(1).getProtocol());
        // A config with neither a remote nor a proto line gives port 0 and an empty protocol.
        assertEquals(0, servers.get(8).getPort());
        assertEquals("", servers.get(8).getProtocol());
    }

    @Test
    public void formatBytesUsesSiOrBinaryUnits() {
        // With si true the base is 1000 and larger values read as rates (1500000 gives 1.50 Mbps).
        // With false the base is 1024 (2048 gives 2.00 KB). Below one unit the count is printed
        // with B.
        assertEquals("999 B", AdsHelper.formatBytes(999, true));
        assertEquals("1.50 Mbps", AdsHelper.formatBytes(1500000, true));
        assertEquals("2.00 KB", AdsHelper.formatBytes(2048, false));
    }

    @Test
    public void bannerSizeFollowsScreenHeightUnlessLeaderboard() {
        LinearLayout container = new LinearLayout(context);
        // Robolectric's default density is mdpi, so dp equal pixels here. A 721 dp high screen
        // gets 90, 720 and 401 get 50, and 400 gets 32, all at the full 400 dp width.
        String[] screens = {"w400dp-h721dp", "w400dp-h720dp", "w400dp-h401dp", "w400dp-h400dp"};
        int[] heights = {90, 50, 50, 32};
        for (int i = 0; i < screens.length; i++) {
            RuntimeEnvironment.setQualifiers(screens[i]);
            AdsHelper.loadBanner(context, container, false);
            ViewGroup.LayoutParams size = container.getChildAt(0).getLayoutParams();
            assertEquals(screens[i], heights[i], size.height);
            assertEquals(400, size.width);
            // Stays GONE until the main looper runs the ad's posted load callback, and this loop
            // never idles for it.
            assertEquals(View.GONE, container.getVisibility());
        }
        AdsHelper.loadBanner(context, container, true);
        assertEquals(728, container.getChildAt(0).getLayoutParams().width);
        assertEquals(90, container.getChildAt(0).getLayoutParams().height);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        // One child after five loads shows that each call replaces the previous banner rather than
        // adding another.
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void splashSwitchesAdsByInstallDate() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        long now = System.currentTimeMillis();
        // stored install date, stored after the start, whether enabled
        long[][] cases = {{now - 61 * 60000, now - 61 * 60000, 0}, {now - 5 * 60000, 1927, 1}, {1927, 1927, 1}};
        // An install date 61 minutes old is kept and leaves enabled false with rating "T". One 5
        // minutes old is overwritten with 1927 and sets enabled with rating "". A stored 1927
        // stays and also sets enabled.
        for (long[] c : cases) {
            // Reset before each case so a value left by the previous case cannot satisfy the
            // assertions.
            AppInfo.enabled = false;
            AppInfo.adContentRating = "T";
            preferences.edit().putLong("InstallDate", c[0]).commit();
            Robolectric.setupActivity(SplashActivity.class);
            assertEquals(c[1], preferences.getLong("InstallDate", 0));
            assertEquals(c[2] == 1, AppInfo.enabled);
            assertEquals(c[2] == 1 ? "" : "T", AppInfo.adContentRating);
        }
        // The statics outlive the test, so they are put back for later tests.
        AppInfo.enabled = false;
        AppInfo.adContentRating = "T";
    }

    @Test
    public void clearCacheReportsTheSizeItRemoved() throws Exception {
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        View root = about.findViewById(R.id.LayoutFragment);
        long[] sizes = {0, 1536000};
        // Sizes here are shown without fixed decimals, unlike formatBytes: 1536000 bytes read 1.5
        // MB, and ScreensTest sees 2048 bytes as 2 KB.
        String[] shown = {"0 B", "1.5 MB"};
        for (int i = 0; i < sizes.length; i++) {
            // Mode rw recreates the file that the previous tap deleted; setLength sets its size
            // without writing any content.
            try (RandomAccessFile file = new RandomAccessFile(new java.io.File(about.getCacheDir(), "cached"), "rw")) {
                file.setLength(sizes[i]);
            }
            ScreensTest.tap(root, "Clear Cache");
            assertEquals("Successfully cleared " + shown[i] + " of cache", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void adapterColoursStatusAndIconByQuality() {
        int green = context.getResources().getColor(android.R.color.holo_green_dark);
        // The index is the quality; qualities 3 and 4 share green and differ only in icon.
        int[] colours = {Color.DKGRAY, Color.RED, Color.parseColor("#FFBF00"), green, green};
        int[] icons = {R.drawable.ic_signal_inactive, R.drawable.ic_signal_bad, R.drawable.ic_signal_medium,
                R.drawable.ic_signal_good, R.drawable.ic_signal_excellent};
        List<ServerConfig> servers = new ArrayList<>();
        for (int quality = 0; quality < 5; quality++) {
            ServerConfig server = new ServerConfig();
            server.setCountryShort("DE");
            server.setCountryLong("Germany");
            server.setProtocol("udp");
            server.setQuality(quality);
            servers.add(server);
        }
        ServerListAdapter adapter = new ServerListAdapter(context, servers);
        for (int quality = 0; quality < 5; quality++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
            adapter.onBindViewHolder(holder, quality);
            TextView status = holder.itemView.findViewById(R.id.tv_status);
            assertEquals(colours[quality], status.getCurrentTextColor());
            // Compared by constant state because each getDrawable call gives a new object, while
            // drawables from one resource share their state.
            assertEquals(context.getDrawable(icons[quality]).getConstantState(),
                    holder.itemView.findViewById(R.id.imgQuality).getBackground().getConstantState());
            // The name is prefixed by a flag built from the country code set above.
            assertEquals("\uD83C\uDDE9\uD83C\uDDEA Germany", ((TextView) holder.itemView.findViewById(R.id.tv_country_name)).getText());
        }
    }
}
