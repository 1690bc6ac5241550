package com.google.android.gms.ads;

import android.os.Bundle;

/** Stand-in for a Google Mobile Ads request; no ad service reads it here. */
public final class AdRequest {
    public static final class Builder {
        /**
         * Drops the extras, where the Google Mobile Ads builder keeps them on the built request.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
