/*
 * Shows every skin and reacts to taps. setupViews builds a CollectionAdapter with false as its
 * first argument and no on-empty callback, unlike the favourites page. It puts that adapter in the
 * shared two-column grid and observes the DAO's list of all rows, and each emission replaces the
 * adapter's rows wholesale. The static helpers are shared with FavoritesFragment: a box tap flips
 * the entity's flag and writes it through the view model, and a row tap shows a cached
 * interstitial, if there is one, before navigating to the preview.
 */
package com.cymevia.princessesskins.pages;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerBinding;
import app.image.grid.GridSpacingDecoration;
import app.skins.adapter.CollectionAdapter;
import app.skins.ads.InterstitialAds;
import app.skins.ads.InterstitialContentCallback;
import app.skins.base.BaseBindingActivity;
import app.ui.nav.BaseBindingFragment;
import app.ui.nav.OpenCollectionDetailsAction;

import com.cymevia.princesseskins.R;
import com.cymevia.princessesskins.data.CollectionItemEntity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

/**
 * Every skin in two columns; a row opens its preview, its box flips the favourite flag.
 */
public final class CollectionFragment extends BaseBindingFragment<RecyclerBinding> {

    public CollectionFragment() {
        super(R.layout.fragment_collection);
    }

    @Override
    public void setupViews() {
        // Row taps open the details, box taps flip the favourite flag, and the last argument is
        // the on-empty callback, which this page leaves null.
        CollectionAdapter adapter = new CollectionAdapter(false, item -> {
            openDetails(item);
            return Unit.INSTANCE;
        }, item -> toggleFavorite(this, item), null);
        showGrid(getBinding().list, adapter);
        // Observing with the view's lifecycle owner stops updates when the view is destroyed and
        // restarts them for a new view, so a page the user returns to gets the current rows.
        getViewModel().repository.dao.getAll().observe(getViewLifecycleOwner(), items -> showRows(adapter, items));
    }

    /**
     * Flips the skin's favourite flag and writes it; the lists follow the database.
     */
    static Unit toggleFavorite(BaseBindingFragment<?> page, CollectionItemEntity item) {
        // The entity is changed in place first, so the row already carries the new state before
        // the write finishes. The database emission then refills the list with fresh rows.
        item.setFavorite(!item.isFavorite());
        page.getViewModel().updateCollectionItem(item);
        return Unit.INSTANCE;
    }

    /**
     * Both pages show their rows in two columns with the app's spacing.
     */
    static void showGrid(RecyclerView list, CollectionAdapter adapter) {
        list.setLayoutManager(new GridLayoutManager(list.getContext(), 2));
        list.addItemDecoration(new GridSpacingDecoration());
        list.setAdapter(adapter);
    }

    static void showRows(CollectionAdapter adapter, List<CollectionItemEntity> items) {
        // The same list object is cleared and refilled, so anything holding adapter.items sees the
        // new rows. notifyDataSetChanged then rebinds every visible row.
        adapter.items.clear();
        adapter.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

    public final void openDetails(CollectionItemEntity item) {
        openAfterInterstitial(this, new OpenCollectionDetailsAction(this, item));
    }

    /**
     * With an interstitial cached, it is shown first and the preview opens when it is dismissed; otherwise the
     * preview opens at once.
     */
    static void openAfterInterstitial(BaseBindingFragment<?> page, Function0<Unit> openPreview) {
        InterstitialAd interstitialAd = InterstitialAds.interstitialAd;
        if (interstitialAd != null) {
            // The callback needs the hosting activity as a BaseBindingActivity, so this cast holds
            // only for pages inside such an activity, as MainActivity is.
            interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(
                    (BaseBindingActivity) page.requireActivity(), openPreview));
            // The ad is shown over the activity, and navigation is left to the callback set above.
            interstitialAd.show(page.requireActivity());
        } else {
            openPreview.invoke();
        }
    }
}
