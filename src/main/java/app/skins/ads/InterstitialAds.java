package app.skins.ads;

/**
 * Process-wide cache holding at most one interstitial ad; null means none is ready.
 */
public final class InterstitialAds {
    public static int retryCount;
    public static b.d.b.a.a.x.a interstitialAd;
    public static final InterstitialAds instance = new InterstitialAds();

}
