/*
 * Keeps the most recently created instance in a static field and hands out one request queue,
 * created on first use. Every request added through it is tagged with TAG.
 */
package com.talneria.smartvpn.util;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class myVolley extends de.blinkt.openvpn.core.a {
    public static final String TAG = "myVolley";

    private RequestQueue requestQueue;

    private static myVolley instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this onCreate has run.
        instance = this;
    }

    public static synchronized myVolley getInstance(){
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // The shared tag lets all queued requests be cancelled together with
        // RequestQueue.cancelAll(TAG).
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return requestQueue;
    }
}
