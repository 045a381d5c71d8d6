/*
 * Base for the app's Robolectric tests. startMain runs MainActivity through its whole start-up,
 * currentPage and waitForRows read navigation and list state, and waitFor alternates main-looper
 * passes with short real sleeps. After each test, resetProcessState clears the statics and library
 * caches that would otherwise carry over.
 */
package com.cymevia.princessesskins;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.skins.ads.InterstitialAds;

import com.cymevia.princesseskins.R;
import com.cymevia.princessesskins.activities.MainActivity;
import com.cymevia.princessesskins.data.AppDatabase;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app's screens as Android does and waits for the work they hand to Room's threads and the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Each test is a new process for the app: its statics go, and so do the libraries' process-wide caches that
     * would hold on to the last test's application and folders.
     */
    @After
    public void resetProcessState() throws ReflectiveOperationException {
        // Closing the database releases the file, and nulling the field makes the next test open a
        // new database.
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
        InterstitialAds.interstitialAd = null;
        // The factory singleton would otherwise keep the previous test's application. The field is
        // read by its private name, so getDeclaredField throws if no field by that name exists.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        // FileProvider caches path roots per authority; clearing the cache makes the next test
        // read them from the new application's folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Runs the main looper (and its frames) until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // The ten-second deadline is wall-clock time, while idleFor advances the looper's own
        // clock by 20 ms per pass. The condition is tested after each pass, so at least one pass
        // always runs.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // The real sleep gives background threads, such as Room's, time to post their
                // results before the next pass.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static MainActivity startMain() {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // the views are bound and the nav host exists when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The page the nav host shows now. */
    public static Fragment currentPage(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container_view);
        // This is null until the nav host has added its first page.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Waits until the list shows the given number of rows, laid out. */
    public static RecyclerView waitForRows(RecyclerView list, int rows) {
        // Both counts are needed, because the adapter can hold the rows before the list has laid
        // out their views.
        waitFor(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        return list;
    }
}
