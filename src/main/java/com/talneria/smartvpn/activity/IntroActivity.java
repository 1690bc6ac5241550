package com.talneria.smartvpn.activity;

import com.simontok.maxtube.simontoxapp.simontokoffline.simontokjalantikus.vpn.R;
import com.stephentuso.welcome.BasicPage;
import com.stephentuso.welcome.WelcomeActivity;
import com.stephentuso.welcome.WelcomeConfiguration;

public class IntroActivity extends WelcomeActivity {
    public static String welcomeKey() {
        return "WelcomeScreen";
    }

    @Override
    protected WelcomeConfiguration configuration() {
        return new WelcomeConfiguration.Builder(this).defaultTitleTypefacePath("Montserrat-Bold.ttf").defaultHeaderTypefacePath("Montserrat-Bold.ttf").page(new BasicPage(R.drawable.ic_welcome_1, "Welcome", "Using " + getResources().getString(R.string.app_name) + " is very easy, and it is more secure too! The app is lightwieght and very stable.").background(R.color.orange_background)).page(new BasicPage(R.drawable.ic_welcome_2, "Reliable Servers", "Choose from a lot of servers across the globe. The servers are provided by many volunteers through VPN Hub public server.").background(R.color.red_background)).page(new BasicPage(R.drawable.ic_welcome_4, "Protect Your Privacy", "Feel safe and stay invisible when doing any related internet activities. People won't be able to track your online activity").background(R.color.teal_background)).page(new BasicPage(R.drawable.ic_welcome_3, "Start Now", "So, what are you waiting? Start now and unblock the sites that are blocked in your country!").background(R.color.blue_background)).swipeToDismiss(true).exitAnimation(android.R.anim.fade_out).build();
    }
}
