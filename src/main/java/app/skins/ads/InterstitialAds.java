/*
 * Holds the cached interstitial ad that the load and show callbacks share, plus a retry counter.
 */
package app.skins.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialAds {
    public static int retryCount;
    public static InterstitialAd interstitialAd;
    public static final InterstitialAds instance = new InterstitialAds();

}
