/*
 * Shows the loading bar while ads start up. initViews asks MobileAds to initialise and hands
 * AdsInitListener a callback. When called, that callback builds and starts a SplashTimer with a
 * fresh counter and an empty list.
 */
package com.cymevia.princessesskins.activities;

import app.binding.LoadingBinding;
import app.skins.ads.AdsInitListener;
import app.skins.base.BaseBindingActivity;
import app.skins.base.SplashTimer;

import com.cymevia.princesseskins.R;
import com.google.android.gms.ads.MobileAds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

/**
 * The loading screen: once ads are initialised, SplashTimer fills the bar and then opens MainActivity.
 */
public final class SplashActivity extends BaseBindingActivity<LoadingBinding> {
    /**
     * Ticks come at 0, 500, ..., 2000 ms and the timer finishes at 2500 ms: five ticks, one for
     * each of the bar's five segments.
     */
    public static final long SPLASH_DURATION = 2500L;
    public static final long TICK_INTERVAL = 500L;

    public SplashActivity() {
        super(R.layout.activity_loading);
    }

    @Override
    public void initViews() {
        // The timer is deferred into this callback, so the bar and everything the timer does after
        // it wait for ad initialisation.
        Function0<Unit> onReady = () -> {
            new SplashTimer(this, new Ref.IntRef(), new ArrayList(), SPLASH_DURATION, TICK_INTERVAL).start();
            return Unit.INSTANCE;
        };
        MobileAds.initialize(this, new AdsInitListener(this, onReady));
    }
}
