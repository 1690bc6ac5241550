/*
 * Drives each activity under Robolectric the way a user would. Views are found by their visible
 * text and clicked, and started activities are read from the shadow's intent queue. The server
 * list comes from an in-process HttpServer on a free loopback port, which AppInfo.serverListUrl is
 * pointed at. HEADER, row, waitFor, find and tap are shared with RulesTest and AppLauncher.
 * Network replies and ad callbacks arrive as posts to the main looper, so tests idle it while
 * polling instead of asserting straight after setup.
 */
package com.talneria.smartvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.simontok.maxtube.simontoxapp.simontokoffline.simontokjalantikus.vpn.R;
import com.sun.net.httpserver.HttpServer;
import com.talneria.smartvpn.activity.AboutActivity;
import com.talneria.smartvpn.activity.IntroActivity;
import com.talneria.smartvpn.activity.MainActivity;
import com.talneria.smartvpn.activity.ServerActivity;
import com.talneria.smartvpn.activity.SplashActivity;
import com.talneria.smartvpn.util.AppInfo;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Each screen of the app, used from its start. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The same two header lines that FeedServer sends, but with \n line ends; a feed ends with a
     * line holding only *.
     */
    static final String HEADER = "*vpn_servers\n#HostName,IP,Score,Ping,Speed,CountryLong,CountryShort,NumVpnSessions,"
            + "Uptime,TotalUsers,TotalTraffic,LogType,Operator,Message,OpenVPN_ConfigData_Base64\n";

    static String row(String ping, long speed, int score, int sessions, String config) {
        return "h,192.0.2.1," + score + "," + ping + "," + speed + ",Japan,JP," + sessions + ",7,8,987654,2weeks,op,msg,"
                + Base64.getEncoder().encodeToString(config.getBytes()) + "\n";
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Tests the condition first. On each miss it checks the deadline, idles the looper, then
        // sleeps 10 ms so background threads such as the feed server and network dispatch can
        // progress. The final idle runs whatever the last step posted.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(View view, String text) {
        // contentEquals compares the whole text whatever CharSequence holds it, so styled text
        // matches but a partial match does not; the search is depth-first in child order and gives
        // null when nothing matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void tap(View root, String text) {
        View view = find(root, text);
        // Climbs from the label to the first ancestor with a click listener, since a row's
        // listener often sits on its container. A text that is not found, or an ancestry with no
        // listener, ends in an exception.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static String started(Activity activity) {
        // Pops one intent from the queue, so successive calls take started activities in order; if
        // nothing was started this throws a NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static MainActivity startMainWithFeed() throws Exception {
        // Port 0 lets the system pick a free loopback port, which is read back below to build the
        // URL.
        HttpServer feed = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        feed.createContext("/", exchange -> {
            byte[] body = (HEADER + row("12", 156000000, 812345, 42, "proto udp\nremote 192.0.2.1 1194\n") + "*\n").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        feed.start();
        AppInfo.serverListUrl = "http://localhost:" + feed.getAddress().getPort() + "/";
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.rv_servers);
        // Waits for laid-out child views, not just adapter items, so that find can reach the row
        // text.
        waitFor(() -> list.getChildCount() > 0);
        feed.stop(0);
        // Drops the intro intent that the first create queues, so started() next returns what the
        // test itself caused.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    @Test
    public void startRecordsInstallDateAndOpensMain() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(splash).getLong("InstallDate", 0) > 0);
        assertEquals(MainActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void introShowsFourPagesOnceAndLeavesOnDone() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Fresh preferences have no welcome flag, so the intent the first create queued is the
        // intro.
        Intent intro = shadowOf(main).getNextStartedActivity();
        Robolectric.setupActivity(MainActivity.class);
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class, intro).setup().get();
        View root = activity.getWindow().getDecorView();
        // Next moves through pages two to four, and each title is checked after its tap. Only Done
        // finishes the activity, with fade_out as the exit animation.
        for (String title : new String[]{"Reliable Servers", "Protect Your Privacy", "Start Now"}) {
            assertFalse(activity.isFinishing());
            find(root, "Next").performClick();
            assertNotNull(find(root, title));
        }
        find(root, "Done").performClick();
        assertTrue(activity.isFinishing());
        assertEquals(android.R.anim.fade_out, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void serverListShowsTheFeedAndItsMenuOpensAbout() throws Exception {
        MainActivity main = startMainWithFeed();
        View row = ((RecyclerView) main.findViewById(R.id.rv_servers)).getChildAt(0);
        // The row shows a flag before Japan, the remote address and port from the config, the
        // protocol upper-cased, 156000000 as 156.00 Mbps, and the ping with ms.
        for (String text : new String[]{"\uD83C\uDDEF\uD83C\uDDF5 Japan", "192.0.2.1:1194", "UDP", "156.00 Mbps", "12 ms"}) {
            assertNotNull(text, find(row, text));
        }
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        // The About item has no fixed id, so it is fired by position with whatever id the menu
        // gave it.
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        assertEquals(AboutActivity.class.getName(), started(main));
    }

    @Test
    public void failedFetchTellsTheUser() throws Exception {
        // Binding and then closing port 0 leaves a port with nobody listening, so the fetch fails
        // and the error listener runs.
        try (ServerSocket closed = new ServerSocket(0)) {
            AppInfo.serverListUrl = "http://localhost:" + closed.getLocalPort() + "/";
        }
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Could not load the server list", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.rv_servers)).getAdapter().getItemCount());
    }

    @Test
    public void rowTapShowsThatServerAndBackLeavesAfterTheInterstitial() throws Exception {
        // With no "running server" saved yet, ServerActivity finishes during setup.
        assertTrue(Robolectric.buildActivity(ServerActivity.class).setup().get().isFinishing());
        MainActivity main = startMainWithFeed();
        ((RecyclerView) main.findViewById(R.id.rv_servers)).getChildAt(0).performClick();
        String saved = PreferenceManager.getDefaultSharedPreferences(main).getString("running server", "");
        // The prefix check relies on hostName being the first field Gson writes.
        assertTrue(saved, saved.startsWith("[{\"hostName\":\"h\""));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ServerActivity.class.getName(), detail.getComponent().getClassName());
        // Set for this test only; the finally block puts it back so other tests see false.
        de.blinkt.openvpn.core.a.b = true;
        try {
            ServerActivity server = Robolectric.buildActivity(ServerActivity.class, detail).setup().get();
            View root = server.findViewById(android.R.id.content);
            // Values appear as sent except traffic: 987654 bytes show as 964.51 KB, since 987654 /
            // 1024 = 964.506.
            for (String text : new String[]{"Japan", "h", "192.0.2.1", "1194", "UDP", "156.00 Mbps", "12 ms", "812345",
                    "42", "7", "8", "964.51 KB", "2weeks", "op", "msg"}) {
                assertNotNull(text, find(root, text));
            }
            LottieAnimationView animation = server.findViewById(R.id.loadingAnimation);
            waitFor(() -> animation.getProgress() > 0);
            // Up does not finish the screen at once. It leaves only after the interstitial's close
            // callback, which show() posts to the main looper, so waitFor has to idle the looper.
            shadowOf(server).clickMenuItem(android.R.id.home);
            assertFalse(server.isFinishing());
            waitFor(server::isFinishing);
        } finally {
            de.blinkt.openvpn.core.a.b = false;
        }
    }

    @Test
    public void aboutItemsDoTheirActions() throws Exception {
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        View root = about.findViewById(R.id.LayoutFragment);
        assertNotNull(find(root, "Smart VPN"));
        assertNotNull(find(root, "Developed by Acme Labs"));
        assertNotNull(find(root, "1.0"));
        File cached = new File(about.getCacheDir(), "cached");
        // 2048 zero bytes, reported as 2 KB once Clear Cache deletes the file.
        Files.write(cached.toPath(), new byte[2048]);
        tap(root, "Clear Cache");
        assertFalse(cached.exists());
        assertEquals("Successfully cleared 2 KB of cache", ShadowToast.getTextOfLatestToast());
        String store = "https://play.google.com/store/apps/details?id=" + about.getPackageName();
        tap(root, "Privacy Policy");
        assertEquals(AppInfo.privacyPolicyUrl, shadowOf(about).getNextStartedActivity().getDataString());
        tap(root, "Rate Application");
        assertEquals(store, shadowOf(about).getNextStartedActivity().getDataString());
        tap(root, "More Apps");
        assertEquals(AppInfo.developerStoreUrl, shadowOf(about).getNextStartedActivity().getDataString());
        tap(root, "Share");
        // Share goes through a chooser, so the text sits in the wrapped EXTRA_INTENT; it is the
        // store link followed by a space and a newline.
        Intent share = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(store + " \n", share.getStringExtra(Intent.EXTRA_TEXT));
        tap(root, "Contact");
        assertEquals("mailto:" + AppInfo.developerEmail, shadowOf(about).getNextStartedActivity().getDataString());
    }

    @Test
    public void bannerShowsOnceLoaded() {
        for (Class<? extends Activity> screen : List.of(MainActivity.class, AboutActivity.class)) {
            View banner = Robolectric.setupActivity(screen).findViewById(R.id.AdBannerContainer);
            // The ad's load callback is posted, so the container turns visible only after this
            // idle.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, banner.getVisibility());
            assertNotNull(find(banner, "Ad"));
        }
    }
}
