/*
 * Receives the result of an interstitial load and writes it to the shared InterstitialAds slot
 * that the show code reads.
 */
package app.skins.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Log.e(InterstitialAds.class.getCanonicalName(), error.getMessage());
        // Clearing on failure lets the next null check start a fresh load.
        InterstitialAds.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Log.d(InterstitialAds.class.getCanonicalName(), "Interstitial loaded!");
        // Each successful load overwrites whatever ad the slot held.
        InterstitialAds.interstitialAd = ad;
    }
}
