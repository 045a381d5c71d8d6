/*
 * Runs once the ads SDK reports initialization. It logs the status and, if no ad is cached, starts
 * loading an interstitial into the shared InterstitialAds slot. Then it calls onReady. Loading is
 * asynchronous, so onReady does not wait for an ad to arrive.
 */
package app.skins.ads;

import android.content.Context;
import android.util.Log;

import com.cymevia.princesseskins.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        Log.d(InterstitialAds.class.getCanonicalName(), "Initialization status: " + status);
        // Skips the request when an ad is already cached, so a repeat initialization keeps it.
        if (InterstitialAds.interstitialAd == null) {
            String adUnitId = this.context.getString(R.string.ads_interstitial_id);
            Intrinsics.checkNotNullExpressionValue(adUnitId, "context.getString(R.string.ads_interstitial_id)");
            InterstitialLoadCallback loadCallback = new InterstitialLoadCallback();
            AdRequest request = new AdRequest.Builder().build();
            // InterstitialLoadCallback later stores the result in InterstitialAds.interstitialAd,
            // or clears that field on failure.
            InterstitialAd.load(this.context, adUnitId, request, loadCallback);
        }

        this.onReady.invoke();
    }

    public final Context context;
    public final Function0 onReady;

    public AdsInitListener(Context context, Function0 onReady) {
        super();
        this.context = context;
        this.onReady = onReady;
    }
}
