/*
 * A no-argument callback that navigates from a CollectionFragment to the details destination,
 * passing the chosen entity in a bundle and using the fragment's shared animations.
 */
package app.ui.nav;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.cymevia.princesseskins.R;
import com.cymevia.princessesskins.data.CollectionItemEntity;
import com.cymevia.princessesskins.pages.CollectionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenCollectionDetailsAction extends Lambda<Unit> implements Function0<Unit> {

    public final CollectionFragment fragment;
    public final CollectionItemEntity entity;

    public OpenCollectionDetailsAction(CollectionFragment fragment, CollectionItemEntity entity) {
        super(0);
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public Unit invoke() {
        NavController controller = NavHostFragment.findNavController(fragment);
        Bundle bundle = new Bundle();
        // The entity travels as a Serializable under "data", so the details destination has to
        // read that key back with the same type.
        bundle.putSerializable("data", entity);
        controller.navigate(R.id.nav_details, bundle, fragment.createNavOptions());
        // Unit only satisfies Function0; the caller gets no result.
        return Unit.INSTANCE;
    }
}
