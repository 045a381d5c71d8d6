/*
 * Tests the two interstitial callbacks against the shared cache in InterstitialAds.interstitialAd.
 * A loaded ad is cached, and a load error empties the cache. For a shown ad, showing it empties
 * the cache and loads a replacement. A show error is logged under the InterstitialAds tag without
 * running the action, and dismissal runs the action exactly once.
 */
package app.skins.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cymevia.princessesskins.AppTestBase;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.Unit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class InterstitialCallbacksTest extends AppTestBase {

    @Test
    public void loadedAdIsCachedAndALoadErrorClearsTheCache() {
        InterstitialLoadCallback callback = new InterstitialLoadCallback();
        InterstitialAd ad = new InterstitialAd();
        callback.onAdLoaded(ad);
        assertSame(ad, InterstitialAds.interstitialAd);
        // The error arrives while an ad is cached, so the check proves the cache is cleared rather
        // than left as it was.
        callback.onAdFailedToLoad(new LoadAdError(3, "No fill", "test"));
        assertNull(InterstitialAds.interstitialAd);
    }

    @Test
    public void shownAdIsReplacedAShowErrorIsLoggedAndDismissalRunsTheAction() {
        int[] dismissed = {0};
        InterstitialContentCallback callback = new InterstitialContentCallback(startMain(), () -> {
            dismissed[0]++;
            return Unit.INSTANCE;
        });
        InterstitialAd shown = new InterstitialAd();
        InterstitialAds.interstitialAd = shown;

        callback.onAdShowedFullScreenContent();
        assertNull(InterstitialAds.interstitialAd);
        // The replacement loads asynchronously, so the test runs the main looper until it arrives.
        waitFor(() -> InterstitialAds.interstitialAd != null);
        assertNotSame(shown, InterstitialAds.interstitialAd);

        callback.onAdFailedToShowFullScreenContent(new AdError(0, "show failed", "test"));
        assertTrue(ShadowLog.getLogsForTag(InterstitialAds.class.getCanonicalName()).stream()
                .anyMatch(log -> "show failed".equals(log.msg)));
        // A failed show leaves the action unrun; only dismissal runs it.
        assertEquals(0, dismissed[0]);

        callback.onAdDismissedFullScreenContent();
        assertEquals(1, dismissed[0]);
        assertNotNull(InterstitialAds.interstitialAd);
    }
}
