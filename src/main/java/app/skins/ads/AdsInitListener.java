package app.skins.ads;

import android.content.Context;
import android.util.Log;

import b.d.b.a.a.e_2;
import b.d.b.a.a.v.b_2;
import b.d.b.a.a.v.c_2;
import b.d.b.a.a.x.a;

import com.cymevia.princesseskins.R;

import f.k.b.j;

/**
 * Once initialization reports back, starts an interstitial load only if none is cached, then
 * signals readiness.
 */
public final class AdsInitListener implements c_2 {
    @Override
    public final void a(b_2 status) {
        Log.d(InterstitialAds.class.getCanonicalName(), "Initialization status: " + status);
        Context ctx = this.context;
        // Skipping the load when an ad is cached avoids replacing a ready ad.
        if (InterstitialAds.interstitialAd == null) {
            String adType = ctx.getString(R.string.ads_interstitial_id);
            j.d(adType, "context.getString(R.string.ads_interstitial_id)");
            InterstitialLoadCallback loadCallback = new InterstitialLoadCallback();
            e_2.a requestBuilder = new e_2.a();
            e_2 request = new e_2(requestBuilder);
            a.a(ctx, adType, request, loadCallback);
        }

        // Runs whether or not a load started and does not wait for it to finish.
        this.onReady.a();
    }

    public final Context context;
    public final f.k.a.a onReady;

    public AdsInitListener(Context context, f.k.a.a onReady) {
        super();
        this.context = context;
        this.onReady = onReady;
    }
}
