/*
 * Picks the binding class for an inflated layout by comparing its layout id with each of the app's
 * six binding layouts in turn, and the first match builds a binding over the given root view with
 * the given component. The fragment layouts map by layout id: fragment_collection gets
 * RecyclerBindingImpl, fragment_favorites gets ItemsListBindingImpl and fragment_details gets
 * PreviewBindingImpl.
 */
package androidx.databinding;

import android.view.View;

import app.binding.CollectionItemBindingImpl;
import app.binding.ItemsListBindingImpl;
import app.binding.LoadingBindingImpl;
import app.binding.MainBindingImpl;
import app.binding.PreviewBindingImpl;
import app.binding.RecyclerBindingImpl;

import com.cymevia.princesseskins.R;

/**
 * The app's layout to binding mapper, as the data binding compiler generates it in a real build. DataBindingUtil
 * calls it with the root view of an inflated layout.
 */
public class DataBinderMapperImpl {

    /**
     * Returns null for a layout that has no binding.
     */
    public static ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_loading) {
            return new LoadingBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_main) {
            return new MainBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_collection) {
            return new RecyclerBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_favorites) {
            return new ItemsListBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_details) {
            return new PreviewBindingImpl(component, view);
        } else if (layoutId == R.layout.view_collection_item) {
            return new CollectionItemBindingImpl(component, view);
        }
        // Any other layout id, zero included, falls through to this line.
        return null;
    }
}
