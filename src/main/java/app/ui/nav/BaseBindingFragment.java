/*
 * Base for fragments that inflate a data-binding layout given by resource id and share one
 * CollectionViewModel. onCreateView inflates the layout into binding, then calls the subclass's
 * setupViews, so setupViews can already use getBinding. The view model is created lazily on the
 * first getViewModel call and is scoped to this fragment's own ViewModelStore. createNavOptions
 * supplies the standard animations, which the details actions pass when they navigate.
 */
package app.ui.nav;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavOptions;

import app.ui.nav.model.CollectionViewModel;
import app.util.Utils;

import com.cymevia.princesseskins.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class BaseBindingFragment<T extends ViewDataBinding> extends Fragment {

    /**
     * Layout resource inflated by onCreateView, fixed for each subclass through the constructor.
     */
    public final int layoutId;

    /**
     * Null until onCreateView runs, and assigned again each time the view is recreated.
     */
    public T binding;

    /**
     * The lookup in ViewModelInitializer runs only on the first getValue, and it needs the
     * fragment's ViewModelStore, so that first access must happen while the fragment is attached.
     */
    public final Lazy<CollectionViewModel> viewModel = LazyKt.lazy(new ViewModelInitializer());

    public BaseBindingFragment(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * Builds the same key that ViewModelProvider.get(Class) uses by default, so a lookup by class
     * on this store finds the same instance.
     */
    private final class ViewModelInitializer extends Lambda<CollectionViewModel> implements Function0<CollectionViewModel> {

        ViewModelInitializer() {
            // Arity 0, matching Function0.
            super(0);
        }

        /**
         * Looks the model up in the fragment's store under a key built from the canonical class
         * name. A stored instance of the right type is reused. Otherwise the factory creates one,
         * and the store clears any entry it replaces.
         */
        @Override
        public CollectionViewModel invoke() {
            Fragment fragment = BaseBindingFragment.this;
            ViewModelStore store = fragment.getViewModelStore();
            ViewModelProvider.Factory factory = fragment.getDefaultViewModelProviderFactory();
            String canonicalName = CollectionViewModel.class.getCanonicalName();
            // getCanonicalName returns null for local and anonymous classes, which cannot be keyed
            // this way.
            if (canonicalName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            Class<CollectionViewModel> modelClass = CollectionViewModel.class;
            String key = Utils.concat2("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
            return new ViewModelProvider(store, factory).get(key, modelClass);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false, null);
        // Runs only after binding is set, so subclasses may read getBinding here.
        setupViews();
        return binding.getRoot();
    }

    public abstract void setupViews();

    public final T getBinding() {
        return binding;
    }

    public final CollectionViewModel getViewModel() {
        return viewModel.getValue();
    }

    /**
     * Builds new options on each call, with the default enter, exit, pop-enter and pop-exit
     * animations.
     */
    public final NavOptions createNavOptions() {
        return new NavOptions.Builder()
            .setEnterAnim(R.anim.nav_default_enter_anim)
            .setExitAnim(R.anim.nav_default_exit_anim)
            .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
            .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
            .build();
    }
}
