package app.ui.nav;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.cymevia.princesseskins.R;
import com.cymevia.princessesskins.data.CollectionItemEntity;
import com.cymevia.princessesskins.pages.CollectionFragment;

import f.g;
import f.k.b.k;

/**
 * Opens nav_details from the collection page and passes the entity as a Serializable under "data".
 * The details destination must read that same key.
 */
public final class OpenCollectionDetailsAction extends k implements f.k.a.a<g> {

    public final CollectionFragment fragment;
    public final CollectionItemEntity entity;

    public OpenCollectionDetailsAction(CollectionFragment fragment, CollectionItemEntity entity) {
        super(0);
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public g a() {
        NavController controller = NavHostFragment.u0(fragment);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", entity);
        // The fragment's createNavOptions supplies the default animations.
        controller.d(R.id.nav_details, bundle, fragment.createNavOptions());
        return g.a;
    }
}
