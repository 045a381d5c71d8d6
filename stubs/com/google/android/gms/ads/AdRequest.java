/*
 * Stand-in for the Google Mobile Ads SDK (not served by the registry): an ad request, built by its Builder. The
 * stand-in loads no ads, so a request carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

    protected AdRequest(Builder builder) {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
