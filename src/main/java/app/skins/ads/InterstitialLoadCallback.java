package app.skins.ads;

import android.util.Log;

import b.d.b.a.a.l;
import b.d.b.a.a.x.a;
import b.d.b.a.a.x.b_2;

import f.k.b.j;

public final class InterstitialLoadCallback extends b_2 {
    @Override
    public void a(l error) {
        j.e(error, "error");
        Log.e(InterstitialAds.class.getCanonicalName(), error.b_4);
        // Clearing the cache lets the next null check start a fresh load.
        InterstitialAds.interstitialAd = null;
    }

    @Override
    public void b(Object loaded) {
        a ad = (a) loaded;
        j.e(ad, "ad");
        Log.d(InterstitialAds.class.getCanonicalName(), "Interstitial loaded!");
        // The cached ad is replaced by the newly loaded one.
        InterstitialAds.interstitialAd = ad;
    }
}
