package com.talneria.smartvpn.util;

import com.a.a.n;
import com.a.a.o;

public class myVolley extends de.blinkt.openvpn.core.a {
    public static final String TAG = "myVolley";

    private o requestQueue;

    /**
     * Set only in onCreate, so getInstance returns null until the application object has been
     * created.
     */
    private static myVolley instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static synchronized myVolley getInstance(){
        return instance;
    }

    public <T> void addToRequestQueue(n<T> req) {
        req.a((Object) TAG);
        getRequestQueue().a(req);
    }

    public o getRequestQueue() {
        // Built on first use from the application context and reused for every later request.
        if (requestQueue == null) {
            requestQueue = com.a.a.a.o.a(getApplicationContext());
        }

        return requestQueue;
    }
}
