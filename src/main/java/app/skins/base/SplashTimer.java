/*
 * Drives the splash screen's progress. On each tick it bumps a shared counter, appends the new
 * value to the list of enabled divisions and pushes that list to the progress bar. When time runs
 * out, it opens MainActivity and finishes the splash.
 */
package app.skins.base;

import android.content.Intent;
import android.os.CountDownTimer;

import app.binding.LoadingBinding;

import com.cymevia.princessesskins.activities.MainActivity;
import com.cymevia.princessesskins.activities.SplashActivity;

import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

public final class SplashTimer extends CountDownTimer {
    public final Ref.IntRef counter;
    public final SplashActivity activity;
    public final ArrayList divisions;

    @Override
    public void onFinish() {
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        // Finishing the splash removes it from the back stack.
        this.activity.finish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The counter is an IntRef, so its value is shared with the timer's creator. Starting from
        // 0, the ticks add 1, 2, 3 and so on.
        ++this.counter.element;
        this.divisions.add(this.counter.element);
        LoadingBinding binding = this.activity.getBinding();
        binding.progressBar.setEnabledDivisions(this.divisions);
    }

    public SplashTimer(SplashActivity activity, Ref.IntRef counter, ArrayList divisions, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.counter = counter;
        this.divisions = divisions;
    }
}
