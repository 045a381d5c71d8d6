/*
 * Checks the splash screen under Robolectric. Its setup must load an interstitial, style and split
 * the segmented progress bar, and enable one division per tick. After SPLASH_DURATION it must
 * start MainActivity and finish. A separate test drives ProgressBarLayoutListener by hand to show
 * how inner segment boundaries follow from the bar's laid-out width.
 */
package com.cymevia.princessesskins.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.RectF;
import android.os.Looper;

import app.skins.ads.InterstitialAds;
import app.ui.progress.ProgressBarLayoutListener;

import com.cymevia.princessesskins.AppTestBase;
import com.cymevia.princessesskins.views.SegmentedProgressBar;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void splashLoadsAnAdFillsTheBarAndOpensTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SegmentedProgressBar bar = splash.getBinding().progressBar;

        // setup() runs the main looper: ads initialise, the interstitial load is delivered and the timer's first
        // tick enables division 1
        assertNotNull(InterstitialAds.interstitialAd);
        assertEquals(Collections.singletonList(1), bar.enabledDivisions);
        // the layout's styled attributes reach the bar through SkinIds, and the layout listener split it
        assertEquals(5, bar.segmentCount);
        // Five segments have four inner boundaries, one between each neighbouring pair.
        assertEquals(4, bar.segmentPositions.size());
        assertEquals(bar.getWidth(), bar.barWidth);

        // Advancing exactly SPLASH_DURATION of looper time runs the remaining ticks, so divisions
        // 2 to 5 become enabled and the hand-over to MainActivity fires in the same idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DURATION));
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), bar.enabledDivisions);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void layoutListenerComputesTheInnerSegmentBoundaries() {
        // Built in code with no attribute set, so segmentCount is assigned directly rather than
        // coming from a layout.
        SegmentedProgressBar bar = new SegmentedProgressBar(RuntimeEnvironment.getApplication(), null);
        ProgressBarLayoutListener listener = new ProgressBarLayoutListener(bar);

        // not laid out yet: nothing is computed
        bar.segmentCount = 3;
        listener.onGlobalLayout();
        assertTrue(bar.segmentPositions.isEmpty());

        bar.layout(0, 0, 300, 10);
        listener.onGlobalLayout();
        // Worked example: a 300 px wide bar in 3 segments has boundaries at 300/3 = 100 and
        // 2*300/3 = 200; the outer edges 0 and 300 are not listed.
        assertEquals(Arrays.asList(100f, 200f), bar.segmentPositions);
        assertEquals(new RectF(0, 0, 300, 10), bar.barBounds);

        // the list is rebuilt, and one segment has no inner boundary
        bar.segmentCount = 1;
        listener.onGlobalLayout();
        assertTrue(bar.segmentPositions.isEmpty());
    }
}
