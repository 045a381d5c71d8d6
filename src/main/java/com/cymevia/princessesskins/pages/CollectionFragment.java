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

/**
 * Every skin in two columns; a row opens its preview, its box flips the favourite flag.
 */
public final class CollectionFragment extends BaseBindingFragment<RecyclerBinding> {

    public CollectionFragment() {
        super(R.layout.fragment_collection);
    }

    @Override
    public void setupViews() {
        CollectionAdapter adapter = new CollectionAdapter(false, item -> {
            openDetails(item);
            return Unit.INSTANCE;
        }, item -> {
            item.setFavorite(!item.isFavorite());
            getViewModel().loadCollectionItem(item);
            return Unit.INSTANCE;
        }, null);
        RecyclerView list = getBinding().list;
        list.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        list.addItemDecoration(new GridSpacingDecoration());
        list.setAdapter(adapter);
        getViewModel().repository.dao.getAll().observe(getViewLifecycleOwner(), items -> {
            adapter.items.clear();
            adapter.items.addAll(items);
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * With an interstitial cached, it is shown first and the preview opens when it is dismissed.
     */
    public final void openDetails(CollectionItemEntity item) {
        InterstitialAd interstitialAd = InterstitialAds.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(
                    (BaseBindingActivity) requireActivity(), new OpenCollectionDetailsAction(this, item)));
            interstitialAd.show(requireActivity());
        } else {
            new OpenCollectionDetailsAction(this, item).invoke();
        }
    }
}
