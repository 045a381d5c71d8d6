package app.skins.ads;

import android.content.Context;
import android.util.Log;

import app.skins.base.BaseBindingActivity;

import b.d.b.a.a.e_2;
import b.d.b.a.a.k;
import b.d.b.a.a.x.a;

import com.cymevia.princesseskins.R;

import f.k.b.j;

/**
 * Handles content events for an ad shown from one activity.
 */
public final class InterstitialContentCallback extends k {
    @Override
    public void a() {
        this.onDismissed.a();
    }

    @Override
    public void b(b.d.b.a.a.a e) {
        j.e(e, "e");
        Log.e(InterstitialAds.class.getCanonicalName(), e.b_4);
    }

    @Override
    public void c() {
        // The cache is cleared first, so the null check below always passes and a replacement load
        // always starts.
        InterstitialAds.interstitialAd = null;
        Context context = (Context) this.activity;
        if (InterstitialAds.interstitialAd == null) {
            String adUnitId = context.getString(R.string.ads_interstitial_id);
            j.d(adUnitId, "context.getString(R.string.ads_interstitial_id)");
            InterstitialLoadCallback loadCallback = new InterstitialLoadCallback();
            // Builds a default request with no extra options, the same as at initialization.
            e_2.a requestBuilder = new e_2.a();

            e_2 request = new e_2(requestBuilder);
            a.a(context, adUnitId, request, loadCallback);
        }

    }

    public final BaseBindingActivity activity;
    public final f.k.a.a onDismissed;

    public InterstitialContentCallback(BaseBindingActivity activity, f.k.a.a onDismissed) {
        super();
        this.activity = activity;
        this.onDismissed = onDismissed;
    }
}
