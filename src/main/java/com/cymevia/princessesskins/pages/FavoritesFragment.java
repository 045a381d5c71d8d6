/*
 * Shows the favourite skins and an empty hint. It reuses CollectionFragment's grid, row refill,
 * favourite toggle and interstitial helpers. Unlike that page, it builds its adapter with true and
 * an on-empty callback, and it observes the DAO's favourites list instead of all rows.
 */
package com.cymevia.princessesskins.pages;

import android.view.View;

import app.binding.ItemsListBinding;
import app.skins.adapter.CollectionAdapter;
import app.ui.nav.BaseBindingFragment;
import app.ui.nav.OpenFavoriteDetailsAction;

import com.cymevia.princesseskins.R;
import com.cymevia.princessesskins.data.CollectionItemEntity;

import kotlin.Unit;

/**
 * The favourites in two columns; unticking a row removes it, and the hint shows when none are left.
 */
public final class FavoritesFragment extends BaseBindingFragment<ItemsListBinding> {

    public FavoritesFragment() {
        super(R.layout.fragment_favorites);
    }

    @Override
    public void setupViews() {
        CollectionAdapter adapter = new CollectionAdapter(true, item -> {
            openDetails(item);
            return Unit.INSTANCE;
        }, item -> CollectionFragment.toggleFavorite(this, item), () -> {
            // Shows the hint as soon as the adapter runs out of rows, before the database write
            // comes back.
            getBinding().hintView.setVisibility(View.VISIBLE);
            return Unit.INSTANCE;
        });
        CollectionFragment.showGrid(getBinding().itemsList, adapter);
        getViewModel().repository.dao.getFavorites().observe(getViewLifecycleOwner(), items -> {
            CollectionFragment.showRows(adapter, items);
            // Every emission also sets the hint: it hides again when favourites return, and it
            // shows when the page opens with none.
            getBinding().hintView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    public final void openDetails(CollectionItemEntity item) {
        CollectionFragment.openAfterInterstitial(this, new OpenFavoriteDetailsAction(this, item));
    }
}
