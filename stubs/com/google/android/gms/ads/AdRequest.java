/*
 * Stand-in for the Google Mobile Ads SDK's AdRequest and its Builder: an empty request that the
 * stand-in loaders take and never fill.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    /** The code a load reports: no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    public static final class Builder {

        public Builder tagForChildDirectedTreatment(boolean tag) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
