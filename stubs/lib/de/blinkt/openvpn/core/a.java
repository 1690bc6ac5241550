package de.blinkt.openvpn.core;

import android.app.Application;

/**
 * Stand-in for the VPN engine's application class. No engine runs here, so the connected flag b
 * stays false unless something sets it.
 */
public class a extends Application {
    public static boolean b;
}
