/*
 * Drives the main screen end to end on the bundled catalogue of six skins, ids 1 to 6, of which 1
 * and 4 start as favourites. The helpers reach each page's list through the bottom navigation and
 * count favourites directly in the database. That lets a test wait for a background write
 * separately from the list that observes it. The tests cover page switching, the two-column grid
 * and its spacing, ticking and unticking boxes, the empty hint, and opening a preview with or
 * without a cached interstitial.
 */
package com.cymevia.princessesskins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.graphics.Rect;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CollectionItemBindingImpl;
import app.image.grid.GridSpacingDecoration;
import app.skins.ads.InterstitialAds;
import app.skins.ads.InterstitialLoadCallback;
import app.skins.collection.CollectionViewHolder;

import com.cymevia.princesseskins.R;
import com.cymevia.princessesskins.activities.MainActivity;
import com.cymevia.princessesskins.data.AppDatabase;
import com.cymevia.princessesskins.data.CollectionItemEntity;
import com.cymevia.princessesskins.pages.CollectionFragment;
import com.cymevia.princessesskins.pages.FavoritesFragment;
import com.cymevia.princessesskins.pages.PreviewFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;

public class MainScreenTest extends AppTestBase {

    static CollectionViewHolder row(RecyclerView list, int position) {
        // Returns null when the row at that position is not laid out, so callers wait for the rows
        // first.
        return (CollectionViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    static RecyclerView collectionList(MainActivity activity) {
        // The collection page is the one the screen starts on, so waiting is enough to reach it.
        waitFor(() -> currentPage(activity) instanceof CollectionFragment);
        return ((CollectionFragment) currentPage(activity)).getBinding().list;
    }

    static RecyclerView favoritesList(MainActivity activity) {
        // Selecting the menu item navigates through NavigationUI, and the page appears on a later
        // looper pass.
        activity.getBinding().bottomNavigation.setSelectedItemId(R.id.nav_favorites);
        waitFor(() -> currentPage(activity) instanceof FavoritesFragment);
        return ((FavoritesFragment) currentPage(activity)).getBinding().itemsList;
    }

    static int favoritesInDatabase() {
        // Queries the open database directly, where SQLite holds true as 1, so the count reflects
        // committed writes regardless of any LiveData delivery.
        try (Cursor cursor = AppDatabase.instance.getOpenHelper().getReadableDatabase()
                .query("SELECT COUNT(*) FROM data WHERE is_favorite = ?", new Object[]{1})) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void bottomNavigationSwitchesPages() {
        MainActivity activity = startMain();
        collectionList(activity);
        favoritesList(activity);
        // Switching back shows that the menu works in both directions, not only away from the
        // first page.
        activity.getBinding().bottomNavigation.setSelectedItemId(R.id.nav_collection);
        waitFor(() -> currentPage(activity) instanceof CollectionFragment);
    }

    @Test
    public void collectionPageShowsEverySkinInTwoColumns() {
        // Six rows means every skin in the catalogue is laid out.
        RecyclerView list = waitForRows(collectionList(startMain()), 6);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertTrue(list.getItemDecorationAt(0) instanceof GridSpacingDecoration);
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        // An equal top, with the first row's right edge at or left of the second row's left edge,
        // means the first two rows sit side by side on one line.
        assertEquals(first.getTop(), second.getTop());
        assertTrue(first.getRight() <= second.getLeft());
        // each row is bound to its skin: the preview loaded and the box ticked for ids 1 and 4, the favourites
        waitFor(() -> {
            // Binding and image loading finish after layout, so the whole check is retried until
            // every row matches. Row n must hold id n + 1, which means rows appear in id order.
            for (int position = 0; position < 6; position++) {
                CollectionItemBindingImpl binding = (CollectionItemBindingImpl) row(list, position).binding;
                int id = binding.item.getId();
                if (id != position + 1 || binding.previewImage.getDrawable() == null
                        || binding.favoriteCheck.isChecked() != (id == 1 || id == 4)) {
                    return false;
                }
            }
            return true;
        });
    }

    @Test
    public void spacingGivesEvenPositionsARightGapOddOnesALeftGapAndEveryRowABottomGap() {
        RecyclerView list = waitForRows(collectionList(startMain()), 6);
        GridSpacingDecoration decoration = (GridSpacingDecoration) list.getItemDecorationAt(0);
        // Half the app padding is the unit gap: each side of the column split gets one unit, and
        // every row's bottom gets two.
        int spacing = list.getResources().getDimensionPixelOffset(R.dimen.app_padding) / 2;
        // The rect is prefilled with 9s, so each assertion proves every side was written and not
        // left over.
        Rect out = new Rect(9, 9, 9, 9);
        decoration.getItemOffsets(out, list.getChildAt(0), list, new RecyclerView.State());
        // Position 0 is even, so it gets a right gap only; with a spacing of 8 the rect would be
        // 0, 0, 8, 16.
        assertEquals(new Rect(0, 0, spacing, 2 * spacing), out);
        decoration.getItemOffsets(out, list.getChildAt(3), list, new RecyclerView.State());
        // Child 3 is at position 3, which is odd, so the gap moves to the left.
        assertEquals(new Rect(spacing, 0, 0, 2 * spacing), out);
        // a view with no holder has position -1, which takes the left gap
        View loose = new View(list.getContext());
        loose.setLayoutParams(new RecyclerView.LayoutParams(10, 10));
        decoration.getItemOffsets(out, loose, list, new RecyclerView.State());
        assertEquals(new Rect(spacing, 0, 0, 2 * spacing), out);
        // with no adapter nothing is offset
        decoration.getItemOffsets(out, loose, new RecyclerView(list.getContext()), new RecyclerView.State());
        assertEquals(new Rect(), out);
    }

    @Test
    public void tickingABoxOnTheCollectionPageAddsTheSkinToFavorites() {
        MainActivity activity = startMain();
        RecyclerView list = waitForRows(collectionList(activity), 6);
        // Row 1 holds id 2, which starts unticked.
        row(list, 1).binding.favoriteCheck.performClick();
        // The entity is flipped in place at once, before the write.
        assertTrue(row(list, 1).binding.item.isFavorite());
        // The two starting favourites plus this one make 3; the write runs off the main thread, so
        // the count is polled.
        waitFor(() -> favoritesInDatabase() == 3);
        // Opening the favourites page then shows the new row alongside the other two.
        waitForRows(favoritesList(activity), 3);
    }

    @Test
    public void untickingFavoritesRemovesRowsAndShowsTheHint() {
        MainActivity activity = startMain();
        // These are the two starting favourites, ids 1 and 4.
        RecyclerView list = waitForRows(favoritesList(activity), 2);
        View hint = ((FavoritesFragment) currentPage(activity)).getBinding().hintView;
        assertEquals(View.GONE, hint.getVisibility());

        // Unticking id 1 removes its row from the adapter at once, without waiting for the
        // database.
        row(list, 0).binding.favoriteCheck.performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        waitFor(() -> favoritesInDatabase() == 1);
        // The database emission then refills the list with the one row left, which must be id 4.
        waitForRows(list, 1);
        assertEquals(4, row(list, 0).binding.item.getId());

        // the last one: the row goes and the hint shows at once
        row(list, 0).binding.favoriteCheck.performClick();
        assertEquals(0, list.getAdapter().getItemCount());
        // The hint is visible already, before the database count reaches 0.
        assertEquals(View.VISIBLE, hint.getVisibility());
        waitFor(() -> favoritesInDatabase() == 0);

        // with no favourites to begin with, the page opens with the hint
        activity.getBinding().bottomNavigation.setSelectedItemId(R.id.nav_collection);
        waitFor(() -> currentPage(activity) instanceof CollectionFragment);
        favoritesList(activity);
        // No row was removed on this new page, so here the hint comes from the observer's empty
        // list.
        waitFor(() -> ((FavoritesFragment) currentPage(activity)).getBinding().hintView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aRowOpensItsPreviewAfterTheCachedInterstitial() {
        MainActivity activity = startMain();
        RecyclerView list = waitForRows(collectionList(activity), 6);
        NavController nav = NavHostFragment.findNavController(currentPage(activity));
        // Loads through the real load callback, so the cache is filled the way the app fills it.
        InterstitialAd.load(activity, "unit", new AdRequest.Builder().build(), new InterstitialLoadCallback());
        waitFor(() -> InterstitialAds.interstitialAd != null);
        InterstitialAd shown = InterstitialAds.interstitialAd;

        // Row 2 holds id 3.
        row(list, 2).itemView.performClick();
        // Right after the tap the ad is showing, and navigation has not happened yet.
        assertEquals(R.id.nav_collection, nav.getCurrentDestination().getId());
        // The preview opens from the ad's dismissal callback, so the test waits for it.
        waitFor(() -> currentPage(activity) instanceof PreviewFragment);
        assertEquals(3, ((PreviewFragment) currentPage(activity)).data.getId());
        // showing it cleared the cache and loaded a replacement
        assertNotNull(InterstitialAds.interstitialAd);
        assertNotSame(shown, InterstitialAds.interstitialAd);

        // The preview's nav options use the navigation library's default animations for all four
        // transitions.
        NavOptions options = ((PreviewFragment) currentPage(activity)).createNavOptions();
        assertEquals(R.anim.nav_default_enter_anim, options.getEnterAnim());
        assertEquals(R.anim.nav_default_exit_anim, options.getExitAnim());
        assertEquals(R.anim.nav_default_pop_enter_anim, options.getPopEnterAnim());
        assertEquals(R.anim.nav_default_pop_exit_anim, options.getPopExitAnim());
    }

    @Test
    public void withNoInterstitialAFavoriteOpensItsPreviewAtOnce() {
        MainActivity activity = startMain();
        RecyclerView list = waitForRows(favoritesList(activity), 2);
        NavController nav = NavHostFragment.findNavController(currentPage(activity));
        // Row 1 of the favourites is id 4. With the cache empty, navigation happens within the
        // click.
        row(list, 1).itemView.performClick();
        assertEquals(R.id.nav_details, nav.getCurrentDestination().getId());
        // The entity travels as a Serializable argument named data.
        CollectionItemEntity data = (CollectionItemEntity) nav.getBackStackEntry(R.id.nav_details).getArguments()
                .getSerializable("data");
        assertEquals(4, data.getId());
    }
}
