/*
 * Renders the real launch path instead of asserting. The intent that SplashActivity started is
 * handed to a built MainActivity, and the test polls until the adapter has rows. It then draws the
 * whole window into a bitmap saved as PNG. If nothing answers at AppInfo.serverListUrl, the list
 * never fills and waitFor fails after 10 seconds.
 */
package com.talneria.smartvpn;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.simontok.maxtube.simontoxapp.simontokoffline.simontokjalantikus.vpn.R;
import com.talneria.smartvpn.activity.MainActivity;
import com.talneria.smartvpn.activity.SplashActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the launcher does, with the feed replacement running (README): SplashActivity,
 * then the MainActivity it opens until the list shows, drawn into target/app.png.
 * Run only when named: mvn test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Building from the intent the splash actually started keeps any extras the splash set,
        // which setupActivity(MainActivity.class) would drop.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        RecyclerView list = main.findViewById(R.id.rv_servers);
        ScreensTest.waitFor(() -> list.getAdapter().getItemCount() > 0);
        View decor = main.getWindow().getDecorView();
        // Sized from the laid-out decor view, which the qualifiers fix at 360 x 640 dp on an xhdpi
        // screen; PNG ignores the quality argument of 100.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/app.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(list.getAdapter().getItemCount() + " servers shown, drawn into target/app.png");
    }
}
