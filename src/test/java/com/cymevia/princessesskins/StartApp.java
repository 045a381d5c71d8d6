/*
 * Runs the app end to end under Robolectric and prints what it sees. The launcher class comes from
 * the package manager's launch intent, and the splash is built from it. The main looper is then
 * idled so the splash can start its successor, and the intent the splash started drives a
 * MainActivity. Once the collection page has rows bound, its adapter's items are printed. Each
 * later step waits on a condition through waitFor instead of assuming the previous one is done.
 */
package com.cymevia.princessesskins;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.skins.adapter.CollectionAdapter;

import com.cymevia.princessesskins.activities.MainActivity;
import com.cymevia.princessesskins.data.CollectionItemEntity;
import com.cymevia.princessesskins.pages.CollectionFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (not part of `mvn test`): starts the launcher activity that the manifest names, lets the
 * splash hand over to the main screen, and prints what the main screen lists.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is resolved by name at runtime, so the run follows whichever activity the
        // manifest marks as launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("started " + launcher.getName());

        // Advances the looper clock by 10 s and runs every task due by then, so the splash's
        // delayed hand-over fires without real waiting; if it took longer, getNextStartedActivity
        // would give null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Robolectric only records an activity start, so the recorded intent is replayed by hand
        // to build the main screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("main screen: " + main.getClass().getName());

        waitFor(() -> currentPage(main) instanceof CollectionFragment);
        RecyclerView list = ((CollectionFragment) currentPage(main)).getBinding().list;
        // Both counts are needed: the adapter can hold items before the RecyclerView has laid out
        // any row.
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        for (CollectionItemEntity item : ((CollectionAdapter) list.getAdapter()).items) {
            System.out.println("skin " + item.getId() + ": preview " + item.getFilePreview() + ", texture "
                    + item.getFileSkin() + (item.isFavorite() ? ", favourite" : ""));
        }
    }
}
