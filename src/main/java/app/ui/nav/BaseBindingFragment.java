package app.ui.nav;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.ui.nav.model.CollectionViewModel;
import app.util.Utils;

import com.cymevia.princesseskins.R;

import e.p.a0;
import e.p.b0;
import e.p.v;
import e.p.x;
import e.p.y;
import e.r.o;

import f.d_2;
import f.k.b.j;
import f.k.b.k;

/**
 * Inflates layoutId into a data binding and hands it to subclasses through setupViews.
 */
public abstract class BaseBindingFragment<T extends ViewDataBinding> extends Fragment {

    public final int layoutId;

    public T binding;

    /**
     * ViewModelInitializer supplies the instance returned by getViewModel.
     */
    public final f.a viewModel = new d_2<>(new ViewModelInitializer(), null, 2);

    public BaseBindingFragment(int layoutId) {
        this.layoutId = layoutId;
    }

    private final class ViewModelInitializer extends k implements f.k.a.a<CollectionViewModel> {

        ViewModelInitializer() {
            super(0);
        }

        /**
         * Looks the model up in the fragment's store under a key built from the canonical class
         * name. A stored instance of the right type is reused. Otherwise the factory creates one,
         * and a() runs on any entry it replaces.
         */
        @Override
        public CollectionViewModel a() {
            Fragment fragment = BaseBindingFragment.this;
            b0 store = fragment.g();
            x factory = fragment.k();
            String canonicalName = CollectionViewModel.class.getCanonicalName();
            // Local and anonymous classes have no canonical name, so no key can be built for them.
            if (canonicalName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            Class<CollectionViewModel> modelClass = CollectionViewModel.class;
            String key = Utils.concat2("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
            v model = store.a.get(key);
            if (modelClass.isInstance(model)) {
                if (factory instanceof a0) {
                    ((a0) factory).b(model);
                }
            } else {
                model = factory instanceof y ? ((y) factory).c(key, CollectionViewModel.class) : factory.a(CollectionViewModel.class);
                v previous = store.a.put(key, model);
                if (previous != null) {
                    previous.a();
                }
            }
            return (CollectionViewModel) model;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        j.e(inflater, "inflater");

        // The binding is assigned before setupViews runs, so subclasses can use getBinding()
        // there.
        binding = (T) e.l.d_2.c(inflater, layoutId, container, false, null);
        setupViews();
        return binding.c;
    }

    public abstract void setupViews();

    public final T getBinding() {
        return binding;
    }

    public final CollectionViewModel getViewModel() {
        return (CollectionViewModel) viewModel.getValue();
    }

    /**
     * Each call builds new options with the default enter, exit, pop-enter and pop-exit
     * animations.
     */
    public final o createNavOptions() {
        o opt = new o(
            false,
            -1,
            false,
            R.anim.nav_default_enter_anim,
            R.anim.nav_default_exit_anim,
            R.anim.nav_default_pop_enter_anim,
            R.anim.nav_default_pop_exit_anim
        );
        return opt;
    }
}
