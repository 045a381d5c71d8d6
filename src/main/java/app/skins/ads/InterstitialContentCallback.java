/*
 * Reacts to an interstitial's full-screen lifecycle. Once the ad shows, the shared cached ad is
 * cleared and a new load starts with the activity as context. When the user dismisses it,
 * onDismissed runs. A failure to show is only logged, and the cached ad is left in place.
 */
package app.skins.ads;

import android.content.Context;
import android.util.Log;

import app.skins.base.BaseBindingActivity;

import com.cymevia.princesseskins.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialContentCallback extends FullScreenContentCallback {
    @Override
    public void onAdDismissedFullScreenContent() {
        this.onDismissed.invoke();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError e) {
        Intrinsics.checkNotNullParameter(e, "e");
        Log.e(InterstitialAds.class.getCanonicalName(), e.getMessage());
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // A shown interstitial cannot be shown again, so the slot is emptied before the next one
        // is requested.
        InterstitialAds.interstitialAd = null;
        Context context = this.activity;
        if (InterstitialAds.interstitialAd == null) {
            String adUnitId = context.getString(R.string.ads_interstitial_id);
            Intrinsics.checkNotNullExpressionValue(adUnitId, "context.getString(R.string.ads_interstitial_id)");
            InterstitialLoadCallback loadCallback = new InterstitialLoadCallback();
            AdRequest request = new AdRequest.Builder().build();
            // The new ad arrives later through InterstitialLoadCallback, ready for the next show.
            InterstitialAd.load(context, adUnitId, request, loadCallback);
        }

    }

    public final BaseBindingActivity activity;
    public final Function0 onDismissed;

    public InterstitialContentCallback(BaseBindingActivity activity, Function0 onDismissed) {
        super();
        this.activity = activity;
        this.onDismissed = onDismissed;
    }
}
